package galvotor.enterprise.services.analytics;

import clojure.lang.AFunction;
import clojure.lang.Tuple;

/**
 * Get count for agents' values of a certain task: a facts query counting the agents by the
 * value of the fact fact-name.
 */
public final class deployment$agent_count_query extends AFunction {
    public static final Object const__0 = Tuple.create(Tuple.create("function", "count"), "value");
    public static final Object const__1 = Tuple.create("group_by", "value");

    public static Object invokeStatic(Object fact_name) {
        // With fact-name "os" this builds ["extract" [["function" "count"] "value"] ["=" "name"
        // "os"] ["group_by" "value"]]. The result has one row per distinct value, together with
        // its count.
        return Tuple.create("extract", const__0, Tuple.create("=", "name", fact_name), const__1);
    }

    @Override
    public Object invoke(Object fact_name) {
        return invokeStatic(fact_name);
    }
}
