package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn repo-error :- RepoError [cause :- FileSyncError]): the state of a repo whose sync
 * failed.
 */
public final class file_sync_common$fn__37754 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "repo-error");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([cause])"),
            RT.keyword(null, "doc"), "The RepoError state of a repo whose sync failed with the file sync error\n  cause; an Exception cause inside it becomes its message.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Keyword const__2 = RT.keyword(null, "status");
    public static final Keyword const__3 = RT.keyword(null, "cause");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-error");
    public static final Var const__5 = RT.var("galvotor.enterprise.file-sync-errors", "serializable-error");

    /** {:status "error" :cause cause} */
    public static final class repo_error extends AFunction {
        public static Object invokeStatic(Object cause) {
            // repo-status-error is read at call time, so :status carries its current root value.
            // The cause goes through serializable-error, which per this function's doc turns an
            // Exception inside it into its message.
            return RT.mapUniqueKeys(const__2, const__4.getRawRoot(), const__3, ((IFn) const__5.getRawRoot()).invoke(cause));
        }

        @Override
        public Object invoke(Object cause) {
            return invokeStatic(cause);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new repo_error());
        return const__0;
    }
}
