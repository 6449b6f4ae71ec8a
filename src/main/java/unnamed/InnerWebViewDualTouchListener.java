/*
 * Touch handler that drags the touched view vertically with the inline browser's back button,
 * treating a gesture without movement as a tap that hides the back and menu buttons and shows the
 * toolbar. Last Y and the dragging and moved flags live on the InnerWebView, shared with
 * InnerWebViewTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2080341.view.InnerWebView;

/**
 * 内联浏览器底部组合按钮的触摸拖动事件监听器。
 */
public final class InnerWebViewDualTouchListener implements View.OnTouchListener {
	private InnerWebView view;
	private ActionItem options;
	
	/**
	 * 内联浏览器底部组合按钮的触摸拖动事件监听器构造函数。
	 * @param view 内联浏览器WebView实例。
	 * @param options 当前Action项目实例。
	 */
	public InnerWebViewDualTouchListener(InnerWebView view, ActionItem options) {
		this.view = view;
		this.options = options;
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
		    	// deltaY counts from the Y of the last real move, so small steps add up: from
		    	// lastY 400, raw Y 403 moves nothing; raw Y 407 then moves both buttons 7 px and
		    	// sets lastY to 407.
		    	final int deltaY = (int) event.getRawY() - InnerWebView.getLastY(view);
		    	final int partnerLeft = InnerWebView.getBackButton(view).getLeft();
		    	final int left = v.getLeft();
		    	final int top = v.getTop() + deltaY;
		    	final int partnerRight = InnerWebView.getBackButton(view).getRight();
		    	final int right = v.getRight();
		    	final int bottom = v.getBottom() + deltaY;
		    	if (InnerWebView.isDragging(view)) {
		    		if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {
		    			int newTop = top;
		    			int newBottom = bottom;
		    			// 限制在可移动范围内
		    			if (newTop < 0) {
		    				newTop = 0;
		    				newBottom = 0 + v.getHeight();
		    			}
		    			// Clamping keeps the height: with height 60 and max bottom 800, a proposed
		    			// 760 to 820 becomes 740 to 800.
		    			if (newBottom > InnerWebView.getMaxBottom(view)) {
		    				newBottom = InnerWebView.getMaxBottom(view);
		    				newTop = newBottom - v.getHeight();
		    			}
		    			v.layout(left, newTop, right, newBottom);
		    			// The back button gets the same top and bottom but keeps its own left and
		    			// right.
		    			InnerWebView.getBackButton(view).layout(partnerLeft, newTop, partnerRight, newBottom);
		    			InnerWebView.setLastY(view, (int) event.getRawY());
		    			InnerWebView.setMoved(view, true);
		    		}
		    	}
		        break;
		    // When options.actionType is 1, a tap leaves the buttons as they are.
		    case MotionEvent.ACTION_UP:
		    	if (!InnerWebView.isMoved(view) && this.options.actionType != 1) {
		    		InnerWebView.getBackButton(view).setVisibility(View.GONE);
		    		InnerWebView.getMenuButton(view).setVisibility(View.GONE);
		    		InnerWebView.getToolbar(view).setVisibility(View.VISIBLE);
		    	}
		    	InnerWebView.setDragging(view, false);
		        break;
		}
		return false;
	}
}
