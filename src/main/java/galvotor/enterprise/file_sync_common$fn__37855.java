/*
 * Defines versioned-submodule-status. Invoke puts the arglists, doc and file metadata on the var
 * and then binds its root to a three-argument function that returns a map. Until invoke has run,
 * the var has no function behind it, so callers must wait for it.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn versioned-submodule-status :- VersionedSubmoduleStatus [status internal-version
 * external-version]).
 */
public final class file_sync_common$fn__37855 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "versioned-submodule-status");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([status internal-version external-version])"),
            RT.keyword(null, "doc"), "The VersionedSubmoduleStatus of a submodule synced into versioned\n  directories: its RepoStatus, its file sync commit and its external commit\n  (either may be nil).",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Keyword const__2 = RT.keyword(null, "status");
    public static final Keyword const__3 = RT.keyword(null, "internal-version");
    public static final Keyword const__4 = RT.keyword(null, "external-version");

    /** {:status :internal-version :external-version} */
    public static final class versioned_submodule_status extends AFunction {
        public static Object invokeStatic(Object status, Object internal_version, Object external_version) {
            // Each argument is stored unchanged under its own key. For example,
            // (versioned-submodule-status s nil "abc") gives {:status s :internal-version nil
            // :external-version "abc"}. Nil values are kept as entries rather than dropped.
            return RT.mapUniqueKeys(const__2, status, const__3, internal_version, const__4, external_version);
        }

        @Override
        public Object invoke(Object status, Object internal_version, Object external_version) {
            return invokeStatic(status, internal_version, external_version);
        }
    }

    @Override
    public Object invoke() {
        // The metadata goes on first, then the root binding. Invoke returns the var, not the
        // function.
        const__0.setMeta(const__1);
        const__0.bindRoot(new versioned_submodule_status());
        return const__0;
    }
}
