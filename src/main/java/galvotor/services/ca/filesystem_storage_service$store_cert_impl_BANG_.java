/*
 * Persists a newly signed certificate. It writes the PEM into signeddir, appends an inventory line
 * built by format-inventory-entry from cert and serial, then conj-es certname into the
 * signed-certnames atom. All three steps run while the inventory write lock is held. The lock, its
 * timeout and the paths are looked up by name in ctx through the shared get helper.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * Writes cert-pem to signeddir and appends its inventory entry under the inventory write lock,
 * then adds certname to the signed-certnames cache.
 */
public final class filesystem_storage_service$store_cert_impl_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "write-cert-pem!");
    public static final Var const__1 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "append-inventory-entry!");
    public static final Var const__2 = RT.var("galvotor.services.ca.filesystem-storage-service", "format-inventory-entry");
    public static final Var const__3 = RT.var("galvotor.services.ca.filesystem-storage-service", "inventory-lock-descriptor");
    public static final Var const__4 = RT.var("clojure.core", "conj");

    public static Object invokeStatic(Object ctx, Object certname, Object cert, Object cert_pem, Object serial) {
        Lock lock = ((ReadWriteLock) filesystem_storage_service$do_update_crl_BANG_.get(ctx, "inventory-lock")).writeLock();
        // If acquire throws, the try block is never entered, so unlock is not called on a lock
        // this thread does not hold.
        filesystem_storage_service$do_update_crl_BANG_.acquire(lock, const__3.getRawRoot(),
                filesystem_storage_service$do_update_crl_BANG_.get(ctx, "inventory-lock-timeout-seconds"));
        try {
            ((IFn) const__0.getRawRoot()).invoke(filesystem_storage_service$do_update_crl_BANG_.get(ctx, "signeddir"), certname, cert_pem);
            ((IFn) const__1.getRawRoot()).invoke(filesystem_storage_service$do_update_crl_BANG_.get(ctx, "cert-inventory"),
                    ((IFn) const__2.getRawRoot()).invoke(cert, serial));
            ((Atom) filesystem_storage_service$do_update_crl_BANG_.get(ctx, "!signed-certnames")).swap((IFn) const__4.getRawRoot(), certname);
            return null;
        } finally {
            // The lock is released on every path, including a failed file write.
            lock.unlock();
        }
    }

    @Override
    public Object invoke(Object ctx, Object certname, Object cert, Object cert_pem, Object serial) {
        return invokeStatic(ctx, certname, cert, cert_pem, serial);
    }
}
