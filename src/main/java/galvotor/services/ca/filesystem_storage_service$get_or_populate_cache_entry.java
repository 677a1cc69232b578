/*
 * A pass under the read lock compares the stored :mtime with the file's current one and counts a
 * hit on a match. Otherwise the read lock is dropped, a miss is counted, and a pass under the
 * write lock checks again before loading. A load parses the file once, derives the serial set from
 * that parse and replaces the atom's entry. The size-logged atom is a set of paths, so the
 * oversize message is logged once per path for as long as that set holds the path.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentSet;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.codahale.metrics.Counter;

import java.io.File;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * The CRL cache entry {:mtime :crls :revoked-serials :too-large?} of crl-path: checked under the
 * CRL read lock, repopulated under the write lock on an mtime miss; :crls is kept only when the
 * file fits crl-cache-max-bytes, and re-parsed for a caller that needs it otherwise.
 */
public final class filesystem_storage_service$get_or_populate_cache_entry extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "file-mtime");
    public static final Var const__1 = RT.var("galvotor.services.ca.filesystem-storage-service", "load-crls");
    public static final Var const__2 = RT.var("galvotor.services.ca.filesystem-storage-service", "extract-revoked-serials");
    public static final Keyword const__3 = RT.keyword(null, "mtime");
    public static final Keyword const__4 = RT.keyword(null, "crls");
    public static final Keyword const__5 = RT.keyword(null, "revoked-serials");
    public static final Keyword const__6 = RT.keyword(null, "too-large?");
    public static final Var const__7 = RT.var("clojure.core", "conj");

    static Object hit(Atom cache, Object mtime) {
        Object e = cache.deref();
        // Util.equiv treats two nil mtimes as equal, so an entry stored with a nil :mtime matches
        // a later nil mtime.
        return e != null && Util.equiv(RT.get(e, const__3), mtime) ? e : null;
    }

    static Object withCrls(Object entry, Object crl_path, boolean need_crls) {
        // Only need-crls? true on an entry marked :too-large? triggers a reload; assoc returns a
        // new map, so the cached entry keeps :crls nil.
        if (need_crls && RT.get(entry, const__6) == Boolean.TRUE) {
            return RT.assoc(entry, const__4, ((IFn) const__1.getRawRoot()).invoke(crl_path));
        }
        return entry;
    }

    public static Object invokeStatic(Object _BANG_cache, Object crl_path, Object crl_lock, Object lock_descriptor,
                                      Object lock_timeout_seconds, Object crl_cache_max_bytes, Object _BANG_size_logged,
                                      Object hit_counter, Object miss_counter, Object need_crls_QMARK_) {
        Atom cache = (Atom) _BANG_cache;
        // Only Boolean.TRUE counts; nil or any other truthy value behaves as false.
        boolean need = need_crls_QMARK_ == Boolean.TRUE;
        Lock read = ((ReadWriteLock) crl_lock).readLock();
        filesystem_storage_service$do_update_crl_BANG_.acquire(read, lock_descriptor, lock_timeout_seconds);
        try {
            Object e = hit(cache, ((IFn) const__0.getRawRoot()).invoke(crl_path));
            if (e != null) {
                ((Counter) hit_counter).inc();
                // withCrls runs while the read lock is held, so a reload cannot overlap a holder
                // of this lock's write side.
                return withCrls(e, crl_path, need);
            }
        } finally {
            read.unlock();
        }
        ((Counter) miss_counter).inc();
        Lock write = ((ReadWriteLock) crl_lock).writeLock();
        filesystem_storage_service$do_update_crl_BANG_.acquire(write, lock_descriptor, lock_timeout_seconds);
        try {
            Object mtime = ((IFn) const__0.getRawRoot()).invoke(crl_path);
            Object e = hit(cache, mtime);
            // Another thread may have loaded between the two passes, yet this call has already
            // counted a miss, so misses count write-lock passes, not loads.
            if (e != null) {
                return withCrls(e, crl_path, need);
            }
            Object crls = ((IFn) const__1.getRawRoot()).invoke(crl_path);
            File f = new File((String) crl_path);
            // A nil max disables the limit, and the test is strict: with a max of 1048576, a file
            // of 1048576 bytes is cached in full and one of 1048577 bytes is not.
            boolean tooLarge = crl_cache_max_bytes != null && f.exists() && f.length() > RT.longCast(crl_cache_max_bytes);
            // The check and the conj happen under the write lock, so concurrent loaders of one
            // path cannot both log.
            if (tooLarge && !((IPersistentSet) ((Atom) _BANG_size_logged).deref()).contains(crl_path)) {
                ((Atom) _BANG_size_logged).swap((IFn) const__7.getRawRoot(), crl_path);
                filesystem_storage_service$load_crls.log(RT.keyword(null, "info"), null, "The CRL at " + crl_path + " ("
                        + f.length() + " bytes) exceeds crl-cache-max-bytes (" + crl_cache_max_bytes
                        + "); it is re-parsed on each read that needs it");
            }
            Object entry = RT.map(const__3, mtime, const__4, tooLarge ? null : crls,
                    const__5, ((IFn) const__2.getRawRoot()).invoke(crls), const__6, tooLarge);
            cache.reset(entry);
            // Returns the CRLs from this load directly instead of parsing again through withCrls.
            return tooLarge && need ? RT.assoc(entry, const__4, crls) : entry;
        } finally {
            write.unlock();
        }
    }

    @Override
    public Object invoke(Object c, Object p, Object l, Object d, Object t, Object max, Object logged, Object hits,
                         Object misses, Object need) {
        return invokeStatic(c, p, l, d, t, max, logged, hits, misses, need);
    }
}
