/*
 * Tests the result screen. Each test stores a picture path on the application, builds MainActivity
 * and waits until its loading dialog closes. The tests then check the size of the shown bitmap,
 * the interstitial chain read from the primary or backup config host, sharing through MediaStore
 * with a Uri.EMPTY fallback, the rate, about and more actions with their store-page and toast
 * fallbacks, the storage dialog, and the toast for a picture that cannot be decoded.
 */
package com.milavia.butterflies.photoframes.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.milavia.butterflies.photoframes.MainApplication;
import com.milavia.butterflies.photoframes.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

public class MainActivityTest extends AppTestCase {
	/**
	 * This web store page is the rate target once no activity handles the market: Uri.
	 */
	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.milavia.butterflies.photoframes";

	/** Opens the result screen on that picture and waits until it is loaded. */
	private MainActivity resultScreen(File picture) throws Exception {
		// The result screen reads its picture from the application, so the path must be set before
		// the activity is built.
		MainApplication.getApp().setFrameAndPhotoLoc(picture.getPath());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The picture loads on a real thread behind the latest shown dialog, so waitFor pumps the
		// looper until that dialog is hidden.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return main;
	}

	@Test
	public void resultScreenRunsSaveChainAndShowsPictureAtTwoThirdsOfScreen() throws Exception {
		// The three served lines, together with the expected log below, pin the order of
		// interstitial loads after saving.
		serve("config-primary.example/examplepub/marcos/redes_save.txt", "appnext", "facebook", "nothing");
		MainActivity main = resultScreen(picture("framed.jpg", 960, 1280));

		// 320x470 pixels by default: a third less is 213x313, which 960x1280 meets at a quarter
		Bitmap shown = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.image)).getDrawable()).getBitmap();
		// Halving once more would give 120x160, which falls under 213x313, so a quarter is the
		// furthest the picture is reduced.
		assertEquals(240, shown.getWidth());
		assertEquals(320, shown.getHeight());
		// Idling runs the chain work still queued on the main looper, so its later loads are
		// logged before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("Appnext interstitial APPNEXT_SAVE", "Facebook interstitial FB_INTERSTITIAL_SAVE",
				"StartApp interstitial", "StartApp interstitial", "StartApp interstitial"), adLoads());
	}

	@Test
	public void configBackupIsReadWhenPrimaryFails() throws Exception {
		// The primary host serves nothing, so the backup's first line decides the first load.
		serve("config-backup.example/examplepub/marcos/redes_save.txt", "facebook", "", "", "", "");
		// A small 96x128 picture is enough when the shown size is not checked.
		resultScreen(picture("framed.jpg", 96, 128));
		assertEquals("Facebook interstitial FB_INTERSTITIAL_SAVE", adLoads().get(0));
	}

	@Test
	public void shareSendsPictureThroughMediaStore() throws Exception {
		MainActivity main = resultScreen(picture("framed.jpg", 96, 128));
		main.findViewById(R.id.share_button).performClick();

		Intent send = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// MediaStore gives each inserted picture a new numeric id, so the id is stripped before
		// comparing.
		assertEquals("content://media/external/images/media", stream.toString().replaceAll("/\\d+$", ""));

		// MediaStore takes no more pictures: insertImage gives null
		Uri next = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(stream) + 1);
		// Only the row after the first insert fails, so the second share's insert fails while the
		// first share has already passed.
		shadowOf(main.getContentResolver()).registerOutputStreamSupplier(next, () -> {
			throw new IllegalStateException("storage full");
		});
		main.findViewById(R.id.share_button).performClick();
		// A failed insert still sends the share intent, now carrying Uri.EMPTY as its stream.
		assertEquals(Uri.EMPTY, shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void rateAboutMoreAndStorageDialog() throws Exception {
		MainActivity main = resultScreen(picture("framed.jpg", 96, 128));
		main.findViewById(R.id.rateApp).performClick();
		// Rating goes first to the market: details page for this package.
		assertEquals(Uri.parse("market://details?id=com.milavia.butterflies.photoframes"),
				shadowOf(main).getNextStartedActivity().getData());

		shadowOf(main).clickMenuItem(R.id.about);
		assertEquals(Uri.parse("market://search?q=pub:ExamplePub"), shadowOf(main).getNextStartedActivity().getData());

		main.findViewById(R.id.more).performClick();
		assertEquals("This feature is yet to be implemented", ShadowToast.getTextOfLatestToast());

		// Dialog id 1 is expected to be the dialog for external storage not being available, with
		// its title and message taken from the strings.
		main.showDialog(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.external_storage_na_title), shadowOf(dialog).getTitle().toString());
		assertEquals(main.getString(R.string.external_storage_na_message), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void rateFallsBackToStorePageThenToToast() throws Exception {
		MainActivity main = resultScreen(picture("framed.jpg", 96, 128));
		// With activity checks on, the market: Uri finds no activity and fails. The browser
		// registered just for the web store page makes that second try succeed.
		shadowOf(main.getApplication()).checkActivities(true);
		ShadowPackageManager packages = shadowOf(main.getPackageManager());
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "Browser";
		Intent storePage = new Intent().setData(Uri.parse(STORE_PAGE));
		packages.addResolveInfoForIntent(storePage, browser);

		main.findViewById(R.id.rateApp).performClick();
		assertEquals(Uri.parse(STORE_PAGE), shadowOf(main).getNextStartedActivity().getData());

		// With the browser removed, both tries fail and only the toast is left.
		packages.removeResolveInfosForIntent(storePage, "com.example.browser");
		main.findViewById(R.id.rateApp).performClick();
		assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void undecodablePictureGivesFailedToast() throws Exception {
		// This makes the test BitmapFactory give null for a missing or invalid file instead of a
		// placeholder bitmap, so the load fails.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		File missing = new File(Environment.getExternalStorageDirectory(), "missing.jpg");
		resultScreen(missing);
		// The toast names the picture as a file Uri built from the stored path.
		assertEquals("Failed to load image " + Uri.fromFile(missing), ShadowToast.getTextOfLatestToast());
	}
}
