/*
 * Builds and fills the detail page for one post. The constructor inflates the layout, shows a
 * progress dialog and runs loadRunnable on a new thread. bindDetail switches to the view's
 * Handler. On its first use, while avatarView is still null, it dismisses that dialog and calls
 * bindData. bindData looks up the child views, queues a DetailPostTask to fill them and registers
 * two callbacks with the activity. Other classes reach the private paging counters, loading flag,
 * state byte, adapters and page data only through the static get and set pairs.
 */
package cn.ralrotra.client2080341.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.component.MyListView;
import cn.ralrotra.client2080341.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActionMenuListener;
import unnamed.CommentAdapter;
import unnamed.DetailPageData;
import unnamed.DetailPostTask;
import unnamed.RichTextParser;
import unnamed.RichTextSegment;
import unnamed.WeiboContentLoader;
import unnamed.WeiboDetail;
import unnamed.WeiboDetailLoader;
import unnamed.WeiboDetailUpdater;
import unnamed.WeiboHtmlLoader;
import unnamed.WeiboLinkSpan;

public class WeiboDetailPageView extends LinearLayout
{
    private ActionItem selectedItem;
    private CommentAdapter commentAdapter;
    private ImageView avatarView;
    private TextView nameView;
    private ImageView thumbView;
    private BaseActivity activity;
    private TextView contentView;
    private TextView dateView;
    private RelativeLayout favoriteLayout;
    private TextView favCountView;
    private TextView commentCountView;
    private RelativeLayout quoteLayout;
    private RelativeLayout shareLayout;
    private TextView timeView;
    private TextView sourceView;
    private MyListView commentListView;
    private ImageView picView;
    private RelativeLayout picLayout;
    private TextView repostCountView;
    private TextView likeCountView;
    private ActionItem weiboItem;
    private CommentAdapter repostAdapter;
    /**
     * Must be set, for example through setPageData, before bindDetail's first branch runs, because
     * bindData reads pageData.content.detail without a null check.
     */
    private DetailPageData pageData;
    private ProgressDialog progressDialog;
    private RichTextParser textParser;
    private MyScrollView scrollView;
    /**
     * Both page counters start at 2 and change only through setCurrentPage and setRepostPage.
     */
    private int currentPage;
    private int repostPage;
    /**
     * startLoading reads this flag but never sets it; after construction only setLoading writes
     * it.
     */
    private boolean loading;
    /**
     * Created in the constructor, so it is tied to the Looper of the thread that built the view;
     * everything posted to it runs on that thread.
     */
    private Handler handler;
    private byte state;
    /**
     * loadRunnable is run on a fresh thread by startLoading; refreshRunnable is only handed out
     * through getRefreshRunnable.
     */
    private Runnable loadRunnable;
    private Runnable refreshRunnable;

    public WeiboDetailPageView(Context context)
    {
        super(context);
        textParser = new RichTextParser();
        currentPage = 2;
        repostPage = 2;
        loading = false;
        handler = new Handler();
        state = 1;
        loadRunnable = new WeiboHtmlLoader(this);
        refreshRunnable = new WeiboContentLoader(this);
        // Inflates a layout resource into this view; the child views are not looked up until
        // bindData, so their fields stay null until then.
        inflate(context, 2130903062, this);

    }

    // The page view BaseActivity shows for a detail item: loads the post, then binds it (bindDetail)
    public WeiboDetailPageView(BaseActivity aActivity, ActionItem actionItem)
    {
        // Chaining first creates the Handler and loadRunnable that startLoading needs below.
        this(aActivity);
        activity = aActivity;
        weiboItem = actionItem;
        // startLoading shows this first dialog and bindDetail dismisses it; bindData then stores a
        // new dialog in the same field.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(2131165372));
        startLoading(this, activity);
    }

    // Called off the UI thread once a detail page is loaded: the first time it builds the page, later it rebinds the post
    public static void bindDetail(final WeiboDetailPageView view, final BaseActivity activity, final WeiboDetail detail)
    {
        // Posting makes the binding run on the view's own thread, whichever thread calls
        // bindDetail.
        view.handler.post(new Runnable() {
            public void run()
            {
                // bindData assigns avatarView, so this branch runs only until the first bind;
                // after that every call just queues a rebind of the given detail.
                if(view.avatarView == null)
                {
                    view.progressDialog.dismiss();
                    // This branch binds view.pageData, not the detail argument, so pageData must
                    // already hold the loaded page.
                    view.bindData(activity, view.weiboItem, view.pageData);
                } else
                    view.postDetail(activity, detail);
            }
        });
    }

    public final void bindData(BaseActivity aActivity, ActionItem actionItem, DetailPageData data)
    {
        activity = aActivity;
        weiboItem = actionItem;
        pageData = data;
        // When the detail has no action callback, selectedItem keeps the value it already had.
        if(pageData.content.detail.actionCallback != null)
            selectedItem = pageData.content.detail.actionCallback.selectedItem;
        // Every getter for these view fields returns null before this point.
        avatarView = (ImageView)findViewById(2131296331);
        nameView = (TextView)findViewById(2131296371);
        quoteLayout = (RelativeLayout)findViewById(2131296376);
        favoriteLayout = (RelativeLayout)findViewById(2131296374);
        shareLayout = (RelativeLayout)findViewById(2131296372);
        timeView = (TextView)findViewById(2131296378);
        picView = (ImageView)findViewById(2131296380);
        picLayout = (RelativeLayout)findViewById(2131296381);
        contentView = (TextView)findViewById(2131296382);
        sourceView = (TextView)findViewById(2131296383);
        thumbView = (ImageView)findViewById(2131296384);
        repostCountView = (TextView)findViewById(2131296385);
        commentCountView = (TextView)findViewById(2131296386);
        likeCountView = (TextView)findViewById(2131296387);
        favCountView = (TextView)findViewById(2131296388);
        dateView = (TextView)findViewById(2131296390);
        commentListView = (MyListView)findViewById(2131296391);
        // The divider height is given in pixels, so comment rows are separated by a one-pixel
        // line.
        commentListView.setDividerHeight(1);
        scrollView = (MyScrollView)findViewById(2131296334);
        // Replaces the constructor's dialog with a cancelable spinner that a touch outside also
        // dismisses.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(activity.getString(2131165372));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        // Queued rather than run at once, so the detail is bound after the current message ends,
        // with all view fields already assigned.
        postDetail(activity, pageData.content.detail);
        // Each call to bindData registers another pair of callbacks with the activity.
        activity.addCallback(new WeiboDetailLoader(this));
        activity.addCallback(new WeiboDetailUpdater(this));
        scrollView.requestChildFocus(avatarView, null);

    }

    private void postDetail(BaseActivity aActivity, WeiboDetail detail)
    {
        // DetailPostTask runs later on the handler's thread; bindDetail's second branch and
        // schedulePostDetail also go through here.
        handler.post(new DetailPostTask(this, detail, aActivity));
    }

    public final void showOptionsDialog(Context context, ActionCallback result)
    {
        // One entry per item, an optional extra entry when not yet subscribed, and a closing entry
        CharSequence labels[] = new CharSequence[result.actions.size() + 1 + (result.subscribed.booleanValue() ? 0 : 1)];
        for(int i = 0; i < result.actions.size(); i++)
            labels[i] = result.actions.get(i).title;

        // With 3 actions and subscribed false, labels has 5 slots: titles at 0 to 2, this entry at
        // 3 and the closing entry at 4. When subscribed is true there are 4 slots and the closing
        // entry is at 3. subscribed must be non-null because booleanValue() is called on it.
        if(!result.subscribed.booleanValue())
            labels[labels.length - 2] = context.getString(2131165218);
        labels[labels.length - 1] = context.getString(2131165220);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The title is a string resource, a colon, then the callback's selectedItem converted to
        // text.
        builder.setTitle((new StringBuilder(String.valueOf(context.getString(2131165219)))).append(":").append(result.selectedItem).toString());
        builder.setIcon(2130837615);
        builder.setItems(labels, new ActionMenuListener(this, result, context, labels));
        // Any exception from creating or showing the dialog is swallowed, so the method then
        // returns without a dialog on screen.
        try
        {
            builder.create().show();
        }
        catch(Exception exception) { }
    }

    /**
     * The static accessors take the view as a parameter and read or write its private fields with
     * no checks.
     */
    public static TextView getDateView(WeiboDetailPageView view)
    {
        return view.dateView;
    }

    public static MyListView getCommentListView(WeiboDetailPageView view)
    {
        return view.commentListView;
    }

    public static RelativeLayout getQuoteLayout(WeiboDetailPageView view)
    {
        return view.quoteLayout;
    }

    public static RelativeLayout getFavoriteLayout(WeiboDetailPageView view)
    {
        return view.favoriteLayout;
    }

    public static RelativeLayout getShareLayout(WeiboDetailPageView view)
    {
        return view.shareLayout;
    }

    public static Runnable getRefreshRunnable(WeiboDetailPageView view)
    {
        return view.refreshRunnable;
    }

    /**
     * Like the other static setters here, it stores the value and returns it, so a caller can use
     * the store as an expression.
     */
    public static byte setState(WeiboDetailPageView view, byte value)
    {
        view.state = value;
        return value;
    }

    public static int setCurrentPage(WeiboDetailPageView view, int value)
    {
        view.currentPage = value;
        return value;
    }

    public static ActionItem setSelectedItem(WeiboDetailPageView view, ActionItem value)
    {
        view.selectedItem = value;
        return value;
    }

    public static DetailPageData getPageData(WeiboDetailPageView view)
    {
        return view.pageData;
    }

    public static DetailPageData setPageData(WeiboDetailPageView view, DetailPageData value)
    {
        view.pageData = value;
        return value;
    }

    public static RichTextParser setTextParser(WeiboDetailPageView view, RichTextParser value)
    {
        view.textParser = value;
        return value;
    }

    public static CommentAdapter setCommentAdapter(WeiboDetailPageView view, CommentAdapter value)
    {
        view.commentAdapter = value;
        return value;
    }

    public static void schedulePostDetail(WeiboDetailPageView view, BaseActivity activity, WeiboDetail detail)
    {
        // Gives other classes a way to queue a bind through the private postDetail.
        view.postDetail(activity, detail);
    }

    // Joins the segments into one text and marks each linked segment as clickable
    public static void setRichText(WeiboDetailPageView view, ArrayList list, TextView textView)
    {
        // Two passes: the first joins every segment's text, the second walks the same segments
        // keeping start and end offsets into the joined text.
        int start = 0;
        String text = "";
        for(int i = 0; i < list.size(); i++)
            text = text + ((RichTextSegment)list.get(i)).text;
        SpannableString spannable = new SpannableString(text);
        int end = 0;
        for(int i = 0; i < list.size(); i++)
        {
            RichTextSegment segment = (RichTextSegment)list.get(i);
            end += segment.text.length();
            // For segments "ab" (type 0), "cde" (type 1) and "f" (type 2), this yields a URLSpan
            // over [2,5) whose URL is "cde" and a WeiboLinkSpan over [5,6) built from that
            // segment's value, while "ab" stays plain.
            switch(segment.type)
            {
            case 1:
                // Type 1 uses the visible text itself as the link target.
                spannable.setSpan(new URLSpan(segment.text), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
            case 3:
                // Types 2 and 3 pass segment.value, not the shown text, to the span.
                spannable.setSpan(new WeiboLinkSpan(view, segment.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            default:
                break;
            }
            // start advances after every segment, linked or not, so the offsets stay aligned with
            // the joined text.
            start = end;
        }
        textView.setText(spannable);
        // LinkMovementMethod is what makes the spans respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static boolean startLoading(WeiboDetailPageView view, Context context)
    {
        // Starts no load while the loading flag is true; the flag is not changed here, only
        // through setLoading.
        if(!view.loading)
        {
            view.progressDialog.show();
            new Thread(view.loadRunnable).start();
        }
        // Returns false on both paths.
        return false;
    }

    public static boolean setLoading(WeiboDetailPageView view, boolean value)
    {
        view.loading = value;
        return value;
    }

    public static int setRepostPage(WeiboDetailPageView view, int value)
    {
        view.repostPage = value;
        return value;
    }

    public static BaseActivity getActivity(WeiboDetailPageView view)
    {
        return view.activity;
    }

    public static CommentAdapter setRepostAdapter(WeiboDetailPageView view, CommentAdapter value)
    {
        view.repostAdapter = value;
        return value;
    }

    public static boolean isLoading(WeiboDetailPageView view)
    {
        return view.loading;
    }

    public static ActionItem getWeiboItem(WeiboDetailPageView view)
    {
        return view.weiboItem;
    }

    public static Handler getHandler(WeiboDetailPageView view)
    {
        return view.handler;
    }

    public static ProgressDialog getProgressDialog(WeiboDetailPageView view)
    {
        return view.progressDialog;
    }

    public static Runnable getLoadRunnable(WeiboDetailPageView view)
    {
        return view.loadRunnable;
    }

    public static byte getState(WeiboDetailPageView view)
    {
        return view.state;
    }

    public static ActionItem getSelectedItem(WeiboDetailPageView view)
    {
        return view.selectedItem;
    }

    public static int getCurrentPage(WeiboDetailPageView view)
    {
        return view.currentPage;
    }

    public static int getRepostPage(WeiboDetailPageView view)
    {
        return view.repostPage;
    }

    public static RichTextParser getTextParser(WeiboDetailPageView view)
    {
        return view.textParser;
    }

    public static CommentAdapter getRepostAdapter(WeiboDetailPageView view)
    {
        return view.repostAdapter;
    }

    public static CommentAdapter getCommentAdapter(WeiboDetailPageView view)
    {
        return view.commentAdapter;
    }

    public static ImageView getAvatarView(WeiboDetailPageView view)
    {
        return view.avatarView;
    }

    public static TextView getNameView(WeiboDetailPageView view)
    {
        return view.nameView;
    }

    public static TextView getTimeView(WeiboDetailPageView view)
    {
        return view.timeView;
    }

    public static ImageView getPicView(WeiboDetailPageView view)
    {
        return view.picView;
    }

    public static RelativeLayout getPicLayout(WeiboDetailPageView view)
    {
        return view.picLayout;
    }

    public static TextView getContentView(WeiboDetailPageView view)
    {
        return view.contentView;
    }

    public static TextView getSourceView(WeiboDetailPageView view)
    {
        return view.sourceView;
    }

    public static ImageView getThumbView(WeiboDetailPageView view)
    {
        return view.thumbView;
    }

    public static TextView getRepostCountView(WeiboDetailPageView view)
    {
        return view.repostCountView;
    }

    public static TextView getCommentCountView(WeiboDetailPageView view)
    {
        return view.commentCountView;
    }

    public static TextView getLikeCountView(WeiboDetailPageView view)
    {
        return view.likeCountView;
    }

    public static TextView getFavCountView(WeiboDetailPageView view)
    {
        return view.favCountView;
    }

}
