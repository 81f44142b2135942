package com.garrolio.app.view.home;

import android.app.Activity;

import java.util.List;

/**
 * Rows of the home tab's newest list; they show what the ranking rows show (icon, name, rating,
 * editor's intro, download button), so the ranking adapter serves.
 */
public class HomeNewproductAdapter extends HomeRangKingAdapter {

	public HomeNewproductAdapter(Activity context, List<HomeObject> lists) {
		super(context, lists);
	}

	/**
	 * This adds nothing, so a listener for the newest list is also a ranking-row listener.
	 */
	public interface NewsDownloadOnClickInterface extends RkDownloadOnClickInterface {
	}
}
