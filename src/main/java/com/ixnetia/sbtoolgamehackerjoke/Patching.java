/*
 * Runs a timed progress bar for the chosen app, then asks for a rating through a non-cancelable
 * dialog. A background ProgressTask fills the bar and then posts DialogShowTask to the UI thread.
 * If the activity is not visible at that moment, the dialog is deferred through rateDue until
 * onStart. Pressing the dialog's button opens this app's store page and then shows a second
 * non-cancelable dialog.
 */
package com.ixnetia.sbtoolgamehackerjoke;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public
class Patching extends Activity
{
	/**
	 * Static, so the value is shared by every Patching instance; onStart sets it and onStop and
	 * onDestroy clear it.
	 */
	static boolean visible;// if the activity is visible
	private boolean rateDue;// the bar filled while the activity was not visible
	public String appName;
	private AdView bannerAd;
	private ProgressDialog downloadDialog, rateDialog;
	private ProgressTask pt;
	/**
	 * Each step sleeps at least 1 ms, so 40000 steps take 40 seconds or longer; progress is never
	 * reset, so it holds its end value afterwards.
	 */
	private int maxProgress = 40000, progress = 0;// 40000 equals to 40 sec for
													// patching

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.patching);
		InitBanner();
		Bundle extras = getIntent().getExtras();
		appName = extras.getString("name");
		TextView statusText = findViewById(R.id.textView1);
		statusText.setText("Please wait while patching " + appName + " !");
		downloadDialog = new ProgressDialog(this);
		downloadDialog
				.setMessage("Your download will start shortly, if it doesn't start please wait a moment then try again ...");
		downloadDialog.setCancelable(false);
		rateDialog = new ProgressDialog(this);
		rateDialog
				.setMessage("The patch for " + appName + " is ready ! to download it please put 5 stars Review ... \n note: Rate isn't necessary");
		rateDialog.setCancelable(false);
		rateDialog
				.setButton(DialogInterface.BUTTON_POSITIVE, "Rate Now !", new RateClickListener());
		ProgressBar pb = findViewById(R.id.progressBar1);
		pb.setMax(maxProgress);
		// The thread starts after both dialogs exist, because DialogShowTask shows rateDialog when
		// it finishes.
		pt = new ProgressTask(pb);
		pt.start();
	}

	@Override
	public void onDestroy()
	{
		if (bannerAd != null) bannerAd.destroy();
		// Interrupting makes a pending or next sleep throw, which ends run() without posting the
		// dialog.
		pt.interrupt();
		super.onDestroy();
		visible = false;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		visible = true;
		// Shows the dialog that finished while the activity was in the background; clearing
		// rateDue first prevents a second show on the next start.
		if (rateDue)
		{
			rateDue = false;
			rateDialog.show();
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		visible = false;
	}

	public void InitBanner()
	{
		this.bannerAd = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.banner_container);
		adContainer.addView(this.bannerAd);
		this.bannerAd.loadAd();
	}

	final
	class ProgressTask extends Thread
	{
		private final ProgressBar progressBar;

		ProgressTask(ProgressBar pb)
		{
			progressBar = pb;
		}

		@Override
		public final void run()
		{
			// Uses <=, so the loop runs 40001 times and ends with progress at 40001.
			while (progress <= maxProgress)
			{
				try
				{
					progressBar.setProgress(progress);
					sleep(1);
					progress++;
				} catch (InterruptedException e)
				{
					return;
				}
			}

			// Dialogs must be shown on the UI thread, so the final step is posted there rather
			// than run on this thread.
			runOnUiThread(new DialogShowTask());
		}

		final
		class DialogShowTask implements Runnable
		{
			@Override
			public final void run()
			{
				// Records whether the show has to wait for onStart, then shows now only when
				// visible.
				rateDue = !visible;
				if (!visible) return;
				rateDialog.show();
			}
		}
	}

	final
	class RateClickListener implements DialogInterface.OnClickListener
	{
		@Override
		public final void onClick(DialogInterface dialog, int which)
		{
			// Builds the store page for this app's own package, not for the app being patched.
			String url = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
			// downloadDialog cannot be cancelled, so it stays on screen after the user returns
			// from the store.
			downloadDialog.show();
		}
	}
}
