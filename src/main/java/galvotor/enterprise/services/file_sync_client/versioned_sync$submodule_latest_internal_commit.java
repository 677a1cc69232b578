/*
 * Looks up the submodule's status and takes its :commit. For example, {:submodules {"mod" {:commit
 * "abc" :path "p"}}} with id "mod" gives "abc".
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The file sync commit that a submodule is at in a repo's latest-commits entry.
 */
public final class versioned_sync$submodule_latest_internal_commit extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodule-status");
    public static final Keyword const__1 = RT.keyword(null, "commit");

    public static Object invokeStatic(Object submodule_id, Object repo_status) {
        // Nil if the repo status, its :submodules, the submodule entry or its :commit is missing.
        return RT.get(((IFn) const__0.getRawRoot()).invoke(submodule_id, repo_status), const__1);
    }

    @Override
    public Object invoke(Object submodule_id, Object repo_status) {
        return invokeStatic(submodule_id, repo_status);
    }
}
