/*
 * Adapts a MenuObject list to ListView rows that show each entry's title and an icon picked by row
 * position, not by the entry's data. Rows are recycled through a ViewHolder kept in the row view's
 * tag. setData only swaps the backing list, so the caller must trigger the list refresh itself.
 * getCount reads lists.size(), so the list must not be null.
 */
package com.garrolio.app.view.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;
import com.garrolio.app.view.util.ProjectConfig;

import java.util.List;

public class RightMenuAdapter extends BaseAdapter { 
     private Activity context;
     private List<MenuObject> lists;
     /**
      * Computed once per adapter from SCREEN_WIDTH as it is when the adapter is created; a width
      * of 720 gives 720/20+6 = 42.
      */
     private int img_w_h=ProjectConfig.SCREEN_WIDTH/20+6;
     public void setData(List<MenuObject> lists){
    	 this.lists=lists;
     }
     public RightMenuAdapter(Activity context,List<MenuObject> lists) {
    	 this.context=context;
    	 this.lists=lists;
     }
     static private class ViewHolder {
              private TextView userName;
              private ImageView iconImageView;
     }
     @Override 
     public int getCount() { 
              return lists.size(); 
     } 


     @Override 
     public Object getItem(int position) { 
              // Returns the position, boxed as an Integer, not the MenuObject; code that needs the
              // entry must index the list itself.
              return position; 
     } 


     @Override 
     public long getItemId(int position) { 
              return position; 
     } 

     @Override
     public View getView(int position, View convertView, ViewGroup parent) { 
    	 View view=convertView;
         MenuObject user = lists.get(position);
         // A new holder is made on every call, but a recycled row replaces it with the one stored
         // in its tag.
         ViewHolder viewholder= new ViewHolder();
     	if(convertView == null)
     	{		  
            LayoutInflater inflater = LayoutInflater.from(context);
           // Inflating with a null parent means the parent applies none of the layout attributes
           // set on the row's root element.
           view = inflater.inflate(R.layout.sliding_menu_right_lv_item, null);	
           // Storing the holder before its fields are filled works because the tag keeps a
           // reference to this same object.
           view.setTag(viewholder);
           viewholder.userName = (TextView) view.findViewById(R.id.text_rightmenu); 
           viewholder.iconImageView = (ImageView) view.findViewById(R.id.iamge_rightmenu);
     	}
     	else
     	{
     		viewholder = (ViewHolder) convertView.getTag();
     	}
         viewholder.userName.setText(user.getTitle());
        // 按位置选择图标
        switch(position)
        {
        
        	// Rows 0 to 2 get fixed icons that match the order of addSystemRightMenu; any other
        	// row falls back to ic_launcher, so reordering the list moves titles but not icons.
        	case 0:
	        {
	        	viewholder.iconImageView.setImageResource(R.drawable.right_navigator);
	        	break;
	        	
            }
            case 1:
            { 
            	viewholder.iconImageView.setImageResource(R.drawable.right_read);
            	break;
            }
            case 2:
            { viewholder.iconImageView.setImageResource(R.drawable.right_viod);
            	break;
            }
            case 3:
            { viewholder.iconImageView.setImageResource(R.drawable.ic_launcher);
            	break;
            }
            case 4:
            { viewholder.iconImageView.setImageResource(R.drawable.ic_launcher);
            	break;
            }
            default:
            {
            	viewholder.iconImageView.setImageResource(R.drawable.ic_launcher);
            	break;
            }
        }
              return view; 	
     } 
}
