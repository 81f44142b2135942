/*
 * Shows each game theme as a single ImageView row whose banner ImageManager2 loads from the game
 * image folder address followed by the theme's pic.
 */
package com.daldeto.benkeinfosys.sdk.game.theme;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.daldeto.benkeinfosys.external.image.ImageManager2;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosysyundu.R;

import java.util.List;

/**
 * Game theme rows: one banner picture each.
 */
public class BKGameThemeAdapter extends ArrayAdapter<BKGameThemeObject> {

	public BKGameThemeAdapter(Activity context, List<BKGameThemeObject> list) {
		super(context, R.layout.listview_game_theme, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row is inflated here because ArrayAdapter's own getView, given no text view id,
		// would cast the row to TextView; the layout's root must be an ImageView for this cast.
		ImageView view = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.listview_game_theme, parent, false));
		ImageManager2.from(getContext()).displayImage(view, BKDataUrls.getGameImageUrlString() + getItem(position).getPic(), 0);
		return view;
	}
}
