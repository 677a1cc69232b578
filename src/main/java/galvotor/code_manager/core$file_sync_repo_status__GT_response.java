package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Creates a file sync storage status response map: for each repo id, its deployed environments
 * and their deploy signatures.
 */
public final class core$file_sync_repo_status__GT_response extends AFunction {
    public static final Var submoduleData = RT.var("galvotor.code-manager.core", "get-submodule-data");

    public static Object invokeStatic(Object file_sync_status, Object repo_ids) {
        // Keys are repo ids in iteration order, and a duplicate id overwrites the earlier entry.
        // Nil or empty repo_ids gives an empty map. Each value is computed against the whole
        // status.
        Object result = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(repo_ids); s != null; s = s.next()) {
            result = RT.assoc(result, s.first(), ((IFn) submoduleData.getRawRoot()).invoke(s.first(), file_sync_status));
        }
        return result;
    }

    @Override
    public Object invoke(Object file_sync_status, Object repo_ids) {
        return invokeStatic(file_sync_status, repo_ids);
    }
}
