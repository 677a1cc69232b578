package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Waits until job's deploy is done, or until wait-timeout seconds from start-time-milliseconds have passed; true when it is done.
 */
public final class app$wait_for_job_done extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "deref");
    public static final Keyword const__1 = RT.keyword(null, "done");
    public static final Var const__2 = RT.var("galvotor.code-manager.status", "update-timer");
    public static final Keyword const__3 = RT.keyword(null, "wait-for-job-done");
    public static final Keyword const__4 = RT.keyword("galvotor.code-manager.app", "timeout");

    /** Waits on job's promise under k until the timeout, recording the wait on the timer t; true when it came. */
    static Object await(Object start_time_milliseconds, Object wait_timeout, Object metrics, Object job, Keyword k, Keyword t) {
        long now = System.currentTimeMillis();
        // The timeout is in seconds and the start in milliseconds. Example: a 60 s timeout started
        // 45 000 ms ago waits 15 000 ms. Past the deadline the wait is clamped to 0, so deref
        // returns at once.
        long remaining = ((Number) wait_timeout).longValue() * 1000L - (now - ((Number) start_time_milliseconds).longValue());
        // The timer gets the real wait in milliseconds, timeouts included.
        Object result = ((IFn) const__0.getRawRoot()).invoke(RT.get(job, k), Math.max(0L, remaining), const__4);
        ((IFn) const__2.getRawRoot()).invoke(metrics, t, System.currentTimeMillis() - now);
        // An undelivered promise yields the ::timeout keyword. Keywords are interned, so the
        // identity test holds.
        return result != const__4;
    }

    public static Object invokeStatic(Object start_time_milliseconds, Object wait_timeout, Object metrics, Object job) {
        return await(start_time_milliseconds, wait_timeout, metrics, job, const__1, const__3);
    }

    @Override
    public Object invoke(Object start_time_milliseconds, Object wait_timeout, Object metrics, Object job) {
        return invokeStatic(start_time_milliseconds, wait_timeout, metrics, job);
    }
}
