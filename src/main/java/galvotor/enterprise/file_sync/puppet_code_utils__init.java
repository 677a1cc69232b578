/*
 * Initialises the galvotor.enterprise.file-sync.puppet-code-utils namespace when the class is
 * first loaded. __init0 interns every Var, symbol and keyword the namespace needs into static
 * fields. The static block then pushes loading bindings, runs load and pops the bindings. load
 * switches to the namespace and binds each Var's root in a fixed order. Most roots are schema.core
 * schemas for commits, code ids, file and environment status, and staging config; one is the
 * puppet-code-repo-id function. Later schemas read the roots of earlier ones, so the binding order
 * is a real dependency.
 */
package galvotor.enterprise.file_sync;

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

public class puppet_code_utils__init {
    /**
     * __init0 assigns these fields once and load only reads them; each Var field has a matching
     * *Meta map, which load attaches with setMeta before it binds the root.
     */
    public static Var inNs;
    public static AFn nsSymbol;
    public static AFn coreSymbol;
    public static Var submoduleCommits;
    public static AFn submoduleCommitsMeta;
    public static Var keywordSchema;
    public static Var strSchema;
    public static Var repoCommits;
    public static AFn repoCommitsMeta;
    public static Keyword commitKeyword;
    public static Var maybeVar;
    public static Keyword submodulesKeyword;
    public static Var liveDirCommits;
    public static AFn liveDirCommitsMeta;
    public static Var codeId;
    public static AFn codeIdMeta;
    public static Keyword namespaceKeyword;
    public static Keyword versionKeyword;
    public static Keyword environmentKeyword;
    public static Var codeIdUrn;
    public static AFn codeIdUrnMeta;
    public static Var predVar;
    public static Var updatedStatus;
    public static AFn updatedStatusMeta;
    public static Keyword deletedFilesKeyword;
    public static Keyword newFilesKeyword;
    public static Keyword updatedFilesKeyword;
    public static Var puppetCodeConfig;
    public static AFn puppetCodeConfigMeta;
    public static Keyword codedirStagingKeyword;
    public static Keyword environmentpathStagingKeyword;
    public static Var puppetCodeStatus;
    public static AFn puppetCodeStatusMeta;
    public static Var mergeVar;
    public static Keyword allEnvironmentsKeyword;
    public static Keyword deletedEnvironmentsKeyword;
    public static Keyword newEnvironmentsKeyword;
    public static Keyword updatedEnvironmentsKeyword;
    public static Var puppetCodeRepoId;
    public static AFn puppetCodeRepoIdMeta;

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, propagates unchanged
     * and unwrapped; the RuntimeException return type lets callers write throw rethrow(t) so Java
     * treats the statement as ending the block.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        // This must come first, because load dereferences the static fields and every one of them
        // is null until __init0 assigns it.
        __init0();
        // Pushes thread bindings for the current namespace and this class's loader, so the in-ns
        // call inside load changes only this thread's binding while the namespace loads.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.file_sync.puppet_code_utils__init").getClassLoader());
        try {
            load();
        }
        finally {
            // Runs even when load throws, so the one push above is always matched by one pop and
            // the caller's namespace binding is restored.
            Var.popThreadBindings();
        }
    }

    /**
     * Each step depends on the ones before it, so load must run once, after __init0; any failure
     * is rethrown as is by the catch below.
     */
    public static void load() {
        try {
            ((IFn)inNs.getRawRoot()).invoke(nsSymbol);
            ((IFn)new puppet_code_utils$loading__6814__auto____44979()).invoke();
            // XOR with true negates the test, so the transaction runs only for namespaces other
            // than clojure.core; here nsSymbol is galvotor.enterprise.file-sync.puppet-code-utils,
            // equals gives false, false ^ true is true, and the branch always runs.
            if (((Symbol)nsSymbol).equals(coreSymbol) ^ true) {
                LockingTransaction.runInTransaction((Callable)new puppet_code_utils$fn__45151());
            }
            // A schema.core map keyed by the Keyword schema, so any keyword may appear as a key
            // and each value must be a string.
            Var var = submoduleCommits;
            var.setMeta((IPersistentMap)submoduleCommitsMeta);
            var.bindRoot(RT.mapUniqueKeys((Object)keywordSchema.getRawRoot(), (Object)strSchema.getRawRoot()));
            // A commit may be nil or a string, because maybe allows nil; the submodules value
            // reads the SubmoduleCommits root, so that Var must already be bound.
            var = repoCommits;
            var.setMeta((IPersistentMap)repoCommitsMeta);
            var.bindRoot(RT.mapUniqueKeys((Object)commitKeyword, (Object)((IFn)maybeVar.getRawRoot()).invoke((Object)strSchema.getRawRoot()), (Object)submodulesKeyword, (Object)submoduleCommits.getRawRoot()));
            // Any keyword maps to nil or to a RepoCommits map; this reads RepoCommits, so it must
            // come after the binding above.
            var = liveDirCommits;
            var.setMeta((IPersistentMap)liveDirCommitsMeta);
            var.bindRoot(RT.mapUniqueKeys((Object)keywordSchema.getRawRoot(), (Object)((IFn)maybeVar.getRawRoot()).invoke((Object)repoCommits.getRawRoot())));
            // Four fixed keys, each of which must hold a string.
            var = codeId;
            var.setMeta((IPersistentMap)codeIdMeta);
            var.bindRoot(RT.mapUniqueKeys((Object)namespaceKeyword, (Object)strSchema.getRawRoot(), (Object)versionKeyword, (Object)strSchema.getRawRoot(), (Object)environmentKeyword, (Object)strSchema.getRawRoot(), (Object)commitKeyword, (Object)strSchema.getRawRoot()));
            var = codeIdUrn;
            var.setMeta((IPersistentMap)codeIdUrnMeta);
            // A pred schema: a value passes only when the function from fn__45154 returns a truthy
            // result for it.
            var.bindRoot(((IFn)predVar.getRawRoot()).invoke((Object)new puppet_code_utils$fn__45154()));
            var = updatedStatus;
            var.setMeta((IPersistentMap)updatedStatusMeta);
            // In schema.core a one-element vector such as [Str] means a sequence of any length
            // whose items are all strings, so each of the three file lists may also be empty.
            var.bindRoot(RT.mapUniqueKeys((Object)deletedFilesKeyword, (Object)Tuple.create((Object)strSchema.getRawRoot()), (Object)newFilesKeyword, (Object)Tuple.create((Object)strSchema.getRawRoot()), (Object)updatedFilesKeyword, (Object)Tuple.create((Object)strSchema.getRawRoot())));
            var = puppetCodeConfig;
            var.setMeta((IPersistentMap)puppetCodeConfigMeta);
            // Both staging keys are required and must hold strings.
            var.bindRoot(RT.mapUniqueKeys((Object)codedirStagingKeyword, (Object)strSchema.getRawRoot(), (Object)environmentpathStagingKeyword, (Object)strSchema.getRawRoot()));
            var = puppetCodeStatus;
            var.setMeta((IPersistentMap)puppetCodeStatusMeta);
            // Merges UpdatedStatus with four environment keys; because the key sets do not
            // overlap, no key is overwritten. The result has deleted_files, new_files and
            // updated_files, plus all, deleted and new environment lists of keywords, and
            // updated_environments mapping each environment keyword to an UpdatedStatus map.
            var.bindRoot(((IFn)mergeVar.getRawRoot()).invoke((Object)updatedStatus.getRawRoot(), (Object)RT.mapUniqueKeys((Object)allEnvironmentsKeyword, (Object)Tuple.create((Object)keywordSchema.getRawRoot()), (Object)deletedEnvironmentsKeyword, (Object)Tuple.create((Object)keywordSchema.getRawRoot()), (Object)newEnvironmentsKeyword, (Object)Tuple.create((Object)keywordSchema.getRawRoot()), (Object)updatedEnvironmentsKeyword, (Object)RT.mapUniqueKeys((Object)keywordSchema.getRawRoot(), (Object)updatedStatus.getRawRoot()))));
            ((IFn)new puppet_code_utils$fn__45163()).invoke();
            ((IFn)new puppet_code_utils$fn__45189()).invoke();
            var = puppetCodeRepoId;
            var.setMeta((IPersistentMap)puppetCodeRepoIdMeta);
            // The root becomes a function instance rather than a schema; every step invoked after
            // this point runs with puppet-code-repo-id already bound.
            var.bindRoot((Object)new puppet_code_utils$puppet_code_repo_id());
            ((IFn)new puppet_code_utils$fn__45218()).invoke();
            ((IFn)new puppet_code_utils$fn__45251()).invoke();
            ((IFn)new puppet_code_utils$fn__45291()).invoke();
            ((IFn)new puppet_code_utils$fn__45327()).invoke();
            ((IFn)new puppet_code_utils$fn__45357()).invoke();
            ((IFn)new puppet_code_utils$fn__45392()).invoke();
            ((IFn)new puppet_code_utils$fn__45417()).invoke();
            ((IFn)new puppet_code_utils$fn__45454()).invoke();
            ((IFn)new puppet_code_utils$fn__45477()).invoke();
            ((IFn)new puppet_code_utils$fn__45505()).invoke();
            ((IFn)new puppet_code_utils$fn__45536()).invoke();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * RT.var interns each Var, creating it if it is absent, so these fields are never null even
     * for schema.core Vars. Their values are only read later through getRawRoot in load.
     */
    public static void __init0() {
        inNs = (Var)RT.var("clojure.core", "in-ns");
        // A null namespace argument gives an unqualified symbol, which is what in-ns and the
        // equals check against clojure.core expect.
        nsSymbol = (clojure.lang.AFn)Symbol.intern((String)null, "galvotor.enterprise.file-sync.puppet-code-utils");
        coreSymbol = (clojure.lang.AFn)Symbol.intern((String)null, "clojure.core");
        submoduleCommits = (Var)RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "SubmoduleCommits");
        // Source-position metadata for SubmoduleCommits; the other *Meta maps follow the same
        // pattern, and some add a doc string.
        submoduleCommitsMeta = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "line"), 20, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
        keywordSchema = (Var)RT.var("schema.core", "Keyword");
        strSchema = (Var)RT.var("schema.core", "Str");
        repoCommits = (Var)RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "RepoCommits");
        repoCommitsMeta = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "line"), 23, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
        commitKeyword = (Keyword)RT.keyword((String)null, "commit");
        maybeVar = (Var)RT.var("schema.core", "maybe");
        submodulesKeyword = (Keyword)RT.keyword((String)null, "submodules");
        liveDirCommits = (Var)RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "LiveDirCommits");
        liveDirCommitsMeta = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "line"), 27, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
        codeId = (Var)RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "CodeId");
        codeIdMeta = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "line"), 30, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
        namespaceKeyword = (Keyword)RT.keyword((String)null, "namespace");
        versionKeyword = (Keyword)RT.keyword((String)null, "version");
        environmentKeyword = (Keyword)RT.keyword((String)null, "environment");
        codeIdUrn = (Var)RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "CodeIdUrn");
        codeIdUrnMeta = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "line"), 36, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
        predVar = (Var)RT.var("schema.core", "pred");
        updatedStatus = (Var)RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "UpdatedStatus");
        updatedStatusMeta = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "line"), 39, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
        deletedFilesKeyword = (Keyword)RT.keyword((String)null, "deleted_files");
        newFilesKeyword = (Keyword)RT.keyword((String)null, "new_files");
        updatedFilesKeyword = (Keyword)RT.keyword((String)null, "updated_files");
        puppetCodeConfig = (Var)RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "PuppetCodeConfig");
        puppetCodeConfigMeta = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "line"), 44, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj", RT.keyword((String)null, "doc"), "Schema describing the configuation of the puppet-code repo that is required\n  for the pre-commit-hook-commands to operate.");
        codedirStagingKeyword = (Keyword)RT.keyword((String)null, "codedir_staging");
        environmentpathStagingKeyword = (Keyword)RT.keyword((String)null, "environmentpath_staging");
        puppetCodeStatus = (Var)RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "PuppetCodeStatus");
        puppetCodeStatusMeta = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "line"), 50, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj", RT.keyword((String)null, "doc"), "Schema describing the status of the puppet-code repo that is handed off to\n  pre-commit-hook-commands in JSON format.");
        mergeVar = (Var)RT.var("clojure.core", "merge");
        allEnvironmentsKeyword = (Keyword)RT.keyword((String)null, "all_environments");
        deletedEnvironmentsKeyword = (Keyword)RT.keyword((String)null, "deleted_environments");
        newEnvironmentsKeyword = (Keyword)RT.keyword((String)null, "new_environments");
        updatedEnvironmentsKeyword = (Keyword)RT.keyword((String)null, "updated_environments");
        puppetCodeRepoId = (Var)RT.var("galvotor.enterprise.file-sync.puppet-code-utils", "puppet-code-repo-id");
        // The arglists entry records one parameter, a map destructured with :keys
        // [pe-puppetserver]; this is metadata only and does not affect how the function is called.
        puppetCodeRepoIdMeta = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList((Object[])new Object[] { Tuple.create((Object)RT.map(RT.keyword((String)null, "keys"), (Object)Tuple.create((Object)Symbol.intern((String)null, "pe-puppetserver")))) })), RT.keyword((String)null, "doc"), "Returns the value of the `pe-puppetserver.puppet-code-repo` setting or\n  throws an exception if it does not exist. This value is expected to refer\n  to a repository in `file-sync.repos`.", RT.keyword((String)null, "line"), 108, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync/puppet_code_utils.clj");
    }
}
