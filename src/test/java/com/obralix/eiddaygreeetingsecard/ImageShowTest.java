/*
 * Robolectric tests of ImageShow, which shows either a card picked by the int extra "number" (the
 * first card when it is absent) or the bitmap in the file named by extra "path". The tests also
 * check that it sets the image as wallpaper, shares it with the typed message and shows an ad on
 * create. writeImage supplies a small blue PNG for the path cases, share drives the send button
 * and unwraps the chooser, and the Defultimages helpers read cards, click and count ad log lines.
 */
package com.obralix.eiddaygreeetingsecard;

import static com.obralix.eiddaygreeetingsecard.DefultimagesTest.card;
import static com.obralix.eiddaygreeetingsecard.DefultimagesTest.click;
import static com.obralix.eiddaygreeetingsecard.DefultimagesTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageShowTest {

	/**
	 * setup runs create, start and resume, so views and the create-time ad request exist before
	 * the test acts.
	 */
	static ImageShow start(Intent intent) {
		return Robolectric.buildActivity(ImageShow.class, intent).setup().get();
	}

	static String writeImage() throws Exception {
		// 6 by 4 and solid blue make a decoded file easy to tell from any card; PNG is lossless,
		// so the pixel stays exactly Color.BLUE.
		Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		// The same name is reused, so each call overwrites the previous file.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	static Intent share(ImageShow activity, String message) {
		((EditText) activity.findViewById(R.id.editText1)).setText(message);
		click(activity, R.id.send);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("send", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		return send;
	}

	@Test
	public void showsFirstCardWithoutNumberAndFileFromPath() throws Exception {
		assertEquals(R.drawable.onam1, card(start(new Intent()), R.id.imaggg));
		ImageView iv = start(new Intent().putExtra("path", writeImage())).findViewById(R.id.imaggg);
		Bitmap shown = ((BitmapDrawable) iv.getDrawable()).getBitmap();
		assertEquals(6, shown.getWidth());
		assertEquals(4, shown.getHeight());
		assertEquals(Color.BLUE, shown.getPixel(0, 0));
	}

	@Test
	public void setasMakesCardOrFileTheWallpaper() throws Exception {
		// Extra 4 picks onam5, the same 0-based indexing Defultimages sends.
		click(start(new Intent().putExtra("number", 4)), R.id.setas);
		assertTrue(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())
				.hasResourceWallpaper(R.drawable.onam5));
		assertEquals("Wallpaper successfully changed", ShadowToast.getTextOfLatestToast());
		click(start(new Intent().putExtra("path", writeImage())), R.id.setas);
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
				.getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(6, wallpaper.getWidth());
		assertEquals(Color.BLUE, wallpaper.getPixel(0, 0));
	}

	@Test
	public void shareSendsMessageWithCardOrFile() throws Exception {
		// A card is shared as a content URI with authority media, while a file path is shared as a
		// file URI of that same path.
		Intent send = share(start(new Intent().putExtra("number", 3)), "Eid Mubarak");
		assertEquals("Eid Mubarak", send.getStringExtra(Intent.EXTRA_TEXT));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", stream.getScheme());
		assertEquals("media", stream.getAuthority());
		String path = writeImage();
		send = share(start(new Intent().putExtra("path", path)), "");
		// An empty message is still put as "", not left out.
		assertEquals("", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void adShownOnCreateUnlessClearedBeforeItLoads() {
		start(new Intent());
		assertEquals(1, logged("isLoaded"));
		// Each of these three activities requests an ad but is sent, paused or backed out of
		// before the Looper runs its load.
		Robolectric.buildActivity(ImageShow.class).create().get().findViewById(R.id.send).performClick();
		Robolectric.buildActivity(ImageShow.class).create().start().resume().pause();
		Robolectric.buildActivity(ImageShow.class).create().get().onBackPressed();
		ShadowLooper.idleMainLooper();
		// Four requests, counting the first activity's, but only that first ad was shown.
		assertEquals(4, logged("showads"));
		assertEquals(1, logged("isLoaded"));
	}
}
