/*
 * Shows video rows of listview_video. After ArrayAdapter supplies the row, the name and score are
 * set, and ImageManager2 loads the thumbnail using the thumbnail string as the full address, with
 * no folder prefix.
 */
package com.daldeto.benkeinfosys.sdk.video;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldeto.benkeinfosys.external.image.ImageManager2;
import com.daldeto.benkeinfosysyundu.R;

import java.util.List;

/**
 * Video list rows: thumbnail, name and score.
 */
public class BKVideoAdapter extends ArrayAdapter<BKVideoObject> {

	public BKVideoAdapter(Activity context, List<BKVideoObject> list) {
		super(context, R.layout.listview_video, R.id.listview_video_videoNameTextView, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		BKVideoObject object = getItem(position);
		((TextView) view.findViewById(R.id.listview_video_videoNameTextView)).setText(object.getName());
		((TextView) view.findViewById(R.id.listview_video_scoreTextView)).setText(object.getScore());
		ImageManager2.from(getContext()).displayImage(
				(ImageView) view.findViewById(R.id.listview_video_thumbnailImageView), object.getThumbnail(), 0);
		return view;
	}
}
