/*
 * Reads a manifest entry back as a repo state. A map holding :active becomes what
 * versioned-dir-status gives for the ok status and that active version, with :submodules copied
 * over when present. Any other value comes back untouched, and invoke() delegates to the static
 * method.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Coerces a repo's manifest entry {:active :submodules} to a VersionedRepoState (status ok, the
 * active version); anything else is left as it is.
 */
public final class versioned_sync$fn__44195 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "active");
    public static final Keyword const__1 = RT.keyword(null, "submodules");
    public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "versioned-dir-status");
    public static final Var const__3 = RT.var("galvotor.enterprise.file-sync-common", "repo-status-ok");

    public static Object invokeStatic(Object entry) {
        // Only java.util.Map values with an :active key are converted. nil, vectors and maps
        // lacking :active are returned as given.
        if (!(entry instanceof java.util.Map) || !RT.booleanCast(RT.contains(entry, const__0))) {
            return entry;
        }
        Object state = ((IFn) const__2.getRawRoot()).invoke(const__3.getRawRoot(), RT.get(entry, const__0));
        Object submodules = RT.get(entry, const__1);
        // A nil :submodules is left off rather than stored. A present one is carried as it is, not
        // converted here.
        return submodules == null ? state : RT.assoc(state, const__1, submodules);
    }

    @Override
    public Object invoke(Object entry) {
        return invokeStatic(entry);
    }
}
