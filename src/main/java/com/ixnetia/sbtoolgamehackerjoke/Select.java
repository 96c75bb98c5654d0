/*
 * Lists the installed non-system apps, each with its icon, and opens Confirm for the one tapped.
 * onCreate first collects label and package name pairs into a flat array and drops unused slots.
 * It then builds one TextView row per pair, skipping this app itself. The click listener splits
 * the row text back into label and package, so the row format and the parser must stay in step.
 */
package com.ixnetia.sbtoolgamehackerjoke;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public
class Select extends Activity
{
	public String appName;
	public String packageName;
	private AdView bannerAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select);
		InitBanner();
		PackageManager packageManager = getPackageManager();
		List<PackageInfo> packages = packageManager.getInstalledPackages(0);
		// Sized for two entries per package; the slots left by skipped system packages stay null.
		String[] ApplicationTitles = new String[packages.size() * 2];
		for (int i = 0, j = 0; i < packages.size(); i++)
		{
			PackageInfo packageInfo = packages.get(i);
			// Only packages without FLAG_SYSTEM are kept, so preinstalled system apps never
			// appear.
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
			{
				String label = packageInfo.applicationInfo.loadLabel(getPackageManager())
						.toString();
				String pkgName = packageInfo.packageName.toString();
				ApplicationTitles[j++] = String.valueOf(label);
				ApplicationTitles[j++] = String.valueOf(pkgName);
			}
		}

		List<String> titles = new ArrayList<String>();
		for (String item : ApplicationTitles)
		{
			// Compacts the array so that pairs sit back to back; for example 3 packages with one
			// system app leave 4 filled slots out of 6.
			if (item != null && item.length() > 0)
			{
				titles.add(item);
			}
		}

		ApplicationTitles = titles.toArray(new String[titles.size()]);
		LinearLayout appList = findViewById(R.id.linear);
		// Clears any rows already in the layout so the list is built only once.
		if (appList.getChildCount() > 0)
		{
			appList.removeAllViews();
		}
		final List<TextView> appLabels = new ArrayList<TextView>(ApplicationTitles.length);
		// entries come in pairs: label, then package name
		for (int i = 0; i < ApplicationTitles.length; i++)
		{
			// i always points at a label, because the extra i++ at the end of the loop skips the
			// package slot.
			String packageName = ApplicationTitles[i + 1];
			boolean isMyApp = String.valueOf(packageName)
					.equals(String.valueOf(getApplicationContext().getPackageName()));
			if (!isMyApp)
			{
				TextView appNameText = new TextView(this);
				if (ApplicationTitles[i].contains("\n"))
				{
					// Newlines are removed from the label so that splitting on "\n" in
					// AppClickListener yields the label at index 0 and the package at index 1.
					ApplicationTitles[i] = ApplicationTitles[i].replace("\n", " ");
				}

				appNameText.setText(ApplicationTitles[i] + "\n" + ApplicationTitles[i + 1]);
				appNameText.setTextColor(Color.BLACK);
				appNameText.setPadding(5, 5, 5, 10);
				try
				{
					// If the icon lookup fails, the row is not added at all, so every listed app
					// has an icon.
					Drawable icon = packageManager.getApplicationIcon(ApplicationTitles[i + 1]);
					icon.setBounds(0, 0, 70, 70);
					appNameText.setCompoundDrawables(icon, null, null, null);
					appNameText.setCompoundDrawablePadding(20);
					appNameText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
					appList.addView(appNameText);
					appLabels.add(appNameText);
					appNameText.setOnClickListener(new AppClickListener());
				} catch (PackageManager.NameNotFoundException pkgnotfnde)
				{
					pkgnotfnde.printStackTrace();
				}
			}

			i++;
		}
	}

	@Override
	public void onDestroy()
	{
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

	public final
	class AppClickListener implements View.OnClickListener
	{
		@Override
		public final void onClick(View v)
		{
			TextView textView = (TextView) v;
			String[] lines = String.valueOf(textView.getText()).split("\n");
			// Relies on the two-line format built in onCreate; a label with no newline keeps these
			// indexes valid.
			appName = lines[0];
			packageName = lines[1];
			Intent myint = new Intent(Select.this, Confirm.class);
			myint.putExtra("name", appName);
			myint.putExtra("package", packageName);
			// Confirm reads both "name" and "package" from this Intent.
			startActivity(myint);
		}
	}
}
