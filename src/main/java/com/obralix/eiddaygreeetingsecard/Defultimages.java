/*
 * Lets the user page through ten bundled card images and open the chosen one in ImageShow, which
 * receives its index as the "number" extra. The next and previous buttons move a shared index and
 * redraw the image. loadads requests an interstitial ad that shows itself as soon as it loads. Ads
 * are requested on create and whenever paging lands on index 5 or 8, and clearing mInterstitial
 * before leaving makes a later-finishing load skip show().
 */
package com.obralix.eiddaygreeetingsecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Defultimages extends Activity {
	ImageView iv1, next, prev, send;
	/**
	 * Index into imagesarr, kept between 0 and 9 by the button handlers, so it always names a
	 * valid drawable.
	 */
	int arraynum = 0;
	AdRequest adRequest;
	int imagesarr[] = { R.drawable.onam1, R.drawable.onam2, R.drawable.onam3,
			R.drawable.onam4, R.drawable.onam5, R.drawable.onam6,
			R.drawable.onam7, R.drawable.onam8, R.drawable.onam9,
			R.drawable.onam10, };
	private InterstitialAd mInterstitial = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_defultimages);
		iv1 = findViewById(R.id.iv1);
		next = findViewById(R.id.nextbt);
		prev = findViewById(R.id.prevbt);
		send = findViewById(R.id.sendbt);
		adRequest = new AdRequest.Builder().build();
		loadads();
		iv1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		iv1.setImageResource(imagesarr[arraynum]);

		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stops at the last index, 9; a tap there changes nothing and, since 9 is neither
				// 5 nor 8, requests no ad.
				if (arraynum < 9) {
					arraynum++;
					iv1.setImageResource(imagesarr[arraynum]);
				}
				// Checked after the move, so an ad is requested on arriving at 5 or 8, e.g.
				// tapping next from 4 to 5 or from 7 to 8.
				if (arraynum == 5 || arraynum == 8) {

					loadads();
				}
			}
		});

		prev.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (arraynum > 0) {
					arraynum--;
					iv1.setImageResource(imagesarr[arraynum]);
				}
				// Going back from 6 to 5 or from 9 to 8 requests an ad as well.
				if (arraynum == 5 || arraynum == 8) {

					loadads();
				}
			}
		});

		send.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mInterstitial = null;
				Intent i = new Intent(Defultimages.this, ImageShow.class);
				i.putExtra("number", arraynum);
				startActivity(i);
			}
		});

	}

	@SuppressWarnings("deprecation")
	public void loadads() {
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources()
				.getString(R.string.ad_unit_id));
		mInterstitial.loadAd(adRequest);

		mInterstitial.setAdListener(new ToastAdListener(this) {
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.d(this.getClass().getName(), "add loaded!!!!");
				try {

					Log.e("bhhhhhh", "showads");
					// Reads the field, not the ad this listener was made for, so once send,
					// onPause or back has set it to null the loaded ad is not shown.
					if (mInterstitial != null && mInterstitial.isLoaded()) {
						Log.e("bhhhhhh", "isLoaded");
						mInterstitial.show();
					}

				} catch (Exception e) {
				}
			}

			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			public void onAdClosed() {

				Log.v("bharathhhhh", "add closed!!!!");
				super.onAdClosed();
			}
		});

	}

	@Override
	protected void onPause() {
		super.onPause();
		mInterstitial = null;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		mInterstitial = null;
	}
}
