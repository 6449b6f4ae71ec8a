/*
 * startShake starts the shake detector that CShakeView returns for the view stored here.
 */
package unnamed;

import cn.ralrotra.client2080341.view.CShakeView;

public class ShakeHelper
{
    final CShakeView shakeView;

    public ShakeHelper(CShakeView shakeView)
    {
        this.shakeView = shakeView;
    }

    public void startShake()
    {
        CShakeView.getShakeDetector(shakeView).start();
    }
}
