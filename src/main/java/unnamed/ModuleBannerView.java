/*
 * Lays out a banner module vertically, with a gallery above a caption. The gallery's adapter, its
 * click and selection listeners, and, with two or more entries, an auto-scroll thread all share
 * the module's entry list. selectItem renders the chosen entry's title as HTML in the caption.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.component.ModulePageLayout;
import cn.ralrotra.client2080341.component.MyGallery;

import java.util.ArrayList;

/**
 * Banner module: a gallery of entry images stepping by itself (AutoScrollRunnable), with the selected entry's
 * title below it. A tap runs the entry's action.
 */
public final class ModuleBannerView extends LinearLayout {
    public MyGallery gallery;
    private TextView caption;
    private ArrayList items;
    boolean forward = false;

    public ModuleBannerView(ModulePageLayout modulePageLayout, Context context, ModuleConfig moduleConfig) {
        super(context);
        setOrientation(VERTICAL);
        this.items = moduleConfig.entries;
        this.gallery = new MyGallery(context);
        this.gallery.setSpacing(0);
        addView(this.gallery, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.caption = new TextView(context);
        addView(this.caption, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.gallery.setAdapter(new ModuleItemAdapter(modulePageLayout, context, this.items, 2, moduleConfig));
        this.gallery.setOnItemClickListener(new ModuleItemClickListener(modulePageLayout, this.items));
        this.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(modulePageLayout, this));
        // Shows the first title up front, so the caption is not blank before any selection event
        // arrives.
        if (this.items.size() > 0) {
            selectItem(0);
        }
        // A single entry has nothing to scroll to, so the thread starts only with two or more
        // entries; as a daemon it does not keep the process alive.
        if (this.items.size() > 1) {
            Thread thread = new Thread(new AutoScrollRunnable(modulePageLayout, this, this.items));
            thread.setDaemon(true);
            thread.start();
        }
    }

    // Shows the title of the entry at the given position.
    public final void selectItem(int position) {
        // An out-of-range position, which includes every position on an empty list, leaves the
        // caption unchanged.
        if (position < 0 || position >= this.items.size()) {
            return;
        }
        this.caption.setText(Html.fromHtml(((ModuleEntry) this.items.get(position)).title));
    }
}
