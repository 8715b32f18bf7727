/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, AdMob): no ad server here, nothing is shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner that the layouts inflate. */
public class AdView extends View {
	private AdListener mListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.load("banner", mListener);
	}
}
