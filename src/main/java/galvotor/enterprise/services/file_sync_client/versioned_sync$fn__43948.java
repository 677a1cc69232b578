/*
 * Counts how many submodule links get repointed in a versioned parent dir. link-submodules! walks
 * a map of submodule results and builds each link location through the submodule-link var. It
 * hands that location, with the result's :dir, to the replace-link! var and tallies the truthy
 * returns. invoke() binds link-submodules! to this function with its doc metadata.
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
 * (s/defn link-submodules! [parent-dir submodule-results]): Points each submodule's link in parent-
 * dir at its versioned dir; returns how many links moved.
 */
public final class versioned_sync$fn__43948 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "submodule-link");
    public static final Keyword const__1 = RT.keyword(null, "version");
    public static final Keyword const__2 = RT.keyword(null, "path");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "replace-link!");
    public static final Keyword const__4 = RT.keyword(null, "dir");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "link-submodules!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([parent-dir submodule-results])"),
            RT.keyword(null, "doc"), "Points each submodule's link in parent-dir at its versioned dir; returns how many links moved.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class link_submodules_BANG_ extends AFunction {
        public static Object invokeStatic(Object parent_dir, Object submodule_results) {
            long moved = 0;
            // A seq over a map yields Map.Entry items. Only their values are read, so the
            // submodule ids play no part, and an empty or nil map gives 0.
            for (ISeq s = RT.seq(submodule_results); s != null; s = s.next()) {
                Object result = ((Map.Entry<?, ?>) s.first()).getValue();
                // The link location comes from the result's [:version :path]. With the
                // submodule-link shown, a missing :path reaches toString as nil and throws
                // NullPointerException.
                Object link = ((IFn) const__0.getRawRoot()).invoke(parent_dir, RT.get(RT.get(result, const__1), const__2));
                // A link counts as moved only when replace-link! returns truthy; nil or false
                // leaves the tally unchanged. For example, three results where two links changed
                // give 2.
                if (RT.booleanCast(((IFn) const__3.getRawRoot()).invoke(link, RT.get(result, const__4)))) {
                    moved++;
                }
            }
            // The count comes back as a boxed Long, which versions-changed? reads through
            // Number.longValue.
            return moved;
        }

        @Override
        public Object invoke(Object parent_dir, Object submodule_results) {
            return invokeStatic(parent_dir, submodule_results);
        }
    }

    @Override
    public Object invoke() {
        const__5.setMeta(meta);
        const__5.bindRoot(new link_submodules_BANG_());
        return const__5;
    }
}
