/*
 * Turns each HomeAssortObject into a list row that shows its title above a three-column GridView,
 * which a GameClassGridAdapter fills from that object's HomeObject list. The grid is given a fixed
 * height from the display width and its item count, so every cell fits inside the row. Tapping a
 * cell starts AssortMoreActivity with that cell's category id and title as extras. The list is
 * held by reference, and setData only swaps it without notifying the view.
 */
package com.garrolio.app.view.game;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldeto.benkeinfosys.common.util.UiUtil;
import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.assortmore.AssortMoreActivity;
import com.garrolio.app.view.home.HomeAssortObject;
import com.garrolio.app.view.home.HomeObject;

import java.util.List;

public class GameClassAdapter extends BaseAdapter {
    private Activity context;
    private List<HomeAssortObject> lists;
    private final int customWeight = 320;
    private int customHeight = 480;
    private int width ;
    private int hSpacing = 5;// 间隔距离
    private int height;


    public GameClassAdapter(Activity context, List<HomeAssortObject> lists) {
        super();
        this.context = context;
        this.lists = lists;

    }


    /**
     * Replaces the list reference only; the view shows the new data after the adapter's
     * data-changed notification.
     */
    public void setData(List<HomeAssortObject> lists) {
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // A null list throws here, so the constructor or setData must be given a list.
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the HomeAssortObject, so callers index the list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final HomeAssortObject object = lists.get(position);
        // A fresh holder is made on every call, but on a recycled view it is replaced by the
        // holder stored in the tag.
        ViewHolder viewholder = new ViewHolder();
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.game_calssi_lv_item, null);
            view.setTag(viewholder);
            viewholder.title = (TextView) view
                    .findViewById(R.id.game_assrot_title_item);
            viewholder.gv = (GridView) view
                    .findViewById(R.id.game_assrot_gv_item);

        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        viewholder.title.setText(object.getTitle());

        // A new grid adapter is built on each bind, so a recycled row never shows the previous
        // object's cells.
        viewholder.ga = new GameClassGridAdapter(context,object.getList());
        // 行数：每行3个
        int conut;
        // Ceiling of count / 3: 7 items give 7/3+1 = 3 rows, 6 give 2, and 0 gives 0 rows, which
        // makes the grid zero high.
        if (viewholder.ga.getCount()%3 == 0){
            conut = viewholder.ga.getCount()/3;
        }
        else{
            conut = viewholder.ga.getCount()/3+1;
        }
        // Each grid row gets width*30/90 pixels in integer arithmetic, e.g. width 720 gives
        // 21600/90 = 240 per row, so 3 rows make 720; cell sizes in GameClassGridAdapter must fit
        // this.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiUtil.getDisplayWidth(context), UiUtil.getDisplayWidth(context)*30/90 * conut);
        viewholder.gv.setLayoutParams(params);
        viewholder.gv.setNumColumns(3);
        viewholder.gv.setAdapter(viewholder.ga);


        // The listener captures this row's object, and its position parameter shadows the outer
        // one, so it indexes the tapped grid cell.
        viewholder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent();
                intent.setClass(context, AssortMoreActivity.class);
                intent.putExtra(AssortMoreActivity.MID,object.getList().get(position).getCategoryId());
                intent.putExtra(AssortMoreActivity.MTITLE,object.getList().get(position).getTitle());
                context.startActivity(intent);
            }
        });

        return view;
    }


    private static class ViewHolder {
        private GameClassGridAdapter ga ;
        private TextView title;
        private GridView gv;
    }


}
