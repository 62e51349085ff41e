/*
 * Stand-in for the Mobile Ads SDK's AdListener, which can't be had here: the callbacks that
 * InterstitialAd makes, each doing nothing until overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
