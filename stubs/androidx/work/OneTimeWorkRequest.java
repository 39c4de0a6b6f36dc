// Stand-in for androidx.work's OneTimeWorkRequest: one run of a worker class after an initial delay.
package androidx.work;

import java.util.concurrent.TimeUnit;

/**
 * Keeps only the worker class and delay; androidx's request also has an id and tags.
 */
public class OneTimeWorkRequest {

	final Class<? extends Worker> workerClass;
	final long initialDelayMillis;

	private OneTimeWorkRequest(Class<? extends Worker> workerClass, long initialDelayMillis) {
		this.workerClass = workerClass;
		this.initialDelayMillis = initialDelayMillis;
	}

	public static class Builder {
		private final Class<? extends Worker> workerClass;
		private long initialDelayMillis;

		public Builder(Class<? extends Worker> workerClass) {
			this.workerClass = workerClass;
		}

		public Builder setInitialDelay(long duration, TimeUnit timeUnit) {
			initialDelayMillis = timeUnit.toMillis(duration);
			return this;
		}

		public OneTimeWorkRequest build() {
			return new OneTimeWorkRequest(workerClass, initialDelayMillis);
		}
	}
}
