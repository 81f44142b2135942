/*
 * Asks the user to confirm, then hands an APK download to the system DownloadManager and opens the
 * package installer when it finishes. The confirm click logs an analytics event, registers the
 * completion receiver on the application context, enqueues the request, and starts a Handler loop
 * that queries the download every step ms and toasts its status. The completion broadcast opens
 * the installer on success, then stops the loop and unregisters the receiver.
 */
package com.garrolio.app.view.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

//通过系统的下载服务下载并安装应用
public class DownloadApk {

	private static final int FAILED = 0;
	private long mDownloadId;
	private DownloadManager downloadManager;
	private Activity mContext;
	private String apkurl;
	private int index;
	private String apkname;
	private Map<String, String> map = new HashMap<String, String>();

	public DownloadApk(Activity context, String apkurl, String apkname) {
		this.mContext = context;
		this.apkurl = apkurl;
		this.apkname = apkname;
	}

	public void download() {
		// The dialog only appears when ADUtil.isNull(apkurl) is false. downloadManager is assigned
		// only on this path, and queryState relies on it.
		if (!ADUtil.isNull(apkurl)) {
			downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
			AlertDialog.Builder builder = new AlertDialog.Builder(
					mContext);
			builder.setTitle("确度要下载该软件吗？");
			builder.setMessage("点击确定后，软件会直接在后台下载，并在完成下载后自动跳转到安装页面");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The map is a field, so repeated confirms overwrite the same key rather than
					// adding entries.
					map.put("应用下载次数", apkname);
					MobclickAgent.onEventValue(mContext,
							"通过云度下载", map, 1);
					// 注册下载完成广听（注册在应用上，离开界面后仍能收到）
					IntentFilter filter = new IntentFilter(
							DownloadManager.ACTION_DOWNLOAD_COMPLETE);
					mContext.getApplicationContext().registerReceiver(receiver, filter);
					DownloadManager.Request request = new DownloadManager.Request(
							Uri.parse(apkurl));
					// The request allows Wi-Fi or mobile data but not roaming. It saves the file
					// in the public Downloads directory as apkname + ".apk", e.g. "Foo.apk" for
					// apkname "Foo".
					request.setAllowedNetworkTypes(
									DownloadManager.Request.NETWORK_WIFI
											| DownloadManager.Request.NETWORK_MOBILE)
							.setAllowedOverRoaming(false).setTitle(apkname)
							.setDescription("")
							.setDestinationInExternalPublicDir(
									Environment.DIRECTORY_DOWNLOADS,
									apkname + ".apk");
					// enqueue returns the id that the polling loop filters its status queries on.
					mDownloadId = downloadManager.enqueue(request);
					startQuery(mDownloadId);
					Toast.makeText(mContext, "软件下载中，请稍候", Toast.LENGTH_SHORT).show();
				}
			});
			builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.create();
			// The dialog is not cancelable, so it closes only through one of its two buttons.
			builder.setCancelable(false);
			builder.show();
		}
	}

	/**
	 * 查询下载管理器的状态
	 * 
	 * @param downID
	 */
	private void queryState(long downID) {
		DownloadManager.Query query1 = new DownloadManager.Query()
				.setFilterById(downID);
		Cursor c = downloadManager.query(query1);
		// A null cursor gets a toast. A cursor with no row for this id is closed without a
		// message, and the loop keeps polling.
		if (c == null) {
			Toast.makeText(mContext, "没找到可用下载资源!", Toast.LENGTH_LONG).show();
		} else {
			if (!c.moveToFirst()) {
				c.close();
				return;
			}
			// The id, byte count, timestamp, local URI and reason are read only for the debug log;
			// only the status drives the toast.
			long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
			Log.d("TAG", "Column_id : " + id);

			long downBytes = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
			Log.d("TAG", "Column_bytes_downloaded so far : " + downBytes);

			long downTimes = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP));
			Log.d("TAG", "Column last modified timestamp : " + downTimes);

			String ret = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
			Log.d("TAG", "Column local uri : " + ret);

			int statue = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
			Log.d("TAG", "Column statue : " + statue);

			int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
			Log.d("TAG", "Column reason : " + reason);

			// ret is reused for the user-facing text, e.g. STATUS_RUNNING becomes the downloading
			// message.
			ret = statusMessage(statue);
			Toast.makeText(mContext, ret, Toast.LENGTH_LONG).show();

			c.close();
		}
	}

	/**
	 * 启动查询线程
	 */
	private void startQuery(long downloadId) {
		// An id of 0 is treated as no download, so no polling starts.
		if (0 == downloadId)
			return;
		// The one shared runnable remembers the id, and the first query runs step ms (5000) after
		// enqueue.
		runnable.DownID = downloadId;
		handler.postDelayed(runnable, step);
	}

	/**
	 * 消息处理
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case FAILED:
				Toast.makeText(mContext, "网络不给力，请检查网络链接", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	/**
	 * 第一次启动延迟 后续每次查询间隔
	 */
	int step = 5000;

	class QueryRunnable implements Runnable {
		public long DownID;

		/**
		 * The runnable queries and then reposts itself, so a status toast appears every step ms
		 * until stopQuery removes it.
		 */
		public void run() {
			queryState(DownID);
			handler.postDelayed(runnable, step);
		}
	}
	QueryRunnable runnable = new QueryRunnable();

	/**
	 * 对下载管理器状态码的处理
	 * 
	 * @param statusCode
	 * @return
	 */
	private String statusMessage(int statusCode) {
		// Each DownloadManager status constant maps to a message; any other code gives the
		// unknown-error text.
		String message = "";
		switch (statusCode) {
		case DownloadManager.STATUS_FAILED:
			message = "下载失败";
			break;
		case DownloadManager.STATUS_PAUSED:
			message = "下载中止";
			break;
		case DownloadManager.STATUS_PENDING:
			message = "下载等待中...";
			break;
		case DownloadManager.STATUS_RUNNING:
			message = "正在下载中...";
			break;
		case DownloadManager.STATUS_SUCCESSFUL:
			message = "下载完成！";
			break;
		default:
			message = "未知错误";
			break;
		}
		return message;
	}

	// 广听接收安装
	BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			// 获得当前系统的下载管理器
			DownloadManager dd = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
			String action = intent.getAction();
			if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
				// The id comes from the broadcast, defaulting to 0 when the extra is absent.
				// Whichever download the broadcast names is the one looked up.
				long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
				DownloadManager.Query query = new DownloadManager.Query();
				query.setFilterById(downloadId);
				Cursor c = dd.query(query);
				if (c.moveToFirst()) {
					int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
					// Only a successful status opens the installer; other statuses just reach the
					// cleanup below.
					if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
						// 获得当前文件的地址
						String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
						// 获得进行文件安装的是Intent
						Intent install = new Intent(Intent.ACTION_VIEW);
						// The local URI is passed to ACTION_VIEW with the APK MIME type, so the
						// system package installer handles the file.
						install.setDataAndType(Uri.parse(uriString), "application/vnd.android.package-archive");
						mContext.startActivity(install);
					}
				}
				c.close();
			}
			// Every completion broadcast, successful or not, stops polling and unregisters, so the
			// receiver acts once.
			stopQuery();
			mContext.getApplicationContext().unregisterReceiver(receiver);
		}
	};

	/**
	 * 停止查询服务
	 */
	private void stopQuery() {
		handler.removeCallbacks(runnable);
	}
}
