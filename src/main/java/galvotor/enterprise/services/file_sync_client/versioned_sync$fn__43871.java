/*
 * Defines parent-version-changed?, which decides whether a new parent versioned dir is needed. It
 * compares the content id stored in the active dir's metadata with the current one. Invoking the
 * outer function binds the Var and returns it.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn parent-version-changed? [versions-path active content-id]): True when the active parent
 * dir is missing or holds other content than content-id.
 */
public final class versioned_sync$fn__43871 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "read-metadata");
    public static final Keyword const__1 = RT.keyword(null, "content-id");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "parent-version-changed?");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versions-path active content-id])"),
            RT.keyword(null, "doc"), "True when the active parent dir is missing or holds other content than content-id.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class parent_version_changed_QMARK_ extends AFunction {
        public static Object invokeStatic(Object versions_path, Object active, Object content_id) {
            // A nil active name, or an active dir that is no longer a directory on disk, counts as
            // changed. This forces a new dir to be built instead of reusing a missing one.
            if (active == null || !new File(versions_path.toString(), active.toString()).isDirectory()) {
                return Boolean.TRUE;
            }
            // Util.equiv follows Clojure equality, so equal numbers of different boxed types still
            // match. Metadata without :content-id gives nil, which counts as changed unless
            // content_id is also nil.
            return !Util.equiv(content_id, RT.get(((IFn) const__0.getRawRoot()).invoke(new File(versions_path.toString(), active.toString())), const__1));
        }

        @Override
        public Object invoke(Object versions_path, Object active, Object content_id) {
            return invokeStatic(versions_path, active, content_id);
        }
    }

    @Override
    public Object invoke() {
        const__2.setMeta(meta);
        const__2.bindRoot(new parent_version_changed_QMARK_());
        return const__2;
    }
}
