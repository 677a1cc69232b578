/*
 * Builds a repo's manifest entry after a sync. The entry is a two-key map: :active holds the
 * parent name, and :submodules holds what the submodules-manifest var makes of the submodule
 * results. invoke() binds manifest-entry to this function with its doc metadata.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (s/defn manifest-entry [parent-name submodule-results]): A repo's entry in the manifest
 * (ActiveVersionedDirStatus) after a sync.
 */
public final class versioned_sync$fn__44000 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "active");
    public static final Keyword const__1 = RT.keyword(null, "submodules");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodules-manifest");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "manifest-entry");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([parent-name submodule-results])"),
            RT.keyword(null, "doc"), "A repo's entry in the manifest (ActiveVersionedDirStatus) after a sync.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class manifest_entry extends AFunction {
        public static Object invokeStatic(Object parent_name, Object submodule_results) {
            // mapUniqueKeys skips the duplicate-key check, which is sound here because the two
            // keywords differ. For example, parent name "p7" and {:a r} give {:active "p7"
            // :submodules {:a ...}}. An empty result map gives :submodules {}.
            return RT.mapUniqueKeys(const__0, parent_name, const__1, ((IFn) const__2.getRawRoot()).invoke(submodule_results));
        }

        @Override
        public Object invoke(Object parent_name, Object submodule_results) {
            return invokeStatic(parent_name, submodule_results);
        }
    }

    @Override
    public Object invoke() {
        const__3.setMeta(meta);
        const__3.bindRoot(new manifest_entry());
        return const__3;
    }
}
