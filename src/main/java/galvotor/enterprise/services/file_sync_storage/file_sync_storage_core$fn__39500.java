/*
 * Answers for one repo from the two caches held in the context, without reading any repository or
 * file; the outer function binds this as active-commits-entry. A repo configured with
 * :versioned-dirs and recorded in the active-commits cache gets its active commit and submodule
 * versions. Any other repo falls back to its latest-commits cache entry, and an error entry there
 * is passed through unchanged.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines active-commits-entry (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39500 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "active-commits-entry");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "repo-config"))})), RT.keyword(null, "doc"), "What the active-commits endpoint answers for one repo (ActiveCommitsOrError): for a\n  versioned-dirs repo its active commit and its submodules' active versions, else its latest commit.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new active_commits_entry());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * What the active-commits endpoint answers for one repo (ActiveCommitsOrError): for a
     * versioned-dirs repo its active commit and its submodules' active versions, else its latest commit.
     */
    public static final class active_commits_entry extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "active-commits-cache");
        public static final Keyword const__3 = RT.keyword(null, "versioned-dirs");
        public static final Keyword const__4 = RT.keyword(null, "commit");
        public static final Keyword const__5 = RT.keyword(null, "active");
        public static final Keyword const__6 = RT.keyword(null, "submodules");
        public static final Keyword const__7 = RT.keyword(null, "latest-commits-cache");
        public static final Keyword const__8 = RT.keyword(null, "error");

        public static Object invokeStatic(Object context, Object repo_id, Object repo_config) {
            // context must hold Atoms under both cache keys; each is dereferenced once, so the
            // answer is built from one snapshot of each cache.
            Object active = RT.get(((Atom) RT.get(context, const__2)).deref(), repo_id);
            // booleanCast treats nil and false as off. A versioned-dirs repo with no active record
            // yet falls through to the latest commit.
            if (RT.booleanCast(RT.get(repo_config, const__3)) && active != null) {
                // Only :active and :submodules are copied; :submodules defaults to {} so the
                // answer always has a map there.
                return RT.mapUniqueKeys(const__4, RT.get(active, const__5), const__6, RT.get(active, const__6, PersistentArrayMap.EMPTY));
            }
            Object latest = RT.get(((Atom) RT.get(context, const__7)).deref(), repo_id);
            // An entry with :error is returned whole; otherwise only :commit is kept, e.g.
            // {:commit "abc" :submodules {...}} becomes {:commit "abc"}. A repo missing from the
            // cache gives {:commit nil}.
            return RT.get(latest, const__8) != null ? latest : RT.mapUniqueKeys(const__4, RT.get(latest, const__4));
        }

        @Override
        public Object invoke(Object context, Object repo_id, Object repo_config) {
            return invokeStatic(context, repo_id, repo_config);
        }
    }
}
