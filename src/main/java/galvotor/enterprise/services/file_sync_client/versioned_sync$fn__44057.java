/*
 * Turns a repo's manifest entry into its reported state. One status is chosen: new-commits when
 * changed? is truthy, ok otherwise. That status goes to the parent through versioned-dir-status
 * and to every submodule version through versioned-submodule-status, both vars of
 * file-sync-common. The submodules come back as a map from submodule id to a vector of statuses,
 * in the order the versions appear in the entry. invoke() binds versioned-repo-state with its doc
 * metadata.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import clojure.lang.ISeq;
import clojure.lang.PersistentVector;

import java.util.Map;

/**
 * (s/defn versioned-repo-state [manifest-entry changed?]): The VersionedRepoState of a repo from
 * its manifest entry: new-commits when the sync changed it, else ok.
 */
public final class versioned_sync$fn__44057 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-new-commits");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-ok");
    public static final Keyword const__2 = RT.keyword(null, "submodules");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "versioned-submodule-status");
    public static final Keyword const__4 = RT.keyword(null, "internal-version");
    public static final Keyword const__5 = RT.keyword(null, "external-version");
    public static final Var const__6 = RT.var("galvotor.enterprise.file-sync-common", "versioned-dir-status");
    public static final Keyword const__7 = RT.keyword(null, "active");
    public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-repo-state");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([manifest-entry changed?])"),
            RT.keyword(null, "doc"), "The VersionedRepoState of a repo from its manifest entry: new-commits when the sync changed it, else ok.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class versioned_repo_state extends AFunction {
        public static Object invokeStatic(Object manifest_entry, Object changed_QMARK_) {
            // The status is read from the var roots on each call. One value is shared by the
            // parent and every submodule version, so they can never get different statuses.
            Object status = RT.booleanCast(changed_QMARK_) ? const__0.getRawRoot() : const__1.getRawRoot();
            Object submodules = clojure.lang.PersistentArrayMap.EMPTY;
            // :submodules is expected to map each id to a seq of version maps. A missing
            // :submodules gives an empty submodules map.
            for (ISeq s = RT.seq(RT.get(manifest_entry, const__2)); s != null; s = s.next()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
                Object statuses = PersistentVector.EMPTY;
                // Each version passes on only its :internal-version and :external-version; :path
                // and other keys are not carried. For example, {:a [v1 v2]} gives {:a [s1 s2]},
                // and an empty version seq gives [].
                for (ISeq v = RT.seq(e.getValue()); v != null; v = v.next()) {
                    statuses = RT.conj((PersistentVector) statuses, ((IFn) const__3.getRawRoot()).invoke(status,
                            RT.get(v.first(), const__4), RT.get(v.first(), const__5)));
                }
                submodules = RT.assoc(submodules, e.getKey(), statuses);
            }
            // The rebuilt map overwrites any :submodules that versioned-dir-status put in its
            // result. That result must be associative for RT.assoc to accept it.
            return RT.assoc(((IFn) const__6.getRawRoot()).invoke(status, RT.get(manifest_entry, const__7)), const__2, submodules);
        }

        @Override
        public Object invoke(Object manifest_entry, Object changed_QMARK_) {
            return invokeStatic(manifest_entry, changed_QMARK_);
        }
    }

    @Override
    public Object invoke() {
        const__8.setMeta(meta);
        const__8.bindRoot(new versioned_repo_state());
        return const__8;
    }
}
