/*
 * Builds the author identity and message for a commit from a commit request. Each missing part is
 * filled from the namespace's default author name, email and message Vars, which are read at call
 * time.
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
import clojure.lang.Var;
import java.util.Arrays;

/**
 * Defines commit-info (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__39969 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "commit-info");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "commit-request"))})), RT.keyword(null, "doc"), "The CommitInfo of a commit request: its :message and :author, or the default message and author.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new commit_info());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The CommitInfo of a commit request: its :message and :author, or the default message and author.
     */
    public static final class commit_info extends AFunction {
        public static final Keyword const__2 = RT.keyword(null, "author");
        public static final Keyword const__3 = RT.keyword(null, "message");
        public static final Keyword const__4 = RT.keyword(null, "identity");
        public static final Keyword const__5 = RT.keyword(null, "name");
        public static final Var const__6 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "default-commit-author-name");
        public static final Keyword const__7 = RT.keyword(null, "email");
        public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "default-commit-author-email");
        public static final Var const__9 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "default-commit-message");

        /**
         * Only :author and :message are read; any other request keys are ignored.
         */
        public static Object invokeStatic(Object commit_request) {
            Object author = RT.get(commit_request, const__2);
            Object message = RT.get(commit_request, const__3);
            // Returns {:identity ..., :message ...}. The request's :author goes under :identity
            // exactly as given, not merged with the defaults, so an author map lacking :email
            // stays without it. Only a nil or absent value takes the default, so an empty message
            // string is kept. Example: {:message "update docs"} gives the default name/email
            // identity and the message "update docs".
            return RT.mapUniqueKeys(const__4, author != null ? author
                            : RT.mapUniqueKeys(const__5, const__6.getRawRoot(), const__7, const__8.getRawRoot()),
                    const__3, message != null ? message : const__9.getRawRoot());
        }

        @Override
        public Object invoke(Object commit_request) {
            return invokeStatic(commit_request);
        }
    }
}
