/*
 * Installs get-marketplace-info in its var with arglists and doc metadata. The function runs
 * marketplace-query on the facts endpoint through query-puppetdb and takes the "value" of the
 * first row. It copies that value's "marketplace" and "type" entries into a map under :marketplace
 * and :marketplace-type, and both keys are always present.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines get-marketplace-info (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25322 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-marketplace-info");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "urls"), Symbol.intern(null, "ssl-opts"))})), RT.keyword(null, "doc"), "The marketplace and its image type of the nodes built from a marketplace image (the\n  pe_marketplace_image fact, a map of \"marketplace\" and \"type\"); nil values when none is.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_marketplace_info());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The marketplace and its image type of the nodes built from a marketplace image (the
     * pe_marketplace_image fact, a map of "marketplace" and "type"); nil values when none is.
     */
    public static final class get_marketplace_info extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.analytics.deployment", "query-puppetdb");
        /**
         * The value of this var is read and passed on as query data, not called, so
         * marketplace-query must hold the query itself.
         */
        public static final Var const__3 = RT.var("galvotor.enterprise.services.analytics.deployment", "marketplace-query");
        public static final Keyword const__4 = RT.keyword(null, "marketplace");
        public static final Keyword const__5 = RT.keyword(null, "marketplace-type");

        public static Object invokeStatic(Object urls, Object ssl_opts) {
            // Only the first row is read and any further rows are ignored. With no rows or a nil
            // answer, first and the lookups all give nil.
            Object value = RT.get(RT.first(((IFn) const__2.getRawRoot()).invoke(urls, ssl_opts, "facts", const__3.getRawRoot())), "value");
            // Example: a value {"marketplace" "x" "type" "y"} gives {:marketplace "x"
            // :marketplace-type "y"}, and an answer with no rows gives {:marketplace nil
            // :marketplace-type nil}.
            return RT.mapUniqueKeys(const__4, RT.get(value, "marketplace"), const__5, RT.get(value, "type"));
        }

        @Override
        public Object invoke(Object urls, Object ssl_opts) {
            return invokeStatic(urls, ssl_opts);
        }
    }
}
