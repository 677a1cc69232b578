/*
 * Checks that each submodule a request names exists in the repo. The ids come from :submodule-id
 * wrapped in a one-element vector, or else from :submodule-ids. If none are named the check
 * passes. Otherwise the repo config must have :submodules-dir, and every id must be among those
 * submodule-ids reports for it; the first unknown id raises bad-request.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Throws a bad-request error when the request names a submodule (:submodule-id or :submodule-ids)
 * that the repo repo-id does not have in its staging directory.
 */
public final class file_sync_storage_core$validate_submodule extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "submodule-id");
    public static final Keyword const__1 = RT.keyword(null, "submodule-ids");
    public static final Keyword const__2 = RT.keyword(null, "submodules-dir");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodule-ids");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "bad-request");

    public static Object invokeStatic(Object body, Object repo_config, Object repo_id) {
        Object one = RT.get(body, const__0);
        // :submodule-id takes priority; when it is non-nil, :submodule-ids is ignored.
        Object ids = one != null ? RT.vector(one) : RT.get(body, const__1);
        // Nil or empty ids return nil at once, so a repo without submodules passes when none are
        // requested.
        if (RT.seq(ids) == null) {
            return null;
        }
        // This check comes before submodule-ids is called, so that function is asked only about
        // repos that have :submodules-dir.
        if (RT.get(repo_config, const__2) == null) {
            throw (RuntimeException) ((IFn) const__4.getRawRoot()).invoke("Repo '" + repo_id + "' has no submodules-dir, so it has no submodules to commit");
        }
        // The known ids are put into a set once, so each requested id costs one membership test.
        Object known = RT.set(RT.seqToArray(RT.seq(((IFn) const__3.getRawRoot()).invoke(repo_config))));
        for (ISeq s = RT.seq(ids); s != null; s = s.next()) {
            // Each requested id is turned into a keyword from its string form before the lookup;
            // for example, "site" is checked as :site. The ids are checked in request order, so
            // the first missing one is named in the error.
            if (!RT.booleanCast(RT.contains(known, RT.keyword(null, String.valueOf(s.first()))))) {
                throw (RuntimeException) ((IFn) const__4.getRawRoot()).invoke("Repo '" + repo_id + "' has no submodule '" + s.first() + "'");
            }
        }
        // Reaching here means every id was found; nil is returned, not the body.
        return null;
    }

    @Override
    public Object invoke(Object body, Object repo_config, Object repo_id) {
        return invokeStatic(body, repo_config, repo_id);
    }
}
