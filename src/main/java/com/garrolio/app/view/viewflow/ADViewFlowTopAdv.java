/*
 * Builds an auto-scrolling advertisement banner from an inflated layout, sizing its ViewFlow from
 * ProjectConfig.SCREEN_WIDTH. setDataAndShow pulls the list from an ADLoopPageData, sets the
 * indicator dots, attaches a ViewFlowAdvAdapter with a 4500 ms auto-flow timer, and tracks the
 * current item on each switch. A tap on a page reports the tracked advertisement to the interface
 * given to setSelectInterface.
 */
package com.garrolio.app.view.viewflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.view.util.ProjectConfig;

import java.util.List;

import org.taptwo.android.widget.ViewFlow;

/**
 * 新闻轮滑视图引用。
 */
public class ADViewFlowTopAdv {

	private final int customWeight = 320;

	private ViewFlow viewFlow;
	private PointWidget circleFlowIndicator;
	private Context mContext;
	public View advView;

	private TextView tv_viewflow_title;

	private int customHeight = 250;

	private List<Advertising> adverts;

	private int selectItemPosition=0;

	public ADViewFlowTopAdv(Context context, int _customHeight) {
		mContext = context;
		this.customHeight = _customHeight;
		this.initView();
	}

	/***
	 * 初始化视图
	 */
	private void initView() {
		advView = LayoutInflater.from(mContext).inflate(R.layout.viewflow_topadv, null);
		viewFlow = (ViewFlow) advView.findViewById(R.id.viewflow);
		circleFlowIndicator = (PointWidget) advView.findViewById(R.id.viewflowindic);
		ViewGroup.LayoutParams params = viewFlow.getLayoutParams();

		int sceenWidth = ProjectConfig.SCREEN_WIDTH;
		// The height keeps the customHeight:320 ratio at the configured width using integer
		// division, e.g. 250 * 640 / 320 = 500.
		int height = this.customHeight * sceenWidth / this.customWeight;

		params.height = height;
		viewFlow.setLayoutParams(params);

		// 指点器的边距
		circleFlowIndicator.setPointPadding(1, 0, 0, 0);
		// 指点器大小
		circleFlowIndicator.setPointSize(10, 10);
	}

	/***
	 * 设置视图的数据，并展示出视图.
	 * 
	 * @param infoBean
	 *            轮滑视图显示的数据接口
	 */
	public void setDataAndShow(ADLoopPageData infoBean) {
		// Each call replaces the earlier list. The point size set next overrides the 10 set in
		// initView.
		this.adverts = infoBean.loopPageData();
		// 指点器大小
		circleFlowIndicator.setPointSize(7, 7);
		if (circleFlowIndicator.getPointLenth() != this.adverts.size()) {
			// 指点器的个数
			circleFlowIndicator.setPointCount(this.adverts.size());
		}

		// An empty list leaves the ViewFlow without an adapter, since the adapter's modulo would
		// divide by zero.
		if (this.adverts.size() > 0) {
			ViewFlowAdvAdapter viewFlowAdvAdapter = new ViewFlowAdvAdapter(mContext, this.adverts);
			viewFlow.setAdapter(viewFlowAdvAdapter, 0);
			viewFlow.setTimeSpan(4500);// 每隔4.5秒跃过
			viewFlow.startAutoFlowTimer();
			viewFlowAdvAdapter.setInterface(new ViewFlowAdvAdapter.selectViewFlowItemInterface() {

				@Override
				public void selectViewFlowItemOnClick() {
					// selectItemPosition is the last index from onSwitched, or 0 before any
					// switch. setSelectInterface must have been called before a tap.
					Advertising advObject = adverts.get(selectItemPosition);
					selectLoopViewItemInterface.selectLoopViewItemOnClick(advObject);
				}
			});
			viewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

				// Adapter positions run up to Integer.MAX_VALUE, so the modulo maps them back into
				// the list, e.g. position 7 with 3 adverts selects index 1.
				@Override
				public void onSwitched(View view, int position) {
					// 左右滑动轮放时设置对应指点
					circleFlowIndicator.setPoint(position % adverts.size());
					selectItemPosition = position % adverts.size();
				}
			});

		}
	}

	protected selectLoopViewItemInterface selectLoopViewItemInterface;

	public void setSelectInterface(
			selectLoopViewItemInterface selectLoopViewItemInterface) {
		this.selectLoopViewItemInterface = selectLoopViewItemInterface;
	}

	public static interface selectLoopViewItemInterface {
		public void selectLoopViewItemOnClick(
				Advertising object);
	}

	/***
	 * 隐藏视图
	 */
	public void hide() {
		advView.setVisibility(View.GONE);
		viewFlow.setVisibility(View.GONE);
		circleFlowIndicator.setVisibility(View.GONE);
	}

	/***
	 * 展示视图
	 */
	public void show() {
		advView.setVisibility(View.VISIBLE);
		viewFlow.setVisibility(View.VISIBLE);
		circleFlowIndicator.setVisibility(View.VISIBLE);
	}

	/***
	 * 獲取视图
	 * 
	 * @return 视图
	 */
	public View getPageView() {
		return advView;
	}
}
