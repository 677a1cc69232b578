/*
 * Installs entity-dir by attaching arglists and doc metadata to the var and binding its root to an
 * entity_dir instance. The function chooses between two nested config paths by the deploy's type.
 * deploy-generic calls it to find the directory whose deploy data it reads.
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
import java.util.Arrays;

/**
 * Defines entity-dir (a top-level form of the namespace; the function is the nested class).
 */
public final class core$fn__54874 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.core", "entity-dir");
    /**
     * The arglists record a destructured {:keys [type]} second argument, while the function itself
     * reads :type from the whole deploy map.
     */
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "runtime-cfg"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "type"))))})), RT.keyword(null, "doc"), "The directory r10k deploys into for a deploy's type: projectsdir for a project, else environmentdir.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new entity_dir());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The directory r10k deploys into for a deploy's type: projectsdir for a project, else environmentdir.
     */
    public static final class entity_dir extends AFunction {
        public static final Keyword type = RT.keyword(null, "type");
        public static final Keyword project = RT.keyword(null, "project");
        public static final Keyword projects = RT.keyword(null, "projects");
        public static final Keyword projectsdir = RT.keyword(null, "projectsdir");
        public static final Keyword environments = RT.keyword(null, "environments");
        public static final Keyword environmentdir = RT.keyword(null, "environmentdir");

        public static Object invokeStatic(Object runtime_cfg, Object deploy) {
            // Only :project selects projectsdir; any other type, nil included, falls to
            // environmentdir, e.g. {:type :environment} with {:environments {:environmentdir
            // "/e"}} gives "/e". A missing section yields nil rather than an error.
            return project.equals(RT.get(deploy, type))
                    ? RT.get(RT.get(runtime_cfg, projects), projectsdir)
                    : RT.get(RT.get(runtime_cfg, environments), environmentdir);
        }

        @Override
        public Object invoke(Object runtime_cfg, Object deploy) {
            return invokeStatic(runtime_cfg, deploy);
        }
    }
}
