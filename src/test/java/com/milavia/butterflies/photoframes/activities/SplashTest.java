/*
 * Exercises the splash screen against the config host, with the mirror host used when the config
 * host fails. It checks banner and interstitial chains, including how failed loads step through
 * each chain, and the enter image shown after a delay. It also covers a start promo dialog whose
 * text follows the locale and whose Yes opens a URL, the post-splash chain run once the launcher
 * is opened and the splash destroyed, and an exit promo on back that either opens a URL or kills
 * the process.
 */
package com.milavia.butterflies.photoframes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavia.butterflies.photoframes.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashTest extends AppTestCase {
	/**
	 * These are the folders the splash reads its ad lists, its start promo and its exit promo
	 * from.
	 */
	private static final String CONFIG = "config-host.example/milavia/marcos/";
	private static final String START_PROMO = "config-host.example/crossstart/marcos/";
	private static final String EXIT_PROMO = "config-host.example/crosscierre/marcos/";

	private Splash startSplash() {
		return Robolectric.buildActivity(Splash.class).setup().get();
	}

	/**
	 * The flag decides whether the promo shows, and the locale picks which of the two texts it
	 * uses.
	 */
	private void serveStartPromo(String flag) throws IOException {
		serve(START_PROMO + "mostrar.txt", flag);
		serve(START_PROMO + "ingles.txt", "Try our frames");
		serve(START_PROMO + "espanol.txt", "Prueba nuestros marcos");
	}

	/**
	 * The promo URL is opened from a real thread, so this polls. A one-slot array carries the
	 * intent out of the lambda, which may only capture effectively final locals.
	 */
	private Intent nextStarted(final Splash splash) throws Exception {
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
		return started[0];
	}

	@Test
	public void splashLoadsConfiguredAdsAndShowsEnterImageAfterDelay() throws Exception {
		// Two facebook banner lines are expected to put that library's AdView first in the banner
		// container.
		serve(CONFIG + "banner_splash.txt", "facebook", "facebook");
		serve(CONFIG + "redes_splash.txt", "appnext", "", "", "", "");
		Splash splash = startSplash();

		View enter = splash.findViewById(R.id.imageView2);
		// The enter image stays invisible until the delay passes; the check after 3.5 seconds
		// shows it has become visible by then.
		assertEquals(View.INVISIBLE, enter.getVisibility());
		ViewGroup banners = splash.findViewById(R.id.adViewContainer);
		assertTrue(banners.getChildAt(0) instanceof com.facebook.ads.AdView);
		assertTrue(adLoads().contains("Appnext interstitial APPNEXT_SPLASH"));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		assertEquals(View.VISIBLE, enter.getVisibility());
	}

	@Test
	public void failedAdsMoveEachChainOnUntilItsLastSlot() throws Exception {
		// Each entry in a chain is expected to fail in turn and move on to the next slot, until
		// the chain's last slot.
		serve(CONFIG + "banner_splash.txt", "admob");
		// The unknown line is expected to load the same interstitial as the later fallback slots,
		// and a fifth load follows the four served lines.
		serve(CONFIG + "redes_splash.txt", "facebook", "appnext", "unknown", "facebook");
		serve(CONFIG + "redes_start.txt", "admob", "", "", "", "");
		startSplash();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

		List<String> banner = new ArrayList<>();
		List<String> splashChain = new ArrayList<>();
		for (String load : adLoads()) {
			// The admob loads from the start chain served on the next line are left out, so the
			// lists hold only the banner and splash chains.
			if (!load.startsWith("AdMob interstitial")) {
				(load.contains("banner") ? banner : splashChain).add(load);
			}
		}
		// As on the launcher, a lone admob banner line is expected to log both banner loads.
		assertEquals(Arrays.asList("AdMob banner", "Facebook banner FB_BANNER_START"), banner);
		assertEquals(Arrays.asList("Facebook interstitial FB_INTERSTITIAL_SPLASH",
				"Appnext interstitial APPNEXT_SPLASH", "StartApp interstitial",
				"Facebook interstitial FB_INTERSTITIAL_SPLASH", "StartApp interstitial"),
				splashChain);
	}

	@Test
	public void mirrorHostIsReadWhenConfigHostFails() throws Exception {
		// Only the mirror host serves the banner list, so the AdMob banner load proves the
		// fallback.
		serve("mirror-host.example/milavia/marcos/banner_splash.txt", "admob", "admob");
		startSplash();
		assertTrue(adLoads().contains("AdMob banner"));
	}

	@Test
	public void startPromoShowsTextAndImageAndYesOpensItsUrl() throws Exception {
		serveStartPromo("si");
		serve(START_PROMO + "urlpromo.txt", "http://promo.example/app");
		// A frame asset serves as the promo image, so the dialog gets a picture it can decode.
		// serve() with no lines makes the file, and the copy then fills it.
		try (InputStream image = RuntimeEnvironment.getApplication().getAssets().open("frames/frame_red.png")) {
			Files.copy(image, serve(START_PROMO + "imagenpromo.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		Splash splash = startSplash();

		final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Try our frames", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
		// The image is fetched on a real thread, so the test waits for the drawable to appear.
		waitFor(() -> ((ImageView) dialog.findViewById(R.id.imageView)).getDrawable() != null);
		// The negative button carries the Yes label and opens the promo URL, and the splash stays
		// open afterwards.
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Intent promo = nextStarted(splash);
		assertEquals(Intent.ACTION_VIEW, promo.getAction());
		assertEquals(Uri.parse("http://promo.example/app"), promo.getData());
		assertFalse(splash.isFinishing());
	}

	@Test
	@Config(qualifiers = "es")
	public void promoTextFollowsLocaleAndShowsOnlyWhenFlagSaysSi() throws Exception {
		serveStartPromo("si");
		Splash splash = startSplash();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Prueba nuestros marcos", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
		assertEquals("Si", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		// The positive button only closes the dialog; the splash stays.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(splash.isFinishing());

		// With the flag set to no, the new splash shows no dialog, so the latest dialog is still
		// the earlier one.
		serveStartPromo("no");
		startSplash();
		assertSame(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void tappingEnterImageOpensLauncherAndRunsPostSplashChain() throws Exception {
		serve(CONFIG + "redes_start.txt", "admob", "facebook", "appnext");
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
		Splash splash = controller.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		// The delay alone does not run the post-splash chain.
		assertFalse(adLoads().contains("Appnext interstitial APPNEXT_START"));

		splash.findViewById(R.id.imageView2).performClick();
		assertEquals(LauncherActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The chain is expected to load only once the splash has been destroyed and the queued
		// work has run.
		controller.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(adLoads().contains("Appnext interstitial APPNEXT_START"));
	}

	@Test
	public void backShowsExitPromoWhenFlagSaysSiElseFinishes() throws Exception {
		serve(EXIT_PROMO + "mostrar.txt", "si");
		serve(EXIT_PROMO + "ingles.txt", "Leaving?");
		serve(EXIT_PROMO + "urlpromo.txt", "http://other.example/apps");
		Splash splash = startSplash();
		// The pid is taken here so the exit can be checked as a kill of this process.
		int pid = android.os.Process.myPid();

		splash.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Leaving?", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
		assertFalse(splash.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(Uri.parse("http://other.example/apps"), nextStarted(splash).getData());

		// Earlier kills are cleared, so wasKilled reflects only this exit.
		ShadowProcess.clearKilledProcesses();
		splash.onBackPressed();
		Dialog second = ShadowDialog.getLatestDialog();
		// Each back press builds a fresh exit dialog.
		assertNotSame(dialog, second);
		((AlertDialog) second).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowProcess.wasKilled(pid));
		assertTrue(splash.isFinishing());

		serve(EXIT_PROMO + "mostrar.txt", "no");
		Splash plain = startSplash();
		plain.onBackPressed();
		// With the flag set to no, back finishes at once and shows no dialog, so the latest dialog
		// is still the second one.
		assertTrue(plain.isFinishing());
		assertSame(second, ShadowDialog.getLatestDialog());
	}
}
