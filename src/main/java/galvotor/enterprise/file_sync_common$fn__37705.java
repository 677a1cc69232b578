package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn latest-commit-or-error :- LatestCommitOrErrorV1 [repo-id f]): a repo's entry in the
 * latest-commits answer, or {:error msg} when computing it throws.
 */
public final class file_sync_common$fn__37705 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "latest-commit-or-error");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([repo-id f])"),
            RT.keyword(null, "doc"), "Calls f, which returns the latest commit of repo-id as a LatestCommitOrErrorV1\n  map. When it throws, logs the error and returns {:error message} instead, so\n  one repo's failure does not fail the answer for the others.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Keyword const__2 = RT.keyword(null, "error");
    public static final Var const__3 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__4 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__5 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__6 = RT.keyword(null, "error");

    /** Runs f, turning an exception into an error entry. */
    public static final class latest_commit_or_error extends AFunction {
        public static Object invokeStatic(Object repo_id, Object f) {
            try {
                // f takes no arguments. Whatever it returns, nil included, is passed through
                // untouched.
                return ((IFn) f).invoke();
            } catch (Exception e) {
                String msg = "Unable to get the latest commit of repo " + repo_id + ": " + e.getMessage();
                // The logger is looked up by this namespace's name from the current
                // *logger-factory*, so logging settings for file-sync-common apply.
                Object logger = ((IFn) const__3.getRawRoot()).invoke(const__4.get(), "galvotor.enterprise.file-sync-common");
                ((IFn) const__5.getRawRoot()).invoke(logger, const__6, e, msg);
                // One repo's failure becomes this entry, so the answer for the other repos is
                // still returned.
                return RT.mapUniqueKeys(const__2, msg);
            }
        }

        @Override
        public Object invoke(Object repo_id, Object f) {
            return invokeStatic(repo_id, f);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new latest_commit_or_error());
        return const__0;
    }
}
