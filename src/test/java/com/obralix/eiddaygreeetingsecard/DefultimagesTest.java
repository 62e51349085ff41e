/*
 * Robolectric tests that drive the Defultimages card browser by its buttons and check the shown
 * card, the intent sent to ImageShow, and how many interstitial ads are requested and shown. Since
 * the ad stub ends its load in a task posted to the main Looper, whether a click is followed by
 * idling decides if that ad can show.
 */
package com.obralix.eiddaygreeetingsecard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DefultimagesTest {

	static int card(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Counts the app's own log lines: "showads" for each ad that loads, "isLoaded" for each shown. */
	static long logged(String msg) {
		return ShadowLog.getLogsForTag("bhhhhhh").stream().filter(l -> l.msg.equals(msg)).count();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling runs what the click posted, such as the stub ad's load; a bare performClick
		// leaves it queued.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startShowsFirstCard() throws Exception {
		// The launcher activity is read from the manifest, so this checks what the app really
		// opens first.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.obralix.eiddaygreeetingsecard");
		Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(start, launch).setup().get();
		assertEquals(R.drawable.onam1, card(activity, R.id.iv1));
	}

	@Test
	public void browseStepsInOrderAndStopsAtEnds() {
		Defultimages activity = Robolectric.buildActivity(Defultimages.class).setup().get();
		// Prev at index 0 keeps the first card.
		click(activity, R.id.prevbt);
		assertEquals(R.drawable.onam1, card(activity, R.id.iv1));
		// After the i-th next the card must equal imagesarr[i].
		for (int i = 1; i < 10; i++) {
			click(activity, R.id.nextbt);
			assertEquals(activity.imagesarr[i], card(activity, R.id.iv1));
		}
		assertEquals(R.drawable.onam10, activity.imagesarr[9]);
		click(activity, R.id.nextbt);
		assertEquals(R.drawable.onam10, card(activity, R.id.iv1));
		click(activity, R.id.prevbt);
		assertEquals(R.drawable.onam9, card(activity, R.id.iv1));
	}

	@Test
	public void sendOpensImageShowOnTheSameCard() {
		Defultimages activity = Robolectric.buildActivity(Defultimages.class).setup().get();
		// Index 2 travels as extra "number" and ImageShow shows onam3, so both sides count from 0.
		click(activity, R.id.nextbt);
		click(activity, R.id.nextbt);
		click(activity, R.id.sendbt);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageShow.class.getName(), sent.getComponent().getClassName());
		assertEquals(2, sent.getIntExtra("number", -1));
		ImageShow show = Robolectric.buildActivity(ImageShow.class, sent).setup().get();
		assertEquals(R.drawable.onam3, card(show, R.id.imaggg));
	}

	@Test
	public void adShownOnCreateAndWhenIndexLandsOn5Or8() {
		Defultimages activity = Robolectric.buildActivity(Defultimages.class).setup().get();
		assertEquals(1, logged("isLoaded"));
		// Ten nexts reach 1 to 9 and then stay on 9, landing on 5 and 8 once each: 1 + 2 = 3.
		for (int i = 0; i < 10; i++) {
			click(activity, R.id.nextbt);
		}
		assertEquals(3, logged("isLoaded"));
		// Four prevs go from 9 to 8, 7, 6 and 5, landing on 8 and 5 again: 3 + 2 = 5.
		for (int i = 0; i < 4; i++) {
			click(activity, R.id.prevbt);
		}
		assertEquals(5, logged("isLoaded"));
	}

	@Test
	public void adClearedBeforeItLoadsIsNotShown() {
		ActivityController<Defultimages> controller = Robolectric.buildActivity(Defultimages.class).setup();
		Defultimages activity = controller.get();
		for (int i = 0; i < 4; i++) {
			click(activity, R.id.nextbt);
		}
		// This click is not idled, so the ad requested on reaching 5 is still loading when send is
		// clicked; pause and back below rely on the same gap.
		activity.findViewById(R.id.nextbt).performClick();
		click(activity, R.id.sendbt);
		click(activity, R.id.prevbt);
		activity.findViewById(R.id.nextbt).performClick();
		controller.pause();
		ShadowLooper.idleMainLooper();
		controller.resume();
		click(activity, R.id.prevbt);
		activity.findViewById(R.id.nextbt).performClick();
		activity.onBackPressed();
		ShadowLooper.idleMainLooper();
		// Create plus three landings on 5 make four requests, yet only the create-time ad was
		// shown.
		assertEquals(4, logged("showads"));
		assertEquals(1, logged("isLoaded"));
	}
}
