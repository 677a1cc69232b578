/*
 * Defines supersede-others!, which walks every versioned dir under a path and marks as superseded
 * each one whose name is not among the active names. Only dirs for which mark-superseded returns
 * truthy are reported, so dirs that were already marked do not reappear. Invoking the outer
 * function binds the Var and returns it.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import clojure.lang.ISeq;
import clojure.lang.PersistentVector;

import java.io.File;

/**
 * (s/defn supersede-others! [versions-path active-names]): Marks superseded every versioned dir
 * under versions-path not named in active-names; returns the names newly marked.
 */
public final class versioned_sync$fn__43684 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-dirs");
    public static final Var const__1 = RT.var("clojure.core", "some");
    public static final Var const__2 = RT.var("clojure.core", "hash-set");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "mark-superseded");
    public static final Var const__4 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "supersede-others!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versions-path active-names])"),
            RT.keyword(null, "doc"), "Marks superseded every versioned dir under versions-path not named in active-names; returns the names newly marked.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class supersede_others_BANG_ extends AFunction {
        public static Object invokeStatic(Object versions_path, Object active_names) {
            Object marked = PersistentVector.EMPTY;
            for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(versions_path)); s != null; s = s.next()) {
                File dir = (File) s.first();
                // some with a one-name set as predicate is true when any element of active_names
                // equals the dir name. A nil active_names makes every dir inactive. The &&
                // short-circuits, so mark-superseded runs only for inactive dirs.
                if (!RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(dir.getName()), active_names))
                        && RT.booleanCast(((IFn) const__3.getRawRoot()).invoke(dir))) {
                    // For dirs a, b and c with active ["b"], where mark-superseded returns true
                    // for a and nil for c, the result is ["a"].
                    marked = RT.conj((PersistentVector) marked, dir.getName());
                }
            }
            return marked;
        }

        @Override
        public Object invoke(Object versions_path, Object active_names) {
            return invokeStatic(versions_path, active_names);
        }
    }

    @Override
    public Object invoke() {
        const__4.setMeta(meta);
        const__4.bindRoot(new supersede_others_BANG_());
        return const__4;
    }
}
