package galvotor.host_action_collector;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.Arrays;
import java.util.UUID;

/**
 * The top-level (s/defn spool-file-name [time]) form: binds its var to the function below.
 */
public final class storage$fn__73470 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.host-action-collector.storage", "spool-file-name");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "time"))})),
            RT.keyword(null, "doc"), "A new JSON file name from the time of day of time and a random UUID, so that files of the same second do not clash.");

    /**
     * A new JSON file name from the time of day of time and a random UUID, so that files of the
     * same second do not clash.
     */
    public static final class spool_file_name extends AFunction {
        public static final Var const__0 = RT.var("galvotor.host-action-collector.storage", "file-name-safe-timestamp-formatter");

        public static Object invokeStatic(Object time) {
            // Every call yields a new name, even for equal times. The name is the formatted time,
            // a dash, a random 36-character UUID and ".json". The formatter must accept the
            // temporal passed in; store-events! passes a ZonedDateTime.
            return ((DateTimeFormatter) const__0.getRawRoot()).format((TemporalAccessor) time) + "-" + UUID.randomUUID() + ".json";
        }

        @Override
        public Object invoke(Object time) {
            return invokeStatic(time);
        }
    }

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        // Each load rebinds the root along with the doc, so the var always reflects the function
        // defined here.
        v.bindRoot(new spool_file_name());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
