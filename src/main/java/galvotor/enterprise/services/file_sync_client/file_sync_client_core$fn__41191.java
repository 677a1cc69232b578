/*
 * Binds the var http-client-getter to a function that takes an atom and an SSL context and returns
 * a zero-argument closure that hands out one lazily built HTTP client. The closure reads the atom
 * and only when it holds nil calls create-http-client with the SSL context, then stores the result
 * back so later calls reuse it. The atom is the shared state, so anything that empties it makes
 * the next call build a fresh client.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Returns the client's :get-http-client: a function that returns the HTTP client
 * in http-client-atom, creating it with ssl-context on first use.
 */
public final class file_sync_client_core$fn__41191 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "http-client-getter");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "http-client-atom"), Symbol.intern(null, "ssl-context"))})), RT.keyword(null, "doc"), "Returns the client's :get-http-client: a function that returns the HTTP client\n  in http-client-atom, creating it with ssl-context on first use.");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "create-http-client");

    /**
     * Runs once on load. It puts the metadata (arglists and doc) on the var before binding the
     * function as the var's root, then returns the var itself.
     */
    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new http_client_getter());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn http-client-getter [http-client-atom ssl-context]) */
    public static final class http_client_getter extends AFunction {

        public static Object invokeStatic(Object http_client_atom, Object ssl_context) {
            return new fn__41193((Atom) http_client_atom, ssl_context);
        }

        @Override
        public Object invoke(Object http_client_atom, Object ssl_context) {
            return invokeStatic(http_client_atom, ssl_context);
        }

        /** (fn [] (or @http-client-atom (swap! http-client-atom #(or % (create-http-client ssl-context))))) */
        public static final class fn__41193 extends AFunction {
            /**
             * Held by reference, not copied. If close-http-client! empties this same atom through
             * its context, the next invoke builds a new client.
             */
            final Atom http_client_atom;
            final Object ssl_context;

            fn__41193(Atom http_client_atom, Object ssl_context) {
                this.http_client_atom = http_client_atom;
                this.ssl_context = ssl_context;
            }

            @Override
            public synchronized Object invoke() {
                Object client = http_client_atom.deref();
                if (client == null) {
                    client = ((IFn) const__2.getRawRoot()).invoke(ssl_context);
                    http_client_atom.reset(client);
                }
                return client;
            }
        }
    }
}
