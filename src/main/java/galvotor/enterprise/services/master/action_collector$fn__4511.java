/*
 * invokeStatic sets the metadata of the var action->event and then binds its root to a new
 * action__GT_event. action__GT_event builds the event map and passes it to schema.core/validate
 * against Event. validate returns the map when it conforms and throws otherwise, so callers either
 * get the event itself or an exception.
 */
package galvotor.enterprise.services.master;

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

import java.time.Instant;
import java.util.Arrays;
import java.util.UUID;

/**
 * The top-level (s/defn action->event [type target details]) form: binds its var to the function below.
 */
public final class action_collector$fn__4511 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.master.action-collector", "action->event");
    /**
     * The metadata holds arglists with a single three-argument list, [type target details], plus
     * the doc string.
     */
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "type"), Symbol.intern(null, "target"), Symbol.intern(null, "details"))})),
            RT.keyword(null, "doc"), "The Event of an action the master took on the host target: a new id, origin puppetserver, the details through transform-details and the date of now; checked against Event.");

    /**
     * The Event of an action the master took on the host target: a new id, origin puppetserver,
     * the details through transform-details and the date of now; checked against Event.
     */
    public static final class action__GT_event extends AFunction {
        public static final Var const__0 = RT.var("schema.core", "validate");
        public static final Var const__1 = RT.var("galvotor.host-action-collector.schema", "Event");
        public static final Var const__2 = RT.var("galvotor.enterprise.services.master.action-collector", "transform-details");
        public static final Keyword const__3 = RT.keyword(null, "id");
        public static final Keyword const__4 = RT.keyword(null, "type");
        public static final Keyword const__5 = RT.keyword(null, "origin");
        public static final Keyword const__6 = RT.keyword(null, "target");
        public static final Keyword const__7 = RT.keyword(null, "details");
        public static final Keyword const__8 = RT.keyword(null, "date");

        /**
         * Each call draws a fresh random UUID and the current instant, so two calls with the same
         * arguments still yield different events. origin is always the one-element vector
         * ["puppetserver"]. The date is Instant.toString, an ISO-8601 UTC string ending in Z.
         */
        public static Object invokeStatic(Object type, Object target, Object details) {
            // transform-details receives both type and details. Whatever it returns is stored
            // under :details before validation.
            return ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), RT.mapUniqueKeys(
                    const__3, UUID.randomUUID(), const__4, type, const__5, RT.vector("puppetserver"), const__6, target,
                    const__7, ((IFn) const__2.getRawRoot()).invoke(type, details), const__8, Instant.now().toString()));
        }

        @Override
        public Object invoke(Object type, Object target, Object details) {
            return invokeStatic(type, target, details);
        }
    }

    /**
     * Runs when the namespace loads. The metadata is set before bindRoot, and the var itself is
     * returned, as a def form returns its var.
     */
    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new action__GT_event());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
