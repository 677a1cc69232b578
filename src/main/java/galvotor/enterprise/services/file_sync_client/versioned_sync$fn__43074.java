/*
 * Defines read-metadata: invoking the outer function attaches the docs to the Var and binds its
 * root to a read_metadata instance, after which callers reach the reader through that Var. The
 * reader asks metadata-file for the file of a versioned dir and parses its JSON into a map, or
 * gives nil when there is no such file.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;

/**
 * (s/defn read-metadata [versioned-dir]): The metadata map of versioned-dir, or nil when it has
 * none.
 */
public final class versioned_sync$fn__43074 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "metadata-file");
    public static final Var const__1 = RT.var("clojure.data.json", "read-str");
    public static final Var const__2 = RT.var("clojure.core", "slurp");
    public static final Keyword const__3 = RT.keyword(null, "key-fn");
    public static final Var const__4 = RT.var("clojure.core", "keyword");
    public static final Var const__5 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "read-metadata");
    /**
     * Var metadata (arglists, doc, source file) that invoke installs, so doc and arglist lookups
     * on read-metadata show it.
     */
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dir])"),
            RT.keyword(null, "doc"), "The metadata map of versioned-dir, or nil when it has none.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class read_metadata extends AFunction {
        public static Object invokeStatic(Object versioned_dir) {
            File f = (File) ((IFn) const__0.getRawRoot()).invoke(versioned_dir);
            // isFile is false both for a missing path and for a directory, so either case returns
            // nil instead of failing inside slurp.
            if (!f.isFile()) {
                return null;
            }
            // key-fn keyword turns every JSON object key into a keyword, so "commit" reads back as
            // :commit, the same keywords create-versioned-dir! and superseded-at use.
            return ((IFn) const__1.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(f), const__3, const__4.getRawRoot());
        }

        @Override
        public Object invoke(Object versioned_dir) {
            return invokeStatic(versioned_dir);
        }
    }

    @Override
    public Object invoke() {
        // Meta is set before the root is bound, so the Var carries its docs by the time it becomes
        // callable.
        const__5.setMeta(meta);
        const__5.bindRoot(new read_metadata());
        return const__5;
    }
}
