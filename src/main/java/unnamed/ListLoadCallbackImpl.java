/*
 * Callback that, when called, asks its CListGridImgTxtView to reload its grid.
 */
package unnamed;

import cn.ralrotra.client2080341.view.CListGridImgTxtView;

public  final  class ListLoadCallbackImpl
  implements Callback
{
  private CListGridImgTxtView view;

  public ListLoadCallbackImpl(CListGridImgTxtView view)
  {
    this.view = view;
  }

  @Override
  public final void call()
  {
    CListGridImgTxtView.reloadGrid(view);
  }
}
