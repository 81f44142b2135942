/*
 * Callback for a tab chosen in ADNavView, given the tab's title and its index.
 */
package com.daldeto.benkeinfosys.external.ADNav;

/**
 * ADNavView的选择回调：点中的标题和它在标题列表中的位置
 */
public interface ADNavSelectOnClick {
	void select(String title, int checkId);
}
