/*
 * Turns each cursor row into a new instance of the given class by collecting column-name-to-string
 * pairs and passing them to ReflectMatch.setValue.
 */
package com.garrolio.app.util.buffer;

import android.database.Cursor;
import android.util.Log;

import com.daldeto.benkeinfosys.networking.ReflectMatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBToBeanList <Bean>{

	public  List<Bean> getBeans(Cursor cursor,Class<?> bean){
		List<Bean> beans = new ArrayList<Bean>(); 
		if(cursor!=null && cursor.getCount()>0){
		    while(cursor.moveToNext()){ 
		  // A row whose instance can't be created through reflection is skipped after printing the
		  // trace, and the remaining rows still convert.
		  try {
			Bean _bean=(Bean) bean.newInstance(); 
			Map<String, Object> map=new HashMap<String, Object>(); 
	    	 for(int i=0;i<cursor.getColumnCount();i++){
	    		 map.put(cursor.getColumnName(i), cursor.getString(cursor.getColumnIndex(cursor.getColumnName(i))));
	    		 Log.v("namesss:", "---"+cursor.getColumnName(i));
	    		 Log.v("Values", "---"+cursor.getString(cursor.getColumnIndex(cursor.getColumnName(i))));
	    	 }
	    	 new ReflectMatch().setValue(_bean, map);
	    	 beans.add(_bean);
		  } catch (IllegalAccessException e) { 
		     e.printStackTrace(); 
		 } catch (InstantiationException e) { 
		     e.printStackTrace(); 
		 }
		    }
		}

		// The cursor is closed here. The returned list is never null and is empty when there are
		// no rows.
		cursor.close();
		return beans;
	}
}
