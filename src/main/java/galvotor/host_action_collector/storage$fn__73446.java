/*
 * At load time defines the var spool-directory: sets its arglists and doc metadata and binds its
 * root to a function that resolves a date-named child of a base path, giving each calendar day its
 * own directory.
 */
package galvotor.host_action_collector;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.nio.file.Path;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.Arrays;

/**
 * The top-level (s/defn spool-directory [location date]) form: binds its var to the function below.
 */
public final class storage$fn__73446 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.host-action-collector.storage", "spool-directory");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "location"), Symbol.intern(null, "date"))})),
            RT.keyword(null, "doc"), "The directory under location that holds the files spooled on the date of date, named yyyy-MM-dd.");

    /**
     * The directory under location that holds the files spooled on the date of date, named yyyy-
     * MM-dd.
     */
    public static final class spool_directory extends AFunction {
        public static Object invokeStatic(Object location, Object date) {
            // ISO_LOCAL_DATE writes only the year, month and day, so every time on one day maps to
            // the same directory; the date is taken in the value's own zone, and a value lacking
            // those fields makes format throw.
            return ((Path) location).resolve(DateTimeFormatter.ISO_LOCAL_DATE.format((TemporalAccessor) date));
        }

        @Override
        public Object invoke(Object location, Object date) {
            // location must be a Path and date a TemporalAccessor, or the casts throw
            // ClassCastException.
            return invokeStatic(location, date);
        }
    }

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        // Each load binds a new instance as the root, replacing any earlier definition for callers
        // using the var.
        v.bindRoot(new spool_directory());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
