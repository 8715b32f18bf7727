/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): no ad server here, nothing is shown. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdError {
	public static final AdError NO_FILL = new AdError();

	/** Both Facebook ad kinds load alike: "no fill", later, on the main looper, unless destroyed first. */
	static Handler loadNoFill(String what, final Ad ad, final AdListener listener) {
		Log.i("Ads", "Facebook " + what);
		Handler load = new Handler(Looper.getMainLooper());
		load.post(new Runnable() {
			public void run() {
				listener.onError(ad, NO_FILL);
			}
		});
		return load;
	}
}
