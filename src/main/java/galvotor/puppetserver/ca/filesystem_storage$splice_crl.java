package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.LazilyPersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * chain as a vec with new-crl in place of the entry whose AKI key id matches its own, else (or when
 * new-crl has no AKI) appended. Pure.
 */
public final class filesystem_storage$splice_crl extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "crl-key-id");

    public static Object invokeStatic(Object chain, Object new_crl) {
        IFn keyId = (IFn) const__0.getRawRoot();
        // A nil chain becomes an empty vector, so the result is always a vector and new-crl simply
        // becomes its one entry.
        IPersistentVector crls = LazilyPersistentVector.create(chain == null ? RT.vector() : chain);
        Object key = keyId.invoke(new_crl);
        // Without a key id nothing can be matched, so new-crl is appended even when the chain
        // already holds the same CRL.
        if (key != null) {
            for (int i = 0; i < crls.count(); i++) {
                // Only the first matching entry is replaced. Later entries with the same key id
                // stay as they are.
                if (Util.equiv(keyId.invoke(crls.nth(i)), key)) {
                    return crls.assocN(i, new_crl);
                }
            }
        }
        return crls.cons(new_crl);
    }

    @Override
    public Object invoke(Object chain, Object new_crl) {
        return invokeStatic(chain, new_crl);
    }
}
