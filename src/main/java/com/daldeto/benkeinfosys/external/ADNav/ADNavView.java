/*
 * Fills an activity's radio group with one tab per title and reports tab changes to the registered
 * ADNavSelectOnClick. initView rebuilds the tabs and checks the first one. The constructor looks
 * the group up in the activity, so the activity's layout must already be set.
 */
package com.daldeto.benkeinfosys.external.ADNav;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.daldeto.benkeinfosysyundu.R;

import java.util.List;

/**
 * 横向的标签导航：标签放在活动布局中(include nav_radiogroup)的rg_nav_content里，
 * 每个标题一个，点击时把标题和位置交给ADNavSelectOnClick。
 */
public class ADNavView {
	private Activity activity;
	private RadioGroup radioGroup;
	private ADNavSelectOnClick selectOnClick;

	public ADNavView(Activity activity) {
		this.activity = activity;
		radioGroup = (RadioGroup) activity.findViewById(R.id.rg_nav_content);
	}

	public void initView(final List<String> titles) {
		radioGroup.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(activity);
		for (int i = 0; i < titles.size(); i++) {
			RadioButton button = (RadioButton) inflater.inflate(R.layout.nav_radiogrop_item, radioGroup, false);
			// Each button's id is its index, so the checked id passed to the listener indexes
			// titles directly.
			button.setId(i);
			button.setText(titles.get(i));
			radioGroup.addView(button);
		}
		// 默认选中第一个，不回调
		radioGroup.check(0);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				selectOnClick.select(titles.get(checkedId), checkedId);
			}
		});
	}

	public void setSelectOnClick(ADNavSelectOnClick selectOnClick) {
		this.selectOnClick = selectOnClick;
	}
}
