package com.ixnetia.sbtoolgamehackerjoke;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.a_2;
import com.facebook.ads.d;
import com.facebook.ads.e;
import com.facebook.ads.h;
import com.facebook.ads.k;

public
class MainActivity extends Activity implements View.OnClickListener
{
	private e bannerAd;
	private h interstitialAd;
	private int pendingAction = 0;// 0: start

	@Override
	public void onClick(View v)
	{
		int clicked = v.getId();
		switch (clicked)
		{
			case R.id.startbutton:
			this.pendingAction = 0;
			if (interstitialAd.b())
			{
				interstitialAd.c();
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
		Button startButton = (Button) findViewById(R.id.startbutton);
		startButton.setOnClickListener(this);
	}

	@Override
	public void onDestroy()
	{
		if (bannerAd != null) bannerAd.b();
		if (interstitialAd != null) interstitialAd.a_4.d();
		super.onDestroy();
	}

	public void InitBanner()
	{
		this.bannerAd = new e(this, getString(R.string.fb_banner), d.c);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
		adContainer.addView(this.bannerAd);
		this.bannerAd.a();
	}

	private void InitInterstitail()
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
					Intent myint = new Intent(MainActivity.this, Select.class);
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
