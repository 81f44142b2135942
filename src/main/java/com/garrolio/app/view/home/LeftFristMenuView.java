/*
 * Holds the side menu's ListView and its LeftFristMenuAdapter. show has to run first, on an
 * instance built with the two-argument constructor, because it finds the ListView in that view and
 * creates the adapter. setData and setchangs then push a list into the same adapter and notify it.
 * The one-argument constructor leaves view null.
 */
package com.garrolio.app.view.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;

import java.util.List;

public class LeftFristMenuView {
    public List<MenuObject> menuArray;
    public ListView menuListView;
    TextView loginTv;
    ImageView loginImv;
    private Activity context;
    private View view;
    private LeftFristMenuAdapter lmAdapter;

    public LeftFristMenuView(Activity context) {
        this.context = context;
    }

    public LeftFristMenuView(Activity contect, View view) {
        this.view = view;
        this.context = contect;

    }

    private void setMenuArray(List<MenuObject> menuArries) {
        this.menuArray = menuArries;
    }

    public void show(List<MenuObject> menuArry) {
        setMenuArray(menuArry);
        setListView();

    }

    public void setData(List<MenuObject> menuArry) {
        setMenuArray(menuArry);
        setchangs();
    }


    public void setchangs() {
        setMenuArray(menuArray);
        // Hands over whatever menuArray holds now, which after setData is the newly given list.
        lmAdapter.setData(menuArray);
        lmAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("deprecation")
    private void setListView() {
        // The ListView is looked up inside the view passed to the constructor, not in the
        // activity's layout.
        menuListView = (ListView) view.findViewById(R.id.sliding_lv_left_fristmenu);

        lmAdapter = new LeftFristMenuAdapter(context, menuArray);
        menuListView.setAdapter(lmAdapter);


    }
}
