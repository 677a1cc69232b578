/*
 * Loads the galvotor.host-action-collector.http-async-client namespace from the static
 * initialiser. __init0 fills the static fields; load then enters the namespace, runs its loading
 * and transaction steps, and binds two function vars, one that creates an HTTP async client and
 * one that shuts it down, setting each var's metadata just before its root.
 */
package galvotor.host_action_collector;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class http_async_client__init {
    public static Var inNsVar;
    public static AFn httpAsyncClientNamespaceSymbol;
    public static AFn clojureCoreSymbol;
    public static Var createHttpAsyncClientVar;
    public static AFn createHttpAsyncClientMeta;
    public static Var shutdownHttpAsyncClientVar;
    public static AFn shutdownHttpAsyncClientMeta;

    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(httpAsyncClientNamespaceSymbol);
            ((IFn) new http_async_client$loading__6814__auto____73384()).invoke();
            // The symbols differ, so the transaction step always runs.
            if (!(((Symbol) httpAsyncClientNamespaceSymbol)
                    .equals(clojureCoreSymbol))) {
                LockingTransaction.runInTransaction((Callable) new http_async_client$fn__73386());
            }
            Var createClient = createHttpAsyncClientVar;
            createClient.setMeta((IPersistentMap) createHttpAsyncClientMeta);
            // Its arglists give create-http-async-client a single options argument.
            createClient.bindRoot(new http_async_client$create_http_async_client());
            Var shutdownClient = shutdownHttpAsyncClientVar;
            shutdownClient.setMeta((IPersistentMap) shutdownHttpAsyncClientMeta);
            // The HTTPClient tag on client-instance is metadata only and is not checked at bind
            // time.
            shutdownClient.bindRoot(new http_async_client$shutdown_http_async_client());
        } catch (Throwable t) {
            // Any throwable, checked or not, leaves load unchanged.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    static {
        // Fields must be set before load reads them.
        __init0();
        // The bindings pushed here are popped in the finally block, even if load fails.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.host_action_collector.http_async_client__init")
                .getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    /**
     * Creates or looks up both vars and their metadata maps.
     */
    public static void __init0() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        httpAsyncClientNamespaceSymbol = (AFn) Symbol.intern(null, "galvotor.host-action-collector.http-async-client");
        clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");
        createHttpAsyncClientVar = (Var) RT.var("galvotor.host-action-collector.http-async-client", "create-http-async-client");
        createHttpAsyncClientMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "options"))})), RT.keyword(null, "line"), 7, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/host_action_collector/http_async_client.clj");
        shutdownHttpAsyncClientVar = (Var) RT.var("galvotor.host-action-collector.http-async-client", "shutdown-http-async-client");
        shutdownHttpAsyncClientMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj) Symbol.intern(null, "client-instance")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "HTTPClient"))))})), RT.keyword(null, "doc"), "if the client instance has been created, make sure we shut it down and reset it back to nil", RT.keyword(null, "line"), 12, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/host_action_collector/http_async_client.clj");
    }
}
