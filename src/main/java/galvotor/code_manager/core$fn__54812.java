/*
 * Installs error-map: invokeStatic sets the var's metadata to the arglists and doc below, binds
 * its root to a new error_map instance, and returns the var.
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
 * Defines error-map (a top-level form of the namespace; the function is the nested class).
 */
public final class core$fn__54812 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.core", "error-map");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "kind"), Symbol.intern(null, "msg"), Symbol.intern(null, "details"))})), RT.keyword(null, "doc"), "The error map of the code manager's deploys and responses: {:kind :msg :details}.");

    public static Object invokeStatic() {
        Var v = const__0;
        // The metadata is set before the root is bound, so the var already carries its doc once
        // the new function is in place.
        v.setMeta((IPersistentMap) const__1);
        // Binding the root replaces any earlier function; callers that resolve the var with
        // getRawRoot at call time pick up this one.
        v.bindRoot(new error_map());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The error map of the code manager's deploys and responses: {:kind :msg :details}.
     */
    public static final class error_map extends AFunction {
        public static final Keyword kind = RT.keyword(null, "kind");
        public static final Keyword msg = RT.keyword(null, "msg");
        public static final Keyword details = RT.keyword(null, "details");

        public static Object invokeStatic(Object kind_, Object msg_, Object details_) {
            // All three values are stored as given, nil included, e.g. (:a "m" nil) gives {:kind
            // :a :msg "m" :details nil}.
            return RT.mapUniqueKeys(kind, kind_, msg, msg_, details, details_);
        }

        @Override
        public Object invoke(Object kind_, Object msg_, Object details_) {
            return invokeStatic(kind_, msg_, details_);
        }
    }
}
