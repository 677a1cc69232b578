package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * The deploys of the deploys map with the given ids, in the order of ids; unknown ids are left out.
 */
public final class app$get_deploys extends AFunction {
    public static Object invokeStatic(Object deploys, Object ids) {
        PersistentVector found = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(ids); s != null; s = s.next()) {
            Object deploy = RT.get(deploys, s.first());
            // A null lookup drops the id as unknown. Duplicate ids give the deploy twice, and
            // output order follows ids.
            if (deploy != null) {
                found = found.cons(deploy);
            }
        }
        return found;
    }

    @Override
    public Object invoke(Object deploys, Object ids) {
        return invokeStatic(deploys, ids);
    }
}
