/*
 * Scans a deploys map and collects the keys of entries that finished? accepts and whose :queued-at
 * instant falls before the cutoff, which is now minus deploy-ttl-ms.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import org.joda.time.ReadableInstant;

/**
 * The ids of the deploys of the deploys map that are finished and were queued more than
 * deploy-ttl-ms milliseconds ago.
 */
public final class services$get_garbage_ids extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.deploys", "finished?");
    public static final Keyword const__1 = RT.keyword(null, "queued-at");

    public static Object invokeStatic(Object deploys, Object deploy_ttl_ms) {
        // The cutoff is fixed once per call, and deploy-ttl-ms must be a Number. E.g. now =
        // 1000000 and ttl = 600000 give 400000, so a deploy queued at 399999 is collected and one
        // queued at 400000 is kept.
        long oldest = System.currentTimeMillis() - ((Number) deploy_ttl_ms).longValue();
        PersistentVector ids = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(deploys); s != null; s = s.next()) {
            MapEntry e = (MapEntry) s.first();
            Object queued = RT.get(e.val(), const__1);
            // A deploy whose :queued-at is missing or is not a Joda-Time instant is never
            // collected, whatever its state.
            if (RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(e.val()))
                    && queued instanceof ReadableInstant && ((ReadableInstant) queued).getMillis() < oldest) {
                ids = ids.cons(e.key());
            }
        }
        return ids;
    }

    @Override
    public Object invoke(Object deploys, Object deploy_ttl_ms) {
        return invokeStatic(deploys, deploy_ttl_ms);
    }
}
