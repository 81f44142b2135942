package com.daldeto.benkeinfosys.external.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;

/**
 * A ListView with pull-down refresh (a header above the first row) and pull-up load more (a footer
 * below the last row, also started by a tap on it). The listener is told onRefresh/onLoadMore;
 * the caller ends them with stopRefresh/stopLoadMore.
 */
public class XListView extends ListView {

	/** Pull distance is divided by this, so the header and footer follow the finger slower. */
	private static final float OFFSET_RADIO = 1.8f;
	/** Footer margin (px) past which releasing loads more. */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * -1 means no tracked position; the next event seeds it.
	 */
	private float mLastY = -1;
	private IXListViewListener mListViewListener;

	private XListViewHeader mHeaderView;
	private TextView mHeaderTimeView;
	private boolean mPullRefreshing = false;

	private XListViewFooter mFooterView;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;
	/**
	 * The footer is added only once, however many adapters are set.
	 */
	private boolean mIsFooterReady = false;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		mHeaderView = new XListViewHeader(context);
		mHeaderTimeView = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
		addHeaderView(mHeaderView);
		mFooterView = new XListViewFooter(context);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// the footer is added once, as the last footer view
		if (!mIsFooterReady) {
			mIsFooterReady = true;
			addFooterView(mFooterView);
		}
		super.setAdapter(adapter);
	}

	public void setPullLoadEnable(boolean enable) {
		// Enabling resets the loading flag and footer state; disabling only collapses the footer
		// and removes the tap.
		mEnablePullLoad = enable;
		if (!mEnablePullLoad) {
			mFooterView.hide();
			mFooterView.setOnClickListener(null);
		} else {
			mPullLoading = false;
			mFooterView.show();
			mFooterView.setState(XListViewFooter.STATE_NORMAL);
			mFooterView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		}
	}

	public void stopRefresh() {
		// Does nothing unless a refresh is running; the header closes at once.
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderView.setState(XListViewHeader.STATE_NORMAL);
			mHeaderView.setVisiableHeight(0);
		}
	}

	public void stopLoadMore() {
		// Does nothing unless a load is running; the footer's margin is already reset on release.
		if (mPullLoading) {
			mPullLoading = false;
			mFooterView.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	public void setRefreshTime(String time) {
		mHeaderTimeView.setText(time);
	}

	private void updateHeaderHeight(float delta) {
		mHeaderView.setVisiableHeight((int) delta + mHeaderView.getVisiableHeight());
		if (!mPullRefreshing) {
			// READY once the header is pulled open beyond its full content height.
			mHeaderView.setState(mHeaderView.getVisiableHeight() > mHeaderView.getContentHeight()
					? XListViewHeader.STATE_READY : XListViewHeader.STATE_NORMAL);
		}
		// Keeps the first row in view while the header grows.
		setSelection(0);
	}

	private void updateFooterHeight(float delta) {
		// Example: a margin of 40 plus a pull of 18 gives 58, which is over 50, so the footer
		// shows READY.
		int height = mFooterView.getBottomMargin() + (int) delta;
		// While a load is running, the footer keeps its loading state.
		if (mEnablePullLoad && !mPullLoading) {
			mFooterView.setState(height > PULL_LOAD_MORE_DELTA ? XListViewFooter.STATE_READY : XListViewFooter.STATE_NORMAL);
		}
		mFooterView.setBottomMargin(height);
	}

	private void startLoadMore() {
		mPullLoading = true;
		mFooterView.setState(XListViewFooter.STATE_LOADING);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Seeds the position when the gesture's first event was not seen as a down event.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// At the top the header wins: it grows when already open or when pulled down. For
			// example, 90px of finger travel gives 50px of header.
			if (getFirstVisiblePosition() == 0 && (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (getLastVisiblePosition() == getCount() - 1 && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
				// The sign is flipped because pulling up gives a negative delta.
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			// Any action other than down or move ends the gesture and settles the header and
			// footer.
			mLastY = -1;
			// A short list shows its first and last rows at once, so both ends are checked.
			if (mHeaderView.getVisiableHeight() > 0) {
				if (!mPullRefreshing && mHeaderView.getVisiableHeight() > mHeaderView.getContentHeight()) {
					mPullRefreshing = true;
					mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
					if (mListViewListener != null) {
						mListViewListener.onRefresh();
					}
				}
				// while refreshing the header stays open at its full height
				mHeaderView.setVisiableHeight(mPullRefreshing ? mHeaderView.getContentHeight() : 0);
			}
			if (mFooterView.getBottomMargin() > 0) {
				if (mEnablePullLoad && !mPullLoading && mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				// The footer springs back to zero margin on every release.
				mFooterView.setBottomMargin(0);
			}
			break;
		}
		// The event is always passed on so normal scrolling still works.
		return super.onTouchEvent(ev);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	/** Told when the list is pulled down to refresh or up to load more. */
	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}
}
