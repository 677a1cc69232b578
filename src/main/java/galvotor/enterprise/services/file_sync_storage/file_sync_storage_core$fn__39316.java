/*
 * Serializes an active-commits map to JSON and saves it where active-commits-file points for the
 * data dir; the outer function binds this as write-active-commits!. The JSON goes first to a
 * sibling file with .tmp appended, which is then moved over the target with an atomic move.
 * read-active-commits therefore finds either the old file or the complete new one, not a
 * half-written one.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/**
 * Defines write-active-commits! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39316 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "write-active-commits!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-dir"), Symbol.intern(null, "active-commits"))})), RT.keyword(null, "doc"), "Writes active-commits to active-commits-file, replacing it in one move.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new write_active_commits_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Writes active-commits to active-commits-file, replacing it in one move.
     */
    public static final class write_active_commits_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "active-commits-file");
        public static final Var const__3 = RT.var("clojure.data.json", "write-str");

        public static Object invokeStatic(Object data_dir, Object active_commits) throws Exception {
            File file = (File) ((IFn) const__2.getRawRoot()).invoke(data_dir);
            // Same directory as the target, e.g. /d/a.json gets /d/a.json.tmp, which keeps the
            // move within one file system as an atomic move needs.
            File tmp = new File(file.getPath() + ".tmp");
            // write-str emits keyword keys by their name, and Files.write creates or truncates the
            // temp file, so a leftover from an earlier failed run is overwritten.
            Files.write(tmp.toPath(), ((String) ((IFn) const__3.getRawRoot()).invoke(active_commits)).getBytes(StandardCharsets.UTF_8));
            // If the move fails, for example with AtomicMoveNotSupportedException, the exception
            // propagates and the temp file remains.
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            return null;
        }

        @Override
        public Object invoke(Object data_dir, Object active_commits) {
            try {
                return invokeStatic(data_dir, active_commits);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }
    }
}
