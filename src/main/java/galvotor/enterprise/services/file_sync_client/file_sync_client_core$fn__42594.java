/*
 * Builds the client's init step and installs it as a var's root along with its doc metadata. The
 * order matters. It first validates config against FileSyncConfig, checks the client identifier
 * and warns about disabled force sync. Then it resolves the data dir, creates it, cleans lock
 * files and initializes versioned dirs. Last, it installs a JGit HTTP connection factory built
 * from the :client SSL settings. context is passed through untouched.
 */
package galvotor.enterprise.services.file_sync_client;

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
import java.io.File;
import java.util.Arrays;
import org.eclipse.jgit.transport.HttpTransport;

/**
 * Initializes the client: checks config (FileSyncConfig), creates its data dir,
 * removes stale lock files and partial versioned dirs, and makes JGit reach the
 * storage server through the client's SSL settings. Returns context.
 */
public final class file_sync_client_core$fn__42594 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "init-client-service!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"))})), RT.keyword(null, "doc"), "Initializes the client: checks config (FileSyncConfig), creates its data dir,\n  removes stale lock files and partial versioned dirs, and makes JGit reach the\n  storage server through the client's SSL settings. Returns context.");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "validate-config");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "check-client-identifier!");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-common", "warn-on-disabled-force-sync!");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "path-to-data-dir");
    public static final Var const__6 = RT.var("galvotor.enterprise.file-sync-common", "clean-lock-files!");
    public static final Var const__7 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "init-versioned-dirs!");
    public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "connection-factory");
    public static final Var const__9 = RT.var("galvotor.http.client.sync", "ssl-context");
    public static final Var const__10 = RT.var("galvotor.enterprise.file-sync-common", "FileSyncConfig");
    public static final Keyword const__11 = RT.keyword(null, "data-dir");
    public static final Keyword const__12 = RT.keyword(null, "repos");
    public static final Keyword const__13 = RT.keyword(null, "client");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new init_client_service_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn init-client-service! [context config]) */
    public static final class init_client_service_BANG_ extends AFunction {

        /**
         * The three config checks run before any disk work, so if one of them throws, no directory
         * is created and no file is removed.
         */
        public static Object invokeStatic(Object context, Object config) {
            ((IFn) const__2.getRawRoot()).invoke(config, const__10.getRawRoot());
            ((IFn) const__3.getRawRoot()).invoke(config);
            ((IFn) const__4.getRawRoot()).invoke(config);
            // The data dir is resolved through path-to-data-dir, the same helper that start and
            // config-info use, so all of them point at the same directory for the same config.
            Object data_dir = ((IFn) const__5.getRawRoot()).invoke(RT.get(config, const__11));
            // The boolean from mkdirs is ignored, so an already existing directory does not stop
            // init.
            new File(data_dir.toString()).mkdirs();
            ((IFn) const__6.getRawRoot()).invoke(data_dir, config);
            ((IFn) const__7.getRawRoot()).invoke(data_dir, RT.get(config, const__12));
            // HttpTransport.setConnectionFactory sets a JVM-wide static in JGit. It affects every
            // JGit HTTP transport in the process, and each later init replaces it. The object
            // returned by connection-factory must implement HttpConnectionFactory, or the cast
            // throws.
            HttpTransport.setConnectionFactory((org.eclipse.jgit.transport.http.HttpConnectionFactory)
                    ((IFn) const__8.getRawRoot()).invoke(((IFn) const__9.getRawRoot()).invoke(RT.get(config, const__13))));
            // context is neither read nor changed here.
            return context;
        }

        @Override
        public Object invoke(Object context, Object config) {
            return invokeStatic(context, config);
        }
    }
}
