/*
 * Stand-in for the ViewFlow library's org.taptwo.android.widget.ViewFlow (not served by any
 * registry reached here), with the members the app calls. It shows one view of its adapter at a
 * time; the auto-flow timer moves to the next position every time span and tells the switch
 * listener. There is no swiping.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlow extends FrameLayout {

	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	private Adapter adapter;
	private int position;
	private long timeSpan = 3000;
	private ViewSwitchListener switchListener;

	private final Runnable flow = new Runnable() {
		@Override
		public void run() {
			if (adapter != null && position + 1 < adapter.getCount()) {
				show(position + 1);
			}
			postDelayed(this, timeSpan);
		}
	};

	public ViewFlow(Context context) {
		super(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter, int position) {
		this.adapter = adapter;
		show(position);
	}

	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void startAutoFlowTimer() {
		removeCallbacks(flow);
		postDelayed(flow, timeSpan);
	}

	public void setOnViewSwitchListener(ViewSwitchListener listener) {
		switchListener = listener;
	}

	private void show(int newPosition) {
		position = newPosition;
		View old = getChildCount() > 0 ? getChildAt(0) : null;
		removeAllViews();
		View view = adapter.getView(position, old, this);
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if (switchListener != null) {
			switchListener.onSwitched(view, position);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(flow);
		super.onDetachedFromWindow();
	}
}
