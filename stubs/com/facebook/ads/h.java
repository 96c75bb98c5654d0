// Stand-in for the ad SDK's interstitial ad: the real SDK is an ad service and is not rebuilt here.
// It fetches nothing: a() makes it loaded, and c() shows it and closes it at once through the listener's f().
package com.facebook.ads;

import android.content.Context;

public class h
{
	public final Destroyer a_4 = new Destroyer();
	private k listener;
	private boolean loaded;

	public h(Context context, String placementId)
	{
	}

	public void a()
	{
		loaded = true;
	}

	public void a(k listener)
	{
		this.listener = listener;
	}

	public boolean b()
	{
		return loaded;
	}

	public void c()
	{
		loaded = false;
		if (listener != null) listener.f();
	}

	public final
	class Destroyer
	{
		public void d()
		{
			loaded = false;
			listener = null;
		}
	}
}
