/*
 * Installs deploy-repo-id. Running the outer function attaches the arglists and doc metadata to
 * the var and binds its root to a new instance of the nested function, which picks a repo id from
 * the :file-sync section of config based on the deploy's :type.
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
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines deploy-repo-id (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync$fn__54654 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.file-sync", "deploy-repo-id");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "deploy"))})), RT.keyword(null, "doc"), "The file sync repo that holds the deploy: the projects repo for a project, else the\n  environments' repo, from the :file-sync settings.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        // Binding the root replaces any earlier definition, so callers that read getRawRoot get
        // the new function on their next call.
        v.bindRoot(new deploy_repo_id());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The file sync repo that holds the deploy: the projects repo for a project, else the
     * environments' repo, from the :file-sync settings.
     */
    public static final class deploy_repo_id extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "file-sync");
        public static final Keyword const__3 = RT.keyword(null, "type");
        public static final Keyword const__4 = RT.keyword(null, "project");
        public static final Keyword const__5 = RT.keyword(null, "projects-repo-id");
        public static final Keyword const__6 = RT.keyword(null, "repo-id");

        public static Object invokeStatic(Object config, Object deploy) {
            Object file_sync = RT.get(config, const__2);
            // A :type equal to :project selects :projects-repo-id, and any other type, or none,
            // selects :repo-id; e.g. {:type :environment} with {:file-sync {:repo-id "envs"}}
            // gives "envs". A config with no :file-sync gives nil.
            return RT.get(file_sync, Util.equiv(RT.get(deploy, const__3), const__4) ? const__5 : const__6);
        }

        @Override
        public Object invoke(Object config, Object deploy) {
            return invokeStatic(config, deploy);
        }
    }
}
