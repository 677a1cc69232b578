/*
 * Defines register-event-callback!, which the outer invokeStatic binds to its var. The inner
 * function conjoins callback onto the collection in the context's :event-callbacks atom, the same
 * atom notify-event-callbacks! walks. It then checks the result against the ClientEventCallbacks
 * schema and returns it.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Adds callback, a function of a ClientEvent and its data, to the client's event
 * callbacks.
 */
public final class file_sync_client_core$fn__41043 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "register-event-callback!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "callback"))})), RT.keyword(null, "doc"), "Adds callback, a function of a ClientEvent and its data, to the client's event\n  callbacks.");
    public static final Var const__2 = RT.var("schema.core", "validate");
    public static final Var const__3 = RT.var("clojure.core", "conj");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "ClientEventCallbacks");
    public static final Keyword const__5 = RT.keyword(null, "event-callbacks");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new register_event_callback_BANG_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn register-event-callback! [context callback]) */
    public static final class register_event_callback_BANG_ extends AFunction {

        public static Object invokeStatic(Object context, Object callback) {
            // swap returns the collection after this conj, so the check covers the state that
            // includes the new callback. Where the callback lands depends on the collection type,
            // for example the end of a vector or the front of a list.
            Object callbacks = ((Atom) RT.get(context, const__5)).swap((IFn) const__3.getRawRoot(), callback);
            // schema.core/validate throws when the collection doesn't match and otherwise returns
            // it. By then the atom has already been updated.
            return ((IFn) const__2.getRawRoot()).invoke(const__4.getRawRoot(), callbacks);
        }

        @Override
        public Object invoke(Object context, Object callback) {
            return invokeStatic(context, callback);
        }
    }
}
