/*
 * Commits a single repo and reports its new state. It reads the repo's config from the context and
 * runs its pre-commit hooks. When the repo has a submodules dir, it commits the submodules first
 * and passes their result (gitlinks) to the repo commit. It then commits the repo and refreshes
 * the latest-commit cache and, for versioned repos, the active commits. The result is a repo-state
 * whose status is new-commits or ok, depending on whether the commit id differs from the one known
 * before. Any Exception along the way is logged and returned as a repo-error wrapping a
 * commit-error, so callers get a value rather than a throw.
 */
package galvotor.enterprise.services.file_sync_storage;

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
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Defines commit-repo-content! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39880 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "commit-repo-content!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "submodule-ids"), Symbol.intern(null, "commit-info"))})), RT.keyword(null, "doc"), "Commits repo repo-id (and its submodules, or only submodule-ids): runs its pre-commit hooks, commits,\n  and refreshes the latest and active commits. Returns its SingleRepoState, or a RepoError whose\n  CommitError says why nothing was committed.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new commit_repo_content_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Commits repo repo-id (and its submodules, or only submodule-ids): runs its pre-commit hooks, commits,
     * and refreshes the latest and active commits. Returns its SingleRepoState, or a RepoError whose
     * CommitError says why nothing was committed.
     */
    public static final class commit_repo_content_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("clojure.tools.logging.impl", "get-logger");
        public static final Var const__3 = RT.var("clojure.tools.logging", "*logger-factory*");
        public static final Var const__4 = RT.var("clojure.tools.logging", "log*");
        public static final Keyword const__5 = RT.keyword(null, "info");
        public static final Keyword const__6 = RT.keyword(null, "error");
        public static final Keyword const__7 = RT.keyword(null, "config");
        public static final Keyword const__8 = RT.keyword(null, "data-dir");
        public static final Keyword const__9 = RT.keyword(null, "repos");
        public static final Var const__10 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "pre-commit-hook-status");
        public static final Var const__11 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "run-pre-commit-hooks!");
        public static final Keyword const__12 = RT.keyword(null, "latest_commit");
        public static final Keyword const__13 = RT.keyword(null, "commit");
        public static final Keyword const__14 = RT.keyword(null, "submodules-dir");
        public static final Var const__15 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "commit-submodules!");
        public static final Var const__16 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "commit-repo!");
        public static final Var const__17 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "update-latest-commits-cache!");
        public static final Keyword const__18 = RT.keyword(null, "versioned-dirs");
        public static final Var const__19 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "update-active-commits!");
        public static final Var const__20 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-new-commits");
        public static final Var const__21 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-ok");
        public static final Var const__22 = RT.var("galvotor.enterprise.file-sync-common", "format-commit");
        public static final Var const__23 = RT.var("galvotor.enterprise.file-sync-common", "repo-state");
        public static final Var const__24 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "submodules-status");
        public static final Keyword const__25 = RT.keyword(null, "honor-gitignore");
        public static final Var const__26 = RT.var("clojure.core", "name");
        public static final Var const__27 = RT.var("galvotor.enterprise.file-sync-common", "repo-error");
        public static final Var const__28 = RT.var("galvotor.enterprise.file-sync-errors", "commit-error");
        public static final Var const__29 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "safe-get-message");
        public static final Var const__30 = RT.var("galvotor.enterprise.file-sync-common", "bare-repo-path");
        public static final Keyword const__31 = RT.keyword(null, "staging-dir");

        public static Object invokeStatic(Object context, Object repo_id, Object submodule_ids, Object commit_info) {
            Object config = RT.get(context, const__7);
            Object data_dir = RT.get(config, const__8);
            // The repo config is looked up by repo_id exactly as given; a missing entry yields nil
            // config values.
            Object repo_config = RT.get(RT.get(config, const__9), repo_id);
            try {
                // The status is read before the hooks run and before committing, so previous below
                // is the latest commit id from before this call. The hooks receive this status,
                // and a hook that throws aborts the commit and lands in the catch below.
                Object status = ((IFn) const__10.getRawRoot()).invoke(data_dir, repo_id, repo_config);
                ((IFn) const__11.getRawRoot()).invoke(context, repo_id, repo_config, status);
                Object previous = RT.get(RT.get(status, const__12), const__13);
                // Only a nil :submodules-dir counts as absent; any other value, even false, turns
                // submodule handling on. Without submodules, gitlinks is an empty map.
                boolean with_submodules = RT.get(repo_config, const__14) != null;
                // Submodules are committed before the parent, with submodule-ids narrowing which
                // ones; nil from repos-to-commit means all of them.
                Object gitlinks = with_submodules ? ((IFn) const__15.getRawRoot()).invoke(context, repo_id, submodule_ids, commit_info) : PersistentArrayMap.EMPTY;
                // The returned RevCommit can be the existing commit when nothing changed, as the
                // log message below shows; the id comparison tells the two cases apart.
                RevCommit commit = (RevCommit) ((IFn) const__16.getRawRoot()).invoke(context, repo_id, commit_info, gitlinks);
                ((IFn) const__17.getRawRoot()).invoke(context, repo_id);
                // Active commits are refreshed only for repos whose :versioned-dirs is truthy.
                // They get the new commit id and the same gitlinks.
                if (RT.booleanCast(RT.get(repo_config, const__18))) {
                    ((IFn) const__19.getRawRoot()).invoke(context, repo_id, commit.getName(), gitlinks);
                }
                // Example: previous "abc" and commit "abc" give false, so the status is
                // repo-status-ok. A nil previous gives true, since equals(null) is false.
                boolean new_commit = !commit.getName().equals(previous);
                ((IFn) const__4.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(const__3.get(), "galvotor.enterprise.services.file-sync-storage.file-sync-storage-core"), const__5,  null, (new_commit ? "Committed repo " : "Nothing new to commit in repo ") + repo_id + " at " + commit.getName());
                Object status_now = new_commit ? const__20.getRawRoot() : const__21.getRawRoot();
                Object latest = ((IFn) const__22.getRawRoot()).invoke(commit);
                if (!with_submodules) {
                    return ((IFn) const__23.getRawRoot()).invoke(status_now, latest);
                }
                Object submodules = PersistentArrayMap.EMPTY;
                // Submodule states are read fresh from submodules-status with the repo's
                // :honor-gitignore flag. Each entry becomes a repo-state with status ok and that
                // submodule's latest_commit, whatever the parent's status is.
                for (ISeq s = RT.seq(((IFn) const__24.getRawRoot()).invoke(repo_config, repo_id, data_dir, RT.get(repo_config, const__25), Boolean.FALSE)); s != null; s = s.next()) {
                    IMapEntry e = (IMapEntry) s.first();
                    submodules = RT.assoc(submodules, e.key(), ((IFn) const__23.getRawRoot()).invoke(
                            const__21.getRawRoot(), RT.get(e.val(), const__12)));
                }
                // The three-argument repo-state adds the submodule map, keyed as submodules-status
                // keys it.
                return ((IFn) const__23.getRawRoot()).invoke(status_now, latest, submodules);
            } catch (Exception e) {
                ((IFn) const__4.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(const__3.get(), "galvotor.enterprise.services.file-sync-storage.file-sync-storage-core"), const__6,  e, "Failed to commit repo " + repo_id);
                // name gives the plain string, e.g. :r1 -> "r1"; the cast assumes name returns a
                // String.
                String name = (String) ((IFn) const__26.getRawRoot()).invoke(repo_id);
                // The commit-error carries the repo name, a readable message via safe-get-message,
                // the bare repo path, the staging dir and the exception. It is returned wrapped in
                // a repo-error.
                return ((IFn) const__27.getRawRoot()).invoke(((IFn) const__28.getRawRoot()).invoke(name,
                        "Failed to commit repo '" + name + "': " + ((IFn) const__29.getRawRoot()).invoke(e),
                        ((IFn) const__30.getRawRoot()).invoke(data_dir, repo_id), RT.get(repo_config, const__31), e));
            }
        }

        @Override
        public Object invoke(Object context, Object repo_id, Object submodule_ids, Object commit_info) {
            return invokeStatic(context, repo_id, submodule_ids, commit_info);
        }
    }
}
