package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.RT;

/**
 * StatusV1's first test: an empty status (the :critical level) matches the empty-map schema.
 */
public final class file_sync_storage_core$fn__38414 extends AFunction {
    public static Object invokeStatic(Object status) {
        // RT.count of nil is 0, so a nil status passes like {}.
        return RT.count(status) == 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object status) {
        return invokeStatic(status);
    }
}
