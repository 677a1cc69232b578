/*
 * Installs format-entitlements by attaching arglists, doc and source-file metadata to the var and
 * binding its root to a function. That function maps entitlement strings to a keyword-keyed
 * settings map. The service's init and its license change listener call it through the var to fill
 * the :entitlements atom.
 */
package galvotor.enterprise.services.config;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.Locale;

/**
 * (s/defn format-entitlements ...): defines the function that turns the licence's entitlement
 * strings into the map kept in the :entitlements atom.
 */
public final class license_aware_config_service$fn__73692 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.config.license-aware-config-service", "format-entitlements");
    /**
     * The var's metadata holds one arglist, [entitlements], plus the docstring and the source file
     * path.
     */
    public static final IPersistentMap const__1 = RT.map(
            RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "entitlements")))),
            RT.keyword(null, "doc"), "The :entitlements value for downstream consumers: each entitlement string of the license\n  as a lower-case keyword, mapped to its settings; EDGE carries the modulepath of its modules.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/config/license_aware_config_service.clj");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.config.license-aware-config-service", "edge-modulepath");
    public static final Keyword const__3 = RT.keyword(null, "modulepath");

    /**
     * The entitlement map of a seq of entitlement strings, e.g. ["EDGE"] gives {:edge {:modulepath ..}}.
     */
    public static final class format_entitlements extends AFunction {
        /**
         * Builds the map by assoc over the seq, starting from the empty map. For example, ["EDGE"
         * "Foo"] gives {:edge {:modulepath <value of edge-modulepath>} :foo {}}, and nil or an
         * empty seq gives {}. Two names that lower-case to the same keyword keep the later one's
         * settings.
         */
        public static Object invokeStatic(Object entitlements) {
            Object result = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(entitlements); s != null; s = s.next()) {
                // Each element must be a String; any other type fails the cast with a
                // ClassCastException.
                String name = (String) s.first();
                // Only the exact upper-case EDGE carries the modulepath. Edge in any other case
                // still maps to :edge, but with empty settings.
                Object settings = "EDGE".equals(name) ? RT.map(const__3, const__2.getRawRoot()) : PersistentArrayMap.EMPTY;
                // Locale.ROOT makes the lower-casing independent of the default locale, so a name
                // like ITEM gives :item everywhere.
                result = RT.assoc(result, RT.keyword(null, name.toLowerCase(Locale.ROOT)), settings);
            }
            return result;
        }

        @Override
        public Object invoke(Object entitlements) {
            return invokeStatic(entitlements);
        }
    }

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta(const__1);
        // Each call binds a new function instance as the var's root.
        v.bindRoot(new format_entitlements());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
