/*
 * Installs config-error, whose single-argument function returns a two-entry map: the message as a
 * string under :msg and the root of error-type-config under :kind.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * (s/defn config-error :- ConfigError [msg]): the error of an invalid file sync configuration.
 */
public final class file_sync_errors$fn__37266 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-errors", "config-error");
    /**
     * Read on each call through getRawRoot, so :kind follows the var's root at that moment.
     */
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-errors", "error-type-config");
    public static final Keyword const__2 = RT.keyword(null, "kind");
    public static final Keyword const__3 = RT.keyword(null, "msg");
    public static final IPersistentMap const__4 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "msg")))),
            RT.keyword(null, "doc"), "Returns a config error with message msg.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");

    /** Builds the config error map. */
    public static final class config_error extends AFunction {
        public static Object invokeStatic(Object msg) {
            // Unlike the str helper of the other error builders, String.valueOf turns a null msg
            // into the string "null" and a keyword into its printed form with the leading colon.
            return RT.mapUniqueKeys(const__3, String.valueOf(msg), const__2, const__1.getRawRoot());
        }

        @Override
        public Object invoke(Object msg) {
            return invokeStatic(msg);
        }
    }

    @Override
    public Object invoke() {
        // The metadata carries the single arglist [msg]; the var is returned after its root is
        // bound.
        const__0.setMeta(const__4);
        const__0.bindRoot(new config_error());
        return const__0;
    }
}
