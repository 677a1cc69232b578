/*
 * Reads versioned-dir's metadata, returns false if it already has :superseded, and otherwise
 * writes it back with :superseded set to now-timestamp and returns true. A :superseded that is
 * present but nil counts as absent and is overwritten.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Records in versioned-dir's metadata when it was superseded, unless already recorded; true when it
 * records.
 */
public final class versioned_sync$mark_superseded extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "read-metadata");
    public static final Keyword const__1 = RT.keyword(null, "superseded");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "write-metadata!");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "now-timestamp");

    public static Object invokeStatic(Object versioned_dir) {
        // Metadata may be nil (no file yet); the assoc below then starts from an empty map.
        Object metadata = ((IFn) const__0.getRawRoot()).invoke(versioned_dir);
        // Returning here keeps the first superseded time, so calling this again never moves it
        // later.
        if (RT.get(metadata, const__1) != null) {
            return Boolean.FALSE;
        }
        ((IFn) const__2.getRawRoot()).invoke(versioned_dir, RT.assoc(metadata == null ? clojure.lang.PersistentArrayMap.EMPTY : metadata,
                const__1, ((IFn) const__3.getRawRoot()).invoke()));
        return Boolean.TRUE;
    }

    @Override
    public Object invoke(Object versioned_dir) {
        return invokeStatic(versioned_dir);
    }
}
