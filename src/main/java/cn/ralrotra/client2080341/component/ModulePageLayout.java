/*
 * Turns a list of module configs into stacked child views, one module after another, in list
 * order. Each module may first get a clickable header, then the view for its type; grid, list and
 * gallery modules share ModuleItemAdapter and ModuleItemClickListener over the config's entries. A
 * gallery with several entries also starts a background thread that advances it. The activity,
 * image loader, placeholder bitmap and screen width are read once in the constructor and handed
 * out through static accessors to code that holds this layout.
 */
package cn.ralrotra.client2080341.component;

import android.graphics.Bitmap;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.BaseActivity;

import java.util.ArrayList;

import unnamed.GalleryAutoScrollRunnable;
import unnamed.ImageLoader;
import unnamed.ModuleActionClickListener;
import unnamed.ModuleBannerView;
import unnamed.ModuleConfig;
import unnamed.ModuleGalleryView;
import unnamed.ModuleGridView;
import unnamed.ModuleItemAdapter;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleListView;
import unnamed.ModuleSearchBox;

/**
 * A page built of modules, top to bottom: banner (0), grid (1), list (2), gallery (3), search box (4).
 * A module with a title gets a header; with a "more" entry the header runs that entry's action.
 */
public class ModulePageLayout extends LinearLayout
{
    /**
     * Kept so module views and listeners can reach the hosting activity through getActivity.
     */
    private BaseActivity activity;
    /**
     * The activity's loader is shared when it has one; otherwise this layout creates its own.
     */
    private ImageLoader imageLoader;
    /**
     * The activity's default image at construction time, handed to module code through
     * getPlaceholder.
     */
    private Bitmap placeholder;
    /**
     * Screen width in pixels, read once, so a rotation after construction is not reflected.
     */
    private int pageWidth;

    public ModulePageLayout(BaseActivity baseactivity, ArrayList modules)
    {
        super(baseactivity);
        setOrientation(VERTICAL);
        activity = baseactivity;
        // Falls back to a new ImageLoader so the modules always get a non-null loader.
        imageLoader = baseactivity.imageLoader != null ? baseactivity.imageLoader : new ImageLoader();
        placeholder = baseactivity.defaultImage;
        pageWidth = baseactivity.getResources().getDisplayMetrics().widthPixels;
        // Modules are added in list order, so the list's first config ends up at the top of the
        // page.
        for(int i = 0; i < modules.size(); i++)
            addModule((ModuleConfig)modules.get(i));
    }

    private void addModule(ModuleConfig config)
    {
        // Search boxes (type 4) never get a header. title must be non-null, since equals is called
        // on it.
        if(!config.title.equals("") && config.type != 4)
        {
            TextView header = new TextView(activity);
            header.setText(Html.fromHtml(config.title));
            header.setPadding(8, 8, 8, 4);
            // Without a "more" entry the header is plain text with no click listener.
            if(config.more != null)
                header.setOnClickListener(new ModuleActionClickListener(this, config.more));
            addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        switch(config.type)
        {
        case 0:
            addView(new ModuleBannerView(this, activity, config), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            break;
        case 1:
        {
            ModuleGridView gridView = new ModuleGridView(this, activity);
            // A zero or negative column count falls back to 1, e.g. columns 0 gives a
            // single-column grid.
            gridView.grid.setNumColumns(config.columns > 0 ? config.columns : 1);
            gridView.grid.setAdapter(new ModuleItemAdapter(this, activity, config.entries, config.style, config));
            gridView.grid.setOnItemClickListener(new ModuleItemClickListener(this, config.entries));
            addView(gridView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            break;
        }
        case 2:
        {
            ModuleListView listView = new ModuleListView(this, activity);
            listView.list.setAdapter(new ModuleItemAdapter(this, activity, config.entries, config.style, config));
            listView.list.setOnItemClickListener(new ModuleItemClickListener(this, config.entries));
            addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            break;
        }
        case 3:
        {
            ModuleGalleryView galleryView = new ModuleGalleryView(this, activity);
            galleryView.gallery.setAdapter(new ModuleItemAdapter(this, activity, config.entries, config.style, config));
            galleryView.gallery.setOnItemClickListener(new ModuleItemClickListener(this, config.entries));
            addView(galleryView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Auto scroll starts only with at least two entries, since a single image has nowhere
            // to move.
            if(config.entries.size() > 1)
            {
                Thread thread = new Thread(new GalleryAutoScrollRunnable(this, galleryView, config.entries, config));
                // A daemon thread does not keep the JVM alive when only daemon threads remain.
                thread.setDaemon(true);
                thread.start();
            }
            break;
        }
        case 4:
            addView(new ModuleSearchBox(this, activity, config), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            break;
        // An unknown type adds no body view, though a titled module has already added its header
        // above.
        default:
            break;
        }
    }

    /**
     * Static accessors expose the shared fields to any code holding a reference to this layout.
     */
    public static BaseActivity getActivity(ModulePageLayout layout)
    {
        return layout.activity;
    }

    public static ImageLoader getImageLoader(ModulePageLayout layout)
    {
        return layout.imageLoader;
    }

    public static Bitmap getPlaceholder(ModulePageLayout layout)
    {
        return layout.placeholder;
    }

    public static int getPageWidth(ModulePageLayout layout)
    {
        return layout.pageWidth;
    }
}
