/*
 * Binds the namespace var read-version-file to a one-argument function that returns a file's
 * trimmed text or nil. Invoking the outer function sets the var's arglists and doc metadata, binds
 * the nested function as its root and returns the var; callers elsewhere reach the function
 * through that var.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines read-version-file (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class analytics_core$fn__25811 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.analytics-core", "read-version-file");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "path"))})), RT.keyword(null, "doc"), "The trimmed content of the version file at path; nil when path is nil or the file is missing.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new read_version_file());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The trimmed content of the version file at path; nil when path is nil or the file is
     * missing.
     */
    public static final class read_version_file extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "slurp");

        public static Object invokeStatic(Object path) {
            // A nil path, a path that does not exist or a path naming a directory returns nil
            // before slurp is reached; a path that is not a String fails the cast with
            // ClassCastException.
            if (path == null || !new java.io.File((String) path).isFile()) {
                return null;
            }
            // slurp reads the whole file as text and trim drops leading and trailing whitespace,
            // so a file holding "7.2.0\n" yields "7.2.0".
            return ((String) ((IFn) const__2.getRawRoot()).invoke(path)).trim();
        }

        @Override
        public Object invoke(Object path) {
            return invokeStatic(path);
        }
    }
}
