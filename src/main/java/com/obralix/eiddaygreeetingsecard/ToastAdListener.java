/*
 * Ad listener whose callbacks all do nothing, so subclasses override only the events they need and
 * can call super without side effects.
 */
package com.obralix.eiddaygreeetingsecard;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {

	private Context mContext = null;

	public ToastAdListener(Context context) {
		super();
		this.mContext = context;

	}

	@Override
	public void onAdLoaded() {

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

	}

	@Override
	public void onAdOpened() {

	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdLeftApplication() {

	}

}
