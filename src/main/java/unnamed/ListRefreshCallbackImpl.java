/*
 * Callback that, when called, hands the view's current page data to its activity's onDataLoaded.
 */
package unnamed;

import cn.ralrotra.client2080341.view.CListGridImgTxtView;

public  final  class ListRefreshCallbackImpl
  implements Callback2
{
  private CListGridImgTxtView view;

  public ListRefreshCallbackImpl(CListGridImgTxtView view)
  {
    this.view = view;
  }

  @Override
  public final void call()
  {
    CListGridImgTxtView.getActivity(view).onDataLoaded(CListGridImgTxtView.getPageData(view));
  }
}
