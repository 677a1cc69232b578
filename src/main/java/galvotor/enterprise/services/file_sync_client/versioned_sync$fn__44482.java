/*
 * Defines sync-versioned-dirs! and binds it to its var. From data-dir it derives the versioned
 * dirs path and prepares the versions, then switches the live dir to the parent's :dir. It builds
 * a manifest entry from the parent's :name and the submodules, then updates the manifest,
 * supersedes the other versions and schedules cleanup, in that order. It returns a state made from
 * the entry and a changed flag, logging at info level when new-commits? holds for that state. Any
 * Exception is rethrown as is when it already carries file sync error data; otherwise
 * versioned-sync-error wraps it, using the repo's bare repo path.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import clojure.lang.ExceptionInfo;

/**
 * (s/defn sync-versioned-dirs! [context data-dir repo-id repo-config latest-commit]): Syncs a
 * versioned-dirs repo, whose bare repos under data-dir hold latest-commit (a latest-commits entry):
 * makes the missing versioned dirs, moves the links, records the active versions in the manifest,
 * supersedes the others and schedules the cleanup of expired ones on the versioned-sync pool.
 * Returns the VersionedRepoState; throws a sync error on failure.
 */
public final class versioned_sync$fn__44482 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "build-versioned-dirs-path");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "prepare-versions!");
    public static final Keyword const__2 = RT.keyword(null, "parent");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "switch-live-dir!");
    public static final Keyword const__4 = RT.keyword(null, "dir");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "manifest-entry");
    public static final Keyword const__6 = RT.keyword(null, "name");
    public static final Keyword const__7 = RT.keyword(null, "submodules");
    public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "update-manifest!");
    public static final Var const__9 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "supersede-inactive!");
    public static final Var const__10 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "schedule-cleanup!");
    public static final Var const__11 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versions-changed?");
    public static final Keyword const__12 = RT.keyword(null, "moved-links");
    public static final Var const__13 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-repo-state");
    public static final Var const__14 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "new-commits?");
    public static final Var const__15 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__16 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__17 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__18 = RT.keyword(null, "info");
    public static final Var const__19 = RT.var("clojure.core", "name");
    public static final Var const__20 = RT.var("galvotor.enterprise.file-sync-errors", "file-sync-error?");
    public static final Var const__21 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-sync-error");
    public static final Var const__22 = RT.var("galvotor.enterprise.file-sync-common", "bare-repo-path");
    public static final Var const__23 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "sync-versioned-dirs!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([context data-dir repo-id repo-config latest-commit])"),
            RT.keyword(null, "doc"), "Syncs a versioned-dirs repo, whose bare repos under data-dir hold latest-commit (a latest-commits\n  entry): makes the missing versioned dirs, moves the links, records the active versions in\n  the manifest, supersedes the others and schedules the cleanup of expired ones on the\n  versioned-sync pool. Returns the VersionedRepoState; throws a sync error on failure.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class sync_versioned_dirs_BANG_ extends AFunction {
        public static Object invokeStatic(Object context, Object data_dir, Object repo_id, Object repo_config, Object latest_commit) throws Exception {
            // The path is built outside the try, so an exception raised here escapes without being
            // turned into a sync error.
            Object vdp = ((IFn) const__0.getRawRoot()).invoke(data_dir);
            try {
                Object prepared = ((IFn) const__1.getRawRoot()).invoke(context, vdp, data_dir, repo_id, repo_config, latest_commit);
                Object parent = RT.get(prepared, const__2);
                // The live dir moves before the manifest is updated; switched is kept for the
                // changed flag below.
                Object switched = ((IFn) const__3.getRawRoot()).invoke(vdp, repo_id, repo_config, RT.get(parent, const__4));
                // One entry value goes to the manifest update, to the supersede step and into the
                // returned state, so all three describe the same active versions.
                Object entry = ((IFn) const__5.getRawRoot()).invoke(RT.get(parent, const__6), RT.get(prepared, const__7));
                ((IFn) const__8.getRawRoot()).invoke(vdp, repo_id, entry);
                ((IFn) const__9.getRawRoot()).invoke(vdp, repo_id, entry);
                ((IFn) const__10.getRawRoot()).invoke(context, vdp, repo_id, repo_config);
                // By this point cleanup has only been scheduled, and its Future is dropped, so a
                // failed cleanup never fails the sync. Because || short-circuits,
                // versions-changed? is asked, with the parent, the submodules and the moved links,
                // only when the live dir link did not move.
                boolean changed = RT.booleanCast(switched) || RT.booleanCast(((IFn) const__11.getRawRoot()).invoke(parent, RT.get(prepared, const__7), RT.get(prepared, const__12)));
                // versioned-repo-state receives the entry and the boxed boolean flag.
                Object state = ((IFn) const__13.getRawRoot()).invoke(entry, changed);
                if (RT.booleanCast(((IFn) const__14.getRawRoot()).invoke(state))) {
                    // The logger is looked up on each call under the namespace name. The message
                    // names the repo and the parent's :dir, and null is passed as the throwable.
                    Object logger = ((IFn) const__15.getRawRoot()).invoke(const__16.get(), "galvotor.enterprise.services.file-sync-client.versioned-sync");
                    ((IFn) const__17.getRawRoot()).invoke(logger, const__18, null, "Repo " + ((IFn) const__19.getRawRoot()).invoke(repo_id) + " now at versioned dir " + RT.get(parent, const__4));
                }
                return state;
            } catch (Exception e) {
                // An ExceptionInfo whose data file-sync-error? accepts is already a sync error. It
                // is rethrown unchanged, so errors raised deeper keep their own details instead of
                // being wrapped twice.
                if (e instanceof ExceptionInfo && RT.booleanCast(((IFn) const__20.getRawRoot()).invoke(((ExceptionInfo) e).getData()))) {
                    throw e;
                }
                // Any other Exception becomes the ex-info from versioned-sync-error. Its git-dir
                // is the repo's bare repo path under data-dir, and the original exception is kept
                // as its cause. An Error is not caught here.
                throw (Exception) ((IFn) const__21.getRawRoot()).invoke(repo_id, repo_config, ((IFn) const__22.getRawRoot()).invoke(data_dir, repo_id), e);
            }
        }

        @Override
        public Object invoke(Object context, Object data_dir, Object repo_id, Object repo_config, Object latest_commit) {
            try {
                return invokeStatic(context, data_dir, repo_id, repo_config, latest_commit);
            } catch (Exception e) {
                // invoke cannot declare checked exceptions, so sneakyThrow rethrows the same
                // exception object, and callers see the sync error itself.
                throw Util.sneakyThrow(e);
            }
        }
    }

    @Override
    public Object invoke() {
        // Sets the metadata, then binds sync-versioned-dirs! as the var's root, and returns the
        // var.
        const__23.setMeta(meta);
        const__23.bindRoot(new sync_versioned_dirs_BANG_());
        return const__23;
    }
}
