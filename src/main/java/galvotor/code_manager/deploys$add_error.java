/*
 * Appends one error to a deploy's :errors vector inside the deploys atom, using swap! and
 * update-in on the path [id :errors], and returns the new deploys map.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Appends error to the :errors vector of deploy id in the deploys atom.
 */
public final class deploys$add_error extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "swap!");
    public static final Var const__1 = RT.var("clojure.core", "update-in");
    public static final Keyword const__2 = RT.keyword(null, "errors");
    public static final Var const__3 = RT.var("clojure.core", "fnil");
    public static final Var const__4 = RT.var("clojure.core", "conj");

    public static Object invokeStatic(Object id, Object error, Object deploys) {
        // fnil lets conj start from an empty vector when :errors is nil, so the first error yields
        // [error]; an unknown id gets a new entry holding only :errors.
        Object conj = ((IFn) const__3.getRawRoot()).invoke(const__4.getRawRoot(), PersistentVector.EMPTY);
        return ((IFn) const__0.getRawRoot()).invoke(deploys, const__1.getRawRoot(), RT.vector(id, const__2), conj, error);
    }

    @Override
    public Object invoke(Object id, Object error, Object deploys) {
        return invokeStatic(id, error, deploys);
    }
}
