/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, AdMob): no ad server here, nothing is shown. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
