/*
 * At load time defines the var write-events-file!: sets its arglists and doc metadata and binds
 * its root to a function that writes the JSON of the events to a sibling temporary file with
 * user-only permissions and then renames it onto the target path.
 */
package galvotor.host_action_collector;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileAttribute;
import java.util.Arrays;

/**
 * The top-level (s/defn write-events-file! [path events]) form: binds its var to the function below.
 */
public final class storage$fn__73495 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.host-action-collector.storage", "write-events-file!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "path"), Symbol.intern(null, "events"))})),
            RT.keyword(null, "doc"), "Writes events as JSON to path, readable only by the user (rw-------); the file gets its name only once complete, so that a sweep never reads half a file.");

    /**
     * Writes events as JSON to path, readable only by the user (rw-------); the file gets its name
     * only once complete, so that a sweep never reads half a file.
     */
    public static final class write_events_file_BANG_ extends AFunction {
        /**
         * Turns the permission value into the FileAttribute that createFile applies.
         */
        public static final Var const__0 = RT.var("galvotor.kitchensink.file", "perms->attribute");
        public static final Var const__1 = RT.var("galvotor.host-action-collector.storage", "user-read-write");
        /**
         * Serializes the events to a JSON string.
         */
        public static final Var const__2 = RT.var("clojure.data.json", "write-str");

        public static Object invokeStatic(Object path, Object events) throws Exception {
            Path target = (Path) path;
            // The temporary file sits beside the target, as an atomic rename needs both in one
            // directory; for a target x.json it is x.json.partial.
            Path partial = target.resolveSibling(target.getFileName() + ".partial");
            // createFile throws FileAlreadyExistsException if a .partial of that name is left
            // over, and sets the permissions as the file is created rather than after the data is
            // written.
            Files.createFile(partial, (FileAttribute) ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot()));
            // The JSON string is encoded as UTF-8; Files.write with no options truncates, so only
            // this call's data ends up in the file.
            Files.write(partial, ((String) ((IFn) const__2.getRawRoot()).invoke(events)).getBytes(StandardCharsets.UTF_8));
            // ATOMIC_MOVE throws where the file system cannot rename atomically; if any step
            // fails, the .partial file stays behind. Files.move returns the target path.
            return Files.move(partial, target, StandardCopyOption.ATOMIC_MOVE);
        }

        @Override
        public Object invoke(Object path, Object events) {
            try {
                return invokeStatic(path, events);
            } catch (Exception e) {
                // Rethrows the checked IOException unwrapped, since invoke cannot declare it.
                throw Util.sneakyThrow(e);
            }
        }
    }

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        // Replaces the var's root with a new instance on each load.
        v.bindRoot(new write_events_file_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
