/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, AdMob): no ad server here, nothing is shown. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String mAdUnitId;
	private AdListener mListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.load("interstitial " + mAdUnitId, mListener);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
