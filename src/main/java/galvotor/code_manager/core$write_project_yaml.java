/*
 * Builds and writes the r10k configuration for deploying one project. It starts from
 * build-r10k-proj-config's result and replaces its :sources with a single source named after the
 * project. It then hands that map and the path from project-config-path to write-r10k-config and
 * returns whatever the writer returns.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Writes the r10k config of a project deploy: the projects' r10k settings with one source, the
 * project's remote at version, deployed into projectsdir; returns its path.
 */
public final class core$write_project_yaml extends AFunction {
    public static final Var build = RT.var("galvotor.code-manager.config", "build-r10k-proj-config");
    public static final Var write = RT.var("galvotor.code-manager.config", "write-r10k-config");
    public static final Var path = RT.var("galvotor.code-manager.config", "project-config-path");
    public static final Var keyword = RT.var("clojure.core", "keyword");
    public static final Keyword projects = RT.keyword(null, "projects");
    public static final Keyword projectsdir = RT.keyword(null, "projectsdir");
    public static final Keyword invalidBranches = RT.keyword(null, "invalid-branches");
    public static final Keyword sources = RT.keyword(null, "sources");
    public static final Keyword remote_ = RT.keyword(null, "remote");
    public static final Keyword version_ = RT.keyword(null, "version");
    public static final Keyword basedir = RT.keyword(null, "basedir");
    public static final Keyword invalid_branches = RT.keyword(null, "invalid_branches");

    public static Object invokeStatic(Object config, Object project_name, Object version, Object remote) {
        // The source's :basedir comes from [:projects :projectsdir] of config, and its
        // :invalid_branches from config's :invalid-branches, renamed to the underscore key; either
        // is nil when config lacks it.
        Object source = RT.mapUniqueKeys(remote_, remote, version_, version,
                basedir, RT.get(RT.get(config, projects), projectsdir), invalid_branches, RT.get(config, invalidBranches));
        // assoc replaces any :sources the builder produced, so project "app" yields :sources {:app
        // {...}} and no other source.
        Object r10k = RT.assoc(((IFn) build.getRawRoot()).invoke(config), sources,
                RT.map(((IFn) keyword.getRawRoot()).invoke(project_name), source));
        return ((IFn) write.getRawRoot()).invoke(((IFn) path.getRawRoot()).invoke(config, project_name), r10k);
    }

    @Override
    public Object invoke(Object config, Object project_name, Object version, Object remote) {
        return invokeStatic(config, project_name, version, remote);
    }
}
