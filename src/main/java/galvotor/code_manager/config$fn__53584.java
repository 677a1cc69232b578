/*
 * Installs deep-merge. invokeStatic sets the var's arglists and doc metadata, binds its root to a
 * new deep_merge and returns the var. deep_merge folds each entry of overrides into base and
 * recurses only where both sides hold a map under the same key. build-config,
 * build-r10k-proj-config and build-r10k-env-config reach it through the var.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.MapEntry;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines deep-merge (a top-level form of the namespace; the function is the nested class).
 */
public final class config$fn__53584 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.config", "deep-merge");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "base"), Symbol.intern(null, "overrides"))})), RT.keyword(null, "doc"), "Merges overrides into base; where both hold a map under a key, the maps are merged the same way.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        // Every caller that reads the var's root at call time gets whatever function is bound
        // here, so rebinding replaces it for all of them.
        v.bindRoot(new deep_merge());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Merges overrides into base; where both hold a map under a key, the maps are merged the same way.
     */
    public static final class deep_merge extends AFunction {
        public static Object invokeStatic(Object base, Object overrides) {
            // A nil base starts from an empty map, so merging {:a 1} into nil gives {:a 1}. A nil
            // overrides leaves base as it is, since the seq of nil ends the loop at once.
            Object result = base == null ? clojure.lang.PersistentArrayMap.EMPTY : base;
            for (ISeq s = RT.seq(overrides); s != null; s = s.next()) {
                // Each element is cast to MapEntry, so overrides must be a map.
                MapEntry e = (MapEntry) s.first();
                Object old = RT.get(result, e.key());
                // Example: base {:deploy {:exclude_spec true}} with overrides {:deploy
                // {:purge_levels x}} gives {:deploy {:exclude_spec true :purge_levels x}}. A
                // non-map on either side, nil included, simply replaces the old value.
                Object val = (old instanceof IPersistentMap && e.val() instanceof IPersistentMap)
                        ? invokeStatic(old, e.val()) : e.val();
                result = RT.assoc(result, e.key(), val);
            }
            return result;
        }

        @Override
        public Object invoke(Object base, Object overrides) {
            return invokeStatic(base, overrides);
        }
    }
}
