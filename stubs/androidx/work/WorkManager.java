// Stand-in for androidx.work's WorkManager: enqueue posts the run to the main looper after the
// request's initial delay; the run creates the worker through its (Context, WorkerParameters)
// constructor and calls doWork().
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WorkManager {

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private WorkManager(Context context) {
		this.context = context;
	}

	public static WorkManager getInstance(Context context) {
		return new WorkManager(context.getApplicationContext());
	}

	public void enqueue(OneTimeWorkRequest request) {
		handler.postDelayed(() -> run(request), request.initialDelayMillis);
	}

	private void run(OneTimeWorkRequest request) {
		try {
			request.workerClass.getConstructor(Context.class, WorkerParameters.class)
					.newInstance(context, new WorkerParameters()).doWork();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create " + request.workerClass, e);
		}
	}
}
