/*
 * Collects the :serial values of the entries returned by read-pending-revocations into a
 * persistent hash set. Duplicate serials collapse into one, and log order is lost.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The set of BigInteger serials in the pending log, read through read-pending-revocations.
 */
public final class filesystem_storage$pending_revoked_serials_on_disk extends AFunction {
    public static final Var const__0 = RT.var("galvotor.puppetserver.ca.filesystem-storage", "read-pending-revocations");
    public static final Keyword const__1 = RT.keyword(null, "serial");

    public static Object invokeStatic(Object log_path) {
        ITransientCollection serials = PersistentHashSet.EMPTY.asTransient();
        // Reading goes through read-pending-revocations, so this function takes the same lock and
        // the same timeout. It can throw the lock-timeout ex-info instead of returning a set.
        for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(log_path)); s != null; s = s.next()) {
            serials = serials.conj(RT.get(s.first(), const__1));
        }
        return serials.persistent();
    }

    @Override
    public Object invoke(Object log_path) {
        return invokeStatic(log_path);
    }
}
