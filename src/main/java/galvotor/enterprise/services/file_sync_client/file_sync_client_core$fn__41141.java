/*
 * Defines serializable-repo-states, which the outer invokeStatic binds to its var. The inner
 * function rebuilds the map entry by entry. A value with a non-null :kind is treated as an error
 * and passed to serializable-error, and a poll error then also loses its :cause. Any other value
 * is a repo state: its :cause, if present, goes through serializable-error, and its :submodules
 * map is processed by recursion.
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
 * Returns repo-states (a map of repo or submodule id to a repo state or a file
 * sync error) with every error's Throwable cause turned into its message, so that
 * they can be written as JSON.
 */
public final class file_sync_client_core$fn__41141 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.file-sync-client-core", "serializable-repo-states");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo-states"))})), RT.keyword(null, "doc"), "Returns repo-states (a map of repo or submodule id to a repo state or a file\n  sync error) with every error's Throwable cause turned into its message, so that\n  they can be written as JSON.");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-errors", "serializable-error");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-errors", "poll-error?");
    public static final Keyword const__4 = RT.keyword(null, "kind");
    public static final Keyword const__5 = RT.keyword(null, "cause");
    public static final Keyword const__6 = RT.keyword(null, "submodules");

    public static Object invokeStatic() {
        const__0.setMeta((IPersistentMap) const__1);
        const__0.bindRoot(new serializable_repo_states());
        return const__0;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /** (s/defn serializable-repo-states [repo-states]) */
    public static final class serializable_repo_states extends AFunction {

        public static Object invokeStatic(Object repo_states) {
            // A null map stays null rather than becoming empty.
            if (repo_states == null) {
                return null;
            }
            Object out = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(repo_states); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry) s.first();
                Object state = e.val();
                // Only a non-null :kind marks an error. For example, {:kind k :cause ex} takes
                // this branch, while a state holding only :cause takes the else branch.
                if (RT.get(state, const__4) != null) {
                    state = ((IFn) const__2.getRawRoot()).invoke(state);
                    // a poll error's cause may only be an exception: its message already tells it
                    state = RT.booleanCast(((IFn) const__3.getRawRoot()).invoke(state)) ? RT.dissoc(state, const__5) : state;
                } else {
                    if (RT.get(state, const__5) != null) {
                        // In a repo state the :cause value is itself the error, so that value
                        // alone is passed to serializable-error, not the whole state.
                        state = RT.assoc(state, const__5, ((IFn) const__2.getRawRoot()).invoke(RT.get(state, const__5)));
                    }
                    if (RT.get(state, const__6) != null) {
                        // Submodule states have the same shape, so the recursion applies the same
                        // rules at every depth. The recursion goes as deep as the submodules nest.
                        state = RT.assoc(state, const__6, invokeStatic(RT.get(state, const__6)));
                    }
                }
                // Output keys are the input keys unchanged, so ids keep their keyword or string
                // form.
                out = RT.assoc(out, e.key(), state);
            }
            return out;
        }

        @Override
        public Object invoke(Object repo_states) {
            return invokeStatic(repo_states);
        }
    }
}
