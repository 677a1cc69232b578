/*
 * Defines notify-event-callbacks!, which the outer invokeStatic binds to its var. The inner
 * function walks the callbacks in the context's :event-callbacks atom in order, calling each with
 * event and data. An Exception from one callback is logged at error level through
 * clojure.tools.logging, and the loop continues. It returns null.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;

/**
 * Calls each registered event callback with the ClientEvent event and its data; a
 * callback that throws is logged and the others still run.
 */
public final class file_sync_client_core$fn__41013 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "notify-event-callbacks!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "event"), Symbol.intern(null, "data"))})), RT.keyword(null, "doc"), "Calls each registered event callback with the ClientEvent event and its data; a\n  callback that throws is logged and the others still run.");
    public static final Var const__2 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__3 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__4 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Keyword const__5 = RT.keyword(null, "event-callbacks");
    public static final Keyword const__6 = RT.keyword(null, "error");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new notify_event_callbacks_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn notify-event-callbacks! [context event data]) */
    public static final class notify_event_callbacks_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object event, Object data) {
            // The atom is dereferenced once, so the loop works on a fixed collection even if
            // register-event-callback! adds one meanwhile. An empty or nil collection makes RT.seq
            // return null, and nothing is called.
            for (ISeq s = RT.seq(((Atom) RT.get(context, const__5)).deref()); s != null; s = s.next()) {
                try {
                    ((IFn) s.first()).invoke(event, data);
                } catch (Exception e) {
                    // Only Exception is caught; an Error thrown by a callback escapes and stops
                    // the remaining callbacks.
                    log(const__6, e, "File sync client event callback failed for event " + event);
                }
            }
            return null;
        }

        @Override
        public Object invoke(Object context, Object event, Object data) {
            return invokeStatic(context, event, data);
        }

        static void log(Object level, Throwable t, Object msg) {
            // On each failure the logger is looked up from the current logger factory under this
            // namespace's name, and log* then writes the message with the throwable.
            Object logger = ((IFn) const__2.getRawRoot()).invoke(const__4.get(), "galvotor.enterprise.services.file-sync-client.file-sync-client-core");
            ((IFn) const__3.getRawRoot()).invoke(logger, level, t, msg);
        }
    }
}
