/*
 * Binds MenuObject entries to side-menu rows. Each row shows its title and shows the greeting text
 * only when the entry's style is "login". It also draws one fixed drawable, fitted and centred,
 * into a square bitmap that becomes the icon's background. getdrawable performs the same
 * fit-and-centre drawing for any drawable passed to it. The square's side comes from w_h, so it
 * depends on ProjectConfig.SCREEN_WIDTH at the time the adapter is built.
 */
package com.garrolio.app.view.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.view.util.ProjectConfig;
import com.daldeto.benkeinfosys.common.util.UiUtil;

import java.util.List;

public class LeftFristMenuAdapter extends BaseAdapter {

    private Activity context;
    private List<MenuObject> lists;

    /**
     * Read once per adapter, screen width / 20 + 6, and later passed to dip2px as a dp value; a
     * width of 480 gives 30.
     */
    private int w_h = ProjectConfig.SCREEN_WIDTH / 20 + 6;

    public LeftFristMenuAdapter(Activity context, List<MenuObject> lists) {
        this.context = context;
        this.lists = lists;
    }

    /**
     * Swaps the list only; callers still need notifyDataSetChanged for the view to update.
     */
    public void setData(List<MenuObject> lists) {
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        MenuObject user = lists.get(position);
        ViewHolder viewholder = new ViewHolder();

        // Child views are found only for a freshly inflated row; recycled rows reuse the holder
        // from their tag.
        if (convertView == null) {

            view = LayoutInflater.from(context).inflate(R.layout.leftfistmenu_item, null);
            view.setTag(viewholder);

            viewholder.userName = (TextView) view.findViewById(R.id.sliding_left_menu_lv_item_tv_title);
            viewholder.login_holle = (TextView) view.findViewById(R.id.login_holle);
            viewholder.iconImageView = (ImageView) view.findViewById(R.id.sliding_left_menu_lv_item_img_icon);
        } else {

            viewholder = (ViewHolder) convertView.getTag();
        }

        // equals is called on the style, so a null style throws. Both branches set padding and
        // visibility, so a recycled row never keeps the previous row's greeting state.
        if (user.getStyle().equals("login")) {
            viewholder.userName.setPadding(0, 0, 0, 0);
            viewholder.login_holle.setVisibility(View.VISIBLE);
        } else {
            // setPadding takes raw pixels, so this 20 is not scaled by density.
            viewholder.userName.setPadding(0, 20, 0, 0);
            viewholder.login_holle.setVisibility(View.GONE);
        }

        viewholder.userName.setText(user.getTitle());

        // The icon view is a 45 dp square regardless of the bitmap size drawn into it.
        int buttonWidth = UiUtil.dip2px(context, 45.0F);
        int buttonHeight = buttonWidth;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        viewholder.iconImageView.setLayoutParams(lp);

        Drawable btndrawable = context.getResources().getDrawable(R.drawable.icon_114);
        int dwidth = UiUtil.dip2px(context, w_h);
        int dheight = dwidth;
        // ARGB_8888 keeps transparency for a non-opaque drawable; an opaque one uses the smaller
        // RGB_565.
        Bitmap mBitmap = Bitmap.createBitmap(dwidth, dheight, btndrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas mCanvas = new Canvas(mBitmap);
        int bWidth = btndrawable.getIntrinsicWidth();
        int bHeight = btndrawable.getIntrinsicHeight();

        // A zero intrinsic size is raised to 1 so the aspect-ratio divisions below cannot divide
        // by zero.
        if (0 == bWidth) {
            bWidth = 1;
        }

        if (0 == bHeight) {
            bHeight = 1;
        }

        // The longer side fills the square and the shorter one is centred. For a 114 by 57
        // drawable in a 60-pixel square, rHeight = 57 * 60 / 114 = 30 and sc = 15, so the bounds
        // are 0, 15, 60, 45.
        if (bWidth >= bHeight) {
            int rWidth = dwidth;
            int rHeight = (bHeight * rWidth) / bWidth;
            int sc = (dheight - rHeight) / 2;
            btndrawable.setBounds(0, sc, rWidth, rHeight + sc);
        } else {
            // A taller drawable fills the height and is centred across the width, with (dwidth -
            // rWidth) / 2 on each side.
            int rHeight = dheight;
            int rWidth = (bWidth * rHeight) / bHeight;
            btndrawable.setBounds((dwidth - rWidth) / 2, 0, (dwidth - rWidth) / 2 + rWidth, rHeight);
        }

        // Drawing onto the canvas writes into mBitmap, which is then wrapped for the icon
        // background.
        btndrawable.draw(mCanvas);

        Drawable btnDrawable = new BitmapDrawable(null, mBitmap);
        btnDrawable.setBounds(0, 5, dwidth, dheight);

        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {

            viewholder.iconImageView.setBackgroundDrawable(btnDrawable);
        } else {

            viewholder.iconImageView.setBackgroundDrawable(btnDrawable);
        }

        return view;
    }

    /**
     * 将原始的图片转换为标准大小的图片
     */
    public Drawable getdrawable(Drawable drawable) {

        // Applies the same fit-and-centre drawing as getView to the given drawable and returns a
        // new bitmap drawable dip2px(w_h) pixels square. The given drawable's bounds are changed
        // along the way.
        int dwidth = UiUtil.dip2px(context, w_h);
        int dheight = dwidth;
        Bitmap mBitmap = Bitmap.createBitmap(dwidth, dheight, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas mCanvas = new Canvas(mBitmap);
        int bWidth = drawable.getIntrinsicWidth();
        int bHeight = drawable.getIntrinsicHeight();

        if (0 == bWidth) {
            bWidth = 1;
        }

        if (0 == bHeight) {
            bHeight = 1;
        }

        if (bWidth >= bHeight) {
            int rWidth = dwidth;
            int rHeight = (bHeight * rWidth) / bWidth;
            int sc = (dheight - rHeight) / 2;
            drawable.setBounds(0, sc, rWidth, rHeight + sc);
        } else {
            int rHeight = dheight;
            int rWidth = (bWidth * rHeight) / bHeight;
            drawable.setBounds((dwidth - rWidth) / 2, 0, (dwidth - rWidth) / 2 + rWidth, rHeight);
        }

        drawable.draw(mCanvas);

        return new BitmapDrawable(null, mBitmap);
    }

    /**
     * Per-row widget cache kept in the row's tag.
     */
    private static class ViewHolder {

        private TextView userName;
        private TextView login_back;
        private TextView login_holle;
        private ImageView iconImageView;

    }
}
