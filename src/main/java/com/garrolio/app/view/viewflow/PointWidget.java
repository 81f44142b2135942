/*
 * Draws a row of equal-size image points and marks one as selected. setPointCount rebuilds every
 * point with the current size and margins. The size and padding setters call it with the existing
 * count, so they apply to points already shown. setPoint only swaps each point's image.
 */
package com.garrolio.app.view.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daldeto.benkeinfosysyundu.R;

/**
 * The carousel's page indicator: a row of points, the current page's point drawn as selected.
 */
public class PointWidget extends LinearLayout {
	/**
	 * Sizes and margins are pixels, passed straight to LayoutParams; the points are 10 by 10 until
	 * setPointSize is called.
	 */
	private int pointWidth = 10, pointHeight = 10;
	private int left, top, right, bottom;
	private int current;

	public PointWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setPointPadding(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		setPointCount(getPointLenth());
	}

	public void setPointSize(int width, int height) {
		pointWidth = width;
		pointHeight = height;
		setPointCount(getPointLenth());
	}

	public int getPointLenth() {
		return getChildCount();
	}

	public void setPointCount(int count) {
		removeAllViews();
		for (int i = 0; i < count; i++) {
			ImageView point = new ImageView(getContext());
			LayoutParams params = new LayoutParams(pointWidth, pointHeight);
			params.setMargins(left, top, right, bottom);
			addView(point, params);
		}
		// Keeps the selection when it still fits; for example, with current 3, shrinking to 2
		// points selects point 0.
		setPoint(current < count ? current : 0);
	}

	public void setPoint(int index) {
		current = index;
		// An index outside 0..count-1 leaves every point unselected.
		for (int i = 0; i < getChildCount(); i++) {
			((ImageView) getChildAt(i)).setImageResource(i == index ? R.drawable.point_select
					: R.drawable.point_unselect);
		}
	}
}
