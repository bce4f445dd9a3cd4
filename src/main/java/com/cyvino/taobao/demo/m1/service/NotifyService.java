/*
 * A started service that polls for pushed infos. onCreate schedules a PushCheckTask at once and
 * then every interval. The task reaches the preferences and the notification manager through the
 * static setters and getters, and posts through showNotification and playNotificationSound.
 * onDestroy cancels the timer, which stops the polling.
 */
package com.cyvino.taobao.demo.m1.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.IBinder;

import com.cyvino.taobao.demo.m1.R;

import java.util.Timer;

import unnamed.PushCheckTask;

/**
 * Asks the service for pushed infos every interval ms and shows each as a notification.
 */
public class NotifyService extends Service {
	private SharedPreferences userPrefs;
	private SharedPreferences defaultPrefs;
	private NotificationManager notificationManager;
	private Timer timer;
	/**
	 * 10 × 60 × 1000 = 600000 ms, which is ten minutes.
	 */
	private long interval = 10 * 60 * 1000;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null makes the service start-only; it cannot be bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		timer = new Timer();
		// A delay of 0 means the first check runs as soon as the service is created.
		timer.schedule(new PushCheckTask(this), 0, interval);
	}

	@Override
	public void onDestroy() {
		// Ends the Timer thread so the task stops running after the service is gone.
		timer.cancel();
		super.onDestroy();
	}

	/** Rings the notification sound unless the phone is silent. */
	public void playNotificationSound(AudioManager audioManager) {
		// Vibrate and silent modes both skip the sound.
		if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			Ringtone ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
			// getRingtone can return null when no sound is available.
			if (ringtone != null) {
				ringtone.play();
			}
		}
	}

	public static void showNotification(NotifyService service, String title, String content, int number, Intent intent, int id) {
		// Creating an existing channel with the same id does not add a second one, so calling this
		// on every notification is allowed.
		service.notificationManager.createNotificationChannel(new NotificationChannel("push",
			service.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		// Using id as the request code gives each notification its own PendingIntent;
		// FLAG_UPDATE_CURRENT refreshes the extras when an id repeats.
		PendingIntent pendingIntent = PendingIntent.getActivity(service, id, intent,
			PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(service, "push").setSmallIcon(R.drawable.icon)
			.setContentTitle(title).setContentText(content).setNumber(number)
			.setContentIntent(pendingIntent).setAutoCancel(true).build();
		// A repeated id replaces the earlier notification instead of adding one.
		service.notificationManager.notify(id, notification);
	}

	public static long getInterval(NotifyService service) {
		return service.interval;
	}

	public static SharedPreferences getUserPrefs(NotifyService service) {
		return service.userPrefs;
	}

	public static void setUserPrefs(NotifyService service, SharedPreferences userPrefs) {
		service.userPrefs = userPrefs;
	}

	public static void setDefaultPrefs(NotifyService service, SharedPreferences defaultPrefs) {
		service.defaultPrefs = defaultPrefs;
	}

	public static void setNotificationManager(NotifyService service, NotificationManager notificationManager) {
		service.notificationManager = notificationManager;
	}
}
