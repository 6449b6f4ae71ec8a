package unnamed;

import cn.ralrotra.client2080341.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Steps the banner gallery on a loop and reverses at either end.
 */
public final class AutoScrollRunnable implements Runnable {
    private ArrayList items;
    private ModuleBannerView owner;

    public AutoScrollRunnable(ModulePageLayout modulePageLayout, ModuleBannerView moduleBannerView, ArrayList arrayList) {
        this.owner = moduleBannerView;
        this.items = arrayList;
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
            // The position is read before the move, so the end check uses the previous position.
            // With 5 items, the turn happens on the tick that starts at 4.
            int selectedItemPosition = this.owner.gallery.getSelectedItemPosition();
            if (this.owner.forward) {
                this.owner.gallery.showPrevious();
                if (selectedItemPosition <= 0) {
                    this.owner.forward = !this.owner.forward;
                }
            } else {
                this.owner.gallery.showNext();
                if (selectedItemPosition >= this.items.size() - 1) {
                    this.owner.forward = !this.owner.forward;
                }
            }
        }
    }
}
