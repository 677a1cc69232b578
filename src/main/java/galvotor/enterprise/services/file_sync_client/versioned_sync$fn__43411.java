/*
 * Defines superseded-at, which reads a versioned dir's metadata through read-metadata and returns
 * its :superseded entry turned into a time by parse-timestamp. A missing key, or no metadata file
 * at all, means the dir is still active and gives nil.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn superseded-at [versioned-dir]): When versioned-dir was superseded, or nil while it is
 * active.
 */
public final class versioned_sync$fn__43411 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "read-metadata");
    public static final Keyword const__1 = RT.keyword(null, "superseded");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "parse-timestamp");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "superseded-at");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dir])"),
            RT.keyword(null, "doc"), "When versioned-dir was superseded, or nil while it is active.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class superseded_at extends AFunction {
        public static Object invokeStatic(Object versioned_dir) {
            // RT.get on nil returns nil, so a dir without metadata falls through to the same nil
            // case as one whose metadata lacks :superseded; a JSON null stored there counts as
            // active as well.
            Object at = RT.get(((IFn) const__0.getRawRoot()).invoke(versioned_dir), const__1);
            // parse-timestamp is called only when a value is present, so it never receives nil.
            return at == null ? null : ((IFn) const__2.getRawRoot()).invoke(at);
        }

        @Override
        public Object invoke(Object versioned_dir) {
            return invokeStatic(versioned_dir);
        }
    }

    @Override
    public Object invoke() {
        const__3.setMeta(meta);
        const__3.bindRoot(new superseded_at());
        return const__3;
    }
}
