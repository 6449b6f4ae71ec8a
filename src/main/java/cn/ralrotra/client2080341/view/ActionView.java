/*
 * Builds a vertical form from a ShareResponse, either passed in the intent or fetched from the
 * server on a background thread and shown through the handler on the UI thread. Each row becomes
 * one view in rowViews at the row's index, null for rows that produce no view, and performAction
 * walks rows and rowViews side by side to collect the filled values. An action list dialog can
 * grow page by page through loadMoreActions. Camera and file results come in through
 * onActivityResult and are stored as URIs that performAction reads back as paths.
 */
package cn.ralrotra.client2080341.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.R;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.ActionCallback;
import unnamed.ActionCallback2;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionRowView;
import unnamed.AppConfig;
import unnamed.CameraCaptureClickListener;
import unnamed.CheckableItemView;
import unnamed.ClearAttachmentClickListener;
import unnamed.ClearImageClickListener;
import unnamed.ComposeRowView;
import unnamed.FilePickClickListener;
import unnamed.HttpHelper;
import unnamed.IgnoreEditorActionListener;
import unnamed.ImagePreviewClickListener;
import unnamed.ItemSendClickListener;
import unnamed.Logger;
import unnamed.MaxLengthTextWatcher;
import unnamed.ShareResponse;
import unnamed.TextPair;

// A form the server describes (ShareResponse rows); a send button runs its action with the filled values
public class ActionView extends LinearLayout
{
    /**
     * The host activity; supplies the header, the image loader and the default image.
     */
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * The form description; its rows and actions are read when building views and when sending.
     */
    private ShareResponse actionData;
    /**
     * Taken from the intent's "ShareType" extra, 0 when absent; a non-zero value is sent with the
     * action.
     */
    private int shareType;
    /**
     * Holds one entry per form row, null where no view was made, so indices match actionData.rows.
     */
    private ArrayList rowViews;
    private ProgressDialog progressDialog;
    /**
     * Created on the construction thread, which is the UI thread for a view, so posted results
     * update views safely.
     */
    private Handler handler;
    private Runnable loadMoreRunnable;
    /**
     * The last action list page loaded; it starts at 1 and grows only after a page loads.
     */
    private int actionPage;
    /**
     * Set from a picked file and sent as a path for type 5 rows.
     */
    private Uri fileUri;
    /**
     * Set after a photo decodes and sent as a path for type 4 rows.
     */
    private Uri imageUri;
    private Button attachButton;
    private ActionRowView attachmentRow;
    private TextView attachmentName;
    private ActionRowView imageRow;

    public ActionView(BaseActivity baseactivity, ActionItem actionitem)
    {
        super(baseactivity);
        setOrientation(VERTICAL);
        activity = baseactivity;
        actionItem = actionitem;
        rowViews = new ArrayList();
        handler = new Handler();
        // The first page is assumed to come with the form itself, so loading more starts at page
        // 2.
        actionPage = 1;
        progressDialog = new ProgressDialog(baseactivity);
        progressDialog.setMessage(baseactivity.getString(R.string.loading));
        loadMoreRunnable = new Runnable() {
            public void run()
            {
                loadMoreActions();
            }
        };
        Intent intent = baseactivity.getIntent();
        // A form passed in the intent is shown at once, with no network request.
        if(intent != null && intent.getSerializableExtra("ApiFormShowList") instanceof ShareResponse)
        {
            actionData = (ShareResponse)intent.getSerializableExtra("ApiFormShowList");
            shareType = intent.getIntExtra("ShareType", 0);
            showForm();
            return;
        }
        // Otherwise the progress dialog stays up until loadForm posts its result back.
        progressDialog.show();
        new Thread(new Runnable() {
            public void run()
            {
                loadForm();
            }
        }).start();
    }

    private void loadForm()
    {
        try
        {
            // The action item is URL-encoded as UTF-8 and sent as the ActionItem query value.
            String url = AppConfig.getServerUrl(activity, "") + "/content/ActionForm." + AppConfig.pageExtension + "?ActionItem="
                    + URLEncoder.encode(actionItem.toParamString(), "UTF-8") + AppConfig.getAuthParams(activity);
            final ShareResponse form = new ShareResponse(HttpHelper.request(activity, url, 0, false, true));
            // View and dialog updates must run on the UI thread, so the result is posted through
            // the handler.
            handler.post(new Runnable() {
                public void run()
                {
                    progressDialog.dismiss();
                    // Stored before the success check, so actionData holds the server's reply even
                    // on failure.
                    actionData = form;
                    if(form.status.success)
                        showForm();
                    else
                        showMessage(form.status.message);
                }
            });
        }
        catch(final Exception exception)
        {
            // Any failure, network or parsing, ends in the same message dialog with the
            // exception's message.
            exception.printStackTrace();
            handler.post(new Runnable() {
                public void run()
                {
                    progressDialog.dismiss();
                    showMessage(exception.getMessage());
                }
            });
        }
    }

    private void showMessage(String message)
    {
        try
        {
            // Any exception while building or showing the dialog is swallowed, so a message never
            // crashes the posted callback.
            new AlertDialog.Builder(activity).setIcon(2130837615).setTitle(2131165219).setMessage(message)
                    .setNegativeButton(2131165220, null).show();
        }
        catch(Exception exception) { }
    }

    private void showForm()
    {
        // An empty title leaves the activity's header as it was.
        if(!actionData.title.equals(""))
            activity.setHeader(actionData.title, null);
        ScrollView scrollView = new ScrollView(activity);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(VERTICAL);
        panel.setPadding(12, 12, 12, 12);
        scrollView.addView(panel);
        // The scroll view fills this view, so a long form scrolls inside it.
        addView(scrollView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for(int i = 0; i < actionData.rows.size(); i++)
        {
            View view = createRow((ShareResponse)actionData.rows.get(i));
            // Added even when null, to keep rowViews indexed like actionData.rows.
            rowViews.add(view);
            if(view != null)
                panel.addView(view);
            // The attachment row is placed right after its attach button; a null view is never
            // equal to a created button.
            if(view == attachButton)
                panel.addView(attachmentRow);
        }
        // A form with no rows but with actions opens the action list directly.
        if(actionData.rows.size() == 0 && actionData.actions != null)
            showActionList();
    }

    private View createRow(final ShareResponse row)
    {
        switch(row.type)
        {
        // Type 0 is a plain label and contributes no value when sending.
        case 0:
        {
            TextView label = new TextView(activity);
            label.setText(row.text);
            return label;
        }
        // The row text becomes a hint, so the field starts empty.
        case 1:
        {
            EditText editText = new EditText(activity);
            editText.setSingleLine(true);
            editText.setHint(row.text);
            // The listener is given this view so it can reach the form when the keyboard action
            // key is pressed.
            editText.setOnEditorActionListener(new IgnoreEditorActionListener(this));
            return editText;
        }
        // Type 2 sends "1" when checked and "0" when not.
        case 2:
        {
            CheckableItemView item = new CheckableItemView(this, activity);
            item.checkBox.setText(row.text);
            item.checkBox.setChecked(row.checked);
            return item;
        }
        case 3:
        {
            ComposeRowView compose = new ComposeRowView(this, activity);
            // The avatar is hidden here since the compose row is used as a plain text box in a
            // form.
            compose.avatar.setVisibility(GONE);
            compose.editText.setHint(row.text);
            compose.editText.addTextChangedListener(new MaxLengthTextWatcher(this, compose));
            compose.counterText.setText("0" + getResources().getString(R.string.words_left));
            // The send button appears only when the row lists items to send with.
            if(row.items.size() > 0)
                compose.sendButton.setOnClickListener(new ItemSendClickListener(this, row));
            else
                compose.sendButton.setVisibility(GONE);
            return compose;
        }
        case 4:
        {
            // Only one image row is kept; a second type 4 row would replace imageRow for results
            // and sending.
            imageRow = new ActionRowView(this, activity);
            Button capture = new Button(activity);
            capture.setText(row.text.equals("") ? activity.getString(R.string.detail_take_photo) : row.text);
            capture.setOnClickListener(new CameraCaptureClickListener(this));
            imageRow.leftPanel.addView(capture);
            imageRow.actionButton.setOnClickListener(new ClearImageClickListener(this));
            // The clear button stays hidden until a photo is taken.
            imageRow.actionButton.setVisibility(GONE);
            return imageRow;
        }
        case 5:
        {
            // The attach button is returned as the row view; showForm adds attachmentRow after it.
            attachButton = new Button(activity);
            attachButton.setText(row.text.equals("") ? activity.getString(R.string.detail_attach_file) : row.text);
            attachButton.setOnClickListener(new FilePickClickListener(this));
            attachmentRow = new ActionRowView(this, activity);
            attachmentName = new TextView(activity);
            attachmentRow.leftPanel.addView(attachmentName);
            attachmentRow.iconView.setVisibility(GONE);
            attachmentRow.actionButton.setOnClickListener(new ClearAttachmentClickListener(this));
            // Hidden until a file is picked; onActivityResult then shows it and hides the button.
            attachmentRow.setVisibility(GONE);
            return attachButton;
        }
        case 6:
        {
            Button button = new Button(activity);
            button.setText(row.text);
            // Without items the button has no click listener and does nothing.
            if(row.items.size() > 0)
                button.setOnClickListener(new ItemSendClickListener(this, row));
            return button;
        }
        case 7:
        {
            TextView link = new TextView(activity);
            link.setText(row.text);
            // Opaque blue with an underline styles the row text as a link.
            link.setTextColor(0xff0000ee);
            link.setPaintFlags(link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            final ActionCallback2 callback = new ActionCallback2(this, row);
            link.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view)
                {
                    callback.call();
                }
            });
            return link;
        }
        case 8:
        {
            // An image row without an attachment gives no view; a null entry still goes into
            // rowViews.
            if(row.attachment == null)
                return null;
            ImageView picture = new ImageView(activity);
            picture.setAdjustViewBounds(true);
            // The height is capped at 400 px and adjustViewBounds keeps the aspect ratio within
            // it.
            picture.setMaxHeight(400);
            activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, row.attachment.sourceId, 0, 0), picture,
                    activity.defaultImage, 0, 0, null, 0);
            picture.setOnClickListener(new ImagePreviewClickListener(this, row.attachment));
            return picture;
        }
        // Type 9 reopens the action list dialog.
        case 9:
        {
            Button button = new Button(activity);
            button.setText(row.text);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view)
                {
                    showActionList();
                }
            });
            return button;
        }
        // Any other type gives a null view and is skipped when sending.
        default:
            return null;
        }
    }

    // The action list dialog: the actions, "load more" while the list is not complete, and a closing entry
    private void showActionList()
    {
        // No actions means no dialog at all.
        if(actionData.actions == null)
            return;
        ActionCallback list = actionData.actions;
        // One label per action, one for closing, and one more for "load more" while the list is
        // incomplete: 3 actions and an incomplete list give 5 labels, actions at 0 to 2, load more
        // at 3 and close at 4; a complete list gives 4.
        CharSequence labels[] = new CharSequence[list.actions.size() + 1 + (list.success ? 0 : 1)];
        for(int i = 0; i < list.actions.size(); i++)
            labels[i] = list.actions.get(i).title;
        if(!list.success)
            labels[labels.length - 2] = activity.getString(R.string.detail_load_more);
        // The closing entry is always the last label.
        labels[labels.length - 1] = activity.getString(2131165220);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(actionData.title.equals("") ? activity.getString(2131165219) : actionData.title);
        // The listener gets the labels so it can tell the extra entries apart from the actions by
        // position.
        builder.setItems(labels, new ActionItemClickListener(this, list, labels));
        try
        {
            // Showing can throw, for example when the activity window is gone; such failures are
            // ignored.
            builder.create().show();
        }
        catch(Exception exception) { }
    }

    private void loadMoreActions()
    {
        try
        {
            // Requests the page after the last one loaded, e.g. actionPage 1 asks for Page=2.
            String url = AppConfig.getServerUrl(activity, "") + "/content/ActionList." + AppConfig.pageExtension + "?ActionItem="
                    + URLEncoder.encode(actionItem.toParamString(), "UTF-8") + "&Page=" + (actionPage + 1) + AppConfig.getAuthParams(activity);
            final ActionCallback more = new ActionCallback(new JSONObject(HttpHelper.request(activity, url, 0, false, true)));
            handler.post(new Runnable() {
                public void run()
                {
                    progressDialog.dismiss();
                    // The page counter moves only on success, so a failed request retries the same
                    // page next time.
                    actionPage++;
                    // New actions are appended, so the dialog lists every page loaded so far.
                    actionData.actions.actions.addAll(more.actions);
                    // The new page's success flag decides whether "load more" is still offered.
                    actionData.actions.success = more.success;
                    showActionList();
                }
            });
        }
        catch(final Exception exception)
        {
            exception.printStackTrace();
            handler.post(new Runnable() {
                public void run()
                {
                    progressDialog.dismiss();
                    showMessage(exception.getMessage());
                }
            });
        }
    }

    // Results of CameraCaptureClickListener (1) and FilePickClickListener (3), handed on by BaseActivity
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Cancelled or failed picks change nothing.
        if(resultCode != Activity.RESULT_OK)
            return;
        if(requestCode == 1 && imageRow != null)
        {
            // The camera is expected to have written the photo to this fixed path under the app's
            // external files folder.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
                    + "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 8 decodes every eighth pixel in each direction, e.g. a 3264 by 2448
            // photo becomes 408 by 306, enough for a thumbnail.
            options.inSampleSize = 8;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // An unreadable or missing file leaves the earlier image state unchanged.
            if(bitmap == null)
                return;
            imageUri = Uri.fromFile(file);
            imageRow.iconView.setImageBitmap(bitmap);
            imageRow.actionButton.setVisibility(VISIBLE);
        } else
        if(requestCode == 3 && attachmentRow != null && intent != null && intent.getStringExtra("FilePath") != null)
        {
            // Request code 3 is handled only when the result carries a "FilePath" extra.
            File file = new File(intent.getStringExtra("FilePath"));
            fileUri = Uri.fromFile(file);
            attachmentName.setText(file.getName());
            attachmentRow.setVisibility(VISIBLE);
            // The attach button is hidden, so only the clear button on the row can change the
            // choice.
            attachButton.setVisibility(GONE);
        }
    }

    // Runs the action with the rows' filled values (and the form's own params) as its parameters
    public static void performAction(ActionView view, BaseActivity baseactivity, ActionItem actionitem, String params)
    {
        // Collects name and value pairs only for rows that have a value and a non-empty name.
        ArrayList pairs = new ArrayList();
        for(int i = 0; i < view.actionData.rows.size(); i++)
        {
            ShareResponse row = (ShareResponse)view.actionData.rows.get(i);
            // Relies on rowViews having one entry per row, including nulls, so the casts below
            // match the row type.
            View rowView = (View)view.rowViews.get(i);
            String value = null;
            // Types without a case here (0, 6, 7, 8, 9 and others) leave value null and are not
            // sent.
            switch(row.type)
            {
            case 1:
                value = ((EditText)rowView).getText().toString();
                break;
            case 2:
                value = ((CheckableItemView)rowView).checkBox.isChecked() ? "1" : "0";
                break;
            case 3:
                value = ((ComposeRowView)rowView).editText.getText().toString();
                break;
            case 4:
                // Sends a file path, not file contents; an empty image row sends nothing.
                value = view.imageUri != null ? view.imageUri.getPath() : null;
                break;
            case 5:
                value = view.fileUri != null ? view.fileUri.getPath() : null;
                break;
            }
            // e.g. a checked checkbox named "agree" adds the pair agree=1.
            if(value != null && !row.name.equals(""))
                pairs.add(new TextPair(view, row.name, value));
        }
        // Each pair is URL-encoded and joined as "&key=value", e.g. "&title=Hi&agree=1".
        StringBuilder suffix = new StringBuilder();
        try
        {
            for(int i = 0; i < pairs.size(); i++)
            {
                TextPair pair = (TextPair)pairs.get(i);
                suffix.append("&").append(URLEncoder.encode(pair.key, "UTF-8")).append("=").append(URLEncoder.encode(pair.value, "UTF-8"));
            }
        }
        catch(Exception exception) { }
        // ShareType is sent only when the intent gave a non-zero value.
        if(view.shareType != 0)
            suffix.append("&ShareType=").append(view.shareType);
        // Caller-supplied params are appended as given, without encoding.
        if(params != null)
            suffix.append(params);
        // The action runs with the built suffix through the dispatcher's progress-showing path.
        ActionDispatcher.runActionWithProgress(baseactivity, actionitem, suffix.toString(), null, null);
    }

    public static BaseActivity getActivity(ActionView view)
    {
        return view.activity;
    }

    public static ShareResponse getActionData(ActionView view)
    {
        return view.actionData;
    }

    public static ProgressDialog getProgressDialog(ActionView view)
    {
        return view.progressDialog;
    }

    public static Runnable getLoadMoreRunnable(ActionView view)
    {
        return view.loadMoreRunnable;
    }

    public static Button getAttachButton(ActionView view)
    {
        return view.attachButton;
    }

    public static ActionRowView getAttachmentRow(ActionView view)
    {
        return view.attachmentRow;
    }

    public static ActionRowView getImageRow(ActionView view)
    {
        return view.imageRow;
    }

    /**
     * Setters return the stored URI so callers can use the call as an expression.
     */
    public static Uri setFileUri(ActionView view, Uri uri)
    {
        view.fileUri = uri;
        return uri;
    }

    public static Uri setImageUri(ActionView view, Uri uri)
    {
        view.imageUri = uri;
        return uri;
    }
}
