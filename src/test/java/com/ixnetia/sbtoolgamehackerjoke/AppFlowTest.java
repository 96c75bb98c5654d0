/*
 * Walks the app's screens under Robolectric, from the launcher entry through Select, the
 * confirmation screen, AppOrGame and CheckRoot to Patching, checking the extras passed along and
 * that every screen started here shows an AdView in its banner container. Three fake packages
 * installed before each test let the app list's filter be checked. The helpers chain: click taps a
 * view and returns the same activity, and next starts whatever that activity last requested, so a
 * path reads from the inside out. Every started controller is kept in screens so it can be
 * destroyed after the test.
 */
package com.ixnetia.sbtoolgamehackerjoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest
{
	/**
	 * The only package the tests expect Select to list; its label's line break is expected to show
	 * as a space in the entry text.
	 */
	private static final String GAME = "com.example.game";
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Controllers in the order start built them, so leaveScreens can destroy each one and a test
	 * can take the latest.
	 */
	private final List<ActivityController<?>> screens = new ArrayList<>();

	@Before
	public void installApps()
	{
		install(GAME, "Space\nGame", 0, true);
		// Select is expected to show exactly one entry, so this system-flagged app and the
		// icon-less one below must both be left out.
		install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, true);
		install("com.example.noicon", "No Icon", 0, false);
	}

	@After
	public void leaveScreens()
	{
		for (ActivityController<?> screen : screens) screen.destroy();
	}

	@Test
	public void launcherStartsMainScreenWithStartButtonAndBanner()
	{
		Activity main = launch();
		assertTrue(main instanceof MainActivity);
		// A positive height means setup() took the screen through layout, not just inflation.
		assertTrue(main.findViewById(R.id.startbutton).getHeight() > 0);
	}

	@Test
	public void startOpensSelect()
	{
		assertTrue(next(click(launch(), R.id.startbutton)) instanceof Select);
	}

	@Test
	public void selectListsOnlyOtherUserAppsWithIcons()
	{
		LinearLayout list = select().findViewById(R.id.linear);
		assertEquals(1, list.getChildCount());
		TextView entry = (TextView) list.getChildAt(0);
		assertEquals("Space Game\n" + GAME, entry.getText().toString());
		// Index 0 of getCompoundDrawables() is the left drawable, where the app icon is expected.
		assertNotNull(entry.getCompoundDrawables()[0]);
	}

	@Test
	public void confirmShowsTheTappedAppThenNextAndBack()
	{
		Activity confirm = confirm();
		assertEquals("Space Game", confirm.getIntent().getStringExtra("name"));
		assertEquals(GAME, confirm.getIntent().getStringExtra("package"));
		TextView txt = confirm.findViewById(R.id.txt);
		assertEquals("Space Game\n" + GAME, txt.getText().toString());
		assertNotNull(txt.getCompoundDrawables()[0]);
		Activity appOrGame = next(click(confirm, R.id.next));
		assertTrue(appOrGame instanceof AppOrGame);
		assertEquals("Space Game", appOrGame.getIntent().getStringExtra("name"));
		// Back is tapped on the same confirmation screen after next has already left it, and must
		// finish that screen.
		assertTrue(click(confirm, R.id.back).isFinishing());
	}

	@Test
	public void confirmShowsAnUninstalledAppWithoutIcon()
	{
		// Reuses the intent Select built for its first entry but points the package extra at one
		// never installed; the name extra stays, and no icon can be found.
		Intent tapped = shadowOf(tapFirstApp(select())).getNextStartedActivity();
		TextView txt = start(tapped.putExtra("package", "com.example.removed")).findViewById(R.id.txt);
		assertEquals("Space Game\ncom.example.removed", txt.getText().toString());
		assertNull(txt.getCompoundDrawables()[0]);
	}

	@Test
	public void appAndGameEachOpenCheckRootWithTheName()
	{
		Activity appOrGame = next(click(confirm(), R.id.next));
		for (int button : new int[] {R.id.app, R.id.game})
		{
			Activity checkRoot = next(click(appOrGame, button));
			assertTrue(checkRoot instanceof CheckRoot);
			assertEquals("Space Game", checkRoot.getIntent().getStringExtra("name"));
		}
	}

	@Test
	public void yesAndNoEachOpenPatchingWithTheName()
	{
		Activity checkRoot = next(click(next(click(confirm(), R.id.next)), R.id.app));
		for (int button : new int[] {R.id.yes, R.id.no})
		{
			// The Patching intent is only inspected, not started, so no progress thread runs in
			// this test.
			Intent patching = shadowOf(click(checkRoot, button)).getNextStartedActivity();
			assertEquals(Patching.class.getName(), patching.getComponent().getClassName());
			assertEquals("Space Game", patching.getStringExtra("name"));
		}
	}

	@Test
	public void patchingFillsTheBarThenAsksForARatingAndOpensTheStore() throws Exception
	{
		Activity patching = patching();
		assertEquals("Please wait while patching Space Game !",
				((TextView) patching.findViewById(R.id.textView1)).getText().toString());
		finishPatching();
		ProgressBar bar = patching.findViewById(R.id.progressBar1);
		assertEquals(bar.getMax(), bar.getProgress());
		AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(rate.isShowing());
		assertTrue(shadowOf(rate).getMessage().toString().contains("The patch for Space Game is ready"));
		// Idling afterwards runs anything the button's handler posted to the main looper.
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(patching).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(),
				store.getDataString());
		Dialog download = ShadowDialog.getLatestDialog();
		assertTrue(download != rate && download.isShowing());
	}

	@Test
	public void patchingLeftBeforeTheBarIsFullAsksForARatingOnReturn() throws Exception
	{
		patching();
		ActivityController<?> screen = screens.get(screens.size() - 1);
		// Stops the screen while the progress thread may still be running, so the finish arrives
		// while it is not visible.
		screen.pause().stop();
		finishPatching();
		// No dialog at all may exist yet; the rating prompt must wait until the screen resumes.
		assertNull(ShadowDialog.getLatestDialog());
		screen.restart().resume();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void patchingClosedBeforeTheBarIsFullEndsItsThread() throws Exception
	{
		patching();
		// Taken out of screens so leaveScreens does not destroy it a second time.
		screens.remove(screens.size() - 1).pause().stop().destroy();
		for (Thread thread : Thread.getAllStackTraces().keySet())
		{
			if (!(thread instanceof Patching.ProgressTask)) continue;
			// The timeout makes a thread that never ends fail the assertion instead of hanging the
			// run.
			thread.join(5000);
			assertFalse(thread.isAlive());
		}
	}

	private void install(String packageName, String label, int flags, boolean icon)
	{
		// A minimal package: nonLocalizedLabel gives the label the app reads, and an icon is
		// registered only when asked, which is what Select filters on.
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.flags = flags;
		ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
		packageManager.installPackage(info);
		if (icon) packageManager.setApplicationIcon(packageName, new ColorDrawable(Color.RED));
	}

	private Activity launch()
	{
		// Whatever activity the manifest marks as this app's launcher entry, not MainActivity by
		// name.
		return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	private Activity select()
	{
		return next(click(launch(), R.id.startbutton));
	}

	private Activity confirm()
	{
		return next(tapFirstApp(select()));
	}

	private Activity patching()
	{
		return next(click(next(click(next(click(confirm(), R.id.next)), R.id.app)), R.id.yes));
	}

	private static Activity click(Activity screen, int id)
	{
		// performClick returns true only when a click listener was attached, so a button without
		// one fails here.
		assertTrue(screen.findViewById(id).performClick());
		return screen;
	}

	/** Taps the first entry of Select's list of apps. */
	private static Activity tapFirstApp(Activity select)
	{
		assertTrue(((ViewGroup) select.findViewById(R.id.linear)).getChildAt(0).performClick());
		return select;
	}

	private Activity next(Activity from)
	{
		// getNextStartedActivity consumes the intent from the shadow's queue, so each click on one
		// activity needs its own next call.
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** Starts the screen that the intent names, as Android does, and checks its banner. */
	private Activity start(Intent intent)
	{
		try
		{
			// Only explicit intents carry a component; the class name is loaded so buildActivity
			// can create that exact screen.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup() runs create, start, resume and makes the activity visible.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
			screens.add(controller);
			Activity activity = controller.get();
			// The ad view must be the banner container's first child on every screen.
			assertTrue(((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
			return activity;
		} catch (ClassNotFoundException notAnActivity)
		{
			// Turns the checked exception into a test failure.
			throw new AssertionError(notAnActivity);
		}
	}

	/** Waits for Patching's progress thread to end, then runs what it posted. */
	private static void finishPatching() throws InterruptedException
	{
		// getAllStackTraces lists only live threads, so a progress thread that already ended is
		// simply skipped.
		for (Thread thread : Thread.getAllStackTraces().keySet())
		{
			if (thread instanceof Patching.ProgressTask) thread.join();
		}
		// Runs the messages the thread posted to the main looper, such as the last progress update
		// and the rating dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
