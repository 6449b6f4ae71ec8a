/*
 * Loops forever, and every three seconds steps the gallery held by a ModuleGalleryView one item,
 * reversing direction at either end. The direction is the view's forward flag, so the view and
 * this loop share that state. An interrupt during the sleep ends the loop.
 */
package unnamed;

import cn.ralrotra.client2080341.component.ModulePageLayout;

import java.util.ArrayList;

public final class GalleryAutoScrollRunnable implements Runnable {
    private ModuleGalleryView gallery;
    private ArrayList items;
    private ModuleConfig config = null;

    public GalleryAutoScrollRunnable(ModulePageLayout modulePageLayout, ModuleGalleryView moduleGalleryView, ArrayList arrayList, ModuleConfig moduleConfig) {
        this.gallery = moduleGalleryView;
        this.items = arrayList;
        this.config = moduleConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Moves the gallery back and forth every three seconds, turning at either end
        while (true) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                // An interrupt is printed and ends the loop: the owner stops the stepping.
                e.printStackTrace();
                return;
            }
            // While forward is true the gallery steps with showPrevious. The position is read
            // after the step, so the flag flips on the step that reaches index 0 or below.
            if (this.gallery.forward) {
                this.gallery.gallery.showPrevious();
                if (this.gallery.gallery.getSelectedItemPosition() <= 0) {
                    this.gallery.forward = !this.gallery.forward;
                }
            } else {
                this.gallery.gallery.showNext();
                // With more than one column the far end is pulled in by the column count. For
                // example, 10 items and 3 columns turn once the selection reaches 10 - 1 - 3 = 6,
                // while 1 column turns at index 9.
                if (this.gallery.gallery.getSelectedItemPosition() >= (this.items.size() - 1) - (this.config.columns > 1 ? this.config.columns : 0)) {
                    this.gallery.forward = !this.gallery.forward;
                }
            }
        }
    }
}
