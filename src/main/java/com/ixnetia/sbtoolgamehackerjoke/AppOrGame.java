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
class AppOrGame extends Activity implements View.OnClickListener
{
	public String selectedName;
	private e bannerAd;
	private h interstitialAd;
	private int pendingAction = 0;// 0: app, 1: game

	@Override
	public void onClick(View v)
	{
		int clickedId = v.getId();
		switch (clickedId)
		{
			case R.id.app:
			this.pendingAction = 0;
			if (interstitialAd.b())
			{
				interstitialAd.c();
				break;
			}

			Intent myint = new Intent(AppOrGame.this, CheckRoot.class);
			myint.putExtra("name", selectedName);
			startActivity(myint);
			break;

			case R.id.game:
			this.pendingAction = 1;
			if (interstitialAd.b())
			{
				interstitialAd.c();
				break;
			}

			Intent myint2 = new Intent(AppOrGame.this, CheckRoot.class);
			myint2.putExtra("name", selectedName);
			startActivity(myint2);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apporgame);
		InitBanner();
		InitIntersial();
		final Button startButton = (Button) findViewById(R.id.game);
		startButton.setOnClickListener(this);
		final Button chooseButton = (Button) findViewById(R.id.app);
		chooseButton.setOnClickListener(this);
		Bundle extras = getIntent().getExtras();
		selectedName = extras.getString("name");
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
					Intent myint = new Intent(AppOrGame.this, CheckRoot.class);
					myint.putExtra("name", selectedName);
					startActivity(myint);
				} else if (pendingAction == 1)
				{
					interstitialAd.a();
					Intent myint2 = new Intent(AppOrGame.this, CheckRoot.class);
					myint2.putExtra("name", selectedName);
					startActivity(myint2);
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
