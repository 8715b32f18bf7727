/*
 * Checks the launcher screen. At setup it reads a promo URL and a banner choice, trying the main
 * promo host first and the backup host when the main one fails. More apps opens the promo URL
 * unless the file is empty. Back restarts the splash in a fresh task, and start opens the photo
 * chooser and finishes the launcher.
 */
package com.milavia.butterflies.photoframes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.milavia.butterflies.photoframes.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class LauncherActivityTest extends AppTestCase {

	@Test
	public void launcherReadsPromoAndBannerAndOpensChooserOrPromo() throws Exception {
		// These files are fetched at setup through the local host server that AppTestCase starts
		// for each test.
		serve("promo-main.example/frames/myurlpromo.txt", "http://more.example/apps");
		serve("promo-main.example/frames/banner_start.txt", "admob");
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		// A single admob line is expected to log both of these banner loads, in this order.
		assertEquals(Arrays.asList("AdMob banner", "Facebook banner FB_BANNER_START"), adLoads());

		launcher.findViewById(R.id.moreapps).performClick();
		Intent promo = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, promo.getAction());
		assertEquals(Uri.parse("http://more.example/apps"), promo.getData());

		launcher.onBackPressed();
		Intent back = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Splash.class.getName(), back.getComponent().getClassName());
		// The flags must be exactly these two, so the splash starts over in a new task with
		// nothing left behind it.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());

		launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		launcher.findViewById(R.id.start).performClick();
		assertEquals(ImageChooserActivity.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void backupHostIsReadWhenMainHostFails() throws Exception {
		// Nothing is served for the main host, so the URL can only come from the backup host.
		serve("promo-backup.example/frames/myurlpromo.txt", "http://backup.example/apps");
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		launcher.findViewById(R.id.moreapps).performClick();
		assertEquals(Uri.parse("http://backup.example/apps"), shadowOf(launcher).getNextStartedActivity().getData());
	}

	@Test
	public void moreAppsWithEmptyPromoFileOpensNothing() throws Exception {
		// The promo file exists but has no lines.
		serve("promo-main.example/frames/myurlpromo.txt");
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		// With activity checks on, starting an intent that no activity handles throws. The tap
		// must therefore neither crash nor record any start.
		shadowOf(launcher.getApplication()).checkActivities(true);
		launcher.findViewById(R.id.moreapps).performClick();
		assertNull(shadowOf(launcher).getNextStartedActivity());
	}
}
