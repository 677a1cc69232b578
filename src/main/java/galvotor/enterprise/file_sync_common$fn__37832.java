/*
 * Defines versioned-dir-status. When invoke runs, it attaches the arglists, doc and file metadata
 * to the var and binds the var's root to a function that builds a map from its two arguments.
 * Callers reach that function through the var, so invoke must have run once before any call.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn versioned-dir-status :- VersionedDirStatus [status version]).
 */
public final class file_sync_common$fn__37832 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-common", "versioned-dir-status");
    public static final IPersistentMap const__1 = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([status version])"),
            RT.keyword(null, "doc"), "The VersionedDirStatus of a repo synced into versioned directories: its\n  RepoStatus and the version (or nil) its live dir points at.",
            RT.keyword(null, "file"), "galvotor/enterprise/file_sync_common.clj");

    public static final Keyword const__2 = RT.keyword(null, "status");
    public static final Keyword const__3 = RT.keyword(null, "version");

    /** {:status :version} */
    public static final class versioned_dir_status extends AFunction {
        public static Object invokeStatic(Object status, Object version) {
            // The result has exactly the two keys :status and :version, and each holds its
            // argument as passed, nil included.
            return RT.mapUniqueKeys(const__2, status, const__3, version);
        }

        @Override
        public Object invoke(Object status, Object version) {
            return invokeStatic(status, version);
        }
    }

    @Override
    public Object invoke() {
        // The metadata is set before the root is bound, and invoke returns the var itself rather
        // than the function.
        const__0.setMeta(const__1);
        const__0.bindRoot(new versioned_dir_status());
        return const__0;
    }
}
