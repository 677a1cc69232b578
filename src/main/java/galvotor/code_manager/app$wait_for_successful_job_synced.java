package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Waits until job's deploy is synced to every file sync client, or until wait-timeout seconds from
 * start-time-milliseconds have passed; true when it is synced.
 */
public final class app$wait_for_successful_job_synced extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "deref");
    public static final Keyword const__1 = RT.keyword(null, "synced");
    public static final Var const__2 = RT.var("galvotor.code-manager.status", "update-timer");
    public static final Keyword const__3 = RT.keyword(null, "wait-for-sync");
    public static final Keyword const__4 = RT.keyword("galvotor.code-manager.app", "timeout");

    public static Object invokeStatic(Object start_time_milliseconds, Object wait_timeout, Object metrics, Object job) {
        long now = System.currentTimeMillis();
        long remaining = ((Number) wait_timeout).longValue() * 1000L - (now - ((Number) start_time_milliseconds).longValue());
        Object result = ((IFn) const__0.getRawRoot()).invoke(RT.get(job, const__1), Math.max(0L, remaining), const__4);
        ((IFn) const__2.getRawRoot()).invoke(metrics, const__3, System.currentTimeMillis() - now);
        return result != const__4;
    }

    @Override
    public Object invoke(Object start_time_milliseconds, Object wait_timeout, Object metrics, Object job) {
        return invokeStatic(start_time_milliseconds, wait_timeout, metrics, job);
    }
}
