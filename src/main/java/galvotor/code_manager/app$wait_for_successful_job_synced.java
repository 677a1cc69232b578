package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * Waits until job's deploy is synced to every file sync client, or until wait-timeout seconds from
 * start-time-milliseconds have passed; true when it is synced.
 */
public final class app$wait_for_successful_job_synced extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "synced");
    public static final Keyword const__1 = RT.keyword(null, "wait-for-sync");

    public static Object invokeStatic(Object start_time_milliseconds, Object wait_timeout, Object metrics, Object job) {
        // This uses the same deadline arithmetic as the job-done wait, but on the :synced promise
        // and timed under :wait-for-sync. The caller passes a start taken after the job waits.
        return app$wait_for_job_done.await(start_time_milliseconds, wait_timeout, metrics, job, const__0, const__1);
    }

    @Override
    public Object invoke(Object start_time_milliseconds, Object wait_timeout, Object metrics, Object job) {
        return invokeStatic(start_time_milliseconds, wait_timeout, metrics, job);
    }
}
