/*
 * Loads the names once in onCreate on the main thread and closes the cursor and database before
 * the list is shown, so the list is not reloaded while this screen stays open. The back button
 * finishes without setting a result, so the caller gets no "bookPicked" extra.
 */
package com.daldeto.benkeinfosys.news;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.daldeto.benkeinfosys.common.DatabaseHelper;
import com.daldeto.benkeinfosysyundu.R;

import java.util.ArrayList;

/**
 * Lists the subscription keywords of the "booklist" table; a tap hands the keyword back to
 * BKNewsActivity as "bookPicked" with result code 20.
 */
public class BKNewsBookListActivity extends Activity {

	private ArrayList<String> bookArrayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_booklist);

		bookArrayList = new ArrayList<String>();
		SQLiteDatabase bookListDatabase = DatabaseHelper.getInstance(this).getReadableDatabase();
		// Reads only the "name" column, with no filter or ordering, so rows appear in the order
		// the database returns them.
		Cursor cursor = bookListDatabase.query("booklist", new String[] { "name" }, null, null, null, null, null);
		while (cursor.moveToNext()) {
			bookArrayList.add(cursor.getString(0));
		}
		cursor.close();
		bookListDatabase.close();

		ListView listView = (ListView) findViewById(R.id.activity_news_bookListListView);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.listview_news_booklist,
				R.id.listview_news_booklist_titleTextView, bookArrayList));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// The position indexes the same list the adapter shows, so it names the tapped
				// row.
				intent.putExtra("bookPicked", bookArrayList.get(position));
				setResult(20, intent);
				finish();
			}
		});
	}

	public void onBackButtonClick(View view) {
		finish();
	}
}
