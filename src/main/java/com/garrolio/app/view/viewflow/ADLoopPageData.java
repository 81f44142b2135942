/*
 * Supplies the list of advertisements that the looping banner displays.
 */
package com.garrolio.app.view.viewflow;

import java.util.List;

public interface ADLoopPageData {

	/***
	 * 获取轮滑视图数据
	 * 
	 * @return 返回封装的数据对像list
	 */
	List<Advertising> loopPageData();
}
