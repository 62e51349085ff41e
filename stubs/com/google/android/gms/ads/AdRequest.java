/*
 * Stand-in for the Mobile Ads SDK's AdRequest, which can't be had here: a request with nothing
 * in it, so that the app's ad code runs.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
