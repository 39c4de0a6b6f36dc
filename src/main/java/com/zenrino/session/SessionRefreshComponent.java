/*
 * Turns a RESCHEDULE_WORK notification into one delayed, one-time SessionRefreshWorker request;
 * the reason and tag are ignored.
 */
package com.zenrino.session;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zenrino.components.IComponent;
import com.zenrino.utils.AppConsts;

import java.util.concurrent.TimeUnit;

/**
 * Arranges the next SessionRefreshWorker run whenever a run posts RESCHEDULE_WORK, after success
 * and failure alike.
 */
public class SessionRefreshComponent implements IComponent {

	/**
	 * SessionRefreshWorkerTest advances its clock by this same delay to reach the next run.
	 */
	public static final long REFRESH_INTERVAL_MINUTES = 15;

	private final Context context;

	public SessionRefreshComponent(Context context) {
		this.context = context;
	}

	@Override
	public void handleNotification(Notification notification, AppConsts.DisconnectReason reason, String tag) {
		if (notification == Notification.RESCHEDULE_WORK) {
			// Nothing deduplicates: each matching notification enqueues its own request, so two
			// notifications give two runs.
			WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(SessionRefreshWorker.class)
					.setInitialDelay(REFRESH_INTERVAL_MINUTES, TimeUnit.MINUTES).build());
		}
	}
}
