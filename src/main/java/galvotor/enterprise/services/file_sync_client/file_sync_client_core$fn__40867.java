/*
 * Holds a one-argument predicate that returns Boolean.TRUE for a GitAPIException or any subclass,
 * and FALSE otherwise.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;

/**
 * NonFatalSyncError's second predicate: #(instance? GitAPIException %).
 */
public final class file_sync_client_core$fn__40867 extends AFunction {

    public static Object invokeStatic(Object p1) {
        // A nil argument fails instanceof and yields FALSE.
        return p1 instanceof org.eclipse.jgit.api.errors.GitAPIException ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object p1) {
        return invokeStatic(p1);
    }
}
