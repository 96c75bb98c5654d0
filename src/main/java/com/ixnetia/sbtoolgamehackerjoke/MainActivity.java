/*
 * Start screen: its one button opens Select to pick an installed app. A click shows the
 * interstitial when it has loaded and leaves navigation to the dismissal callback. Otherwise it
 * opens Select directly. A banner is added to banner_container on creation and destroyed with the
 * activity.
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
class MainActivity extends Activity implements View.OnClickListener
{
	private AdView bannerAd;
	private InterstitialAd interstitialAd;
	private int pendingAction = 0;// 0: start

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.startbutton:
			this.pendingAction = 0;
			// When the ad is shown, Select opens only after the user dismisses it.
			if (interstitialAd.isAdLoaded())
			{
				interstitialAd.show();
				break;
			}

			Intent myint = new Intent(MainActivity.this, Select.class);
			startActivity(myint);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		InitBanner();
		InitInterstitail();
		Button startButton = findViewById(R.id.startbutton);
		startButton.setOnClickListener(this);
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

	private void InitInterstitail()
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
					// Reloading right after dismissal lets a later return to this screen show
					// another ad.
					interstitialAd.loadAd();
					Intent myint = new Intent(MainActivity.this, Select.class);
					startActivity(myint);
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
