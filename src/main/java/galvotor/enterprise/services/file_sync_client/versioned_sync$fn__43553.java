/*
 * Defines delete-expired-dirs!, a sweep over every versioned dir under a path. Each dir that
 * expired? accepts for the given TTL is removed with delete-versioned-dir!, and the removed names
 * are collected in iteration order. Invoking the outer function binds the Var and returns it.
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
import java.time.LocalDateTime;

/**
 * (s/defn delete-expired-dirs! [versions-path ttl-minutes]): Deletes the versioned dirs under
 * versions-path superseded more than ttl-minutes ago; returns their names.
 */
public final class versioned_sync$fn__43553 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "versioned-dirs");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "expired?");
    public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "delete-versioned-dir!");
    public static final Var const__3 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "delete-expired-dirs!");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versions-path ttl-minutes])"),
            RT.keyword(null, "doc"), "Deletes the versioned dirs under versions-path superseded more than ttl-minutes ago; returns their names.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class delete_expired_dirs_BANG_ extends AFunction {
        public static Object invokeStatic(Object versions_path, Object ttl_minutes) {
            // A single instant is captured up front, so every dir in one sweep is judged against
            // the same time.
            LocalDateTime now = LocalDateTime.now();
            Object deleted = PersistentVector.EMPTY;
            // An empty or nil listing skips the loop and returns an empty vector.
            for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(versions_path)); s != null; s = s.next()) {
                File dir = (File) s.first();
                // expired? must return a Boolean here. Its boundary is inclusive: with ttl 30, a
                // dir superseded exactly 30 minutes before now is deleted.
                if ((Boolean) ((IFn) const__1.getRawRoot()).invoke(dir, ttl_minutes, now)) {
                    ((IFn) const__2.getRawRoot()).invoke(dir);
                    // The name is recorded only after the delete returned, so a throwing delete
                    // aborts the sweep and reports nothing. Dirs a (superseded 40 minutes ago) and
                    // b (10 minutes ago) with ttl 30 give ["a"].
                    deleted = RT.conj((PersistentVector) deleted, dir.getName());
                }
            }
            return deleted;
        }

        @Override
        public Object invoke(Object versions_path, Object ttl_minutes) {
            return invokeStatic(versions_path, ttl_minutes);
        }
    }

    @Override
    public Object invoke() {
        const__3.setMeta(meta);
        const__3.bindRoot(new delete_expired_dirs_BANG_());
        return const__3;
    }
}
