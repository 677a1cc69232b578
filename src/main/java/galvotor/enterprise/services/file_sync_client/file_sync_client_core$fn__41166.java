/*
 * Defines latest-commits-request-body, which the outer invokeStatic binds to its var. The inner
 * function takes :repos and :last_sync from the client status. It clears :live-dir-diff on each
 * state and on each state's :cause, recursing into :submodules. It then validates the body with
 * the identifier against LatestCommitsRequestBody, so an invalid body throws instead of being
 * returned.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * The LatestCommitsRequestBody of a check-in: the client's identifier, the states
 * of its repos and its last sync, from its ClientStatusV1; a sync error's live
 * dir diff is left out, as its sets don't survive JSON.
 */
public final class file_sync_client_core$fn__41166 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "latest-commits-request-body");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "client-identifier"), Symbol.intern(null, "client-status"))})), RT.keyword(null, "doc"), "The LatestCommitsRequestBody of a check-in: the client's identifier, the states\n  of its repos and its last sync, from its ClientStatusV1; a sync error's live\n  dir diff is left out, as its sets don't survive JSON.");
    public static final Var const__2 = RT.var("clojure.core", "constantly");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "update-if");
    public static final Var const__4 = RT.var("schema.core", "validate");
    public static final Var const__5 = RT.var("galvotor.enterprise.file-sync-common", "LatestCommitsRequestBody");
    public static final Keyword const__6 = RT.keyword(null, "live-dir-diff");
    public static final Keyword const__7 = RT.keyword(null, "cause");
    public static final Keyword const__8 = RT.keyword(null, "submodules");
    public static final Keyword const__9 = RT.keyword(null, "client_identifier");
    public static final Keyword const__10 = RT.keyword(null, "repos");
    public static final Keyword const__11 = RT.keyword(null, "last_sync");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new latest_commits_request_body());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn latest-commits-request-body [client-identifier client-status]) */
    public static final class latest_commits_request_body extends AFunction {

        /**
         * A function of any arguments that always returns null. It is passed to update-if as the
         * function that computes the replacement value.
         */
        static final Object NIL = ((IFn) const__2.getRawRoot()).invoke(null);

        static Object without_diffs(Object states) {
            // Null stays null, so a status with no :last_sync gives null there.
            if (states == null) {
                return null;
            }
            Object out = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(states); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                // The first call targets the state's own :live-dir-diff, and the next call the one
                // under its :cause, each through update-if with NIL.
                Object state = ((IFn) const__3.getRawRoot()).invoke(e.val(), RT.vector(const__6), NIL);
                state = ((IFn) const__3.getRawRoot()).invoke(state, RT.vector(const__7, const__6), NIL);
                // Nested submodules go through the same stripping, so diffs at any depth are
                // handled before the body is built.
                if (RT.get(state, const__8) != null) {
                    state = RT.assoc(state, const__8, without_diffs(RT.get(state, const__8)));
                }
                // Keys carry over unchanged.
                out = RT.assoc(out, e.key(), state);
            }
            return out;
        }

        public static Object invokeStatic(Object client_identifier, Object client_status) {
            // Both :repos and :last_sync are read with RT.get and walked as maps of id to state. A
            // missing one becomes null before validation, and whether null passes depends on the
            // LatestCommitsRequestBody schema.
            return ((IFn) const__4.getRawRoot()).invoke(const__5.getRawRoot(), RT.mapUniqueKeys(
                    const__9, client_identifier,
                    const__10, without_diffs(RT.get(client_status, const__10)),
                    const__11, without_diffs(RT.get(client_status, const__11))));
        }

        @Override
        public Object invoke(Object client_identifier, Object client_status) {
            return invokeStatic(client_identifier, client_status);
        }
    }
}
