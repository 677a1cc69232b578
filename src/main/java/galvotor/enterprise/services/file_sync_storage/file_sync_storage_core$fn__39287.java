/*
 * Loads the saved active commits for a data dir through read-active-commits, which this outer
 * function binds. It takes the file from active-commits-file and answers {} when that file does
 * not exist. Otherwise it reads the file whole as UTF-8 and parses it with clojure.data.json,
 * turning object keys into keywords, the same file that write-active-commits! writes.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Defines read-active-commits (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39287 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "read-active-commits");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data-dir"))})), RT.keyword(null, "doc"), "The active commits of the versioned-dirs repos (ActiveVersionedDirStatus) as kept in\n  active-commits-file; empty when there is no file yet.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new read_active_commits());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The active commits of the versioned-dirs repos (ActiveVersionedDirStatus) as kept in
     * active-commits-file; empty when there is no file yet.
     */
    public static final class read_active_commits extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "active-commits-file");
        public static final Var const__3 = RT.var("clojure.data.json", "read-str");
        public static final Keyword const__4 = RT.keyword(null, "key-fn");
        public static final Var const__5 = RT.var("clojure.core", "keyword");

        public static Object invokeStatic(Object data_dir) throws Exception {
            File file = (File) ((IFn) const__2.getRawRoot()).invoke(data_dir);
            // Only absence is handled here: an existing file that is empty or not valid JSON
            // reaches read-str, and its exception propagates.
            if (!file.exists()) {
                return PersistentArrayMap.EMPTY;
            }
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // key-fn keyword makes {"r":{"active":"abc"}} read as {:r {:active "abc"}}, so repo
            // and submodule ids come back as the keyword keys that add-active-commit and the
            // delete functions look up; values stay strings.
            return ((IFn) const__3.getRawRoot()).invoke(json, const__4, const__5.getRawRoot());
        }

        @Override
        public Object invoke(Object data_dir) {
            try {
                return invokeStatic(data_dir);
            } catch (Exception e) {
                // sneakyThrow rethrows the checked IOException unwrapped, since invoke cannot
                // declare it, so callers see the original exception type.
                throw Util.sneakyThrow(e);
            }
        }
    }
}
