/*
 * Installs r10k-settings. invokeStatic sets the var's metadata, binds its root to a new
 * r10k_settings and returns the var. The function takes one config section and builds the r10k map
 * step by step. build-r10k-proj-config passes the top level and :projects, and
 * build-r10k-env-config passes the top level and :environments. Each step adds a key only when the
 * section supplies a value.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines r10k-settings (a top-level form of the namespace; the function is the nested class).
 */
public final class config$fn__53700 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.config", "r10k-settings");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "section"))})), RT.keyword(null, "doc"), "The r10k settings (R10KConfig keys) that a code manager config section sets.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new r10k_settings());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The r10k settings (R10KConfig keys) that a code manager config section sets.
     */
    public static final class r10k_settings extends AFunction {
        public static final Var const__2 = RT.var("galvotor.code-manager.config", "build-r10k-git-config");
        public static final Var const__3 = RT.var("galvotor.code-manager.config", "underscore-keys");
        public static final Var const__4 = RT.var("clojure.core", "select-keys");
        /**
         * These names have no dash, so they are copied without renaming.
         */
        public static final Object copied = RT.vector(RT.keyword(null, "cachedir"), RT.keyword(null, "proxy"));
        /**
         * These settings are gathered under :deploy with their dashes turned to underscores; for
         * example :purge-levels becomes :purge_levels.
         */
        public static final Object deployKeys = RT.vector(RT.keyword(null, "purge-levels"), RT.keyword(null, "purge-allowlist"),
                RT.keyword(null, "exclude-spec"));
        public static final Keyword git = RT.keyword(null, "git");
        public static final Keyword provider = RT.keyword(null, "provider");
        public static final Keyword gitProvider = RT.keyword(null, "git-provider");
        public static final Keyword forge = RT.keyword(null, "forge");
        public static final Keyword deploy = RT.keyword(null, "deploy");
        public static final Keyword downloadPoolSize = RT.keyword(null, "download-pool-size");
        public static final Keyword pool_size = RT.keyword(null, "pool_size");

        public static Object invokeStatic(Object section) {
            IFn select = (IFn) const__4.getRawRoot();
            IFn underscore = (IFn) const__3.getRawRoot();
            // select-keys skips keys the section lacks. A section with neither :cachedir nor
            // :proxy starts from an empty map, and so does a nil section.
            Object r = select.invoke(section, copied);
            if (RT.get(section, git) != null) r = RT.assoc(r, git, ((IFn) const__2.getRawRoot()).invoke(RT.get(section, git)));
            // The :git-provider shorthand fills :provider in :git only when the git section does
            // not set one, so an explicit provider wins. Example: {:git-provider :p} alone gives
            // {:git {:provider :p}}.
            if (RT.get(section, gitProvider) != null && RT.get(RT.get(r, git), provider) == null) {
                // RT.get with an empty-map default lets this step build :git from nothing when the
                // section had no :git map.
                r = RT.assoc(r, git, RT.assoc(RT.get(r, git, PersistentArrayMap.EMPTY), provider, RT.get(section, gitProvider)));
            }
            if (RT.get(section, forge) != null) r = RT.assoc(r, forge, underscore.invoke(RT.get(section, forge)));
            Object d = underscore.invoke(select.invoke(section, deployKeys));
            // :deploy is added only when at least one deploy setting was present, so a section
            // without any never carries an empty :deploy map.
            if (RT.count(d) > 0) r = RT.assoc(r, deploy, d);
            // The download pool size goes to pool_size at the top level of the r10k map, not under
            // :deploy.
            if (RT.get(section, downloadPoolSize) != null) r = RT.assoc(r, pool_size, RT.get(section, downloadPoolSize));
            return r;
        }

        @Override
        public Object invoke(Object section) {
            return invokeStatic(section);
        }
    }
}
