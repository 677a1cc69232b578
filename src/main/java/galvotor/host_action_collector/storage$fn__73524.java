/*
 * At load time defines store-events!, the function the service's submit! calls: it takes one clock
 * reading, derives from it both the day directory under location and a new file name, creates the
 * directory if missing, and hands the full path and events to write-events-file!. Each step is
 * reached through its var at call time.
 */
package galvotor.host_action_collector;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.nio.file.Path;
import java.time.ZonedDateTime;
import java.util.Arrays;

/**
 * The top-level (s/defn store-events! [location events]) form: binds its var to the function below.
 */
public final class storage$fn__73524 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.host-action-collector.storage", "store-events!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "location"), Symbol.intern(null, "events"))})),
            RT.keyword(null, "doc"), "Spools events as one new JSON file in the directory of today under location; returns its path.");

    /**
     * Spools events as one new JSON file in the directory of today under location; returns its
     * path.
     */
    public static final class store_events_BANG_ extends AFunction {
        public static final Var const__0 = RT.var("galvotor.host-action-collector.storage", "create-directory!");
        public static final Var const__1 = RT.var("galvotor.host-action-collector.storage", "spool-directory");
        public static final Var const__2 = RT.var("galvotor.host-action-collector.storage", "spool-file-name");
        public static final Var const__3 = RT.var("galvotor.host-action-collector.storage", "write-events-file!");

        public static Object invokeStatic(Object location, Object events) {
            // One reading in the system default zone keeps the file name and its day directory
            // from the same instant, even across midnight.
            ZonedDateTime now = ZonedDateTime.now();
            // create-directory! returns its argument, so dir is the day directory itself; it is
            // created on the first call of a day and reused by later ones.
            Path dir = (Path) ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(location, now));
            // The UUID in the name makes each call's file new, so two submissions in the same
            // second give two files; the result is the moved file's path.
            return ((IFn) const__3.getRawRoot()).invoke(dir.resolve((String) ((IFn) const__2.getRawRoot()).invoke(now)), events);
        }

        @Override
        public Object invoke(Object location, Object events) {
            return invokeStatic(location, events);
        }
    }

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        // Each load binds a new instance as the root, so callers using the var get the latest
        // definition.
        v.bindRoot(new store_events_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
