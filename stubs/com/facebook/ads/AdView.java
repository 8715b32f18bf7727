/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): no ad server here, nothing is shown. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.view.View;

/** A banner: loadAd answers "no fill" later, on the main looper, unless destroy comes first. */
public class AdView extends View implements Ad {
	private final String mPlacementId;
	private Handler mLoad;
	private AdListener mListener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		mPlacementId = placementId;
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		mLoad = AdError.loadNoFill("banner " + mPlacementId, this, mListener);
	}

	public void destroy() {
		if (mLoad != null) {
			mLoad.removeCallbacksAndMessages(null);
		}
	}
}
