/*
 * Builds a function that maps every repo chosen by repos-to-sync to one and the same error value,
 * and installs it as a var's root along with its doc metadata. It is used to report a whole sync
 * as failed when the check-in itself failed.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * The ClientSyncStatusV1 of a sync whose check-in failed with the file sync error
 * error: that error for every repo the client syncs.
 */
public final class file_sync_client_core$fn__42432 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "poll-failure-sync-status");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repos"), Symbol.intern(null, "error"))})), RT.keyword(null, "doc"), "The ClientSyncStatusV1 of a sync whose check-in failed with the file sync error\n  error: that error for every repo the client syncs.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "repos-to-sync");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new poll_failure_sync_status());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn poll-failure-sync-status [repos error]) */
    public static final class poll_failure_sync_status extends AFunction {

        /**
         * Only the keys of the entries returned by repos-to-sync are used, and their values are
         * ignored. Each element must therefore be a map entry. If repos-to-sync returns nil or an
         * empty collection, the result is an empty map. Example: entries for r1 and r2 with error
         * e give {r1 e, r2 e}.
         */
        public static Object invokeStatic(Object repos, Object error) {
            Object status = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(((IFn) const__2.getRawRoot()).invoke(repos)); s != null; s = s.next()) {
                // error is stored as given, nil included, so a nil error still produces one key
                // per repo.
                status = RT.assoc(status, ((IMapEntry) s.first()).key(), error);
            }
            return status;
        }

        @Override
        public Object invoke(Object repos, Object error) {
            return invokeStatic(repos, error);
        }
    }
}
