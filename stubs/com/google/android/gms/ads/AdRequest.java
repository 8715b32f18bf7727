/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, AdMob): no ad server here, nothing is shown. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdRequest {
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	/** Both AdMob ad kinds load alike: "no fill", later, on the main looper. */
	static void load(String what, final AdListener listener) {
		Log.i("Ads", "AdMob " + what);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
			}
		});
	}
}
