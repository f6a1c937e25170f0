/*
 * Tests the static device lookups under Robolectric by changing the JVM-wide locale, time zone and
 * Build fields, then comparing each getter's result. The changed defaults are put back after every
 * test.
 */
package com.elnenia.core;

import static com.elnenia.core.DeviceInfoRetriever.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoRetrieverTest {
	private final Locale locale = Locale.getDefault();
	private final TimeZone timeZone = TimeZone.getDefault();

	@After
	public void restoreDefaults() {
		// JUnit builds a fresh instance for each test, so the fields still hold the defaults from
		// before that test changed them.
		Locale.setDefault(locale);
		TimeZone.setDefault(timeZone);
	}

	@Test
	public void languageAndRegionAreTwoLettersElseEnglishAndUS() {
		// Each row is language, region, expected language and expected region. A three-letter
		// language with a numeric region falls back to en and US, and so do empty codes.
		String[][] cases = {{"pt", "BR", "pt", "BR"}, {"fil", "419", "en", "US"}, {"", "", "en", "US"}};
		for (String[] c : cases) {
			Locale.setDefault(new Locale(c[0], c[1]));
			assertEquals(c[2], getLanguageCode());
			assertEquals(c[3], getRegionCode());
		}
	}

	@Test
	public void timeZoneIsTheSignedOffsetInHoursAndMinutes() {
		// Offsets keep their sign and minutes, so GMT-03:30 gives -0330 and UTC gives +0000.
		String[][] zones = {{"GMT+05:45", "+0545"}, {"GMT-03:30", "-0330"}, {"UTC", "+0000"}};
		for (String[] zone : zones) {
			TimeZone.setDefault(TimeZone.getTimeZone(zone[0]));
			assertEquals(zone[1], getRegionTimeZone());
		}
	}

	@Test
	public void notRootedWithoutAnySuPath() {
		assertFalse(isRooted());
	}

	@Test
	public void appVersionIsTheManifestsElseNullAndZero() {
		Context app = RuntimeEnvironment.getApplication();
		assertEquals("1.0", getAppVersionName(app));
		assertEquals(1, getAppVersionCode(app));
		// This is the same context with an unknown package name, so the package lookup fails and
		// the getters return null and 0.
		Context missing = new ContextWrapper(app) {
			@Override
			public String getPackageName() {
				return "com.example.missing";
			}
		};
		assertNull(getAppVersionName(missing));
		assertEquals(0, getAppVersionCode(missing));
	}

	@Test
	public void systemFactsComeFromTheClockAndBuild() {
		ShadowBuild.setVersionRelease("15");
		ShadowBuild.setModel("Pixel 9");
		// Boot time is wall-clock time minus elapsed realtime. It is sampled before and after the
		// call, so a tick between the samples stays inside the bounds.
		long before = System.currentTimeMillis() - SystemClock.elapsedRealtime();
		long boot = getSystemBootTime();
		assertTrue(boot >= before && boot <= System.currentTimeMillis() - SystemClock.elapsedRealtime());
		assertEquals("15", getSystemVersion());
		assertEquals("Pixel 9", getDeviceModel());
	}
}
