/*
 * Tracks the menu bar's show animation. The animating flag is set when it starts; when it ends,
 * the bar is marked shown and then the flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2080341.view.BaseMenuBar;

public final class MenuBarShowAnimationListener implements Animation.AnimationListener {

    private BaseMenuBar menuBar;

    public MenuBarShowAnimationListener(BaseMenuBar menuBar) {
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
        BaseMenuBar.setShown(this.menuBar, true);
        BaseMenuBar.setAnimating(this.menuBar, false);
    }
}
