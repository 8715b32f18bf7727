/*
 * Shows the combined frame-and-photo image saved by the app, lets the user share it, and runs a
 * startup interstitial ad picked from a remotely fetched list. onCreate reads up to five network
 * names from a text file, trying a primary host and then a backup, and starts the ad chain at slot
 * 1 through loadAdSave. Each ad loader's failure callback increments the shared
 * current_networkSave counter and calls loadAdSave again, so the chain walks through the slots
 * until one ad shows or slot 6 ends it. Meanwhile DownloadAsync decodes the image off the UI
 * thread, at two thirds of the screen size, into mImage.
 */
package com.milavia.butterflies.photoframes.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdError;
import com.milavia.butterflies.photoframes.MainApplication;
import com.milavia.butterflies.photoframes.R;
import com.milavia.butterflies.photoframes.utils.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

@SuppressLint("NewApi")
public class MainActivity extends Activity {

	public static final String LOG_TAG = "PerfectPhoto";
	ImageButton shareButton;
	/**
	 * Dialog id that onCreateDialog maps to the storage-unavailable alert.
	 */
	private static final int EXTERNAL_STORAGE_UNAVAILABLE = 1;

	/**
	 * Created at field initialisation and reused by every StartApp attempt in the ad chain.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	// RELACIONADO A LA PUBLICIDAD GUARDADA DEL INICIO
	int current_networkSave;
	/**
	 * Slot names default to "" so that the equals checks in loadAdSave never meet null; if both
	 * fetches fail, every slot falls through to StartApp.
	 */
	private String networkSave1 = "";
	private String networkSave2 = "";
	private String networkSave3 = "";
	private String networkSave4 = "";
	private String networkSave5 = "";

	/**
	 * Target decode size, set in onCreate and read by DownloadAsync on its worker thread.
	 */
	int imageWidth;
	int imageHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i(LOG_TAG, "onCreate");
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", getString(R.string.startapp_app_id),
				true);

		// setContentView triggers onContentChanged, which binds mImage and mImageContainer;
		// loadAsync and DownloadAsync below depend on that having happened.
		setContentView(R.layout.main);

		// Allows network access on the main thread, so the config file below is read synchronously
		// before the first ad is requested.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// Se obtienen los valores de redes_save.txt
		current_networkSave = 1;
		try {
			// One network name per line, read into slots 1 to 5 in order.
			URL url = new URL(
					"http://config-primary.example/examplepub/marcos/redes_save.txt");
			BufferedReader in = new BufferedReader(new InputStreamReader(
					url.openStream()));

			// readLine returns null at end of file, so a file shorter than five lines leaves the
			// missing slots as "".
			networkSave1 = Objects.toString(in.readLine(), "");
			networkSave2 = Objects.toString(in.readLine(), "");
			networkSave3 = Objects.toString(in.readLine(), "");
			networkSave4 = Objects.toString(in.readLine(), "");
			networkSave5 = Objects.toString(in.readLine(), "");
			in.close();
		} catch (MalformedURLException e) {
		} catch (Exception e) {

			// Reached for any failure except a malformed URL; a malformed primary URL skips the
			// backup and keeps the defaults.
			try {
				URL url = new URL(
						"http://config-backup.example/examplepub/marcos/redes_save.txt");
				BufferedReader in = new BufferedReader(new InputStreamReader(
						url.openStream()));

				networkSave1 = Objects.toString(in.readLine(), "");
				networkSave2 = Objects.toString(in.readLine(), "");
				networkSave3 = Objects.toString(in.readLine(), "");
				networkSave4 = Objects.toString(in.readLine(), "");
				networkSave5 = Objects.toString(in.readLine(), "");
				in.close();
			} catch (MalformedURLException e1) {
			} catch (Exception e1) {
			}
		}

		// Se utiliza la función loadAdSave para mostrar la primera
		// publicidad
		loadAdSave(current_networkSave);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Example: a 1080x1920 screen gives a target of 720x1280.
		imageWidth = (int) (metrics.widthPixels / 1.5); // Reducimos el tamaño
		imageHeight = (int) (metrics.heightPixels / 1.5);
		shareButton = findViewById(R.id.share_button);
		shareButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(createShareIntent(new File(MainApplication
						.getApp().getFrameAndPhotoLoc()).getAbsolutePath()));

			}
		});

		// The image is read from the same saved location that the share button publishes.
		loadAsync(Uri.fromFile(new File(MainApplication.getApp()
				.getFrameAndPhotoLoc()))); // images from File

	}

	@SuppressWarnings("deprecation")
	private void loadAsync(Uri imageUri) {
		Log.i(LOG_TAG, "loadAsync: " + imageUri);
		// Frees the previous bitmap's pixels before the view drops it, so repeated loads do not
		// hold two full images.
		Drawable toRecycle = mImage.getDrawable();
		if (toRecycle != null && toRecycle instanceof BitmapDrawable
				&& ((BitmapDrawable) mImage.getDrawable()).getBitmap() != null) {
			((BitmapDrawable) mImage.getDrawable()).getBitmap().recycle();
		}
		mImage.setImageDrawable(null);
		// Cleared until setImageURI stores the new Uri after a successful decode.
		mImageUri = null;

		DownloadAsync task = new DownloadAsync();
		task.execute(imageUri);
	}

	/**
	 * Returns true only if the file existed and was deleted; a null path makes the File
	 * constructor throw, which is caught as false.
	 */
	private boolean deleteFileNoThrow(String path) {
		try {
			File file = new File(path);
			if (file.exists()) {
				return file.delete();
			}
			return false;
		} catch (NullPointerException expected) {
			return false;
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	/**
	 * Reports whether some app handled the intent, so callers can try a fallback.
	 */
	private boolean startActivityForIntent(final Intent intent) {
		try {
			startActivity(intent);
			return true;
		} catch (ActivityNotFoundException ignored) {
			return false;
		}
	}

	public void rateApp(View view) {
		Intent i = new Intent();
		// Tries the store app's market scheme first, then the web store page, and shows a toast
		// only if both fail.
		i.setData(Uri.parse("market://details?id="
				+ getApplicationInfo().packageName));
		if (!startActivityForIntent(i)) {
			i.setData(Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ getApplicationInfo().packageName));
			if (!startActivityForIntent(i)) {
				Toast.makeText(
						this,
						"Could not open Android market, please install the market app.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The about item opens a store search for the publisher rather than an in-app screen.
		if (item.getItemId() == R.id.about) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://search?q=pub:ExamplePub"));
			startActivity(intent);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Unknown ids return null, so only EXTERNAL_STORAGE_UNAVAILABLE yields a dialog.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case EXTERNAL_STORAGE_UNAVAILABLE:
			dialog = new AlertDialog.Builder(this)
					.setTitle(R.string.external_storage_na_title)
					.setMessage(R.string.external_storage_na_message).create();
			break;
		default:
			break;
		}
		return dialog;
	}

	@SuppressLint("NewApi")
	private Intent createShareIntent(String imgPath) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// Opens the share target as a separate recents entry.
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		shareIntent.setType("image/*");
		// For a file in shared storage. For data in private storage, use a
		// ContentProvider.
		String uri = "";
		try {
			// insertImage copies the file into MediaStore on every share, so each click adds one
			// more entry. On FileNotFoundException uri stays empty, and when the insert fails it is
			// null: either way EXTRA_STREAM gets an empty Uri.
			uri = MediaStore.Images.Media.insertImage(this.getContentResolver(),
					imgPath, null, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(Objects.toString(uri, "")));
		return shareIntent;

	}

	public void more(View view) {
		Toast.makeText(this, "This feature is yet to be implemented",
				Toast.LENGTH_SHORT).show();
	}

	ImageView mImage;
	View mImageContainer;

	Uri mImageUri;

	/**
	 * Always returns true; the bitmap size is only logged.
	 */
	private boolean setImageURI(Uri uri, Bitmap bmap) {

		int width = bmap.getWidth();
		int height = bmap.getHeight();

		Log.d(LOG_TAG, "image size: " + width + "x" + height);

		mImage.setImageBitmap(bmap);
		// Drops any placeholder background so only the decoded bitmap shows.
		mImage.setBackgroundDrawable(null);

		mImageUri = uri;

		return true;
	}

	/**
	 * Runs during setContentView, so the view fields are set before onCreate continues.
	 */
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		mImage = findViewById(R.id.image);
		mImageContainer = findViewById(R.id.image_container);
	}

	class DownloadAsync extends AsyncTask<Uri, Void, Bitmap> implements
			DialogInterface.OnCancelListener {

		ProgressDialog mProgress;
		private Uri mUri;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgress = new ProgressDialog(MainActivity.this);
			mProgress.setIndeterminate(true);
			// Not cancelable by the user, so the dialog stays until onPostExecute dismisses it.
			mProgress.setCancelable(false);
			mProgress.setMessage("Loading image...");
			mProgress.show();
		}

		@Override
		protected Bitmap doInBackground(Uri... params) {
			// Saved so onPostExecute can pass the Uri to setImageURI or name it in the error
			// toast.
			mUri = params[0];
			Bitmap bmap = null;
			// Espera hasta que el contenedor tenga un ancho
			while (mImageContainer.getWidth() < 1) {
				try {
					// Polls each millisecond until layout gives the container a width; the decode
					// waits for the first layout pass.
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			// Logged only; the decode size comes from imageWidth and imageHeight.
			int w = mImageContainer.getWidth();
			Log.d(LOG_TAG, "width: " + w);
			try {
				// Se solicita un tamaño basado en la pantalla actual
				bmap = Utils.decodeFile(new File(mUri.getPath()), imageWidth,
						imageHeight);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			// Dismisses only while the dialog still has a window.
			if (mProgress.getWindow() != null) {
				mProgress.dismiss();
			}
			// A null bitmap means the decode threw or returned nothing; the user sees a toast
			// instead of an image.
			if (null != result) {
				setImageURI(mUri, result);
			} else {
				Toast.makeText(MainActivity.this,
						"Failed to load image " + mUri, Toast.LENGTH_SHORT)
						.show();
			}
		}

		public void onCancel(DialogInterface dialog) {
			Log.i(LOG_TAG, "onProgressCancel");
			// Asks AsyncTask to stop and interrupt the worker, so onCancelled runs instead of
			// onPostExecute.
			cancel(true);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			Log.i(LOG_TAG, "onCancelled");
		}
	}

	/*
	 * INTERSTITIAL FACEBOOK
	 */

	private InterstitialAd interstitialAd;

	/*
	 * INTERSTITIAL GOOGLE AD MOB
	 */

	private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

	/*
	 * BANNER GOOGLE AD MOB
	 */

	private AdView mAdView;

	/**
	 * Each case picks one loader by the slot's name: "admob", "mobilecore", "facebook" or
	 * "appnext", and anything else, including "", goes to StartApp. Example: with lines "facebook"
	 * and "admob" and nothing more, slot 1 tries Facebook; on error the counter becomes 2 and
	 * AdMob runs; if that fails, slots 3 to 5 each try StartApp, and slot 6 reaches default and
	 * stops.
	 */
	public void loadAdSave(int preference) {

		switch (preference) {

		case 1:
			if (networkSave1.equals("admob")) {
				loadAdmobSave();
			} else if (networkSave1.equals("mobilecore")) {
				loadMobilecoreSave();
			} else if (networkSave1.equals("facebook")) {
				loadFacebookSave();
			} else if (networkSave1.equals("appnext")) {
				loadAppnextSave();
			} else {
				loadStartappSave();
			}
			break;

		case 2:
			if (networkSave2.equals("admob")) {
				loadAdmobSave();
			} else if (networkSave2.equals("mobilecore")) {
				loadMobilecoreSave();
			} else if (networkSave2.equals("facebook")) {
				loadFacebookSave();
			} else if (networkSave2.equals("appnext")) {
				loadAppnextSave();
			} else {
				loadStartappSave();
			}
			break;

		case 3:
			if (networkSave3.equals("admob")) {
				loadAdmobSave();
			} else if (networkSave3.equals("mobilecore")) {
				loadMobilecoreSave();
			} else if (networkSave3.equals("facebook")) {
				loadFacebookSave();
			} else if (networkSave3.equals("appnext")) {
				loadAppnextSave();
			} else {
				loadStartappSave();
			}
			break;

		case 4:
			if (networkSave4.equals("admob")) {
				loadAdmobSave();
			} else if (networkSave4.equals("mobilecore")) {
				loadMobilecoreSave();
			} else if (networkSave4.equals("facebook")) {
				loadFacebookSave();
			} else if (networkSave4.equals("appnext")) {
				loadAppnextSave();
			} else {
				loadStartappSave();
			}
			break;

		case 5:
			if (networkSave5.equals("admob")) {
				loadAdmobSave();
			} else if (networkSave5.equals("mobilecore")) {
				loadMobilecoreSave();
			} else if (networkSave5.equals("facebook")) {
				loadFacebookSave();
			} else if (networkSave5.equals("appnext")) {
				loadAppnextSave();
			} else {
				loadStartappSave();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Shows the interstitial as soon as it loads; any load error moves the chain to the next slot.
	 */
	private void loadFacebookSave() {
		interstitialAd = new InterstitialAd(this,
				getString(R.string.fb_interstitial_id_save));
		AdSettings.addTestDevice("0000");
		// Set listeners for the Interstitial Ad
		interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// Pre-increment moves the shared counter before the call, so the next slot is
				// chosen.
				loadAdSave(++current_networkSave);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				interstitialAd.show();
			}

			@Override
			public void onAdClicked(Ad arg0) {

			}
		});
		interstitialAd.loadAd();
	}

	/**
	 * The listener shows the ad on load and moves to the next slot when loading fails; closing it
	 * ends the chain.
	 */
	private void loadAdmobSave() {
		mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		mInterstitialAd
				.setAdUnitId(getString(R.string.admob_intersticial_id_save));
		mInterstitialAd.setAdListener(new AdListener() {

			public void onAdClosed() {
			}

			public void onAdLoaded() {
				mInterstitialAd.show();
			}

			public void onAdFailedToLoad(int errorCode) {
				// Same counter as the other loaders, so the chain position is shared whichever
				// network failed.
				loadAdSave(++current_networkSave);
			}

		});
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	// La publicidad de mobilecore está desactivada; no se carga nada
	private void loadMobilecoreSave() {
	}

	/**
	 * Each call builds a new Interstitial; only its error callback advances the chain.
	 */
	private void loadAppnextSave() {
		Interstitial interstitial_Ad = new Interstitial(MainActivity.this,
				getString(R.string.appnext_id_save));

		// Load the ad
		interstitial_Ad.loadAd();

		// Display the ad to the user
		interstitial_Ad.showAd();

		// This is called everytime an ad error occur for any reason and the ad
		// wont be shown to the user.
		interstitial_Ad.setOnAdErrorCallback(new OnAdError() {

			@Override
			public void adError(String error) {
				loadAdSave(++current_networkSave);
			}

		});

	}

	/**
	 * Loads through the shared startAppAd and shows on receipt; both a failed load and a failed
	 * display move to the next slot.
	 */
	private void loadStartappSave() {

		startAppAd.loadAd(new AdEventListener() {

			@Override
			public void onReceiveAd(com.startapp.android.publish.Ad arg0) {
				startAppAd.showAd(new AdDisplayListener() {

					@Override
					public void adClicked(com.startapp.android.publish.Ad ad) {

					}

					@Override
					public void adDisplayed(com.startapp.android.publish.Ad ad) {

					}

					@Override
					public void adHidden(com.startapp.android.publish.Ad ad) {

					}

					@Override
					public void adNotDisplayed(com.startapp.android.publish.Ad ad) {
						// Advancing from here also covers an ad that loaded but could not be
						// displayed.
						loadAdSave(++current_networkSave);
					}

				}); // Show the ad
			}

			@Override
			public void onFailedToReceiveAd(com.startapp.android.publish.Ad arg0) {
				loadAdSave(++current_networkSave);
			}
		}); // Load an ad

	}

	@Override
	public void onBackPressed() {
		// NEW_TASK with CLEAR_TASK clears the existing task, so the launcher becomes its only
		// activity; super then finishes this activity.
		Intent launcherIntent = new Intent(this, LauncherActivity.class);
		launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(launcherIntent);
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
