/*
 * Installs r10k-config-path. invokeStatic sets the var's arglists and doc metadata, binds its root
 * to a new r10k_config_path and returns the var. The function joins the config's :datadir with the
 * file name r10k.yaml and returns the path as a string, without touching the file system.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;

/**
 * Defines r10k-config-path (a top-level form of the namespace; the function is the nested class).
 */
public final class config$fn__53755 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.config", "r10k-config-path");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "datadir"))))})), RT.keyword(null, "doc"), "Path of the r10k.yaml for environment deploys, in the data directory.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new r10k_config_path());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Path of the r10k.yaml for environment deploys, in the data directory.
     */
    public static final class r10k_config_path extends AFunction {
        public static final Keyword datadir = RT.keyword(null, "datadir");

        public static Object invokeStatic(Object config) {
            // java.io.File joins the two parts with the platform separator, so datadir "/data"
            // gives "/data/r10k.yaml" on Unix. A nil datadir yields just "r10k.yaml", since File
            // treats a null parent as absent. A non-String datadir fails the cast with
            // ClassCastException.
            return new File((String) RT.get(config, datadir), "r10k.yaml").getPath();
        }

        @Override
        public Object invoke(Object config) {
            return invokeStatic(config);
        }
    }
}
