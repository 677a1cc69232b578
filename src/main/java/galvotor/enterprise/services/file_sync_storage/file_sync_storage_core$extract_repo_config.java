package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The part of a file-sync repo's settings that the storage service uses (StorageServiceRepoConfig);
 * the client's keys, such as :live-dir, are left out.
 */
public final class file_sync_storage_core$extract_repo_config extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "select-keys");
    /**
     * select-keys copies only keys present in repo, so an unset option stays absent rather than
     * nil. A key missing from this list never reaches the storage service.
     */
    public static final Object const__1 = RT.vector(RT.keyword(null, "staging-dir"), RT.keyword(null, "discard-history"),
            RT.keyword(null, "honor-gitignore"), RT.keyword(null, "versioned-dirs"), RT.keyword(null, "live-dir-mode"),
            RT.keyword(null, "auto-commit"), RT.keyword(null, "submodules-dir"), RT.keyword(null, "only-submodules"));

    public static Object invokeStatic(Object repo) {
        return ((IFn) const__0.getRawRoot()).invoke(repo, const__1);
    }

    @Override
    public Object invoke(Object repo) {
        return invokeStatic(repo);
    }
}
