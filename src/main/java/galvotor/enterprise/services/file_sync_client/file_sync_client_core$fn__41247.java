/*
 * Binds record-check-in!, which stores the latest server check-in in the client status. It builds
 * {:timestamp now, :response response} and assoc's it under :last_check_in in the atom held at
 * :client-status in the context. get-latest-commits-from-server calls it after checking a
 * response, and that function builds its next request body from this same status atom.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Records a check-in with the storage server and its LatestCommitsResponseBodyV1
 * answer as the client's last check-in.
 */
public final class file_sync_client_core$fn__41247 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "record-check-in!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "response"))})), RT.keyword(null, "doc"), "Records a check-in with the storage server and its LatestCommitsResponseBodyV1\n  answer as the client's last check-in.");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "timestamp");
    public static final Var const__3 = RT.var("clojure.core", "assoc");
    public static final Keyword const__4 = RT.keyword(null, "timestamp");
    public static final Keyword const__5 = RT.keyword(null, "response");
    public static final Keyword const__6 = RT.keyword(null, "client-status");
    public static final Keyword const__7 = RT.keyword(null, "last_check_in");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new record_check_in_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn record-check-in! [context response]) */
    public static final class record_check_in_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object response) {
            // The timestamp comes from file-sync-common/timestamp at call time, so it marks when
            // the answer was recorded, not when the request was sent.
            Object check_in = RT.mapUniqueKeys(const__4, ((IFn) const__2.getRawRoot()).invoke(), const__5, response);
            // swap! with assoc replaces only :last_check_in and keeps every other status key. The
            // return value is the whole new status map, for example {:last_check_in {:timestamp t
            // :response r} ...}. The key is spelled with an underscore, unlike the context keys
            // read here.
            return ((Atom) RT.get(context, const__6)).swap((IFn) const__3.getRawRoot(), const__7, check_in);
        }

        @Override
        public Object invoke(Object context, Object response) {
            return invokeStatic(context, response);
        }
    }
}
