package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.time.Instant;

/**
 * Formats a JGit commit time (seconds from the epoch) as a date/time string, in UTC.
 */
public final class file_sync_common$jgit_time__GT_human_readable extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "format-date-time");

    public static Object invokeStatic(Object commit_time) {
        // JGit commit times are whole seconds, hence ofEpochSecond. longValue drops any fraction,
        // so 90.7 reads as 90 seconds past the epoch. A null time throws.
        return ((IFn) const__0.getRawRoot()).invoke(Instant.ofEpochSecond(((Number) commit_time).longValue()));
    }

    @Override
    public Object invoke(Object commit_time) {
        return invokeStatic(commit_time);
    }
}
