/*
 * Shows games in rows of listview_game. ArrayAdapter supplies the row, then the title is set and
 * the picture is loaded through ImageManager2 from the game image folder address followed by the
 * pic file name.
 */
package com.daldeto.benkeinfosys.sdk.game;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldeto.benkeinfosys.external.image.ImageManager2;
import com.daldeto.benkeinfosys.sdk.common.BKDataUrls;
import com.daldeto.benkeinfosysyundu.R;

import java.util.List;

/**
 * Game list rows: picture and title.
 */
public class BKGameAdapter extends ArrayAdapter<BKGameObject> {

	public BKGameAdapter(Activity context, List<BKGameObject> list) {
		super(context, R.layout.listview_game, R.id.listview_game_titleTextView, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super.getView also writes the item's toString into the title view, which the next line
		// overwrites.
		View view = super.getView(position, convertView, parent);
		BKGameObject object = getItem(position);
		((TextView) view.findViewById(R.id.listview_game_titleTextView)).setText(object.getTitle());
		ImageManager2.from(getContext()).displayImage((ImageView) view.findViewById(R.id.listview_game_picImageView),
				BKDataUrls.getGameImageUrlString() + object.getPic(), 0);
		return view;
	}
}
