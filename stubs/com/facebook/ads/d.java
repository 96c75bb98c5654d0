// Stand-in for the ad SDK's banner size: the real SDK is an ad service and is not rebuilt here.
package com.facebook.ads;

public class d
{
	public static final d c = new d(50);

	final int heightDp;

	d(int heightDp)
	{
		this.heightDp = heightDp;
	}
}
