/*
 * Binds submodule-live-dir to a function that joins a live dir and a submodule path into a
 * java.io.File.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn submodule-live-dir [live-dir submodule-path]): Where a submodule lies in its parent's
 * live dir.
 */
public final class basic_sync$fn__42817 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "submodule-live-dir");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([live-dir submodule-path])"),
            RT.keyword(null, "doc"), "Where a submodule lies in its parent's live dir.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/basic_sync.clj");

    public static final class submodule_live_dir extends AFunction {
        public static Object invokeStatic(Object live_dir, Object submodule_path) {
            // Both arguments go through toString, so a File or a string is accepted; e.g. live dir
            // /srv/live and path modules/ntp give /srv/live/modules/ntp. Nothing checks that the
            // result exists.
            return new File(live_dir.toString(), submodule_path.toString());
        }

        @Override
        public Object invoke(Object live_dir, Object submodule_path) {
            return invokeStatic(live_dir, submodule_path);
        }
    }

    @Override
    public Object invoke() {
        const__0.setMeta(meta);
        const__0.bindRoot(new submodule_live_dir());
        return const__0;
    }
}
