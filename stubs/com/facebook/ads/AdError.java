/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): no ad server here, nothing is shown. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdError {
	public static final AdError NO_FILL = new AdError();

	/** Both Facebook ad kinds load alike: "no fill", later, on the main looper. */
	static void loadNoFill(String what, final Ad ad, final AdListener listener) {
		Log.i("Ads", "Facebook " + what);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onError(ad, NO_FILL);
			}
		});
	}
}
