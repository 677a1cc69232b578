/*
 * Lists the file sync client identifiers by passing the file sync service to the storage protocol
 * function get-client-identifiers and returning its result unchanged.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Get a list of file sync clients.
 */
public final class file_sync$get_client_identifiers extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.protocols.file-sync-storage", "get-client-identifiers");

    public static Object invokeStatic(Object file_sync) {
        return ((IFn) const__0.getRawRoot()).invoke(file_sync);
    }

    @Override
    public Object invoke(Object file_sync) {
        return invokeStatic(file_sync);
    }
}
