/*
 * Defines connection-factory, whose var is bound by the outer invokeStatic. The returned object is
 * a proxy implementing JGit's HttpConnectionFactory, and its create method is mapped to fn__40908.
 * That function builds each connection with JGit's JDK factory. When an SSLContext was given, it
 * reaches into the JDK connection and installs the context's socket factory on HTTPS connections.
 * With a null context, connections keep the JDK defaults.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.net.URL;
import java.util.Arrays;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import org.eclipse.jgit.transport.http.HttpConnection;
import org.eclipse.jgit.transport.http.JDKHttpConnection;
import org.eclipse.jgit.transport.http.JDKHttpConnectionFactory;

/**
 * Returns the HttpConnectionFactory through which JGit reaches the storage server:
 * JDK connections whose HTTPS connections use ssl-context when one is given.
 */
public final class file_sync_client_core$fn__40906 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "connection-factory");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "ssl-context"))})), RT.keyword(null, "doc"), "Returns the HttpConnectionFactory through which JGit reaches the storage server:\n  JDK connections whose HTTPS connections use ssl-context when one is given.");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new connection_factory());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn connection-factory [ssl-context]) */
    public static final class connection_factory extends AFunction {

        public static Object invokeStatic(Object ssl_context) {
            galvotor.enterprise.services.file_sync_client.file_sync_client_core.proxy$java.lang.Object$HttpConnectionFactory$cf33c709 factory =
                    new galvotor.enterprise.services.file_sync_client.file_sync_client_core.proxy$java.lang.Object$HttpConnectionFactory$cf33c709();
            // The proxy dispatches create calls by name through this map. A non-SSLContext
            // argument fails the cast with ClassCastException here, while null passes through.
            factory.__initClojureFnMappings((IPersistentMap) RT.map("create", new fn__40908((SSLContext) ssl_context)));
            return factory;
        }

        @Override
        public Object invoke(Object ssl_context) {
            return invokeStatic(ssl_context);
        }

        /** (fn create ([this url] ...) ([this url proxy] ...)): a JDK connection with the SSL context set. */
        public static final class fn__40908 extends AFunction {
            /**
             * One JDK factory, created with the class, serves every connection.
             */
            static final JDKHttpConnectionFactory JDK = new JDKHttpConnectionFactory();
            final SSLContext ssl_context;

            fn__40908(SSLContext ssl_context) {
                this.ssl_context = ssl_context;
            }

            @Override
            public Object invoke(Object self, Object url) {
                // The two-argument form is handled as a call with a null proxy.
                return invoke(self, url, null);
            }

            @Override
            public Object invoke(Object self, Object url, Object proxy) {
                try {
                    // Picks the create overload by whether a proxy was given.
                    HttpConnection connection = proxy == null ? JDK.create((URL) url) : JDK.create((URL) url, (Proxy) proxy);
                    if (ssl_context != null) {
                        // JDKHttpConnection keeps its URLConnection in a package-private field
                        Field wrapped = JDKHttpConnection.class.getDeclaredField("wrappedUrlConnection");
                        // The field isn't public, so access must be forced. If the runtime refuses
                        // it, the exception reaches the catch below and is rethrown.
                        wrapped.setAccessible(true);
                        Object conn = wrapped.get(connection);
                        // For http URLs the wrapped connection is not an HttpsURLConnection, so it
                        // is left unchanged.
                        if (conn instanceof HttpsURLConnection) {
                            ((HttpsURLConnection) conn).setSSLSocketFactory(ssl_context.getSocketFactory());
                        }
                    }
                    return connection;
                } catch (Exception e) {
                    // sneakyThrow rethrows the checked reflection or IO exception as is, without
                    // declaring or wrapping it.
                    throw Util.sneakyThrow(e);
                }
            }
        }
    }
}
