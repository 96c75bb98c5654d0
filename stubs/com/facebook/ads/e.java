// Stand-in for the ad SDK's banner view: the real SDK is an ad service and is not rebuilt here.
// It fetches nothing and shows a plain grey bar of the banner's height.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class e extends View
{
	public e(Context context, String placementId, d size)
	{
		super(context);
		int height = Math.round(size.heightDp * context.getResources().getDisplayMetrics().density);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		setBackgroundColor(Color.LTGRAY);
	}

	public void a()
	{
	}

	public void b()
	{
	}
}
