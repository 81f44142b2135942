/*
 * Wraps the top bar views of an Activity's current layout. The constructor looks each view up by
 * id, attaches click handlers, and hides every control except the title and background. Callers
 * then show the controls they need. A back-button click finishes the activity. Clicks on the two
 * list-menu buttons go to a callback kept in a static field, so the callback registered last
 * receives clicks from every bar instance, and one must be registered before either button is
 * shown and clicked.
 */
package com.garrolio.app.view.util;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;

public class ADTopBarView {
	public Button btnBack;
	public Button moreButton, video_all_categoryButton;
	public RelativeLayout top_relat_serchbg;
	public ImageButton btn_ListMenu_left, btn_ListMenu_right;
	public ImageButton app_detail_serch,app_detail_load;
	public RelativeLayout app_detail_back;
	public ImageButton btn_top_search;
	/**
	 * Static and shared by all instances; each call to setLeftRightMenuOnclikInterface replaces it
	 * for every bar.
	 */
	protected static LeftRightMenuOnclik leftrightMenuOnclik;
	public TextView text_riges;
	public TextView tvTitle;
	public RelativeLayout topBg;
	public EditText edit_top_search;
	/**
	 * Activity whose views are looked up and which the back button finishes.
	 */
	private Activity tContent;

	public ADTopBarView(Activity content) {

		tContent = content;
		// Runs inside the constructor, so the activity's content view must already be set and must
		// contain every id below. A missing id makes a later setOnClickListener or setVisibility
		// call fail.
		initView();
	}

	private void initView() {

		this.btnBack = (Button) tContent.findViewById(R.id.backButton);
		this.moreButton = (Button) tContent.findViewById(R.id.moreButton);
		top_relat_serchbg = (RelativeLayout) tContent
				.findViewById(R.id.top_relat_serchbg);
		video_all_categoryButton = (Button) tContent
				.findViewById(R.id.video_all_categoryButton);
		btn_ListMenu_left = (ImageButton) tContent
				.findViewById(R.id.btn_ListMenu_left);
		btn_ListMenu_right = (ImageButton) tContent
				.findViewById(R.id.btn_ListMenu_right);
		app_detail_back = (RelativeLayout) tContent.findViewById(R.id.app_detail_back);
		app_detail_serch = (ImageButton) tContent.findViewById(R.id.app_detail_serch);
		app_detail_load = (ImageButton) tContent.findViewById(R.id.app_detail_load);
		btn_top_search = (ImageButton) tContent
				.findViewById(R.id.btn_top_search);
		// Both menu buttons share one forwarding path; the callback tells them apart by the View
		// it receives.
		btn_ListMenu_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				leftrightMenuOnclik.getOnclik(v);
			}
		});
		btn_ListMenu_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				leftrightMenuOnclik.getOnclik(v);
			}
		});
		this.tvTitle = (TextView) this.tContent
				.findViewById(R.id.tv_topBar_titles);
		this.topBg = (RelativeLayout) this.tContent
				.findViewById(R.id.top_bar_bg);
		this.text_riges = (TextView) this.tContent
				.findViewById(R.id.text_riges);
		this.edit_top_search = (EditText) this.tContent
				.findViewById(R.id.edit_top_search);
		// text_riges gets the same listener, but onClick acts only on btnBack, so a text_riges
		// click has no effect here.
		btnBack.setOnClickListener(listener);
		text_riges.setOnClickListener(listener);
		
		// Everything starts hidden; tvTitle and topBg are the only views left in their layout
		// state.
		btn_ListMenu_left.setVisibility(View.GONE);
		btn_ListMenu_right.setVisibility(View.GONE);
		btn_top_search.setVisibility(View.GONE);
		top_relat_serchbg.setVisibility(View.GONE);
		moreButton.setVisibility(View.GONE);
		video_all_categoryButton.setVisibility(View.GONE);
		text_riges.setVisibility(View.GONE);
		btnBack.setVisibility(View.GONE);
		edit_top_search.setVisibility(View.GONE);
		app_detail_back.setVisibility(View.GONE);
		app_detail_load.setVisibility(View.GONE);
		app_detail_serch.setVisibility(View.GONE);
	}

	/**
	 * This field initializer runs before the constructor body, so listener is already set when
	 * initView attaches it.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		
		@Override
		public void onClick(View v) {
			// Reference comparison against the looked-up back button.
			if (v == btnBack) {
				tContent.finish();
			} 
		}
	};

	public void setTitleText(String string) {
		tvTitle.setText(string);
	}
	public void setLeftRightMenuOnclikInterface(
			LeftRightMenuOnclik sInterface) {
		leftrightMenuOnclik = sInterface;
	}

	/**
	 * Callback for the two list-menu buttons; it receives the clicked View.
	 */
	public interface LeftRightMenuOnclik {
		public void getOnclik(View v);
	}
}
