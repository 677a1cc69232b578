/*
 * Binds get-class-counts to a function that calls query-puppetdb on the resources endpoint with
 * one fixed query. The query counts Class resources, grouped by environment and title.
 * query-puppetdb does the request and decoding, reached through its var on each call.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines get-class-counts (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25546 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-class-counts");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "urls"), Symbol.intern(null, "ssl-opts"))})), RT.keyword(null, "doc"), "How many nodes use each class, by environment, as PuppetDBClassResults.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_class_counts());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** How many nodes use each class, by environment, as PuppetDBClassResults. */
    public static final class get_class_counts extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.analytics.deployment", "query-puppetdb");
        /**
         * The query is ["extract" [["function" "count"] "environment" "title"] ["=" "type"
         * "Class"] ["group_by" "environment" "title"]]. Only resources of type Class are kept, and
         * each distinct environment and title pair forms one group with its count.
         * classes-with-modules reads these rows by the string keys environment, title and count.
         */
        public static final Object const__3 = Tuple.create("extract", Tuple.create(Tuple.create("function", "count"), "environment", "title"), Tuple.create("=", "type", "Class"), Tuple.create("group_by", "environment", "title"));

        public static Object invokeStatic(Object urls, Object ssl_opts) {
            // The query is a static constant, so every call passes the same value. The urls and
            // ssl-opts are forwarded unchanged.
            return ((IFn) const__2.getRawRoot()).invoke(urls, ssl_opts, "resources", const__3);
        }

        @Override
        public Object invoke(Object urls, Object ssl_opts) {
            return invokeStatic(urls, ssl_opts);
        }
    }
}
