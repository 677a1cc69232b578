/*
 * Fills each source with the shared basedir and invalid_branches. A defaults map of those two keys
 * is merged under every value of the sources map through update-vals and (partial merge defaults).
 * Keys already set on a source win, because merge lets the later map override the earlier one.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Adds basedir and invalid_branches to every source map; a source's own values stay.
 */
public final class config$add_source_config extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "merge");
    public static final Keyword const__1 = RT.keyword(null, "basedir");
    public static final Keyword const__2 = RT.keyword(null, "invalid_branches");
    public static final Var const__3 = RT.var("clojure.core", "update-vals");
    public static final Var const__4 = RT.var("clojure.core", "partial");

    public static Object invokeStatic(Object basedir, Object invalid_branches, Object sources) {
        // Example: basedir "/envs" and source {:remote "r" :basedir "/x"} give {:basedir "/x"
        // :invalid_branches ib :remote "r"}. A nil basedir is still stored, as a nil entry.
        Object defaults = RT.map(const__1, basedir, const__2, invalid_branches);
        return ((IFn) const__3.getRawRoot()).invoke(sources, ((IFn) const__4.getRawRoot()).invoke(const__0.getRawRoot(), defaults));
    }

    @Override
    public Object invoke(Object basedir, Object invalid_branches, Object sources) {
        return invokeStatic(basedir, invalid_branches, sources);
    }
}
