/*
 * Decides whether a sync changed anything. versions-changed? answers true as soon as the parent
 * result is :new?, the moved-link count is above zero, or any submodule result is :new?; otherwise
 * it answers false. invoke() binds the var with its doc metadata.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import clojure.lang.ISeq;

/**
 * (s/defn versions-changed? [parent-result submodule-results moved-links]): True when the sync made
 * a versioned dir or moved a link.
 */
public final class versioned_sync$fn__44032 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "new?");
    public static final Var const__1 = RT.var("clojure.core", "vals");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versions-changed?");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([parent-result submodule-results moved-links])"),
            RT.keyword(null, "doc"), "True when the sync made a versioned dir or moved a link.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class versions_changed_QMARK_ extends AFunction {
        public static Object invokeStatic(Object parent_result, Object submodule_results, Object moved_links) {
            // The cheap checks run first, so the submodule scan is skipped once they decide. When
            // the parent is not :new?, moved_links must be a Number, as link-submodules! returns.
            // A nil there throws NullPointerException, and a non-number throws ClassCastException.
            if (RT.booleanCast(RT.get(parent_result, const__0)) || ((Number) moved_links).longValue() > 0) {
                return Boolean.TRUE;
            }
            // Scans the values of the submodule map and returns on the first :new? it finds. A nil
            // or empty map gives a nil seq, so the loop does not run.
            for (ISeq s = RT.seq(((IFn) const__1.getRawRoot()).invoke(submodule_results)); s != null; s = s.next()) {
                if (RT.booleanCast(RT.get(s.first(), const__0))) {
                    return Boolean.TRUE;
                }
            }
            // For example, parent {:new? false}, 0 moved links and {:a {:new? false} :b {:new?
            // true}} return true at :b. If :b is also false, the result is false.
            return Boolean.FALSE;
        }

        @Override
        public Object invoke(Object parent_result, Object submodule_results, Object moved_links) {
            return invokeStatic(parent_result, submodule_results, moved_links);
        }
    }

    @Override
    public Object invoke() {
        const__2.setMeta(meta);
        const__2.bindRoot(new versions_changed_QMARK_());
        return const__2;
    }
}
