/*
 * At load time defines the var create-directory!: sets its arglists and doc metadata and binds its
 * root to a function that calls Files.createDirectories with the attributes held in
 * user-only-directory-permissions.
 */
package galvotor.host_action_collector;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.Arrays;

/**
 * The top-level (s/defn create-directory! [dir]) form: binds its var to the function below.
 */
public final class storage$fn__73423 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.host-action-collector.storage", "create-directory!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dir"))})),
            RT.keyword(null, "doc"), "Creates dir and its missing parents, readable only by the user (rwx------); returns dir.");

    /**
     * Creates dir and its missing parents, readable only by the user (rwx------); returns dir.
     */
    public static final class create_directory_BANG_ extends AFunction {
        /**
         * Read through the var root on each call, so it must hold a FileAttribute array; the
         * attributes apply only to directories this call creates, not to ones that already exist.
         */
        public static final Var const__0 = RT.var("galvotor.host-action-collector.storage", "user-only-directory-permissions");

        public static Object invokeStatic(Object dir) throws Exception {
            // Repeated calls on an existing directory succeed and return it; a non-directory file
            // at that path makes createDirectories throw.
            return Files.createDirectories((Path) dir, (FileAttribute[]) const__0.getRawRoot());
        }

        @Override
        public Object invoke(Object dir) {
            try {
                return invokeStatic(dir);
            } catch (Exception e) {
                // sneakyThrow rethrows the checked exception unwrapped, since invoke cannot
                // declare it, so callers see the original IOException type.
                throw Util.sneakyThrow(e);
            }
        }
    }

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        // Binding a fresh instance replaces the root, so callers that go through the var pick up
        // the new function after a reload.
        v.bindRoot(new create_directory_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
