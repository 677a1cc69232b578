/*
 * Binds configured-submodules to a function that lists the subsection names under "submodule" in a
 * JGit repository's stored config.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import clojure.lang.PersistentVector;

import java.util.TreeSet;

import org.eclipse.jgit.lib.Repository;

/**
 * (s/defn configured-submodules [repo]): The submodule paths in a parent repo's git config, sorted.
 */
public final class basic_sync$fn__42769 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "configured-submodules");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([repo])"),
            RT.keyword(null, "doc"), "The submodule paths in a parent repo's git config, sorted.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/basic_sync.clj");

    public static final class configured_submodules extends AFunction {
        public static Object invokeStatic(Object repo) {
            // Each submodule section is named by its path; copying into a TreeSet sorts the names,
            // matching the sorted order of submodule-paths. The config is read as JGit holds it in
            // memory; nothing here reloads it from disk.
            return PersistentVector.create(new TreeSet<>(((Repository) repo).getConfig().getSubsections("submodule")));
        }

        @Override
        public Object invoke(Object repo) {
            return invokeStatic(repo);
        }
    }

    @Override
    public Object invoke() {
        // Each run of invoke sets the metadata again and rebinds the var to a new function
        // instance.
        const__0.setMeta(meta);
        const__0.bindRoot(new configured_submodules());
        return const__0;
    }
}
