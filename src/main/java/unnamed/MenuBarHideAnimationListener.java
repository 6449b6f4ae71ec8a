/*
 * Tracks the menu bar's hide animation. The bar is flagged as animating while it runs; when it
 * ends, the bar is marked hidden and then the flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2080341.view.BaseMenuBar;

public final class MenuBarHideAnimationListener implements Animation.AnimationListener {

    private BaseMenuBar menuBar;

    public MenuBarHideAnimationListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(this.menuBar, true);
    }

    /**
     * Repeats leave both flags unchanged.
     */
    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        BaseMenuBar.setShown(this.menuBar, false);
        BaseMenuBar.setAnimating(this.menuBar, false);
    }

}
