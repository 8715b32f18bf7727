/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): no ad server here, nothing is shown. */
package com.facebook.ads;

public enum AdSize {
	BANNER_320_50
}
