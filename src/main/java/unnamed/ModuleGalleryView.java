/*
 * Inflates a layout holding a MyGallery and a controls panel, hides the controls, and exposes the
 * gallery publicly so other code can fill and step it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2080341.component.ModulePageLayout;
import cn.ralrotra.client2080341.component.MyGallery;

public final class ModuleGalleryView extends LinearLayout {
    public MyGallery gallery;
    private RelativeLayout controls;
    /**
     * Direction flag shared with the auto-scroll runnables, which read it on each step and flip it
     * at either end. It starts as true.
     */
    boolean forward = true;

    public ModuleGalleryView(ModulePageLayout modulePageLayout, Context context) {
        super(context);
        inflate(context, 2130903091, this);
        this.gallery = (MyGallery) findViewById(2131296486);
        this.controls = (RelativeLayout) findViewById(2131296487);
        this.controls.setVisibility(View.GONE);
        // A spacing of -1 makes neighbouring gallery items overlap by one pixel.
        this.gallery.setSpacing(-1);
    }
}
