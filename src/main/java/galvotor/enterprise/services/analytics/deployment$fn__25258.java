/*
 * Installs read-pe-conf in its var with arglists and doc metadata. The function parses the file
 * with the Typesafe Config library, resolves substitutions and pours the unwrapped root object
 * into an empty persistent map. The result is a Clojure map at the top level, whose nested values
 * stay the plain Java maps and lists that unwrapped() returns.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import com.typesafe.config.ConfigFactory;
import java.util.Arrays;

/**
 * Defines read-pe-conf (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25258 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "read-pe-conf");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pe-conf-path"))})), RT.keyword(null, "doc"), "The settings of the HOCON pe.conf file at pe-conf-path as a map with string keys; empty when\n  the file is missing.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new read_pe_conf());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The settings of the HOCON pe.conf file at pe-conf-path as a map with string keys; empty when
     * the file is missing.
     */
    public static final class read_pe_conf extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "into");
        public static final Object const__3 = PersistentArrayMap.EMPTY;

        public static Object invokeStatic(Object pe_conf_path) {
            // The argument must be a java.io.File; any other type throws a ClassCastException
            // here.
            java.io.File file = (java.io.File) pe_conf_path;
            // A missing path or a directory returns the shared empty map without reading anything.
            if (!file.isFile()) {
                return const__3;
            }
            // resolve() replaces ${...} substitutions. A substitution that cannot be resolved, or
            // a syntax error in the file, throws a ConfigException out of this function.
            return ((IFn) const__2.getRawRoot()).invoke(const__3, ConfigFactory.parseFile(file).resolve().root().unwrapped());
        }

        @Override
        public Object invoke(Object pe_conf_path) {
            return invokeStatic(pe_conf_path);
        }
    }
}
