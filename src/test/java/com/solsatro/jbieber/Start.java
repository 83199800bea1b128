/*
 * Drives MoviesService through the binder interface the platform's wallpaper manager uses, so the
 * tests reach its engine the way the system would. attach stores the engine's binder in the static
 * wallpaperEngine, which MoviesServiceTest uses for touches and destroy, so every call overwrites
 * the previous one. drawn reads back the text that Robolectric's canvas shadow records for the
 * engine's surface.
 */
package com.solsatro.jbieber;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Binder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: Robolectric plays the phone. It boots, sets MoviesService as the home screen's
 * wallpaper the way the system's wallpaper service does, lets the slide show's timer draw two
 * frames and prints what reached the surface. Run by: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** Robolectric's own WallpaperManager shadow names a class that SDK 35 lacks; this empty one stands in its place. */
	@Implements(WallpaperManager.class)
	public static class ShadowWallpaperManager {
	}

	/** The engine as the system holds it, to send it touches. */
	static IWallpaperEngine wallpaperEngine;

	/** Binds MoviesService and attaches an engine to a 320x470 surface, as the system's wallpaper service does. */
	static MoviesService.FerrariEngine attach(boolean preview) throws RemoteException {
		// setupService creates the service and runs its onCreate before it is bound.
		MoviesService service = Robolectric.setupService(MoviesService.class);
		// onBind returns the wallpaper service binder. Calling attach on it makes the service
		// create an engine and report it through attachEngine below.
		IWallpaperService.Stub.asInterface(service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)))
				.attach(new IWallpaperConnection.Stub() {
					public void attachEngine(IWallpaperEngine engine, int displayId) {
						wallpaperEngine = engine;
					}
					public void engineShown(IWallpaperEngine engine) {
					}
					// None of the other callbacks are needed to check what is drawn, so they do
					// nothing and this one returns null.
					public ParcelFileDescriptor setWallpaper(String name) {
						return null;
					}
					public void onWallpaperColorsChanged(WallpaperColors colors, int displayId) {
					}
					public void onLocalWallpaperColorsChanged(RectF area, WallpaperColors colors, int displayId) {
					}
				}, new Binder(), 2013, preview, 320, 470, new Rect(), 0, 1, null);
		// Engine creation is posted to the main looper. Without this idle, wallpaperEngine would
		// still be unset and the getField call below would fail.
		shadowOf(Looper.getMainLooper()).idle();
		// mEngine is the wrapper's field holding the engine that MoviesService created. The
		// generic getField casts it to FerrariEngine at the caller.
		return ReflectionHelpers.getField(wallpaperEngine, "mEngine");
	}

	/** What has reached the engine's surface, a line a bitmap drawn. */
	static String drawn(WallpaperService.Engine engine) {
		// The surface shadow keeps the canvas it handed out, and that canvas's shadow keeps a text
		// record of what was drawn on it.
		Canvas canvas = ReflectionHelpers.getField(Shadow.extract(engine.getSurfaceHolder().getSurface()), "canvas");
		return ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDescription();
	}

	@Test
	public void run() throws Exception {
		// Sends Log output, including the ad stubs' lines, to standard output so it shows when the
		// test runs.
		ShadowLog.stream = System.out;
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		MoviesService.FerrariEngine engine = attach(false);
		// The timer runs on its own thread rather than the paused looper, so only a real-time wait
		// lets it draw.
		Thread.sleep(10500);
		// Cancelling first stops further draws while the description is read, and keeps the timer
		// thread from outliving the test.
		engine.mTimer.cancel();
		System.out.println(drawn(engine));
	}
}
