/*
 * Builds the :submodules map of a repo's manifest entry from per-submodule sync results. Each
 * result's :version goes through the ->submodule-versions var and is stored under the same
 * submodule id it had in the input. invoke() binds submodules-manifest to this function with its
 * doc metadata.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import clojure.lang.ISeq;

import java.util.Map;

/**
 * (s/defn submodules-manifest [submodule-results]): The :submodules of a repo's manifest entry:
 * {submodule-id SubmoduleVersions}.
 */
public final class versioned_sync$fn__43975 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "->submodule-versions");
    public static final Keyword const__1 = RT.keyword(null, "version");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodules-manifest");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([submodule-results])"),
            RT.keyword(null, "doc"), "The :submodules of a repo's manifest entry: {submodule-id SubmoduleVersions}.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class submodules_manifest extends AFunction {
        public static Object invokeStatic(Object submodule_results) {
            // Starts from an empty array map and assocs one key per input entry. A nil or empty
            // input returns this empty map.
            Object out = clojure.lang.PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(submodule_results); s != null; s = s.next()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
                // Keys are taken from a map, so none repeat. Only :version is read from each
                // result, and :dir and any other fields are dropped. For example, {:a {:version v1
                // :dir d}} gives {:a (->submodule-versions v1)}.
                out = RT.assoc(out, e.getKey(), ((IFn) const__0.getRawRoot()).invoke(RT.get(e.getValue(), const__1)));
            }
            return out;
        }

        @Override
        public Object invoke(Object submodule_results) {
            return invokeStatic(submodule_results);
        }
    }

    @Override
    public Object invoke() {
        const__2.setMeta(meta);
        const__2.bindRoot(new submodules_manifest());
        return const__2;
    }
}
