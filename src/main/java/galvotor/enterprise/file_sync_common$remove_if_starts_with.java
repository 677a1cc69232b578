package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * Removes the strings of coll that start with s; a set stays a set, anything else becomes a
 * vector in the same order.
 */
public final class file_sync_common$remove_if_starts_with extends AFunction {
    public static Object invokeStatic(Object coll, Object s) {
        // A set input gives a hash set, so its order is not kept. A vector's cons appends, so
        // other input keeps its order.
        IPersistentCollection out = coll instanceof IPersistentSet ? PersistentHashSet.EMPTY : PersistentVector.EMPTY;
        for (ISeq xs = RT.seq(coll); xs != null; xs = xs.next()) {
            Object x = xs.first();
            // Every element and s must be strings, or the cast throws. An empty s matches every
            // string, so everything is removed.
            if (!((String) x).startsWith((String) s)) {
                out = out.cons(x);
            }
        }
        return out;
    }

    @Override
    public Object invoke(Object coll, Object s) {
        return invokeStatic(coll, s);
    }
}
