/* Stand-in for the StartApp SDK (com.startapp.android.publish): no ad server here, nothing is shown. */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Made in a field initializer, before the activity has a context: it only keeps the reference. */
public class StartAppAd implements Ad {
	private final Context mContext;

	public StartAppAd(Context context) {
		mContext = context;
	}

	/** Answers "no fill" later, on the main looper. */
	public void loadAd(final AdEventListener listener) {
		Log.i("Ads", "StartApp interstitial");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onFailedToReceiveAd(StartAppAd.this);
			}
		});
	}

	public boolean showAd(AdDisplayListener listener) {
		return false;
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	public void onBackPressed() {
	}
}
