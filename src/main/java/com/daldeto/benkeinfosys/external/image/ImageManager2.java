/*
 * Shows network pictures in ImageViews. One shared instance keeps decoded bitmaps in a memory
 * cache, downloads misses on a pool of three threads, and posts each result to the main thread.
 * The view is tagged with its address first, so a finished download only lands on a view that
 * still waits for that address.
 */
package com.daldeto.benkeinfosys.external.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载器：内存缓存，后台线程下载，完成后在主线程显示
 */
public class ImageManager2 {
	private static ImageManager2 instance;

	/**
	 * The cache is bounded by bytes, not by entries, because sizeOf returns each bitmap's byte
	 * count. 4 * 1024 * 1024 = 4194304, so about 26 bitmaps of 200x200 ARGB_8888 (160000 bytes
	 * each) fit before the least recently used one is evicted.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	private final ExecutorService pool = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized ImageManager2 from(Context context) {
		if (instance == null) {
			instance = new ImageManager2();
		}
		return instance;
	}

	/**
	 * 显示网络图片；地址为空时显示默认图片（defaultRes 为 0 时不设置）
	 */
	public void displayImage(final ImageView imageView, final String url, int defaultRes) {
		// The tag is set before any early return, so a pending download for an older address no
		// longer matches this view.
		imageView.setTag(url);
		if (url == null || url.trim().length() == 0) {
			if (defaultRes != 0) {
				imageView.setImageResource(defaultRes);
			}
			return;
		}
		Bitmap cached = cache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		if (defaultRes != 0) {
			imageView.setImageResource(defaultRes);
		}
		pool.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				if (bitmap == null) {
					return;
				}
				// The bitmap is cached even if the view has since been reused, so the next call
				// for this address hits at once.
				cache.put(url, bitmap);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// 列表复用时只显示仍对应该地址的图片
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private Bitmap load(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			InputStream in = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
