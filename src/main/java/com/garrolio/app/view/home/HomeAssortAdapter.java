package com.garrolio.app.view.home;

import android.app.Activity;

import com.garrolio.app.view.game.GameClassAdapter;

import java.util.List;

/**
 * The home tab's categories: a group title over a three-column grid of its categories, a category
 * opening its app list, as on the game tab, so the game tab's adapter serves.
 */
public class HomeAssortAdapter extends GameClassAdapter {

	/**
	 * The groups are passed through unchanged, and the game tab's adapter draws them.
	 */
	public HomeAssortAdapter(Activity context, List<HomeAssortObject> lists) {
		super(context, lists);
	}
}
