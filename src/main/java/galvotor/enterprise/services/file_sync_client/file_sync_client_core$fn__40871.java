/*
 * Tests whether a map's :status equals :failed and answers Boolean.TRUE or Boolean.FALSE; invoke
 * delegates to invokeStatic.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;

/**
 * AgentState's first predicate: #(= :failed (:status %)).
 */
public final class file_sync_client_core$fn__40871 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "status");
    public static final Keyword const__1 = RT.keyword(null, "failed");

    public static Object invokeStatic(Object p1) {
        // A null argument or a missing :status makes RT.get return null, which never equals
        // :failed, so the answer is FALSE.
        return Util.equiv(const__1, RT.get(p1, const__0)) ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object p1) {
        return invokeStatic(p1);
    }
}
