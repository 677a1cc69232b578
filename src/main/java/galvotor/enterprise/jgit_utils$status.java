package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Util;

import java.util.Set;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.Status;
import org.eclipse.jgit.lib.Repository;

/**
 * The WorkingDirStatus of repo's work tree, from JGit's status command.
 */
public final class jgit_utils$status extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "clean");
    public static final Keyword const__1 = RT.keyword(null, "added");
    public static final Keyword const__2 = RT.keyword(null, "changed");
    public static final Keyword const__3 = RT.keyword(null, "missing");
    public static final Keyword const__4 = RT.keyword(null, "modified");
    public static final Keyword const__5 = RT.keyword(null, "removed");
    public static final Keyword const__6 = RT.keyword(null, "untracked");

    static Object paths(Set<String> s) {
        return PersistentHashSet.create(RT.seq(s));
    }

    public static Object invokeStatic(Object repo) throws Exception {
        Status status = Git.wrap((Repository) repo).status().call();
        return RT.mapUniqueKeys(const__0, status.isClean(),
                const__1, paths(status.getAdded()), const__2, paths(status.getChanged()),
                const__3, paths(status.getMissing()), const__4, paths(status.getModified()),
                const__5, paths(status.getRemoved()), const__6, paths(status.getUntracked()));
    }

    @Override
    public Object invoke(Object repo) {
        try {
            return invokeStatic(repo);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
