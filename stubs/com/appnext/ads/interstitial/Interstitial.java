/* Stand-in for the Appnext SDK (com.appnext): no ad server here, nothing is shown. */
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appnext.core.callbacks.OnAdError;

public class Interstitial {
	private final String mPlacementId;
	private OnAdError mOnAdError;

	public Interstitial(Context context, String placementId) {
		mPlacementId = placementId;
	}

	/** Answers "no fill" later, on the main looper, to the error callback set by then. */
	public void loadAd() {
		Log.i("Ads", "Appnext interstitial " + mPlacementId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (mOnAdError != null) {
					mOnAdError.adError("No Ads");
				}
			}
		});
	}

	public void showAd() {
	}

	public void setOnAdErrorCallback(OnAdError onAdError) {
		mOnAdError = onAdError;
	}
}
