/*
 * For each path that submodule-paths reads from submodules, computes the absolute path of that
 * submodule's bare repo and sets it as the url, along with the path, in the submodule's section of
 * the JGit config. Only sections whose url or path differ are changed and counted, and the config
 * is saved at most once, at the end.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import clojure.lang.ISeq;

import java.io.File;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.StoredConfig;

/**
 * Ensures that each entry in submodules exists in repo's configuration with the correct URL: the
 * submodule's bare repo under data-dir. Returns how many entries it wrote.
 */
public final class basic_sync$set_submodule_urls_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.basic-sync", "submodule-paths");
    public static final Var const__1 = RT.var("galvotor.enterprise.file-sync-common", "submodule-bare-repo-path");

    public static Object invokeStatic(Object repo, Object repo_id, Object submodules, Object data_dir) throws Exception {
        StoredConfig config = ((Repository) repo).getConfig();
        long written = 0;
        for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(submodules)); s != null; s = s.next()) {
            String path = s.first().toString();
            // submodule-bare-repo-path must return a java.io.File; getAbsolutePath keeps the url
            // independent of the working directory.
            String url = ((File) ((IFn) const__1.getRawRoot()).invoke(data_dir, repo_id, path)).getAbsolutePath();
            // getString returns null for a missing key, so a submodule with no section yet fails
            // equals and is written; e.g. three paths, one new and one whose bare repo moved, give
            // written = 2.
            if (!url.equals(config.getString("submodule", path, "url")) || !path.equals(config.getString("submodule", path, "path"))) {
                config.setString("submodule", path, "url", url);
                config.setString("submodule", path, "path", path);
                written++;
            }
        }
        // Skipping save when nothing changed leaves the config file untouched on a sync with no
        // differences.
        if (written > 0) {
            config.save();
        }
        // The count is returned boxed as a Long.
        return written;
    }

    @Override
    public Object invoke(Object repo, Object repo_id, Object submodules, Object data_dir) {
        try {
            return invokeStatic(repo, repo_id, submodules, data_dir);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
