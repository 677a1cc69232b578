package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * (s/defn check-client-identifier! [file-sync-config]): the :client-identifiers of a file sync
 * config must include the client's configured :client-identifier (FileSyncConfig); else a config
 * error is thrown.
 */
public final class file_sync_common$fn__37385 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "check-client-identifier!");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([file-sync-config])"),
            RT.keyword(null, "doc"), "Returns file-sync-config when its :client-identifiers, if given, include the\n  client's own :client-identifier; else throws a config error.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Keyword const__2 = RT.keyword(null, "client");
    public static final Keyword const__3 = RT.keyword(null, "client-identifier");
    public static final Keyword const__4 = RT.keyword(null, "client-identifiers");
    public static final Var const__5 = RT.var("galvotor.enterprise.file-sync-errors", "config-error");
    public static final Var const__6 = RT.var("galvotor.enterprise.file-sync-errors", "throw-error!");

    /** Checks the client identifier against the list. */
    public static final class check_client_identifier_BANG_ extends AFunction {
        public static Object invokeStatic(Object file_sync_config) {
            Object id = RT.get(RT.get(file_sync_config, const__2), const__3);
            Object ids = RT.get(file_sync_config, const__4);
            // With no configured identifier or no :client-identifiers, there is nothing to check,
            // and the config passes through unchanged.
            if (id == null || ids == null) {
                return file_sync_config;
            }
            // Members are compared with Clojure equality (Util.equiv). An empty
            // :client-identifiers has no member to match, so it falls through to the error.
            for (ISeq s = RT.seq(ids); s != null; s = s.next()) {
                if (Util.equiv(id, s.first())) {
                    return file_sync_config;
                }
            }
            // The message names both the identifier and the whole list. This returns whatever
            // throw-error! returns, and per the Var's doc that call throws.
            return ((IFn) const__6.getRawRoot()).invoke(((IFn) const__5.getRawRoot()).invoke(
                    "The file sync client-identifier '" + id + "' is not listed in :client-identifiers " + ids));
        }

        @Override
        public Object invoke(Object file_sync_config) {
            return invokeStatic(file_sync_config);
        }
    }

    @Override
    public Object invoke() {
        // The doc metadata goes on the Var before the function becomes its root. The Var itself is
        // returned.
        const__0.setMeta(const__1);
        const__0.bindRoot(new check_client_identifier_BANG_());
        return const__0;
    }
}
