/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads): no ad server here, nothing is shown. */
package com.facebook.ads;

public class AdSettings {
	public static void addTestDevice(String deviceIdHash) {
	}
}
