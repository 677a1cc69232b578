/*
 * Defines the var set-gitlinks!, whose function rewrites the submodule part of repo's index
 * directly, without writing any file in the work tree. Under the index lock, it first deletes
 * everything under submodules-dir and then adds one gitlink entry per pair in gitlinks, at the
 * path submodule-path gives. It builds matching .gitmodules text and stores it as a blob entry, or
 * deletes .gitmodules when there are no submodules. EntryEdit is the index edit used both for the
 * gitlinks and for the .gitmodules blob, and all edits take effect together when the editor
 * commits.
 */
package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.eclipse.jgit.dircache.DirCache;
import org.eclipse.jgit.dircache.DirCacheEditor;
import org.eclipse.jgit.dircache.DirCacheEntry;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;

/**
 * Defines set-gitlinks! (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__38889 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "set-gitlinks!");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "repo"), Symbol.intern(null, "repo-id"), Symbol.intern(null, "submodules-dir"), Symbol.intern(null, "gitlinks"))})), RT.keyword(null, "doc"), "Replaces whatever the index holds under submodules-dir by the submodules in gitlinks (name to\n  commit id), and writes the matching .gitmodules. Each submodule's url is relative to the parent's\n  url on this server (../<repo-id>/<submodule path>.git).");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new set_gitlinks_BANG_());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * Replaces whatever the index holds under submodules-dir by the submodules in gitlinks (name to
     * commit id), and writes the matching .gitmodules. Each submodule's url is relative to the parent's
     * url on this server (../<repo-id>/<submodule path>.git).
     */
    public static final class set_gitlinks_BANG_ extends AFunction {
        public static final Var const__2 = RT.var("galvotor.enterprise.file-sync-common", "submodule-url");
        public static final Var const__3 = RT.var("clojure.core", "sort");
        public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-common", "submodule-path");

        public static Object invokeStatic(Object repo, Object repo_id, Object submodules_dir, Object gitlinks) throws Exception {
            Repository repository = (Repository) repo;
            // lockDirCache reads the index and holds its lock file until the finally block below,
            // so the read and the later write happen under one lock.
            DirCache index = repository.lockDirCache();
            try {
                DirCacheEditor editor = index.editor();
                // Clears all old entries under the directory, so submodules absent from gitlinks
                // disappear. The regex trims only leading and trailing slashes: "/subs/" becomes
                // "subs", while "a//b" is left as is.
                editor.add(new DirCacheEditor.DeleteTree(String.valueOf(submodules_dir).replaceAll("^/+|/+$", "")));
                StringBuilder gitmodules = new StringBuilder();
                // sort orders the map entries by key, so a given gitlinks map yields its sections
                // in a stable order. The keys must be mutually comparable, or sort throws.
                for (ISeq s = RT.seq(((IFn) const__3.getRawRoot()).invoke(gitlinks)); s != null; s = s.next()) {
                    IMapEntry e = (IMapEntry) s.first();
                    String path = (String) ((IFn) const__4.getRawRoot()).invoke(submodules_dir, e.key());
                    // Gitlinks have no file size, hence length 0. ObjectId.fromString needs a full
                    // 40-character hex id, so an abbreviated id throws here, and the finally block
                    // still unlocks the index.
                    editor.add(new EntryEdit(path, FileMode.GITLINK, ObjectId.fromString((String) e.val()), 0));
                    // Each entry appends one section. For path p this is [submodule "p"], then a
                    // tab-indented line path = p and a tab-indented line url = the submodule-url
                    // result followed by .git.
                    gitmodules.append("[submodule \"").append(path).append("\"]\n\tpath = ").append(path)
                            .append("\n\turl = ").append(((IFn) const__2.getRawRoot()).invoke("..", repo_id, path)).append(".git\n");
                }
                // An empty gitlinks produces no sections. Deleting .gitmodules then keeps a stale
                // file from still listing removed submodules.
                if (gitmodules.length() == 0) {
                    editor.add(new DirCacheEditor.DeletePath(".gitmodules"));
                } else {
                    // The entry length is the UTF-8 byte count, which exceeds the character count
                    // for non-ASCII paths; for example, "é" counts 2 bytes.
                    byte[] content = gitmodules.toString().getBytes(StandardCharsets.UTF_8);
                    try (ObjectInserter inserter = repository.newObjectInserter()) {
                        ObjectId blob = inserter.insert(Constants.OBJ_BLOB, content);
                        // Flushing writes the blob to the object database before the index can
                        // refer to it.
                        inserter.flush();
                        editor.add(new EntryEdit(".gitmodules", FileMode.REGULAR_FILE, blob, content.length));
                    }
                }
                // Applies all queued edits together and writes the new index.
                editor.commit();
            } finally {
                // Runs on success and on failure alike, so a throw before the commit still leaves
                // the lock released.
                index.unlock();
            }
            return null;
        }

        @Override
        public Object invoke(Object repo, Object repo_id, Object submodules_dir, Object gitlinks) {
            try {
                return invokeStatic(repo, repo_id, submodules_dir, gitlinks);
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
        }

        /** Puts one entry (a gitlink or a blob) at a path of the index. */
        public static final class EntryEdit extends DirCacheEditor.PathEdit {
            /**
             * Mode, id and length are copied onto the index entry when the editor applies this
             * edit; the gitlink edits use length 0, the .gitmodules edit its byte count.
             */
            final FileMode mode;
            final ObjectId id;
            final int length;

            EntryEdit(String path, FileMode mode, ObjectId id, int length) {
                super(path);
                this.mode = mode;
                this.id = id;
                this.length = length;
            }

            /**
             * The editor calls this for the entry at this edit's path, whether that entry is newly
             * created or already present, and overwrites all three fields.
             */
            @Override
            public void apply(DirCacheEntry entry) {
                entry.setFileMode(mode);
                entry.setObjectId(id);
                entry.setLength(length);
            }
        }
    }
}
