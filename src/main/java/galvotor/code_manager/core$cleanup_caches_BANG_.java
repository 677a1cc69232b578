/*
 * Runs jgit garbage collection on each git repository directly under a cache directory and times
 * the pass with the :cleanup-caches metrics timer. A failure in one repository is logged as a
 * warning and the pass carries on. Returns how many repositories were cleaned successfully.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.codahale.metrics.Timer;
import java.io.File;
import org.eclipse.jgit.api.Git;

/**
 * Cleans up the git cache repositories under cachedir-base with jgit's gc, timed as :cleanup-caches;
 * returns how many were cleaned.
 */
public final class core$cleanup_caches_BANG_ extends AFunction {
    public static final Var getTimer = RT.var("galvotor.code-manager.status", "get-timer");
    public static final Var getLogger = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var loggerFactory = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var log = RT.var("clojure.tools.logging", "log*");
    public static final Keyword cleanupCaches = RT.keyword(null, "cleanup-caches");
    public static final Keyword warn = RT.keyword(null, "warn");

    public static Object invokeStatic(Object cachedir_base, Object metrics) {
        File[] dirs = new File((String) cachedir_base).listFiles(File::isDirectory);
        long cleaned = 0;
        // listFiles returns null when the path is not a readable directory. In that case no timer
        // is started and 0 is returned.
        if (dirs == null) return cleaned;
        Timer.Context timer = (Timer.Context) ((IFn) getTimer.getRawRoot()).invoke(metrics, cleanupCaches);
        try {
            for (File dir : dirs) {
                // A directory counts as a repository when it has a HEAD file, as a bare repository
                // does, or a .git entry. Anything else is skipped and not counted.
                if (!new File(dir, "HEAD").isFile() && !new File(dir, ".git").exists()) continue;
                // try-with-resources closes the repository even when gc throws.
                try (Git git = Git.open(dir)) {
                    git.gc().call();
                    cleaned++;
                } catch (Exception e) {
                    // Only failures reach here, so the counter is not incremented and the loop
                    // moves on to the next directory.
                    Object logger = ((IFn) getLogger.getRawRoot()).invoke(loggerFactory.get(), "galvotor.code-manager.core");
                    ((IFn) log.getRawRoot()).invoke(logger, warn, e, "Could not clean up the git cache " + dir);
                }
            }
        } finally {
            // get-timer may return null, so the timer is stopped only when one was started.
            // Because this is in finally, it is stopped even if the loop throws.
            if (timer != null) timer.stop();
        }
        return cleaned;
    }

    @Override
    public Object invoke(Object cachedir_base, Object metrics) {
        return invokeStatic(cachedir_base, metrics);
    }
}
