/*
 * Installs results->metrics in its var with arglists and doc metadata. The function walks the
 * query rows in order and builds a vector with one metric map per row. Each map holds the row's
 * value as a string under the caller's key k and its count under :count. get-agent-fact-counts and
 * get-agent-cloud-platforms shape their answers this way.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines results->metrics (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25222 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "results->metrics");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "results"), Symbol.intern(null, "k"))})), RT.keyword(null, "doc"), "Counted values of a query ({\"value\" v \"count\" n} each) as metrics {k v :count n}, v a string.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new results__GT_metrics());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Counted values of a query ({"value" v "count" n} each) as metrics {k v :count n}, v a
     * string.
     */
    public static final class results__GT_metrics extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "count");

        public static Object invokeStatic(Object results, Object k) {
            Object metrics = PersistentVector.EMPTY;
            // A nil or empty results sequence gives a nil seq, so the loop does not run and the
            // empty vector is returned.
            for (ISeq s = RT.seq(results); s != null; s = s.next()) {
                Object result = s.first();
                // With k :os, the row {"value" "os1" "count" 4} becomes {:os "os1" :count 4}. A
                // numeric value 7 becomes the string "7", while the count is copied as it is.
                metrics = RT.conj((IPersistentCollection) metrics,
                        RT.map(k, String.valueOf(RT.get(result, "value")), const__2, RT.get(result, "count")));
            }
            return metrics;
        }

        @Override
        public Object invoke(Object results, Object k) {
            return invokeStatic(results, k);
        }
    }
}
