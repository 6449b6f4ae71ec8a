/*
 * Touch handler that drags the touched view vertically with the inline browser's menu button and
 * treats a gesture without movement as a back tap: the WebView goes back, or the activity finishes
 * when there is no history. Last Y and the dragging and moved flags live on the InnerWebView,
 * shared with InnerWebViewDualTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2080341.view.InnerWebView;

/**
 * 内联浏览器底部按钮的触摸拖动事件监听器。
 */
public final class InnerWebViewTouchListener implements View.OnTouchListener {
	private InnerWebView view;
	
	/**
	 * 内联浏览器底部按钮的触摸拖动事件监听器构造函数。
	 * @param view 内联浏览器WebView实例。
	 */
	public InnerWebViewTouchListener(InnerWebView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		switch (event.getAction()) {
		    case MotionEvent.ACTION_DOWN:
		    	InnerWebView.setLastY(view, (int) event.getRawY());
	    		InnerWebView.setDragging(view, true);
	    		InnerWebView.setMoved(view, false);
		        break;
		    case MotionEvent.ACTION_MOVE:
		    	// deltaY counts from the Y of the last real move, so steps of 5 px or less add up
		    	// until their total exceeds 5.
		    	final int deltaY = (int) event.getRawY() - InnerWebView.getLastY(view);
		    	final int left = v.getLeft();
		    	final int partnerLeft = InnerWebView.getMenuButton(view).getLeft();
		    	final int top = v.getTop() + deltaY;
		    	final int right = v.getRight();
		    	final int partnerRight = InnerWebView.getMenuButton(view).getRight();
		    	final int bottom = v.getBottom() + deltaY;
		    	if (InnerWebView.isDragging(view)) {
		    		if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {
		    			int newTop = top;
		    			int newBottom = bottom;
		    			// 限制在可移动范围内
		    			if (newTop < 0) {
		    				newTop = 0;
		    				newBottom = v.getHeight() + 0;
		    			}
		    			// Clamping keeps the height: with height 60 and max bottom 800, a proposed
		    			// 760 to 820 becomes 740 to 800.
		    			if (newBottom > InnerWebView.getMaxBottom(view)) {
		    				newBottom = InnerWebView.getMaxBottom(view);
		    				newTop = newBottom - v.getHeight();
		    			}
		    			v.layout(left, newTop, right, newBottom);
		    			InnerWebView.getMenuButton(view).layout(partnerLeft, newTop, partnerRight, newBottom);
		    			InnerWebView.setLastY(view, (int) event.getRawY());
		    			InnerWebView.setMoved(view, true);
		    		}
		    	}
		        break;
		    case MotionEvent.ACTION_UP:
		    	if (!InnerWebView.isMoved(view)) {
		    		if (InnerWebView.getWebView(view).canGoBack()) {
		    			InnerWebView.getWebView(view).goBack();
		    			// One of two forward-button images is set: the first when the history list
		    			// holds at most one URL and the WebView cannot go forward, the second
		    			// otherwise.
		    			if (InnerWebView.getUrlHistory(view).size() <= 1 && !InnerWebView.getWebView(view).canGoForward()) {
		    				InnerWebView.getForwardButton(view).setImageResource(2130837568);
		    			} else {
		    				InnerWebView.getForwardButton(view).setImageResource(2130837567);
		    			}
		    		} else {
		    			InnerWebView.getActivity(view).finish();
		    		}
		    	}
	    		InnerWebView.setDragging(view, false);
		        break;
		}
		return false;
	}
}
