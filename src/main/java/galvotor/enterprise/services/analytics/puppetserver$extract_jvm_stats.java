/*
 * Reads the heap and up-time figures from the experimental jvm-metrics section of the status
 * service's status and renames them for the usage report. extract-stats merges the result with the
 * JRuby stats.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

/**
 * The JVM's heap and up-time from the debug status of the status service, nil where it reports none.
 */
public final class puppetserver$extract_jvm_stats extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "get-in");
    /**
     * The get-in path runs through status-service, its status, the experimental section, and
     * finally jvm-metrics.
     */
    public static final Object const__1 = Tuple.create(RT.keyword(null, "status-service"), RT.keyword(null, "status"),
            RT.keyword(null, "experimental"), RT.keyword(null, "jvm-metrics"));
    public static final Keyword const__2 = RT.keyword(null, "heap-memory");
    public static final Keyword const__3 = RT.keyword(null, "max");
    public static final Keyword const__4 = RT.keyword(null, "used");
    public static final Keyword const__5 = RT.keyword(null, "up-time-ms");

    public static Object invokeStatic(Object service_statuses) {
        Object jvm = ((IFn) const__0.getRawRoot()).invoke(service_statuses, const__1);
        // Without a jvm-metrics section the result is nil, which the merge in extract-stats leaves
        // out.
        if (jvm == null) {
            return null;
        }
        // Heap max and used sit one level down, under :heap-memory. If that map is absent, both
        // lookups give nil, since RT.get on nil returns nil.
        Object heap = RT.get(jvm, const__2);
        return RT.mapUniqueKeys(RT.keyword(null, "jvm-heap-max-bytes"), RT.get(heap, const__3),
                RT.keyword(null, "jvm-heap-used-bytes"), RT.get(heap, const__4),
                RT.keyword(null, "jvm-up-time-ms"), RT.get(jvm, const__5));
    }

    @Override
    public Object invoke(Object service_statuses) {
        return invokeStatic(service_statuses);
    }
}
