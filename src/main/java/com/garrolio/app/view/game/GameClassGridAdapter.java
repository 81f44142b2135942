/*
 * Binds one cell of the category grid: a title and an icon loaded through ImageManager2. Each time
 * a cell is bound, the box size, padding and icon size are recomputed from the display width.
 * GameClassAdapter creates one instance per list row over that row's HomeObject list. This adapter
 * has no click handling; taps are handled by the row adapter's grid listener.
 */
package com.garrolio.app.view.game;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldeto.benkeinfosys.common.util.UiUtil;
import com.daldeto.benkeinfosys.external.image.ImageManager2;
import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.view.home.HomeObject;

import java.util.List;

public class GameClassGridAdapter extends BaseAdapter {
    private Activity context;
    private List<HomeObject> lists;
    private final int customWeight = 320;
    private int customHeight = 480;
    private int width;
    private int height;

    public GameClassGridAdapter(Activity context, List<HomeObject> lists) {
        super();
        this.context = context;
        this.lists = lists;

    }


    /**
     * Only swaps the reference; nothing here triggers a redraw.
     */
    public void setData(List<HomeObject> lists) {
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the HomeObject.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final HomeObject object = lists.get(position);
        // On a recycled view this holder is discarded in favour of the one saved in the tag, whose
        // views were looked up when the cell was inflated.
        ViewHolder viewholder = new ViewHolder();
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.game_class_grid_item, null);
            view.setTag(viewholder);
            viewholder.title = (TextView) view
                    .findViewById(R.id.game_txet_classi_title);
            viewholder.iconImageView = (ImageView) view
                    .findViewById(R.id.game_iamg_classi);
            viewholder.linear_recomen = (LinearLayout) view
                    .findViewById(R.id.game_linear_classi);
            viewholder.linear2_classi = (LinearLayout) view.findViewById(R.id.game_linear2_classi);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        // Fresh params on each bind mean a recycled cell is resized for the current display width
        // rather than keeping stale values.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Width is 29/91 and height 29/90 of the display, e.g. 720 px gives 229 by 232; the parent
        // reserves width*30/90 per grid row, so keep these in step with it.
        layoutParams.width = UiUtil.getDisplayWidth(context)*29/91;
        layoutParams.height = UiUtil.getDisplayWidth(context)*29/90;
        viewholder.linear_recomen.setLayoutParams(layoutParams);
        // Left padding 4/49 and top 1/24 of display width, e.g. 720 px gives 58 and 30.
        viewholder.linear2_classi.setPadding(UiUtil.getDisplayWidth(context)*4/49,UiUtil.getDisplayWidth(context)/24,0, 0);

        // dip2px converts 5 dip to pixels, so the gap scales with screen density.
        view.setPadding(0, UiUtil.dip2px(context, 5), 0, 0);

        // The icon is a square of 52/320 of display width, multiplied before dividing so integer
        // division loses less, e.g. 720 px gives 37440/320 = 117.
        layoutParams2.width = UiUtil.getDisplayWidth(context)*52/customWeight;
        layoutParams2.height = UiUtil.getDisplayWidth(context)*52/customWeight;
        viewholder.iconImageView.setLayoutParams(layoutParams2);

        viewholder.title.setText(object.getTitle());
        ImageManager2.from(context).displayImage(viewholder.iconImageView,object.getIcon(), 0);

        return view;
    }


    private static class ViewHolder {

        private TextView title;
        private ImageView iconImageView;
        private LinearLayout linear_recomen;
        private LinearLayout linear2_classi;

    }


}
