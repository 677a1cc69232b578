/*
 * Starts with empty vectors under :new, :queued and :deploying and walks the dereferenced deploys
 * map sorted by key. It appends deploy->response of each deploy to the vector for that deploy's
 * status. Deploys with any other status are left out.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Creates a status response map of the unfinished deploys in the deploys atom, by status (:new,
 * :queued, :deploying), in id order.
 */
public final class core$unfinished_deploy_status__GT_response extends AFunction {
    public static final Var toResponse = RT.var("galvotor.code-manager.core", "deploy->response");
    public static final Var sortBy = RT.var("clojure.core", "sort-by");
    public static final Var key = RT.var("clojure.core", "key");
    public static final Keyword status = RT.keyword(null, "status");
    public static final Keyword new_ = RT.keyword(null, "new");
    public static final Keyword queued = RT.keyword(null, "queued");
    public static final Keyword deploying = RT.keyword(null, "deploying");

    public static Object invokeStatic(Object deploys) {
        Object result = RT.mapUniqueKeys(new_, PersistentVector.EMPTY, queued, PersistentVector.EMPTY, deploying, PersistentVector.EMPTY);
        // sort-by with key orders entries by map key using compare, so the keys must be mutually
        // comparable.
        Object sorted = ((IFn) sortBy.getRawRoot()).invoke(key.getRawRoot(), ((IDeref) deploys).deref());
        for (ISeq s = RT.seq(sorted); s != null; s = s.next()) {
            Object d = ((MapEntry) s.first()).val();
            Object st = RT.get(d, status);
            // The lookup doubles as a membership test: only the three preset keys hold a non-nil
            // vector, so a status such as :complete returns nil and is skipped.
            if (RT.get(result, st) != null) {
                // conj appends to a vector, so each status list keeps the sorted key order, e.g.
                // queued deploys with keys 3, 1, 2 give responses for 1, 2, 3.
                result = RT.assoc(result, st, RT.conj((PersistentVector) RT.get(result, st), ((IFn) toResponse.getRawRoot()).invoke(d)));
            }
        }
        return result;
    }

    @Override
    public Object invoke(Object deploys) {
        return invokeStatic(deploys);
    }
}
