package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * StatusV1's second test: a status carrying :experimental metrics is the debug-level status.
 */
public final class file_sync_storage_core$fn__38416 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "experimental");

    public static Object invokeStatic(Object status) {
        // Only the key's presence is tested, so :experimental holding nil still matches.
        return RT.contains(status, const__0);
    }

    @Override
    public Object invoke(Object status) {
        return invokeStatic(status);
    }
}
