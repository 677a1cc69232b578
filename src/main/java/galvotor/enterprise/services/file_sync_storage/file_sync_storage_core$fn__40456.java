/*
 * Installs storage-config in its namespace. invokeStatic first sets the Var's arglists and doc
 * metadata and then binds its root to a new storage_config, so the metadata is in place before the
 * function can be reached through the Var. storage_config narrows the file-sync settings to the
 * keys the storage service reads. It turns each repo entry into its storage settings through
 * extract-repo-config, then validates the result against the StorageServiceConfig schema. Every
 * function it calls is looked up through getRawRoot at call time, so a later rebinding of those
 * Vars' roots is picked up.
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
 * Defines storage-config (a top-level form of the namespace; the function is the nested class).
 */
public final class file_sync_storage_core$fn__40456 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "storage-config");
    public static final AFn const__1 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "file-sync-config"))})), RT.keyword(null, "doc"), "The StorageServiceConfig in the file-sync settings: their storage keys, each repo reduced to its\n  storage settings (extract-repo-config); throws when it does not validate.");

    public static Object invokeStatic() {
        Var v = const__0;
        v.setMeta((IPersistentMap) const__1);
        v.bindRoot(new storage_config());
        return v;
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }

    /**
     * The StorageServiceConfig in the file-sync settings: their storage keys, each repo reduced to its
     * storage settings (extract-repo-config); throws when it does not validate.
     */
    public static final class storage_config extends AFunction {
        public static final Var const__2 = RT.var("clojure.core", "select-keys");
        public static final Keyword const__3 = RT.keyword(null, "data-dir");
        public static final Keyword const__4 = RT.keyword(null, "repos");
        public static final Keyword const__5 = RT.keyword(null, "client-identifiers");
        public static final Keyword const__6 = RT.keyword(null, "preserve-deleted-submodules");
        public static final Keyword const__7 = RT.keyword(null, "clean-lock-files-at-startup");
        public static final Var const__8 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "extract-repo-config");
        public static final Var const__9 = RT.var("galvotor.enterprise.file-sync-common", "validate-config");
        public static final Var const__10 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "StorageServiceConfig");
        public static final Var const__11 = RT.var("clojure.core", "update");
        public static final Var const__12 = RT.var("clojure.core", "update-vals");

        public static Object invokeStatic(Object file_sync_config) {
            // select-keys runs first, so any key outside these five never reaches validation or
            // the service context. update then maps extract-repo-config over the values of :repos
            // only, and the repo names stay as keys. Example: {:data-dir "d" :repos {:r1 x} :other
            // 1} becomes {:data-dir "d" :repos {:r1 (extract-repo-config x)}}.
            Object config = ((IFn) const__11.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(file_sync_config,
                    RT.vector(const__3, const__4, const__5, const__6, const__7)), const__4, const__12.getRawRoot(), const__8.getRawRoot());
            ((IFn) const__9.getRawRoot()).invoke(config, const__10.getRawRoot());
            // The result of validate-config is ignored; it matters only by throwing. A config that
            // passes the schema is returned exactly as built above.
            return config;
        }

        @Override
        public Object invoke(Object file_sync_config) {
            return invokeStatic(file_sync_config);
        }
    }
}
