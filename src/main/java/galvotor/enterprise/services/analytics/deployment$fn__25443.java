/*
 * Binds the var get-ha-replica-count to a function that takes a pe.conf already read into a map
 * and returns {:ha-replica-total "n"}. It follows the same steps as the other defns: metadata
 * first, then the root.
 */
package galvotor.enterprise.services.analytics;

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
 * Defines get-ha-replica-count (a schema-annotated defn of the namespace; the function is the nested class).
 */
public final class deployment$fn__25443 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.analytics.deployment", "get-ha-replica-count");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pe-conf"))})), RT.keyword(null, "doc"), "The number of HA replicas that pe.conf enables (the replicas listed under ha-replica-total).");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new get_ha_replica_count());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** The number of HA replicas that pe.conf enables (the replicas listed under ha-replica-total). */
    public static final class get_ha_replica_count extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "ha-replica-total");

        public static Object invokeStatic(Object pe_conf) {
            // The lookup uses the string key "ha-replica-total", not the keyword, so pe-conf must
            // have string keys. A missing key gives RT.count(nil) = 0 and so "0". A list of three
            // replicas gives {:ha-replica-total "3"}. A string value would be counted by its
            // characters. The number is always sent as a String.
            return RT.mapUniqueKeys(const__2, String.valueOf(RT.count(RT.get(pe_conf, "ha-replica-total"))));
        }

        @Override
        public Object invoke(Object pe_conf) {
            return invokeStatic(pe_conf);
        }
    }
}
