/*
 * Shows one greeting card and lets the user set it as wallpaper or share it with typed text. The
 * card is either an image file given by the "path" extra or the bundled drawable at index
 * "number". onCreate wires the buttons, then reads the extras into path and arraynum. Both button
 * handlers read those fields at tap time to choose between the file and the bundled image. An
 * interstitial is requested on create and shows itself once loaded unless mInterstitial has been
 * cleared by send, pause or back.
 */
package com.obralix.eiddaygreeetingsecard;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;

public class ImageShow extends Activity {
	ImageView iv, setas, send;
	EditText edit;
	/**
	 * When this is non-null it takes precedence over arraynum for display, wallpaper and sharing.
	 */
	String path;
	/**
	 * Bundle.getInt yields 0 when "number" is absent, so a missing index shows the first card; the
	 * extra must lie in 0 to 9 for the array lookups.
	 */
	int arraynum = 0;
	AdRequest adRequest;
	private InterstitialAd mInterstitial = null;
	int imagesarr[] = { R.drawable.onam1, R.drawable.onam2, R.drawable.onam3,
			R.drawable.onam4, R.drawable.onam5, R.drawable.onam6,
			R.drawable.onam7, R.drawable.onam8, R.drawable.onam9,
			R.drawable.onam10, };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_show);
		iv = findViewById(R.id.imaggg);
		edit = findViewById(R.id.editText1);
		send = findViewById(R.id.send);
		setas = findViewById(R.id.setas);
		adRequest = new AdRequest.Builder().build();
		loadads();

		setas.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				WallpaperManager myWallpaperManager = WallpaperManager
						.getInstance(ImageShow.this);
				try {

					// A file path is decoded to a bitmap and set through Context.setWallpaper;
					// otherwise WallpaperManager takes the drawable id directly. An IOException
					// from either path shows the failure toast instead of the success one.
					if (path != null) {

						Bitmap bitmap = BitmapFactory.decodeFile(path);
						Context context = getApplicationContext();
						context.setWallpaper(bitmap);
					} else {
						myWallpaperManager.setResource(imagesarr[arraynum]);
					}
					Toast.makeText(ImageShow.this,
							"Wallpaper successfully changed", Toast.LENGTH_SHORT)
							.show();
				} catch (IOException e) {
					Toast.makeText(ImageShow.this,
							"Wallpaper could not be changed", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		send.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mInterstitial = null;
				// Only the EditText content goes in as share text; the card itself is attached by
				// initShareIntent.
				initShareIntent("", edit.getText().toString());
			}
		});
		// The extras are read after the listeners are attached. The listeners read path and arraynum
		// only when tapped, so they see these values.
		Bundle b = getIntent().getExtras();
		if (b != null) {

			path = b.getString("path");
			arraynum = b.getInt("number");

		}
		if (path != null) {
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			iv.setImageBitmap(bitmap);

		} else {
			iv.setImageResource(imagesarr[arraynum]);

		}

	}

	private void initShareIntent(String type, String _text) {
		Uri imageUri = null;
		final Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_TEXT, _text);
		// A file path is attached as a file URI directly, so no MediaStore entry is created for
		// it.
		if (path != null) {

			shareIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(new File(path)));
		} else {

			try {

				// A bundled image gets a content URI by inserting its bitmap into MediaStore, and
				// each share adds a new entry. If the insert fails, nothing is shared.
				imageUri = Uri
						.parse(android.provider.MediaStore.Images.Media
								.insertImage(ImageShow.this
										.getContentResolver(), BitmapFactory
										.decodeResource(getResources(),
												imagesarr[arraynum]), null, null));
			} catch (NullPointerException e) {
				// A null result from insertImage makes Uri.parse throw NullPointerException, which
				// is handled here by a toast and an early return before the chooser opens.
				Log.e("dfdsff", "" + e);
				Toast.makeText(ImageShow.this, "Card could not be shared",
						Toast.LENGTH_SHORT).show();
				return;
			}
			shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

		}
		// The type is image/jpeg for both file and MediaStore URIs, and the read-grant flag lets
		// the chosen app open the attached URI.
		shareIntent.setType("image/jpeg");
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(shareIntent, "send"));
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
					// Checks the field at callback time, so a null set by send, onPause or back
					// suppresses show().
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
		// Dropping the reference here means an ad that finishes loading while the screen is paused
		// is not shown.
		mInterstitial = null;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		mInterstitial = null;
	}
}
