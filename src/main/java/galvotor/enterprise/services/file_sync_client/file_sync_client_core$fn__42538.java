/*
 * Builds the client's status callback and installs it as a var's root along with its doc metadata.
 * The callback reads :state from the :client-status atom in context. It pairs that state with the
 * result of client-status-response for the same context, config and level. The combined map is
 * then checked against the ClientStatusResponseV1 schema before it is returned.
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
 * The client's status callback: its state and, above :critical, its status and
 * metrics (ClientStatusResponseV1).
 */
public final class file_sync_client_core$fn__42538 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "status-callback");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "config"), Symbol.intern(null, "level"))})), RT.keyword(null, "doc"), "The client's status callback: its state and, above :critical, its status and\n  metrics (ClientStatusResponseV1).");
    public static final Var const__2 = RT.var("schema.core", "validate");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "client-status-response");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "ClientStatusResponseV1");
    public static final Keyword const__5 = RT.keyword(null, "client-status");
    public static final Keyword const__6 = RT.keyword(null, "state");
    public static final Keyword const__7 = RT.keyword(null, "status");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new status_callback());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn status-callback [context config level]) */
    public static final class status_callback extends AFunction {

        /**
         * context must hold an Atom under :client-status. Here only its :state is taken, while
         * client-status-response takes the rest of the same atom's value.
         */
        public static Object invokeStatic(Object context, Object config, Object level) {
            Object state = RT.get(((Atom) RT.get(context, const__5)).deref(), const__6);
            // schema.core validate returns the map when it matches ClientStatusResponseV1 and
            // throws otherwise, so the caller gets either the checked map or an exception. At
            // :critical, :status in this map is nil.
            return ((IFn) const__2.getRawRoot()).invoke(const__4.getRawRoot(), RT.mapUniqueKeys(const__6, state,
                    const__7, ((IFn) const__3.getRawRoot()).invoke(context, config, level)));
        }

        @Override
        public Object invoke(Object context, Object config, Object level) {
            return invokeStatic(context, config, level);
        }
    }
}
