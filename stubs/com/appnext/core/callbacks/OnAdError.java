/* Stand-in for the Appnext SDK (com.appnext): no ad server here, nothing is shown. */
package com.appnext.core.callbacks;

public interface OnAdError {
	void adError(String error);
}
