/*
 * Binds close-http-client!, which takes the HTTP client out of the context's :http-client-atom and
 * closes it through galvotor.http.client.common/close. Because the atom is emptied, a getter
 * closure over that atom builds a new client on its next call.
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
 * Closes the client's HTTP client, if it made one, and forgets it.
 */
public final class file_sync_client_core$fn__41216 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "close-http-client!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"))})), RT.keyword(null, "doc"), "Closes the client's HTTP client, if it made one, and forgets it.");
    public static final Var const__2 = RT.var("galvotor.http.client.common", "close");
    public static final Keyword const__3 = RT.keyword(null, "http-client-atom");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new close_http_client_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn close-http-client! [context]) */
    public static final class close_http_client_BANG_ extends AFunction {

        public static Object invokeStatic(Object context) {
            // resetVals swaps in nil atomically and returns [old new], and nth 0 is the old
            // client. Of two concurrent callers, only one gets a non-nil client to close. The
            // context must carry :http-client-atom, otherwise the atom is null and this line
            // throws.
            Object client = ((Atom) RT.get(context, const__3)).resetVals(null).nth(0);
            if (client != null) {
                ((IFn) const__2.getRawRoot()).invoke(client);
            }
            // Returns nil whether or not a client was closed.
            return null;
        }

        @Override
        public Object invoke(Object context) {
            return invokeStatic(context);
        }
    }
}
