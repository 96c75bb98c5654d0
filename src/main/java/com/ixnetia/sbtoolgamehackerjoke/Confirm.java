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

import com.facebook.ads.a_2;
import com.facebook.ads.d;
import com.facebook.ads.e;
import com.facebook.ads.h;
import com.facebook.ads.k;

public
class Confirm extends Activity implements View.OnClickListener
{
	public String appName;
	public String packageName;
	private e bannerAd;
	private h interstitialAd;
	private int pendingAction = 0;// 0: next

	@Override
	public void onClick(View v)
	{
		int clickedId = v.getId();
		switch (clickedId)
		{
			case R.id.next:
			this.pendingAction = 0;
			if (interstitialAd.b())
			{
				interstitialAd.c();
				break;
			}

			Intent myint = new Intent(Confirm.this, AppOrGame.class);
			myint.putExtra("name", appName);
			startActivity(myint);
			break;

			case R.id.back:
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
		packageName = extras.getString("package");
		TextView fileText = (TextView) findViewById(R.id.txt);
		fileText.setText(appName + "\n" + packageName);
		PackageManager PM = getPackageManager();
		try
		{
			Drawable ic1 = PM.getApplicationIcon(packageName);
			ic1.setBounds(0, 0, 70, 70);
			fileText.setCompoundDrawables(ic1, null, null, null);
			fileText.setCompoundDrawablePadding(20);
		}

		catch (PackageManager.NameNotFoundException pkgnotfnde)
		{
			pkgnotfnde.printStackTrace();
		}
		final Button startButton = (Button) findViewById(R.id.next);
		startButton.setOnClickListener(this);
		final Button chooseButton = (Button) findViewById(R.id.back);
		chooseButton.setOnClickListener(this);
	}

	@Override
	public void onDestroy()
	{
		if (interstitialAd != null) interstitialAd.a_4.d();
		if (bannerAd != null) bannerAd.b();
		super.onDestroy();
	}

	public void InitBanner()
	{
		this.bannerAd = new e(this, getString(R.string.fb_banner), d.c);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
		adContainer.addView(this.bannerAd);
		this.bannerAd.a();
	}

	private void InitIntersial()
	{
		this.interstitialAd = new h(this, getString(R.string.fb_intersial));
		this.interstitialAd.a();
		k interstitialAdListener = new k()
		{
			@Override
			public void a(a_2 adError)
			{
				Log.d("FacebookFailed", "onError: ");
			}

			@Override
			public void b()
			{
			}

			@Override
			public void c()
			{
			}

			@Override
			public void e()
			{
			}

			@Override
			public void f()
			{
				if (pendingAction == 0)
				{
					interstitialAd.a();
					Intent myint = new Intent(Confirm.this, AppOrGame.class);
					myint.putExtra("name", appName);
					startActivity(myint);
				}
			}

			@Override
			public void a()
			{
			}
		};
		interstitialAd.a(interstitialAdListener);
	}
}
