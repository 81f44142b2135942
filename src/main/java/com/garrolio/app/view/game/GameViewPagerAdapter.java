package com.garrolio.app.view.game;

import android.content.Context;
import android.view.View;

import com.garrolio.app.view.home.HomePagerAdapter;

import java.util.List;

/**
 * The tab's pages (recommend, ranking, categories) in its ViewPager; the pages are the given views.
 */
public class GameViewPagerAdapter extends HomePagerAdapter {

	/**
	 * The context is not kept. The pages are only the given views, in their list order.
	 */
	public GameViewPagerAdapter(Context context, List<View> views) {
		super(views);
	}
}
