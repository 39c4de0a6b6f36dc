// Stand-in for androidx.work's Worker (WorkManager is not served here): only what this app calls.
package androidx.work;

import android.content.Context;

public abstract class Worker {

	public Worker(Context context, WorkerParameters workerParams) {
	}

	public abstract Result doWork();

	public static class Result {
		public static Result success() {
			return new Result();
		}
	}
}
