/*
 * Opens TabMainActivity and waits until the home tab's recommend grid has at least one cell. It
 * then lays the whole window out at its current size, prints every visible non-empty text
 * depth-first, draws the window into a bitmap and saves it as a PNG.
 */
package com.garrolio.app.view.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.daldeto.benkeinfosysyundu.R;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;
import standin.Wait;

/**
 * The start (README): runs the launcher, TabMainActivity, against the stand-in server, waits for
 * the home tab's first page, prints the texts on the screen and writes target/start.png. Not part
 * of the test suite; run it with mvn -B test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

	@Test
	public void start() throws Exception {
		// Started first so the home tab's requests are answered.
		StandInServer.start();
		TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		AdapterView<?> recommend = (AdapterView<?>) activity.findViewById(R.id.recommend_gv);
		// A non-zero count means the first page has been handled and drawn into the grid.
		Wait.until(() -> recommend.getCount() > 0);
		View decor = activity.getWindow().getDecorView();
		// Measuring and laying out the decor exactly at its own size fixes every child's position
		// before texts are read and pixels drawn.
		decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, decor.getWidth(), decor.getHeight());
		printTexts(decor);
		// ARGB_8888 keeps full colour and alpha for the screenshot.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The target directory must already exist; try-with-resources closes the file even if
		// compressing fails.
		try (OutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/start.png");
	}

	/**
	 * Walks the view tree depth-first in child order and prints each TextView's text, which
	 * includes buttons and edit fields since they extend TextView.
	 */
	private static void printTexts(View view) {
		// isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
		// are skipped.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
