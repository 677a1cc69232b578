/*
 * Loads the CA private key into a shared atom on first use and signs with it, coordinating through
 * one read-write lock. When the atom is empty, a thread takes the write lock, reads the key from
 * cakey and stores it. Signing runs under the read lock, so many signers can proceed together
 * while any write-lock holder is shut out. Both locks are taken through acquire, with the
 * entity-lock descriptor and the caller's timeout.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * Signs data with the CA key: fills the signer-key cache under the entity write lock on a miss,
 * then signs under the entity read lock, looping when a rotation cleared the cache in between.
 */
public final class filesystem_storage_service$sign_with_cakey extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-ca-private-key");
    public static final Var const__1 = RT.var("galvotor.services.ca.filesystem-storage-service", "sign-data");
    public static final Var const__2 = RT.var("galvotor.services.ca.filesystem-storage-service", "entity-lock-descriptor");

    public static Object invokeStatic(Object cakey, Object _BANG_cached_signer_key, Object entity_lock,
                                      Object entity_lock_timeout_seconds, Object data, Object algorithm) {
        Atom cache = (Atom) _BANG_cached_signer_key;
        ReadWriteLock rw = (ReadWriteLock) entity_lock;
        while (true) {
            // This is an unlocked fast-path check: when a key is already cached, the write lock is
            // never touched.
            if (cache.deref() == null) {
                Lock write = rw.writeLock();
                filesystem_storage_service$do_update_crl_BANG_.acquire(write, const__2.getRawRoot(), entity_lock_timeout_seconds);
                try {
                    // The check is repeated under the write lock because another thread may have
                    // filled the cache while this one waited, so concurrent misses read the key
                    // file once rather than once each.
                    if (cache.deref() == null) {
                        Object key = ((IFn) const__0.getRawRoot()).invoke(cakey);
                        // A missing key raises ExceptionInfo with :kind :no-private-key, and the
                        // finally block still releases the write lock.
                        if (key == null) {
                            throw new ExceptionInfo("The CA private key is not stored at " + cakey,
                                    RT.map(RT.keyword(null, "kind"), RT.keyword(null, "no-private-key")));
                        }
                        cache.reset(key);
                    }
                } finally {
                    write.unlock();
                }
            }
            // The write lock is released before the read lock is taken, with no downgrade, so the
            // atom can be emptied in that gap.
            Lock read = rw.readLock();
            filesystem_storage_service$do_update_crl_BANG_.acquire(read, const__2.getRawRoot(), entity_lock_timeout_seconds);
            try {
                Object key = cache.deref();
                // A null here sends control back round the loop to refill the cache. Signing
                // happens while the read lock is held, so no write-lock holder can run during the
                // signature.
                if (key != null) {
                    return ((IFn) const__1.getRawRoot()).invoke(key, algorithm, data);
                }
            } finally {
                read.unlock();
            }
        }
    }

    @Override
    public Object invoke(Object cakey, Object cache, Object lock, Object timeout, Object data, Object algorithm) {
        return invokeStatic(cakey, cache, lock, timeout, data, algorithm);
    }
}
