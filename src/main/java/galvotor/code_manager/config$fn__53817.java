/*
 * Installs write-r10k-configs into its Var with arglists and doc metadata. The nested function
 * chains three config functions found by Var lookup: r10k-config-path picks the target file,
 * build-r10k-env-config builds the content from the same config, and write-r10k-config writes it.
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
 * Defines write-r10k-configs (a top-level form of the namespace; the function is the nested class).
 */
public final class config$fn__53817 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.config", "write-r10k-configs");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"))})), RT.keyword(null, "doc"), "Writes the environments' r10k.yaml (sources and all) to the data directory; returns its path.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new write_r10k_configs());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Writes the environments' r10k.yaml (sources and all) to the data directory; returns its path.
     */
    public static final class write_r10k_configs extends AFunction {
        public static final Var write = RT.var("galvotor.code-manager.config", "write-r10k-config");
        public static final Var path = RT.var("galvotor.code-manager.config", "r10k-config-path");
        public static final Var build = RT.var("galvotor.code-manager.config", "build-r10k-env-config");

        public static Object invokeStatic(Object config) {
            // Java evaluates arguments left to right, so the path is computed before the content.
            // The result is whatever write-r10k-config returns, and that function returns the path
            // it was given. Each Var root is read at call time, so rebinding any of the three
            // changes this function without reloading it.
            return ((IFn) write.getRawRoot()).invoke(((IFn) path.getRawRoot()).invoke(config), ((IFn) build.getRawRoot()).invoke(config));
        }

        @Override
        public Object invoke(Object config) {
            return invokeStatic(config);
        }
    }
}
