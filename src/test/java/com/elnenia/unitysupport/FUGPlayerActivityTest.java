/*
 * Launches the game activity the way the launcher does, then checks three things: the activity is
 * tracked as the current instance, quitting and restarting end it, and the manifest's network
 * security config names an XML resource that loads. The example run also uses the launch helper.
 */
package com.elnenia.unitysupport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Process;

import com.obnotro.sniper.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowProcess;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class FUGPlayerActivityTest {
	// Starts the activity that the package's launch intent names, as Android's launcher does.
	static FUGPlayerActivity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		// The manifest must declare a launcher activity, and the cast below needs that activity to
		// be FUGPlayerActivity or a subclass of it.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> type = Class.forName(intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, as a real launch would.
		return (FUGPlayerActivity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
	}

	@Test
	public void launchMakesTheCurrentActivityAndALaterLaunchTakesItsPlace() throws Exception {
		assertSame(launch(), FUGPlayerActivity.getCurrentActivity());
		// Each launch builds a new instance, so passing both checks means the newer activity
		// replaced the older one.
		assertSame(launch(), FUGPlayerActivity.getCurrentActivity());
	}

	@Test
	public void quitFinishesAndKillsTheProcess() throws Exception {
		FUGPlayerActivity activity = launch();
		activity.doQuit();
		assertTrue(activity.isFinishing());
		// Under Robolectric the process shadow only records the kill, so the test keeps running
		// and can check it.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void restartSetsAnAlarmThatLaunchesTheGameAgain() throws Exception {
		FUGPlayerActivity activity = launch();
		long before = System.currentTimeMillis();
		activity.doRestart(5000);
		ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.getType());
		// The trigger must be 5000 ms past the wall clock at the time of the call, bracketed by
		// readings taken before and after it.
		assertTrue(alarm.getTriggerAtMs() >= before + 5000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 5000);
		assertTrue(shadowOf(alarm.operation).isActivityIntent());
		assertEquals(FUGPlayerActivity.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void manifestNamesTheNetworkSecurityConfigThatLoads() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		assertEquals(R.xml.network_security_config, app.getApplicationInfo().networkSecurityConfigRes);
		XmlResourceParser config = app.getResources().getXml(R.xml.network_security_config);
		// Skips the document start and anything else that comes before the root element.
		while (config.next() != XmlPullParser.START_TAG) {
		}
		assertEquals("network-security-config", config.getName());
	}
}
