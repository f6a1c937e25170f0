/*
 * Static helpers that read device and app details on each call, with no shared state: locale
 * language and region codes with fallbacks, the current UTC offset as a sign plus four digits, a
 * check for known su binary paths, the package version name and code, the estimated boot time, and
 * the OS release and model strings.
 */
package com.elnenia.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.Contract;

public class DeviceInfoRetriever {
	
	//语言代码，获取不成功时默认为en
	public static String getLanguageCode(){
		String language = Locale.getDefault().getLanguage();
		// Any code that is not exactly two letters falls back to en, so a three-letter code such
		// as fil also yields en.
		if(!isValidLanguage(language)) return "en";
		// Locale.US keeps the case mapping the same on every device locale, avoiding the Turkish
		// dotless i.
		return language.toLowerCase(Locale.US);
	}
	
	//地區代碼，获取不成功时为US
	public static String getRegionCode() {
		String country = Locale.getDefault().getCountry();
		if(!isValidRegion(country)) return "US";
		return country.toUpperCase(Locale.US);
	}
	
	//获取设备所在时区
	public static String getRegionTimeZone() {
		String tz;
		TimeZone timeZone = TimeZone.getDefault();
		Calendar calendar = GregorianCalendar.getInstance(timeZone); 
		// The offset is taken at the current instant, so daylight saving time is included.
		int offset = timeZone.getOffset(calendar.getTimeInMillis());
		int offSetHours = offset/(60*60*1000);
		// Both parts truncate toward zero and keep the offset's sign, which Math.abs removes; for
		// example, -12600000 ms gives -3 and -30, formatted as -0330.
		int offSetMinutes = offset/(60*1000)%60;
		if(offset >= 0) {
			tz = "+" + String.format(Locale.US, "%02d%02d", Math.abs(offSetHours), Math.abs(offSetMinutes));
		} else {
			tz = "-" + String.format(Locale.US, "%02d%02d", Math.abs(offSetHours), Math.abs(offSetMinutes));
		}
		return tz;
	}
	
	public static boolean isRooted() {
		try{
		     String[] paths = {
		    		 "/system/app/Superuser.apk", 
		    		 "/sbin/su", 
		    		 "/system/bin/su",   
		    		 "/system/xbin/su", 
		    		 "/data/local/xbin/su", 
		    		 "/data/local/bin/su", 
		    		 "/system/sd/xbin/su", 
		    		 "/system/bin/failsafe/su", 
		    		 "/data/local/su",
		     };
		     // Returns true at the first listed path that exists; a SecurityException while
		     // checking yields false.
		     for(int i = 0; i < paths.length; ++i) {
		    	 if(new File(paths[i]).exists()) return true;
		     }
	     }
		 catch(SecurityException x) {
		     return false;
		 }
		 return false;
	}

	//当前版本用户可见版本
	public static String getAppVersionName(Context context) {
		String versionName = null;
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Null when the package lookup fails.
		return versionName;
	}

	//当前版本编译版本
	public static int getAppVersionCode(Context context) {
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Stays 0 when the package lookup fails.
		return versionCode;
	}

	//系统开机启动时间
	public static long getSystemBootTime(){
		// Wall-clock time minus the time since boot, including sleep, so the result shifts if the
		// system clock is changed.
		return System.currentTimeMillis() - SystemClock.elapsedRealtime();
	}

	//Android系统版本号
	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}
	
	@Contract(pure = true)
	public static String getDeviceModel() {
		return Build.MODEL;
	}

	private static boolean isValidRegion(String region) {
		if (TextUtils.isEmpty(region))
			return false;
		if (region.length() != 2)
			return false;
		char c1 = region.charAt(0);
		char c2 = region.charAt(1);
		// Character.isLetter also accepts non-ASCII letters.
		return Character.isLetter(c1) && Character.isLetter(c2);
	}

	private static boolean isValidLanguage(String language) {
		if (TextUtils.isEmpty(language))
			return false;

		if (language.length() != 2)
			return false;

		char c1 = language.charAt(0);
		char c2 = language.charAt(1);
		return Character.isLetter(c1) && Character.isLetter(c2);
	}

}
