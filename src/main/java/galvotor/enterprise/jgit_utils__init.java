/*
 * Loads galvotor.enterprise.jgit-utils when the class initializes. __init0 fills the static
 * constants, then load runs with the namespace and loader pushed, and the finally pops those
 * bindings. load enters the namespace with in-ns, runs its setup, and records it in *loaded-libs*
 * unless the namespace is clojure.core itself. It then defines three vars in order: the
 * WorkingDirStatus schema, the WorkingDirWithSubmodulesDiff schema built from it, and
 * get-repository. The order matters because the second schema reads the first var's root.
 */
package galvotor.enterprise;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loader of galvotor.enterprise.jgit-utils: the working-directory status schemas and the JGit
 * helper that file sync uses to open repositories.
 */
public class jgit_utils__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__4;
    public static Keyword const__5;
    public static Var const__6;
    public static Var const__7;
    public static Keyword const__8;
    public static Keyword const__9;
    public static Keyword const__10;
    public static Keyword const__11;
    public static Keyword const__12;
    public static Keyword const__13;
    public static Var const__14;
    public static AFn const__15;
    public static Keyword const__16;
    public static Keyword const__17;
    public static Var const__18;
    public static AFn const__19;

    static {
        // Must come before load, which reads every constant; run in the other order, those fields
        // would still be null.
        __init0();
        // Pushes thread bindings for the current namespace and the loader; the matching
        // popThreadBindings in finally undoes them even if load throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.jgit_utils__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new jgit_utils$loading__6814__auto____20411()).invoke();
            // Only a namespace other than clojure.core is added to *loaded-libs*. The commute in
            // that function requires the transaction that runInTransaction supplies.
            if (!((Symbol) const__1).equals(const__2)) {
                LockingTransaction.runInTransaction((Callable) new jgit_utils$fn__20413());
            }
            // schema.core/Str is read once and reused as the element schema of all six path sets
            // and as the key schema of the submodules map.
            Object str = const__7.getRawRoot();
            Var var = const__3;
            // Metadata (doc and file) goes on before the root is bound, as for each var here.
            var.setMeta((IPersistentMap) const__4);
            // The sets of paths that JGit's Status reports, relative to the work tree.
            var.bindRoot(RT.mapUniqueKeys(const__5, const__6.getRawRoot(),
                    const__8, RT.set(str), const__9, RT.set(str), const__10, RT.set(str),
                    const__11, RT.set(str), const__12, RT.set(str), const__13, RT.set(str)));
            var = const__14;
            var.setMeta((IPersistentMap) const__15);
            // Reads the WorkingDirStatus root bound just above, so this must stay after it. The
            // :submodules map sends each string key, a submodule path, to that same status schema.
            var.bindRoot(RT.mapUniqueKeys(const__16, const__3.getRawRoot(),
                    const__17, RT.mapUniqueKeys(str, const__3.getRawRoot())));
            var = const__18;
            var.setMeta((IPersistentMap) const__19);
            // get-repository is bound last and depends on neither schema.
            var.bindRoot(new jgit_utils$get_repository());
        } catch (Throwable t) {
            // Any Throwable leaves load with its original type, checked or not, because rethrow
            // throws it as is.
            throw rethrow(t);
        }
    }

    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "galvotor.enterprise.jgit-utils");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("galvotor.enterprise.jgit-utils", "WorkingDirStatus");
        const__4 = (AFn) RT.map(RT.keyword(null, "doc"), "Schema for the status of a Git working directory: whether it is clean, and\n  the paths that JGit reports in each state.", RT.keyword(null, "file"), "galvotor/enterprise/jgit_utils.clj");
        const__5 = (Keyword) RT.keyword(null, "clean");
        const__6 = (Var) RT.var("schema.core", "Bool");
        const__7 = (Var) RT.var("schema.core", "Str");
        const__8 = (Keyword) RT.keyword(null, "added");
        const__9 = (Keyword) RT.keyword(null, "changed");
        const__10 = (Keyword) RT.keyword(null, "missing");
        const__11 = (Keyword) RT.keyword(null, "modified");
        const__12 = (Keyword) RT.keyword(null, "removed");
        const__13 = (Keyword) RT.keyword(null, "untracked");
        const__14 = (Var) RT.var("galvotor.enterprise.jgit-utils", "WorkingDirWithSubmodulesDiff");
        const__15 = (AFn) RT.map(RT.keyword(null, "doc"), "Schema for the status of a working directory and of each of its submodules,\n  keyed by submodule path.", RT.keyword(null, "file"), "galvotor/enterprise/jgit_utils.clj");
        const__16 = (Keyword) RT.keyword(null, "status");
        const__17 = (Keyword) RT.keyword(null, "submodules");
        const__18 = (Var) RT.var("galvotor.enterprise.jgit-utils", "get-repository");
        // Two arglists, [git-dir] and [git-dir work-tree], matching the two arities of
        // get_repository.
        const__19 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "git-dir")), Tuple.create(Symbol.intern(null, "git-dir"), Symbol.intern(null, "work-tree")))), RT.keyword(null, "doc"), "Opens the repository at git-dir: bare, or with work-tree as its working tree\n  (the index then lives in git-dir).", RT.keyword(null, "file"), "galvotor/enterprise/jgit_utils.clj");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast to the type variable lets a checked Throwable leave a method that
        // declares only T. The RuntimeException return type is never produced; it only lets
        // callers write throw rethrow(t).
        throw (T) t;
    }
}
