/*
 * Shows the app picked in Select by label, package name and icon, then offers next or back. Next
 * opens AppOrGame, going through the interstitial when it is loaded. The package name is only used
 * on this screen; just "name" is forwarded. Back closes this activity and returns to the list.
 */
package com.ixnetia.sbtoolgamehackerjoke;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public
class Confirm extends Activity implements View.OnClickListener
{
	public String appName;
	public String packageName;
	private AdView bannerAd;
	private InterstitialAd interstitialAd;
	/**
	 * Only the value 0 exists, so the dismissal listener always continues to AppOrGame.
	 */
	private int pendingAction = 0;// 0: next

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.next:
			this.pendingAction = 0;
			if (interstitialAd.isAdLoaded())
			{
				interstitialAd.show();
				break;
			}

			Intent myint = new Intent(Confirm.this, AppOrGame.class);
			myint.putExtra("name", appName);
			startActivity(myint);
			break;

			case R.id.back:
			// Last case in the switch, so the missing break changes nothing.
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm);
		InitBanner();
		InitIntersial();
		Bundle extras = getIntent().getExtras();
		appName = extras.getString("name");
		// Both extras come from Select's click listener, which always supplies them together.
		packageName = extras.getString("package");
		TextView appText = findViewById(R.id.txt);
		// The label and package appear on separate lines, in the same format Select uses for its
		// rows.
		appText.setText(appName + "\n" + packageName);
		PackageManager packageManager = getPackageManager();
		try
		{
			Drawable icon = packageManager.getApplicationIcon(packageName);
			// setCompoundDrawables draws with the drawable's own bounds, so without this 70 by 70
			// pixel box the icon would not get a size.
			icon.setBounds(0, 0, 70, 70);
			appText.setCompoundDrawables(icon, null, null, null);
			appText.setCompoundDrawablePadding(20);
		}

		catch (PackageManager.NameNotFoundException pkgnotfnde)
		{
			// If the package was uninstalled meanwhile, the text stays without an icon and the
			// buttons are still wired below.
			pkgnotfnde.printStackTrace();
		}
		final Button nextButton = findViewById(R.id.next);
		nextButton.setOnClickListener(this);
		final Button backButton = findViewById(R.id.back);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onDestroy()
	{
		if (interstitialAd != null) interstitialAd.destroy();
		if (bannerAd != null) bannerAd.destroy();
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
					interstitialAd.loadAd();
					Intent myint = new Intent(Confirm.this, AppOrGame.class);
					// Only the label travels on; the package name is dropped at this step.
					myint.putExtra("name", appName);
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
