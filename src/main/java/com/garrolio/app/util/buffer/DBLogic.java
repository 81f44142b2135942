/*
 * Locates and opens the SQLite file garrolioData.db and creates its parent folder first. The file
 * sits under /garrolio/data/ on external storage when an SD card is present and in the data
 * directory otherwise, and deleteDB removes that same file.
 */
package com.garrolio.app.util.buffer;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

public class DBLogic {
	public static final String DBNAME = "garrolioData";
	private static String BK_FILE_PATH = "/garrolio/data/"; // 内置SD卡,数据文件路径,

	private static final String path = (Environment
			.getExternalStorageDirectory().getPath()) + BK_FILE_PATH;

	/**
	 * Unlike getConnect, this uses the external-storage path whatever the SD card state.
	 */
	public SQLiteDatabase initDB(SQLiteDatabase database) {
		File tempFile = new File(path + DBNAME + ".db");
		File tempFileDir = tempFile.getParentFile();
		if (!tempFileDir.exists())// 验证路径是否存在
		{
			tempFileDir.mkdirs();
		}
		// 打开数据库

		if (database == null) {
			try {
				database = SQLiteDatabase.openOrCreateDatabase(tempFile, null);
			} catch (Exception e) {
				database = null;
			}
		}
		return database;
	}

	public synchronized SQLiteDatabase getConnect(SQLiteDatabase database) {
		File tempFile;
		SDCartUtil SDCartUtil = new SDCartUtil();
		if (SDCartUtil.ExistSDCard()) {
			tempFile = new File(path + DBNAME + ".db");
		} else {
			tempFile = new File(Environment.getDataDirectory() + "/" + DBNAME
					+ ".db");
		}
		File tempFileDir = tempFile.getParentFile();
		if (!tempFileDir.exists())// 验证路径是否存在
		{
			tempFileDir.mkdirs();
		}
		// 打开数据库

		if (database == null) {
			try {
				database = SQLiteDatabase.openOrCreateDatabase(tempFile, null);
			} catch (Exception e) {
				database = null;
			}
		}
		return database;
	}

	public void deleteDB() {
		File tempFile;
		SDCartUtil SDCartUtil = new SDCartUtil();
		if (SDCartUtil.ExistSDCard()) {
			tempFile = new File(path + DBNAME + ".db");
		} else {
			tempFile = new File(Environment.getDataDirectory() + "/" + DBNAME + ".db");
		}
		tempFile.delete();
	}
}
