// Stand-in for androidx.work's WorkerParameters: the run's parameters, of which this app reads none.
package androidx.work;

public class WorkerParameters {
}
