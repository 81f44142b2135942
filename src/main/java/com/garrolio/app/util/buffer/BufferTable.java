/*
 * Stores cached responses in one SQLite table keyed by URL, with the add time, content and system
 * id as text columns. Each instance opens the connection in its constructor, and get, insert and
 * clear close it when done. An instance therefore serves one operation, and later calls find no
 * database and return null or false.
 */
package com.garrolio.app.util.buffer;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;


import java.util.List;

public class BufferTable {
	/**
	 * The constructor overwrites this with buffer_garrolio before opening the database, so sql()
	 * and every query use that name once any instance exists.
	 */
	public static String TableName = "news";
	public static String addtime = "addtime";
	public static String url = "url";
	public static String content = "content";
	public static String system_id = "system_id";
	/**
	 * This order must match the values(?,?,?,?) order in insert. The first column, url, is the
	 * primary key.
	 */
	public final static String[] columnNames = new String[] { BufferTable.url,
			BufferTable.addtime, BufferTable.content, BufferTable.system_id };
	private SQLiteDatabase database = null;


	public BufferTable() {
		TableName = "buffer_garrolio";
		database = new DBLogic().getConnect(database);
	}

	public static String sql() {
		String sql = "create table if not exists " + TableName + "(";
		sql += columnNames[0] + " TEXT primary key,";
		sql += columnNames[1] + " TEXT,";
		sql += columnNames[2] + " TEXT,";
		sql += columnNames[3] + " TEXT";
		sql += ")";
		return sql;
	}

	/**
	 * 如果表不存在则创建表
	 * 
	 * @param database
	 */
	public void existsTable(SQLiteDatabase database) {
		database.execSQL(sql());
	}

	/**
	 * 创建索引
	 * 
	 * @param database
	 */
	public void createIndex(SQLiteDatabase database) {
		String sql = "create index if not exists " + TableName + "index on "
				+ TableName + "(" + columnNames[0] + ")";
		database.execSQL(sql);
	}

	/**
	 * 通过url获取缓存数据
	 * 
	 * @param url
	 * @return Buffer实体类
	 */
	public List<BufferObject> get(String url) {
		List<BufferObject> result = null;
		if (database != null) {
			// Creating the table first lets a lookup on a new database return an empty list.
			existsTable(database);
			String sql = "select * from " + TableName + " where "
					+ columnNames[0] + "=?";
			Cursor cursor = database.rawQuery(sql, new String[] { url });
			DBToBeanList<BufferObject> list = new DBToBeanList<BufferObject>();
			result = list.getBeans(cursor, BufferObject.class);
			cursor.close();
			close();
		}
		return result;
	}

	/**
	 * 数据库插入Buffer实体
	 * 
	 * @param buffer
	 *            Buffer实体
	 * @return
	 */
	public boolean insert(BufferObject buffer) {
		boolean result = false;
		if (database != null) {
			try {
				database.beginTransaction();
				existsTable(database);
				// Because url is the primary key, replace overwrites the earlier row for the same
				// URL, so each URL holds at most one row.
				String sql = "replace into " + TableName + " values(?,?,?,?)";
				database.execSQL(sql, new Object[] { buffer.getUrl(),
						buffer.getAddtime(), buffer.getContent(),
						buffer.getSystem_id() });
				database.setTransactionSuccessful();
				result = true;
			} catch (SQLException e) {
				e.printStackTrace();
				Log.e("buffer_", e.getMessage());
				Log.e("com.daldeto.app.luwei.model.buffer_", "insert list err!");
			} finally {
				// endTransaction commits only if setTransactionSuccessful was reached. After an
				// SQLException the write is rolled back and false is returned.
				database.endTransaction();
				close();

			}
		}
		return result;
	}

	/**
	 * 清空数据
	 * 
	 * @return
	 */
	public boolean clear() {
		boolean result = false;
		if (database != null) {
			try {
				String sql = "delete from " + TableName;
				database.execSQL(sql);
				result = true;
			} catch (SQLException e) {
				e.printStackTrace();
				Log.e("buffer_", e.getMessage());
				Log.e("com.daldeto.app.luwei.model.buffer_", "insert list err!");
			} finally {
				close();
			}
		}
		return result;
	}

	/**
	 * 关闭链接
	 */
	public void close() {
		if (database != null) {
			database.close();
			database = null;
		}
	}


}
