/*
 * Defines a predicate that reports whether any repo state in a map counts as failed, and installs
 * it as the root of a namespace var. Calling the outer function, with no arguments, first attaches
 * the arglists and doc metadata to the var and then binds a new predicate instance as its root.
 * Callers then reach the predicate through that var. The predicate walks the map's entries and
 * stops at the first failed state.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Whether any repo of repo-states (or its last sync status) failed: an error
 * state or a file sync error.
 */
public final class file_sync_client_core$fn__42377 extends AFunction {
    /**
     * The var this outer function binds; const__1 is the metadata map set on it just before
     * binding.
     */
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "sync-failed?");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo-states"))})), RT.keyword(null, "doc"), "Whether any repo of repo-states (or its last sync status) failed: an error\n  state or a file sync error.");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-error");
    public static final Keyword const__3 = RT.keyword(null, "kind");
    public static final Keyword const__4 = RT.keyword(null, "status");

    /**
     * Metadata is set before the root is bound, so the var carries its doc once the function is
     * reachable. The var itself is returned, and each call replaces the root with a fresh
     * instance.
     */
    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new sync_failed_QMARK_());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn sync-failed? [repo-states]) */
    public static final class sync_failed_QMARK_ extends AFunction {

        /**
         * Each seq element must be a map entry, because its value is read with val(). A null or
         * empty repo_states gives a null seq, so the loop never runs and the result is FALSE.
         */
        public static Object invokeStatic(Object repo_states) {
            for (ISeq s = RT.seq(repo_states); s != null; s = s.next()) {
                Object state = ((IMapEntry) s.first()).val();
                // A state is failed if it has any non-nil :kind, or if its :status equals the
                // current root of repo-status-error. For example, a state with neither key gives
                // no match. A nil state also gives no match, because RT.get on nil returns nil.
                // The root is read on every check, so rebinding repo-status-error changes the
                // outcome.
                if (RT.get(state, const__3) != null || Util.equiv(RT.get(state, const__4), const__2.getRawRoot())) {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        }

        @Override
        public Object invoke(Object repo_states) {
            return invokeStatic(repo_states);
        }
    }
}
