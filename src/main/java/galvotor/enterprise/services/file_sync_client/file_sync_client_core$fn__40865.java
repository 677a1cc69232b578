/*
 * Holds a one-argument predicate that returns Boolean.TRUE for a JGitInternalException or any
 * subclass, and FALSE otherwise.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;

/**
 * NonFatalSyncError's first predicate: #(instance? JGitInternalException %).
 */
public final class file_sync_client_core$fn__40865 extends AFunction {

    public static Object invokeStatic(Object p1) {
        // instanceof is false for null, so a nil argument yields FALSE.
        return p1 instanceof org.eclipse.jgit.api.errors.JGitInternalException ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object p1) {
        return invokeStatic(p1);
    }
}
