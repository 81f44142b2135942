/*
 * Holds the XListView header, a container whose layout height XListView changes as the list is
 * pulled down. XListView compares that height with getContentHeight to decide when a release
 * starts a refresh. setState then shows the arrow and hint for the normal or ready state, or the
 * progress bar and loading hint while refreshing.
 */
package com.daldeto.benkeinfosys.external.XListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;

/**
 * The pull-down header of XListView: a container whose height follows the pull, holding the
 * arrow, the progress bar, the hint and the last refresh time.
 */
public class XListViewHeader extends LinearLayout {
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	private LinearLayout mContainer;
	private View mContent;
	private ImageView mArrowImageView;
	private ProgressBar mProgressBar;
	private TextView mHintTextView;

	public XListViewHeader(Context context) {
		super(context);
		// the container starts closed
		mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// These lookups search the whole header, which now holds the inflated container.
		mContent = findViewById(R.id.xlistview_header_content);
		mArrowImageView = (ImageView) findViewById(R.id.xlistview_header_arrow);
		mHintTextView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		mProgressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
	}

	public void setState(int state) {
		mArrowImageView.setVisibility(state == STATE_REFRESHING ? View.INVISIBLE : View.VISIBLE);
		mProgressBar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.INVISIBLE);
		// The arrow turns over in the ready state and turns back for the other states.
		mArrowImageView.setRotation(state == STATE_READY ? 180 : 0);
		if (state == STATE_READY) {
			mHintTextView.setText(R.string.xlistview_header_hint_ready);
		} else if (state == STATE_REFRESHING) {
			mHintTextView.setText(R.string.xlistview_header_hint_loading);
		} else {
			mHintTextView.setText(R.string.xlistview_header_hint_normal);
		}
	}

	public void setVisiableHeight(int height) {
		LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
		// Negative heights from an upward drag are clamped to 0, which keeps the header closed.
		lp.height = Math.max(0, height);
		mContainer.setLayoutParams(lp);
	}

	public int getVisiableHeight() {
		// The value is the layout height that was last set, not a measured height.
		return mContainer.getLayoutParams().height;
	}

	/** The full height of the header's content: pulled past it, a release refreshes. */
	public int getContentHeight() {
		// Reads the content's declared layout height rather than a measured size.
		return mContent.getLayoutParams().height;
	}
}
