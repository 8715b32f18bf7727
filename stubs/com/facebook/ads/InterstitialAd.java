/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): no ad server here, nothing is shown. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;

/** loadAd answers "no fill" later, on the main looper, unless destroy comes first; show shows nothing. */
public class InterstitialAd implements Ad {
	private final String mPlacementId;
	private Handler mLoad;
	private InterstitialAdListener mListener;

	public InterstitialAd(Context context, String placementId) {
		mPlacementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		mLoad = AdError.loadNoFill("interstitial " + mPlacementId, this, mListener);
	}

	public boolean show() {
		return false;
	}

	public void destroy() {
		if (mLoad != null) {
			mLoad.removeCallbacksAndMessages(null);
		}
	}
}
