/*
 * Installs underscore-keys. invokeStatic sets the var's arglists and doc metadata, binds its root
 * to a new underscore_keys and returns the var. The function rebuilds a map one entry at a time
 * from an empty map, renaming keyword keys and copying values. r10k-settings,
 * build-r10k-git-config and build-r10k-sources call it through the var.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines underscore-keys (a top-level form of the namespace; the function is the nested class).
 */
public final class config$fn__53622 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.config", "underscore-keys");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "m"))})), RT.keyword(null, "doc"), "The map m with each keyword key's '-' turned to '_', as r10k spells its settings.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new underscore_keys());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The map m with each keyword key's '-' turned to '_', as r10k spells its settings.
     */
    public static final class underscore_keys extends AFunction {
        public static Object invokeStatic(Object m) {
            // The result starts empty and gains keys in seq order. If two keys end up with the
            // same name, such as :pool-size and :pool_size, the one later in seq order wins.
            Object result = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(m); s != null; s = s.next()) {
                MapEntry e = (MapEntry) s.first();
                Object k = e.key();
                // Only keyword keys are renamed, and string or other keys pass through. A keyword
                // keeps its namespace and only its name changes; for example :purge-levels becomes
                // :purge_levels.
                if (k instanceof Keyword) {
                    k = RT.keyword(((Keyword) k).getNamespace(), ((Keyword) k).getName().replace('-', '_'));
                }
                // Values are copied as they are, so nested maps keep their dashed keys.
                // build-r10k-git-config renames the :repositories level itself.
                result = RT.assoc(result, k, e.val());
            }
            return result;
        }

        @Override
        public Object invoke(Object m) {
            return invokeStatic(m);
        }
    }
}
