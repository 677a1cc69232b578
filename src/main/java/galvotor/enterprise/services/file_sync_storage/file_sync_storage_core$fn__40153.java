/*
 * Builds the check-in record for a client from its HTTP request map and the parsed request body,
 * and installs that builder as the client-checkin var. The identifier falls back to the request's
 * address, the check-in time is taken fresh on each call, and repos and last_sync are copied from
 * the body unchanged. The record is what record-client-checkin! stores and compares.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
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
 * Defines client-checkin (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40153 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "client-checkin");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "request"), Symbol.intern(null, "body"))})), RT.keyword(null, "doc"), "The ClientCheckin recorded for a client's latest-commits or active-commits request: the client is\n  named by its client_identifier, or else by its address.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new client_checkin());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The ClientCheckin recorded for a client's latest-commits or active-commits request: the client is
     * named by its client_identifier, or else by its address.
     */
    public static final class client_checkin extends AFunction {
        /**
         * The request's address sits under the hyphenated :remote-addr key, while the record uses
         * underscored keys such as :last_ip_address.
         */
        public static final Keyword const__2 = RT.keyword(null, "remote-addr");
        public static final Keyword const__3 = RT.keyword(null, "client_identifier");
        public static final Keyword const__4 = RT.keyword(null, "last_check_in_time");
        public static final Var const__5 = RT.var("galvotor.enterprise.file-sync-common", "timestamp");
        public static final Keyword const__6 = RT.keyword(null, "repos");
        public static final Keyword const__7 = RT.keyword(null, "last_sync");
        public static final Keyword const__8 = RT.keyword(null, "last_ip_address");

        public static Object invokeStatic(Object request, Object body) {
            // Read once and used twice: as the fallback identifier and as last_ip_address.
            Object address = RT.get(request, const__2);
            Object identifier = RT.get(body, const__3);
            // Only a null client_identifier falls back to the address; false or an empty string is
            // kept as given. For example, two clients that send no identifier from the same
            // address get the same identifier, so they share one entry in the clients map.
            return RT.mapUniqueKeys(const__3, identifier != null ? identifier : address,
                    const__4, ((IFn) const__5.getRawRoot()).invoke(),
                    const__6, RT.get(body, const__6),
                    const__7, RT.get(body, const__7),
                    const__8, address);
        }

        @Override
        public Object invoke(Object request, Object body) {
            return invokeStatic(request, body);
        }
    }
}
