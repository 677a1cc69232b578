/*
 * Stores a client's check-in in the request-tracker atom under [:clients <client_identifier>] and
 * returns whatever was stored there before. The previous and new check-ins are compared with
 * client-states-different?. Only when that comparison is truthy is an event map with :old-state
 * and :new-state passed to notify-client-status-channels!. The context must hold an Atom under
 * :request-tracker, or the cast fails.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines record-client-checkin! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40178 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "record-client-checkin!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "checkin"))})), RT.keyword(null, "doc"), "Records a client's check-in in the request tracker; when the client's state changed, puts a\n  ClientStatusEvent on the client status channels. Returns the client's previous check-in.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new record_client_checkin_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Records a client's check-in in the request tracker; when the client's state changed, puts a
     * ClientStatusEvent on the client status channels. Returns the client's previous check-in.
     */
    public static final class record_client_checkin_BANG_ extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "clients");
        public static final Keyword const__3 = RT.keyword(null, "client_identifier");
        public static final Keyword const__4 = RT.keyword(null, "request-tracker");
        public static final Var const__5 = RT.var("clojure.core", "assoc-in");
        public static final Var const__6 = RT.var("clojure.core", "get-in");
        public static final Var const__7 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "client-states-different?");
        public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "notify-client-status-channels!");
        public static final Keyword const__9 = RT.keyword(null, "old-state");
        public static final Keyword const__10 = RT.keyword(null, "new-state");

        public static Object invokeStatic(Object context, Object checkin) {
            // The key comes from the check-in itself, which client-checkin fills with the address
            // when the body names no identifier.
            Object path = RT.vector(const__2, RT.get(checkin, const__3));
            // swapVals applies assoc-in atomically and returns [old-value new-value]. Because of
            // that, the old state read next is the one this update replaced, even when other
            // threads swap the same atom concurrently; a deref before swap! could return a state
            // written by another request.
            IPersistentVector swapped = ((Atom) RT.get(context, const__4)).swapVals((IFn) const__5.getRawRoot(), path, checkin);
            // Element 0 is the tracker map before the update; get-in yields null the first time a
            // client checks in.
            Object old_state = ((IFn) const__6.getRawRoot()).invoke(swapped.nth(0), path);
            // booleanCast treats null and false as false, so any other result from
            // client-states-different? triggers notification.
            if (RT.booleanCast(((IFn) const__7.getRawRoot()).invoke(old_state, checkin))) {
                ((IFn) const__8.getRawRoot()).invoke(context, RT.mapUniqueKeys(const__9, old_state, const__10, checkin));
            }
            // Returns the replaced check-in, or null for a client seen for the first time; the
            // handlers in this namespace discard it.
            return old_state;
        }

        @Override
        public Object invoke(Object context, Object checkin) {
            return invokeStatic(context, checkin);
        }
    }
}
