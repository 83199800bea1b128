/*
 * Checks that a boot-completed broadcast makes the app request an ad notification, seen through
 * the first line the AdController stub logs.
 */
package com.solsatro.jbieber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
	@Test
	public void bootAsksAdControllerForNotification() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Robolectric keeps the main looper paused, so the broadcast reaches its receiver only
		// when idle() runs it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("loadNotification section=YOUR_AD_SECTION_ID", ShadowLog.getLogsForTag("AdController").get(0).msg);
	}
}
