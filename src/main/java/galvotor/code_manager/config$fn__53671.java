/*
 * Installs build-r10k-sources. invokeStatic sets the var's arglists and doc metadata, binds its
 * root to a new build_r10k_sources and returns the var. The function maps underscore-keys over the
 * values of the sources map with update-vals, so each source name stays the key while that
 * source's own settings are renamed. build-r10k-env-config calls it before add-source-config fills
 * in basedir and invalid_branches.
 */
package galvotor.code_manager;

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
 * Defines build-r10k-sources (a top-level form of the namespace; the function is the nested class).
 */
public final class config$fn__53671 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.config", "build-r10k-sources");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "sources"))})), RT.keyword(null, "doc"), "The sources (CMSourcesSchema) as r10k reads them (R10KSourcesSchema); source names are kept.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new build_r10k_sources());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The sources (CMSourcesSchema) as r10k reads them (R10KSourcesSchema); source names are kept.
     */
    public static final class build_r10k_sources extends AFunction {
        public static final Var const__2 = RT.var("galvotor.code-manager.config", "underscore-keys");
        public static final Var const__3 = RT.var("clojure.core", "update-vals");

        public static Object invokeStatic(Object sources) {
            // underscore-keys is read from its var on each call, so rebinding the var changes this
            // result. Example: {:prod {:invalid-branches "error"}} becomes {:prod
            // {:invalid_branches "error"}}, and the :prod key itself is not renamed.
            return ((IFn) const__3.getRawRoot()).invoke(sources, const__2.getRawRoot());
        }

        @Override
        public Object invoke(Object sources) {
            return invokeStatic(sources);
        }
    }
}
