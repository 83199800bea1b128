/*
 * Tests the slide-show live wallpaper from the system's side. The package manager must find
 * MoviesService as the only wallpaper service, and an engine attached through Start.attach must
 * draw the first image, call the ad stubs, advance and wrap its images, stop its timer on destroy
 * and pause or resume on taps. Each test keeps its engine in a field so the @After method can
 * cancel that engine's timer. Touches and destroy go through Start.wallpaperEngine, the binder the
 * system would hold, and then the main looper is idled so the posted messages are handled.
 */
package com.solsatro.jbieber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.RemoteException;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class MoviesServiceTest {
	/**
	 * Suffix of the canvas shadow's text for a bitmap drawn at the origin. It matches the 320x470
	 * surface that Start.attach requests.
	 */
	private static final String AT_SURFACE_SIZE = " at (0.0,0.0) with height=470.0 and width=320.0";
	private MoviesService.FerrariEngine engine;

	@After
	public void stopSlideShow() {
		// Tests that fail before attaching leave this null. A timer left running would go on
		// drawing while later tests run.
		if (engine != null)
			engine.mTimer.cancel();
	}

	@Test
	public void pickerFindsTheLiveWallpaper() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PackageManager pm = context.getPackageManager();
		// GET_META_DATA is needed because the WallpaperInfo constructor below reads the
		// wallpaper's meta-data XML, which supplies the label and thumbnail.
		List<ResolveInfo> found = pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		assertEquals(1, found.size());
		assertEquals(MoviesService.class.getName(), found.get(0).serviceInfo.name);
		assertEquals(Manifest.permission.BIND_WALLPAPER, found.get(0).serviceInfo.permission);
		WallpaperInfo info = new WallpaperInfo(context, found.get(0));
		assertEquals("Slide Show Wallpaper", info.loadLabel(pm));
		assertNotNull(info.loadThumbnail(pm));
	}

	@Test
	public void previewShowsFirstImageAtSurfaceSizeAndStartsAds() throws Exception {
		engine = Start.attach(true);
		assertEquals("Bitmap for resource:com.solsatro.jbieber:drawable/ferrari_00" + AT_SURFACE_SIZE, Start.drawn(engine));
		// Three log lines under the Airpush tag show the stub's methods were called three times in
		// all when the engine started.
		assertEquals(3, ShadowLog.getLogsForTag("Airpush").size());
		assertEquals("loadNotification section=YOUR_AD_SECTION_ID", ShadowLog.getLogsForTag("AdController").get(0).msg);
	}

	@Test
	public void slideShowStepsThroughAllImagesThenBackToTheFirst() throws Exception {
		engine = Start.attach(true);
		// The task is run by hand rather than waiting on the timer, so each step is deterministic.
		// i % 18 gives ferrari_01 to ferrari_17 and then ferrari_00 when i is 18, so the 18th step
		// wraps to the first image; %02d pads 5 to "05".
		for (int i = 1; i <= 18; i++) {
			engine.mTimerTask.run();
			assertTrue(Start.drawn(engine).endsWith(String.format("drawable/ferrari_%02d", i % 18) + AT_SURFACE_SIZE));
		}
	}

	@Test
	public void closingThePreviewStopsTheSlideShowTimer() throws Exception {
		engine = Start.attach(true);
		// Destroy is posted to the main looper and takes effect only after the idle below.
		Start.wallpaperEngine.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		try {
			// A cancelled java.util.Timer throws IllegalStateException on schedule, so reaching
			// fail means destroy left the timer running.
			engine.mTimer.schedule(new TimerTask() {
				public void run() {
				}
			}, 0);
			fail("the timer still runs after the engine is destroyed");
		} catch (IllegalStateException cancelled) {
			assertEquals("Timer already cancelled.", cancelled.getMessage());
		}
	}

	@Test
	public void tapPausesSlideShowAndNextTapResumesIt() throws Exception {
		engine = Start.attach(true);
		TimerTask first = engine.mTimerTask;
		// A press alone must not toggle the show; only the release does.
		touch(MotionEvent.ACTION_DOWN);
		assertTrue(engine.isSlideShowRunning);
		touch(MotionEvent.ACTION_UP);
		assertFalse(engine.isSlideShowRunning);
		// TimerTask.cancel returns false when the task was already cancelled, which proves the tap
		// stopped the original task.
		assertFalse("the tap cancelled the task", first.cancel());
		touch(MotionEvent.ACTION_UP);
		assertTrue(engine.isSlideShowRunning);
		// True only if the resume scheduled a fresh task that is still pending. The call also
		// cancels that task.
		assertTrue("a new task is scheduled", engine.mTimerTask.cancel());
	}

	private void touch(int action) throws RemoteException {
		// Arguments are down time 0, event time 0, the action, x 10, y 10 and meta state 0.
		Start.wallpaperEngine.dispatchPointer(MotionEvent.obtain(0, 0, action, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
