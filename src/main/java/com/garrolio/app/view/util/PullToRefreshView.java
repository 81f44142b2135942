/*
 * Adds a pull gesture around a list. The header sits above the list, hidden by a negative top
 * margin equal to its height, and the footer follows the list. Dragging changes only the header's
 * top margin, which in a vertical LinearLayout shifts every child: a larger margin reveals the
 * header, and one below minus the header height brings the footer into view. onInterceptTouchEvent
 * decides whether to take a drag, and onTouchEvent moves the margin and sets the states. A release
 * past the threshold calls the listener, after which the caller must call the matching complete
 * method.
 */
package com.garrolio.app.view.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;

/**
 * 下拉刷新、上拉加载更多：包住一个列表（AbsListView：ListView 或 GridView），头部在列表上方、尾部在列表下方。
 * 列表在顶部时下拉露出头部，松开后回调 OnHeaderRefreshListener；列表到底时上拉露出尾部，
 * 松开后回调 OnFooterRefreshListener。
 */
public class PullToRefreshView extends LinearLayout {
	/**
	 * PULL_TO_REFRESH shows the start text, RELEASE_TO_REFRESH means a release now starts a
	 * refresh, and REFRESHING blocks new drags until the matching complete call.
	 */
	private static final int PULL_TO_REFRESH = 2;
	private static final int RELEASE_TO_REFRESH = 3;
	private static final int REFRESHING = 4;
	private static final int PULL_UP_STATE = 0;
	private static final int PULL_DOWN_STATE = 1;

	/**
	 * Raw screen y of the last DOWN or handled MOVE. Each MOVE in onTouchEvent subtracts it and
	 * then stores the new y, so the deltas are per event.
	 */
	private int mLastMotionY;
	private View mHeaderView;
	public View mFooterView;
	private AbsListView mAdapterView;
	private int mHeaderViewHeight;
	private int mFooterViewHeight;
	private ImageView mHeaderImageView;
	private ImageView mFooterImageView;
	private TextView mHeaderTextView;
	private TextView mFooterTextView;
	private TextView mHeaderUpdateTextView;
	private ProgressBar mHeaderProgressBar;
	private ProgressBar mFooterProgressBar;
	private int mHeaderState = PULL_TO_REFRESH;
	private int mFooterState = PULL_TO_REFRESH;
	private int mPullState;
	private boolean mFooterHidden;
	private OnFooterRefreshListener mOnFooterRefreshListener;
	private OnHeaderRefreshListener mOnHeaderRefreshListener;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		// The header is added in the constructor, before the layout's XML children are added, so
		// it is the first child. Its height is measured here because the negative margin must
		// equal it before any layout.
		mHeaderView = LayoutInflater.from(context).inflate(R.layout.refresh_header, this, false);
		mHeaderImageView = (ImageView) mHeaderView.findViewById(R.id.pull_to_refresh_image);
		mHeaderTextView = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_text);
		mHeaderUpdateTextView = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_updated_at);
		mHeaderProgressBar = (ProgressBar) mHeaderView.findViewById(R.id.pull_to_refresh_progress);
		mHeaderViewHeight = measuredHeight(mHeaderView);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderViewHeight);
		params.topMargin = -mHeaderViewHeight;
		addView(mHeaderView, params);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Adding the footer once inflation has finished puts it after the XML children, as the
		// last child.
		mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.refresh_footer, this, false);
		mFooterImageView = (ImageView) mFooterView.findViewById(R.id.pull_to_load_image);
		mFooterTextView = (TextView) mFooterView.findViewById(R.id.pull_to_load_text);
		mFooterProgressBar = (ProgressBar) mFooterView.findViewById(R.id.pull_to_load_progress);
		mFooterViewHeight = measuredHeight(mFooterView);
		addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterViewHeight));
		// Takes the AbsListView among the children, the last one if there are several. With none,
		// mAdapterView stays null and no drag is ever taken.
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof AbsListView) {
				mAdapterView = (AbsListView) getChildAt(i);
			}
		}
	}

	private static int measuredHeight(View view) {
		// UNSPECIFIED in both directions gives the view's natural size before layout.
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return view.getMeasuredHeight();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		int y = (int) e.getRawY();
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			mLastMotionY = y;
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			// Only MOVE can take the drag. After this returns true, the rest of the gesture goes
			// to onTouchEvent, and its first delta is measured from the DOWN point.
			return isRefreshViewScroll(y - mLastMotionY);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int deltaY = y - mLastMotionY;
			// Example: with a header height of 60 the margin starts at -60; a 200px drag adds 60
			// (200 × 0.3), the margin reaches 0 and the text switches to release. The state
			// changes only on crossing 0, so the text is not set on every event.
			if (mPullState == PULL_DOWN_STATE) {
				int topMargin = changeHeaderTopMargin(deltaY);
				if (topMargin >= 0 && mHeaderState != RELEASE_TO_REFRESH) {
					mHeaderTextView.setText(R.string.pull_header_refresh_finish);
					mHeaderState = RELEASE_TO_REFRESH;
				} else if (topMargin < 0 && mHeaderState != PULL_TO_REFRESH) {
					mHeaderTextView.setText(R.string.pull_header_refresh_start);
					mHeaderState = PULL_TO_REFRESH;
				}
			} else if (mPullState == PULL_UP_STATE) {
				// Pulling up drives the margin below minus the header height. Example with header
				// 60 and footer 50: release counts once |margin| ≥ 110, about 167px of drag (50 /
				// 0.3).
				int topMargin = changeHeaderTopMargin(deltaY);
				mFooterState = Math.abs(topMargin) >= mHeaderViewHeight + mFooterViewHeight
						? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
			}
			mLastMotionY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A release short of the threshold snaps back to minus the header height; CANCEL is
			// handled like UP.
			if (mPullState == PULL_DOWN_STATE) {
				if (mHeaderState == RELEASE_TO_REFRESH) {
					headerRefreshing();
				} else {
					setHeaderTopMargin(-mHeaderViewHeight);
				}
			} else if (mPullState == PULL_UP_STATE) {
				if (mFooterState == RELEASE_TO_REFRESH) {
					footerRefreshing();
				} else {
					setHeaderTopMargin(-mHeaderViewHeight);
				}
			}
			break;
		}
		return true;
	}

	/**
	 * 是否由本控件处理这次滑动：列表在顶部时下拉，或列表到底时上拉（尾部未隐藏）
	 */
	private boolean isRefreshViewScroll(int deltaY) {
		// No drag is taken while either end is refreshing, so a second refresh cannot start before
		// the complete call.
		if (mHeaderState == REFRESHING || mFooterState == REFRESHING || mAdapterView == null) {
			return false;
		}
		if (deltaY > 0) {
			View child = mAdapterView.getChildAt(0);
			// An empty list counts as at the top; otherwise the first item must be shown with its
			// top not above the list's top padding.
			if (child == null || (mAdapterView.getFirstVisiblePosition() == 0 && child.getTop() >= mAdapterView.getListPaddingTop())) {
				mPullState = PULL_DOWN_STATE;
				return true;
			}
		} else if (deltaY < 0 && !mFooterHidden) {
			View lastChild = mAdapterView.getChildAt(mAdapterView.getChildCount() - 1);
			// The last shown child must end within this view's height and the adapter's last item
			// must be visible; an empty list is never pulled up.
			if (lastChild != null && lastChild.getBottom() <= getHeight()
					&& mAdapterView.getLastVisiblePosition() == mAdapterView.getCount() - 1) {
				mPullState = PULL_UP_STATE;
				return true;
			}
		}
		return false;
	}

	private int changeHeaderTopMargin(int deltaY) {
		LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
		// The margin moves 0.3px per px of drag, truncated on each event.
		setHeaderTopMargin((int) (params.topMargin + deltaY * 0.3f));
		return params.topMargin;
	}

	private void setHeaderTopMargin(int topMargin) {
		LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
		params.topMargin = topMargin;
		// Setting the params again requests a layout, which is what moves the header and the
		// children under it.
		mHeaderView.setLayoutParams(params);
		invalidate();
	}

	private void headerRefreshing() {
		mHeaderState = REFRESHING;
		setHeaderTopMargin(0);
		mHeaderImageView.setVisibility(View.GONE);
		mHeaderProgressBar.setVisibility(View.VISIBLE);
		mHeaderTextView.setText(R.string.pull_header_refresh_loading);
		if (mOnHeaderRefreshListener != null) {
			mOnHeaderRefreshListener.onHeaderRefresh(this);
		}
	}

	private void footerRefreshing() {
		mFooterState = REFRESHING;
		// Holds the margin at -(header + footer) so the footer stays fully in view while loading.
		setHeaderTopMargin(-(mHeaderViewHeight + mFooterViewHeight));
		mFooterImageView.setVisibility(View.GONE);
		mFooterProgressBar.setVisibility(View.VISIBLE);
		mFooterTextView.setText(R.string.pull_footview_refresh_loading);
		if (mOnFooterRefreshListener != null) {
			mOnFooterRefreshListener.onFooterRefresh(this);
		}
	}

	/** 头部刷新完成，收起头部 */
	public void onHeaderRefreshComplete() {
		setHeaderTopMargin(-mHeaderViewHeight);
		mHeaderImageView.setVisibility(View.VISIBLE);
		mHeaderProgressBar.setVisibility(View.GONE);
		mHeaderTextView.setText(R.string.pull_header_refresh_start);
		mHeaderState = PULL_TO_REFRESH;
	}

	/** 尾部加载完成，收起尾部 */
	public void onFooterRefreshComplete() {
		setHeaderTopMargin(-mHeaderViewHeight);
		mFooterImageView.setVisibility(View.VISIBLE);
		mFooterProgressBar.setVisibility(View.GONE);
		mFooterTextView.setText(R.string.pull_footview_refresh_start);
		mFooterState = PULL_TO_REFRESH;
	}

	/** 头部显示的上次刷新时间 */
	public void setLastUpdated(CharSequence lastUpdated) {
		if (lastUpdated != null) {
			mHeaderUpdateTextView.setVisibility(View.VISIBLE);
			mHeaderUpdateTextView.setText(lastUpdated);
		} else {
			mHeaderUpdateTextView.setVisibility(View.GONE);
		}
	}

	/** 没有更多数据时隐藏尾部，不再响应上拉 */
	public void hideFooterView(boolean hidden) {
		// Only the flag changes. isRefreshViewScroll then turns down upward drags, and the footer
		// view itself is left as it is.
		mFooterHidden = hidden;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		mOnFooterRefreshListener = listener;
	}

	public interface OnFooterRefreshListener {
		public void onFooterRefresh(PullToRefreshView view);
	}

	public interface OnHeaderRefreshListener {
		public void onHeaderRefresh(PullToRefreshView view);
	}
}
