/*
 * Asks whether the device is rooted and opens Patching with the same "name" extra on either
 * answer. Clicks follow the same rule as the earlier screens. If the interstitial is loaded it is
 * shown and onInterstitialDismissed navigates. Otherwise the click starts Patching directly. Yes
 * sets pendingAction to 1 and no sets it to 0, but neither value changes where the user goes.
 */
package com.ixnetia.sbtoolgamehackerjoke;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public
class CheckRoot extends Activity implements View.OnClickListener
{
	public String selectedName;
	private AdView bannerAd;
	private InterstitialAd interstitialAd;
	private int pendingAction = 0;// 0: selected no, 1: selected yes

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.yes:
			this.pendingAction = 1;
			// The break inside this block leaves navigation to the dismissal listener; falling
			// through would open Patching twice.
			if (interstitialAd.isAdLoaded())
			{
				interstitialAd.show();
				break;
			}

			Intent myint = new Intent(CheckRoot.this, Patching.class);
			myint.putExtra("name", selectedName);
			startActivity(myint);
			break;

			case R.id.no:
			this.pendingAction = 0;
			if (interstitialAd.isAdLoaded())
			{
				interstitialAd.show();
				break;
			}

			Intent myint2 = new Intent(CheckRoot.this, Patching.class);
			myint2.putExtra("name", selectedName);
			startActivity(myint2);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkroot);
		InitBanner();
		InitIntersial();
		final Button yesButton = findViewById(R.id.yes);
		yesButton.setOnClickListener(this);
		final Button noButton = findViewById(R.id.no);
		noButton.setOnClickListener(this);
		Bundle extras = getIntent().getExtras();
		// Throws if the Intent has no extras; AppOrGame always supplies "name", so the value is
		// passed on unchanged.
		selectedName = extras.getString("name");
	}

	@Override
	public void onDestroy()
	{
		if (bannerAd != null) bannerAd.destroy();
		if (interstitialAd != null) interstitialAd.destroy();
		super.onDestroy();
	}

	public void InitBanner()
	{
		this.bannerAd = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.banner_container);
		adContainer.addView(this.bannerAd);
		this.bannerAd.loadAd();
	}

	private void InitIntersial()
	{
		this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_intersial));
		this.interstitialAd.loadAd();
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener()
		{
			@Override
			public void onError(Ad ad, AdError adError)
			{
				Log.d("FacebookFailed", "onError: ");
			}

			@Override
			public void onAdLoaded(Ad ad)
			{
			}

			@Override
			public void onAdClicked(Ad ad)
			{
			}

			@Override
			public void onLoggingImpression(Ad ad)
			{
			}

			@Override
			public void onInterstitialDismissed(Ad ad)
			{
				if (pendingAction == 0)
				{
					// Loading a fresh ad here lets the next click on this screen show an
					// interstitial again.
					interstitialAd.loadAd();
					Intent myint = new Intent(CheckRoot.this, Patching.class);
					myint.putExtra("name", selectedName);
					startActivity(myint);
				} else if (pendingAction == 1)
				{
					interstitialAd.loadAd();
					Intent myint2 = new Intent(CheckRoot.this, Patching.class);
					myint2.putExtra("name", selectedName);
					startActivity(myint2);
				}
			}

			@Override
			public void onInterstitialDisplayed(Ad ad)
			{
			}
		};
		interstitialAd.setAdListener(interstitialAdListener);
	}
}
