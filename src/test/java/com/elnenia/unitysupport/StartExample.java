/*
 * Launches the game once and prints the result of each device lookup. It then asks for a restart
 * three seconds out and prints when the scheduled alarm fires and which activity it starts.
 */
package com.elnenia.unitysupport;

import static com.elnenia.core.DeviceInfoRetriever.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

// The app's start: launches the game as the launcher does, then calls what the game's scripts call.
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() throws Exception {
		FUGPlayerActivityTest.launch();
		FUGPlayerActivity activity = FUGPlayerActivity.getCurrentActivity();
		System.out.println("Launched " + activity + "\nLanguage " + getLanguageCode()
				+ ", region " + getRegionCode() + ", time zone " + getRegionTimeZone()
				+ "\nRooted " + isRooted() + "\nApp version " + getAppVersionName(activity)
				+ " (" + getAppVersionCode(activity) + ")\nBooted " + new Date(getSystemBootTime())
				+ "\nAndroid " + getSystemVersion() + " on " + getDeviceModel());
		// Restarting finishes the activity and records a process kill, so it comes last. The alarm
		// it schedules can still be read from the alarm manager shadow.
		activity.doRestart(3000);
		ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		System.out.println("Restart alarm at " + new Date(alarm.getTriggerAtMs()) + " starts "
				+ shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}
}
