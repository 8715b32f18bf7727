/* Stand-in for the StartApp SDK (com.startapp.android.publish): no ad server here, nothing is shown. */
package com.startapp.android.publish;

public interface AdDisplayListener {
	void adHidden(Ad ad);

	void adDisplayed(Ad ad);

	void adClicked(Ad ad);

	void adNotDisplayed(Ad ad);
}
