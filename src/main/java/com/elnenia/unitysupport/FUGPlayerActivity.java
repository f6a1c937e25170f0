/*
 * Unity player activity that keeps the live instance in a static field so other code can reach it,
 * and offers quit and restart calls that end the process.
 */
package com.elnenia.unitysupport;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

public class FUGPlayerActivity extends UnityPlayerActivity {
	private static FUGPlayerActivity _currentActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//提前销毁已存在的mUnityPlayer

		if (mUnityPlayer != null) {
			mUnityPlayer.quit();
			mUnityPlayer = null;
		}

		super.onCreate(savedInstanceState);
		// Holds the most recently created instance until it is destroyed.
		_currentActivity = this;
	}

	@Override
	protected void onDestroy() {
		// Clears the field only if it still points here, so a newer instance is not erased when an
		// older one is destroyed.
		if (_currentActivity == this) {
			_currentActivity = null;
		}
		super.onDestroy();
	}

	public static FUGPlayerActivity getCurrentActivity() {
		return _currentActivity;
	}

	public void doQuit() {
		finish();
		Process.killProcess(Process.myPid());
	}

	public void doRestart(int restartDelay) {
		Log.d("Unity", "=======restart " + restartDelay);
		Intent intent = getPackageManager().getLaunchIntentForPackage(
				getPackageName());
		PendingIntent restartIntent = PendingIntent.getActivity(this, 0,
				intent, 0);
		AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// restartDelay is in wall-clock milliseconds; the system holds the alarm, so it fires
		// after the process is killed below.
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + restartDelay,
				restartIntent);
		finish();
		Process.killProcess(Process.myPid());
	}
}
