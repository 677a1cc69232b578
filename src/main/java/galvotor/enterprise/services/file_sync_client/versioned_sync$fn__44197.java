/*
 * Reads one stored submodule version back as a status. A map holding :path becomes the
 * versioned-submodule-status of the ok status with its :internal-version and :external-version.
 * Any other value is returned as is.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Coerces a submodule version of the manifest {:internal-version :external-version :path} to a
 * VersionedSubmoduleStatus (status ok); anything else is left as it is.
 */
public final class versioned_sync$fn__44197 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "path");
    public static final Keyword const__1 = RT.keyword(null, "internal-version");
    public static final Keyword const__2 = RT.keyword(null, "external-version");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "versioned-submodule-status");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-ok");

    public static Object invokeStatic(Object version) {
        // :path serves only as the marker, and its value is not used in the result. A map lacking
        // :path is not converted, even if it has both versions.
        if (!(version instanceof java.util.Map) || !RT.booleanCast(RT.contains(version, const__0))) {
            return version;
        }
        // Missing versions are passed as nil. For example, {:path p :internal-version 4
        // :external-version "x"} gives (versioned-submodule-status ok 4 "x").
        return ((IFn) const__3.getRawRoot()).invoke(const__4.getRawRoot(), RT.get(version, const__1), RT.get(version, const__2));
    }

    @Override
    public Object invoke(Object version) {
        return invokeStatic(version);
    }
}
