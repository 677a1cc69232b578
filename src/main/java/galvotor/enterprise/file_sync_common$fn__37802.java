package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn sync-result :- SyncResult ...): the commits a repo and its submodules were synced to.
 */
public final class file_sync_common$fn__37802 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "sync-result");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([commit] [commit submodules])"),
            RT.keyword(null, "doc"), "The SyncResult of a repo: the commit it was synced to and, when given, the\n  commit of each submodule keyed by submodule.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Keyword const__2 = RT.keyword(null, "commit");
    public static final Keyword const__3 = RT.keyword(null, "submodules");

    /** {:commit} with :submodules when given. */
    public static final class sync_result extends AFunction {
        public static Object invokeStatic(Object commit, Object submodules) {
            // :commit is always present, even when the commit is nil.
            Object m = RT.mapUniqueKeys(const__2, commit);
            // Only a null submodules leaves the key out; an empty map is still stored under
            // :submodules.
            return submodules == null ? m : RT.assoc(m, const__3, submodules);
        }

        @Override
        public Object invoke(Object commit) {
            // The one-argument form is the same as passing nil submodules, so the result has no
            // :submodules key.
            return invokeStatic(commit, null);
        }

        @Override
        public Object invoke(Object commit, Object submodules) {
            return invokeStatic(commit, submodules);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(const__1);
        const__0.bindRoot(new sync_result());
        return const__0;
    }
}
