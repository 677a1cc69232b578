/*
 * Installs project-config-path into its namespace Var. Invoking the outer function attaches the
 * arglists and doc metadata and binds the Var's root to a new project_config_path instance. That
 * function reads ensure-dir and name through their Vars on each call.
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
import java.io.File;
import java.util.Arrays;

/**
 * Defines project-config-path (a top-level form of the namespace; the function is the nested class).
 */
public final class config$fn__53786 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.config", "project-config-path");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "project-name"))})), RT.keyword(null, "doc"), "Path of the r10k config of one project's deploy, under the data directory's projects dir.");

    /**
     * Returns the Var itself once it is set up. Calling this again rebinds the root to a fresh
     * instance with the same metadata.
     */
    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new project_config_path());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Path of the r10k config of one project's deploy, under the data directory's projects dir.
     */
    public static final class project_config_path extends AFunction {
        public static final Var ensureDir = RT.var("galvotor.code-manager.config", "ensure-dir");
        public static final Var name = RT.var("clojure.core", "name");

        public static Object invokeStatic(Object config, Object project_name) {
            // ensure-dir gets the config and the subdirectory name "projects". It must return the
            // directory as a String because of the cast below.
            Object dir = ((IFn) ensureDir.getRawRoot()).invoke(config, "projects");
            // name reduces a keyword or symbol to its bare name. So a directory of
            // "/data/projects" and a project-name of :web give "/data/projects/web.yaml".
            return new File((String) dir, ((IFn) name.getRawRoot()).invoke(project_name) + ".yaml").getPath();
        }

        @Override
        public Object invoke(Object config, Object project_name) {
            return invokeStatic(config, project_name);
        }
    }
}
