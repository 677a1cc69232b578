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
        public static final Keyword cachedir = RT.keyword(null, "cachedir");
        public static final Keyword proxy = RT.keyword(null, "proxy");
        public static final Keyword git = RT.keyword(null, "git");
        public static final Keyword provider = RT.keyword(null, "provider");
        public static final Keyword gitProvider = RT.keyword(null, "git-provider");
        public static final Keyword forge = RT.keyword(null, "forge");
        public static final Keyword deploy = RT.keyword(null, "deploy");
        public static final Keyword purgeLevels = RT.keyword(null, "purge-levels");
        public static final Keyword purgeAllowlist = RT.keyword(null, "purge-allowlist");
        public static final Keyword excludeSpec = RT.keyword(null, "exclude-spec");
        public static final Keyword downloadPoolSize = RT.keyword(null, "download-pool-size");
        public static final Keyword purge_levels = RT.keyword(null, "purge_levels");
        public static final Keyword purge_allowlist = RT.keyword(null, "purge_allowlist");
        public static final Keyword exclude_spec = RT.keyword(null, "exclude_spec");
        public static final Keyword pool_size = RT.keyword(null, "pool_size");

        public static Object invokeStatic(Object section) {
            Object r = PersistentArrayMap.EMPTY;
            if (RT.get(section, cachedir) != null) r = RT.assoc(r, cachedir, RT.get(section, cachedir));
            if (RT.get(section, proxy) != null) r = RT.assoc(r, proxy, RT.get(section, proxy));
            if (RT.get(section, git) != null) r = RT.assoc(r, git, ((IFn) const__2.getRawRoot()).invoke(RT.get(section, git)));
            if (RT.get(section, gitProvider) != null && RT.get(RT.get(r, git), provider) == null) {
                r = RT.assoc(r, git, RT.assoc(RT.get(r, git, PersistentArrayMap.EMPTY), provider, RT.get(section, gitProvider)));
            }
            if (RT.get(section, forge) != null) r = RT.assoc(r, forge, ((IFn) const__3.getRawRoot()).invoke(RT.get(section, forge)));
            Object d = PersistentArrayMap.EMPTY;
            if (RT.get(section, purgeLevels) != null) d = RT.assoc(d, purge_levels, RT.get(section, purgeLevels));
            if (RT.get(section, purgeAllowlist) != null) d = RT.assoc(d, purge_allowlist, RT.get(section, purgeAllowlist));
            if (RT.get(section, excludeSpec) != null) d = RT.assoc(d, exclude_spec, RT.get(section, excludeSpec));
            if (RT.count(d) > 0) r = RT.assoc(r, deploy, d);
            if (RT.get(section, downloadPoolSize) != null) r = RT.assoc(r, pool_size, RT.get(section, downloadPoolSize));
            return r;
        }

        @Override
        public Object invoke(Object section) {
            return invokeStatic(section);
        }
    }
}
