/*
 * Loads the Clojure namespace galvotor.enterprise.file-sync-errors, which defines string error
 * kinds, predicates over them, and Plumatic Schema map schemas for the error maps of a repository
 * sync workflow. The static initializer first fills the static fields with interned vars,
 * keywords, symbols and source-position metadata maps. It then calls load with the namespace and
 * class loader pushed as thread bindings. load switches into the namespace and binds each var's
 * root in dependency order: kind strings and predicates first, then RepoBaseError, then the
 * schemas built from it, then the FileSyncError union and the x-argument predicates. Each schema
 * reads other var roots once, at load time, so it holds whatever those roots were at that moment,
 * and the binding order is what keeps the schemas complete.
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
 * Holds no instance state; every field is static and is written once by __init0 or __init1 before
 * load reads it.
 */
public class file_sync_errors__init
{
/**
 * Fields come in groups per definition: a Var for the namespace entry, an AFn map with its :line,
 * :column and :file metadata, and sometimes a Keyword used as a kind or a map key. Fields that
 * name clojure.core or schema.core vars refer to library functions that load invokes through their
 * roots.
 */
public static Var inNsVar ; 
public static AFn nsSymbol ; 
public static AFn clojureCoreSymbol ; 
public static Var errorTypeCommitVar ; 
public static Keyword fileKeyword ; 
/**
 * Metadata maps hold source positions only; the predicate ones also carry :arglists describing a
 * single parameter.
 */
public static AFn errorTypeCommitMeta ; 
public static Var strVar ; 
public static Keyword commitErrorKeyword ; 
public static Var errorTypeCommitPredVar ; 
public static AFn errorTypeCommitPredMeta ; 
public static Var errorTypePollVar ; 
public static AFn errorTypePollMeta ; 
public static Keyword pollErrorKeyword ; 
public static Var errorTypePollPredVar ; 
public static AFn errorTypePollPredMeta ; 
public static Var errorTypeFetchVar ; 
public static AFn errorTypeFetchMeta ; 
public static Keyword fetchErrorKeyword ; 
public static Var errorTypeFetchPredVar ; 
public static AFn errorTypeFetchPredMeta ; 
public static Var errorTypeSyncVar ; 
public static AFn errorTypeSyncMeta ; 
public static Keyword syncErrorKeyword ; 
public static Var errorTypeSyncPredVar ; 
public static AFn errorTypeSyncPredMeta ; 
public static Var errorTypeSubmoduleVar ; 
public static AFn errorTypeSubmoduleMeta ; 
public static Keyword submoduleErrorKeyword ; 
public static Var errorTypeSubmodulePredVar ; 
public static AFn errorTypeSubmodulePredMeta ; 
public static Var errorTypeContentVar ; 
public static AFn errorTypeContentMeta ; 
public static Keyword contentErrorKeyword ; 
public static Var errorTypeContentPredVar ; 
public static AFn errorTypeContentPredMeta ; 
public static Var errorTypeConfigVar ; 
public static AFn errorTypeConfigMeta ; 
public static Keyword configErrorKeyword ; 
public static Var repoBaseErrorVar ; 
public static AFn repoBaseErrorMeta ; 
public static Keyword repoNameKeyword ; 
public static Var strSchemaVar ; 
public static Keyword msgKeyword ; 
public static Var optionalKeyVar ; 
public static Keyword causeKeyword ; 
public static Var conditionalVar ; 
/**
 * Holds the java.lang.Exception Class; Schema treats a Class as a schema that accepts instances of
 * it, so this object serves as a :cause schema.
 */
public static Object exceptionClassObject ; 
public static Keyword elseKeyword ; 
public static Var commitErrorVar ; 
public static AFn commitErrorMeta ; 
public static Var assocVar ; 
public static Keyword kindKeyword ; 
public static Var eqVar ; 
public static Keyword repoPathKeyword ; 
public static Keyword stagingDirKeyword ; 
public static Var pollErrorVar ; 
public static AFn pollErrorMeta ; 
public static Var fetchErrorVar ; 
public static AFn fetchErrorMeta ; 
public static Var syncErrorVar ; 
public static AFn syncErrorMeta ; 
public static Keyword liveDirKeyword ; 
public static Keyword liveDirDiffKeyword ; 
public static Var maybeVar ; 
public static Var workingDirWithSubmodulesDiffVar ; 
public static Var submoduleErrorVar ; 
public static AFn submoduleErrorMeta ; 
public static Keyword submodulePathKeyword ; 
public static Var contentErrorVar ; 
public static AFn contentErrorMeta ; 
public static Keyword revisionKeyword ; 
public static Keyword submoduleKeyword ; 
public static Var configErrorVar ; 
public static AFn configErrorMeta ; 
public static Var fileSyncErrorVar ; 
public static AFn fileSyncErrorMeta ; 
public static Var fileSyncErrorPredVar ; 
public static AFn fileSyncErrorPredMeta ; 
public static Var commitErrorPredVar ; 
public static AFn commitErrorPredMeta ; 
public static Var pollErrorPredVar ; 
public static AFn pollErrorPredMeta ; 
public static Var fetchErrorPredVar ; 
public static AFn fetchErrorPredMeta ; 
public static Var syncErrorPredVar ; 
public static AFn syncErrorPredMeta ; 
public static Var submoduleErrorPredVar ; 
public static AFn submoduleErrorPredMeta ; 
public static Var contentErrorPredVar ; 
public static AFn contentErrorPredMeta ; 
public static Var configErrorPredVar ; 
public static AFn configErrorPredMeta ; 

/**
 * Both init methods must run before load, because load dereferences every field and a null field
 * would throw inside its try.
 */
static
{
// Neither init method reads a field the other sets; together they must finish before the bindings
// are pushed.
__init0();
__init1();
// Pushes thread bindings for *ns* and for the loader var, using this class's own class loader, so
// the namespace switch made inside load stays local to this thread.
clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.file_sync_errors__init").getClassLoader());
try
  {
// If load throws, the exception leaves this static initializer and class initialization fails.
load();
  }
finally
  {
// Popping in finally restores the caller's *ns* and loader bindings even when load throws, so a
// failed load leaves the thread's bindings as they were.
Var.popThreadBindings();
  }
}

/**
 * Interns every var, keyword and symbol the namespace refers to. RT.var creates a var that is
 * absent but leaves it unbound, so these vars exist by name before load gives them roots.
 */
public static void __init0()
{
// in-ns is fetched as a var, not called; load later invokes its root with nsSymbol.
inNsVar = (Var)RT.var("clojure.core", "in-ns");
// Used twice in load: passed to in-ns, and compared with clojure.core before the registration
// step.
nsSymbol = (AFn)Symbol.intern(null, "galvotor.enterprise.file-sync-errors");
clojureCoreSymbol = (AFn)Symbol.intern(null, "clojure.core");
// Vars in galvotor.enterprise.file-sync-errors are this namespace's own definitions; the others
// point into clojure.core, schema.core and galvotor.enterprise.jgit-utils.
errorTypeCommitVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "error-type-commit");
fileKeyword = (Keyword)RT.keyword(null, "file");
// Keys and values alternate in RT.map, so this call builds a three-entry map of line, column and
// file.
errorTypeCommitMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(9), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
strVar = (Var)RT.var("clojure.core", "str");
// Namespaced keyword; load turns it into the commit kind string with str.
commitErrorKeyword = (Keyword)RT.keyword("galvotor.enterprise.file-sync-errors", "commit-error");
errorTypeCommitPredVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "error-type-commit?");
// Unlike the plain value definitions, predicate metadata adds :arglists, a list holding one vector
// with the symbol e, which describes a one-argument function.
errorTypeCommitPredMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))})), RT.keyword(null, "line"), Integer.valueOf(10), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
errorTypePollVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "error-type-poll");
errorTypePollMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(11), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
pollErrorKeyword = (Keyword)RT.keyword("galvotor.enterprise.file-sync-errors", "poll-error");
errorTypePollPredVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "error-type-poll?");
errorTypePollPredMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))})), RT.keyword(null, "line"), Integer.valueOf(12), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
errorTypeFetchVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "error-type-fetch");
errorTypeFetchMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(13), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
fetchErrorKeyword = (Keyword)RT.keyword("galvotor.enterprise.file-sync-errors", "fetch-error");
errorTypeFetchPredVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "error-type-fetch?");
errorTypeFetchPredMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))})), RT.keyword(null, "line"), Integer.valueOf(14), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
errorTypeSyncVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "error-type-sync");
errorTypeSyncMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(15), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
syncErrorKeyword = (Keyword)RT.keyword("galvotor.enterprise.file-sync-errors", "sync-error");
errorTypeSyncPredVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "error-type-sync?");
errorTypeSyncPredMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))})), RT.keyword(null, "line"), Integer.valueOf(16), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
errorTypeSubmoduleVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "error-type-submodule");
errorTypeSubmoduleMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(17), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
submoduleErrorKeyword = (Keyword)RT.keyword("galvotor.enterprise.file-sync-errors", "submodule-error");
errorTypeSubmodulePredVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "error-type-submodule?");
errorTypeSubmodulePredMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))})), RT.keyword(null, "line"), Integer.valueOf(18), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
errorTypeContentVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "error-type-content");
errorTypeContentMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(19), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
contentErrorKeyword = (Keyword)RT.keyword("galvotor.enterprise.file-sync-errors", "content-error");
errorTypeContentPredVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "error-type-content?");
errorTypeContentPredMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))})), RT.keyword(null, "line"), Integer.valueOf(20), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
errorTypeConfigVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "error-type-config");
errorTypeConfigMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(21), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
configErrorKeyword = (Keyword)RT.keyword("galvotor.enterprise.file-sync-errors", "config-error");
repoBaseErrorVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "RepoBaseError");
repoBaseErrorMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(23), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
repoNameKeyword = (Keyword)RT.keyword(null, "repo-name");
// Schema's Str, the value schema for most string fields below.
strSchemaVar = (Var)RT.var("schema.core", "Str");
msgKeyword = (Keyword)RT.keyword(null, "msg");
// optional-key wraps a key so a map may omit it; it is used for :cause and :submodule.
optionalKeyVar = (Var)RT.var("schema.core", "optional-key");
causeKeyword = (Keyword)RT.keyword(null, "cause");
// conditional builds a schema from predicate and schema pairs and checks a value against the
// schema of the first predicate that returns truthy; it is used for the :cause field and for
// FileSyncError.
conditionalVar = (Var)RT.var("schema.core", "conditional");
exceptionClassObject = RT.classForName("java.lang.Exception");
// Inside conditional, the :else keyword stands for a predicate that always matches, so it works as
// the fallback branch.
elseKeyword = (Keyword)RT.keyword(null, "else");
commitErrorVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "CommitError");
commitErrorMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(30), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
assocVar = (Var)RT.var("clojure.core", "assoc");
kindKeyword = (Keyword)RT.keyword(null, "kind");
eqVar = (Var)RT.var("schema.core", "eq");
repoPathKeyword = (Keyword)RT.keyword(null, "repo-path");
stagingDirKeyword = (Keyword)RT.keyword(null, "staging-dir");
pollErrorVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "PollError");
pollErrorMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(36), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
fetchErrorVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "FetchError");
fetchErrorMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(41), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
syncErrorVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "SyncError");
syncErrorMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(46), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
liveDirKeyword = (Keyword)RT.keyword(null, "live-dir");
liveDirDiffKeyword = (Keyword)RT.keyword(null, "live-dir-diff");
// maybe accepts nil or a value matching the wrapped schema.
maybeVar = (Var)RT.var("schema.core", "maybe");
// Belongs to another namespace; load reads its root when building SyncError, so
// galvotor.enterprise.jgit-utils must have bound it by then, or the schema would hold the unbound
// placeholder.
workingDirWithSubmodulesDiffVar = (Var)RT.var("galvotor.enterprise.jgit-utils", "WorkingDirWithSubmodulesDiff");
submoduleErrorVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "SubmoduleError");
submoduleErrorMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(53), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
submodulePathKeyword = (Keyword)RT.keyword(null, "submodule-path");
contentErrorVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "ContentError");
contentErrorMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(60), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
}
/**
 * Continues the interning from __init0 with the config kind, the FileSyncError union and the
 * x-argument predicates.
 */
public static void __init1()
{
revisionKeyword = (Keyword)RT.keyword(null, "revision");
submoduleKeyword = (Keyword)RT.keyword(null, "submodule");
configErrorVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "ConfigError");
configErrorMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(68), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
fileSyncErrorVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "FileSyncError");
fileSyncErrorMeta = (AFn)RT.map(RT.keyword(null, "line"), Integer.valueOf(72), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
fileSyncErrorPredVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "file-sync-error?");
// These predicates declare the parameter x rather than e, according to their :arglists.
fileSyncErrorPredMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(81), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
commitErrorPredVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "commit-error?");
commitErrorPredMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(82), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
pollErrorPredVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "poll-error?");
pollErrorPredMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(83), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
fetchErrorPredVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "fetch-error?");
fetchErrorPredMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(84), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
syncErrorPredVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "sync-error?");
syncErrorPredMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(85), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
submoduleErrorPredVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "submodule-error?");
submoduleErrorPredMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(86), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
contentErrorPredVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "content-error?");
contentErrorPredMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(87), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
configErrorPredVar = (Var)RT.var("galvotor.enterprise.file-sync-errors", "config-error?");
configErrorPredMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(88), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "galvotor/enterprise/file_sync_errors.clj");
}
/**
 * Runs the namespace's top-level definitions in source order. Any throwable is passed through
 * rethrow, so checked exceptions escape unwrapped without a throws clause.
 */
public static void load()
{
try
  {
((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
(new file_sync_errors$loading__6814__auto____37077()).invoke();
// register the namespace, unless it is clojure.core itself
if(!((Symbol)nsSymbol).equals(clojureCoreSymbol))
 {
LockingTransaction.runInTransaction((Callable)new file_sync_errors$fn__37079());
 }

// For each var, setMeta comes before bindRoot, so the metadata is in place by the time the root is
// visible.
errorTypeCommitVar.setMeta((IPersistentMap)errorTypeCommitMeta);
// The kind value is the string form of the keyword, leading colon included: str of
// :galvotor.enterprise.file-sync-errors/commit-error gives
// ":galvotor.enterprise.file-sync-errors/commit-error". The schemas below match :kind with eq
// against this string, so a map holding the keyword itself under :kind would not match.
errorTypeCommitVar.bindRoot(((IFn)strVar.getRawRoot()).invoke(commitErrorKeyword));
errorTypeCommitPredVar.setMeta((IPersistentMap)errorTypeCommitPredMeta);
// The predicate is a one-argument function object defined in its own class; it is bound right
// after its kind string.
errorTypeCommitPredVar.bindRoot(new file_sync_errors$error_type_commit_QMARK_());
errorTypePollVar.setMeta((IPersistentMap)errorTypePollMeta);
errorTypePollVar.bindRoot(((IFn)strVar.getRawRoot()).invoke(pollErrorKeyword));
errorTypePollPredVar.setMeta((IPersistentMap)errorTypePollPredMeta);
errorTypePollPredVar.bindRoot(new file_sync_errors$error_type_poll_QMARK_());
errorTypeFetchVar.setMeta((IPersistentMap)errorTypeFetchMeta);
errorTypeFetchVar.bindRoot(((IFn)strVar.getRawRoot()).invoke(fetchErrorKeyword));
errorTypeFetchPredVar.setMeta((IPersistentMap)errorTypeFetchPredMeta);
errorTypeFetchPredVar.bindRoot(new file_sync_errors$error_type_fetch_QMARK_());
errorTypeSyncVar.setMeta((IPersistentMap)errorTypeSyncMeta);
errorTypeSyncVar.bindRoot(((IFn)strVar.getRawRoot()).invoke(syncErrorKeyword));
errorTypeSyncPredVar.setMeta((IPersistentMap)errorTypeSyncPredMeta);
errorTypeSyncPredVar.bindRoot(new file_sync_errors$error_type_sync_QMARK_());
errorTypeSubmoduleVar.setMeta((IPersistentMap)errorTypeSubmoduleMeta);
errorTypeSubmoduleVar.bindRoot(((IFn)strVar.getRawRoot()).invoke(submoduleErrorKeyword));
errorTypeSubmodulePredVar.setMeta((IPersistentMap)errorTypeSubmodulePredMeta);
errorTypeSubmodulePredVar.bindRoot(new file_sync_errors$error_type_submodule_QMARK_());
errorTypeContentVar.setMeta((IPersistentMap)errorTypeContentMeta);
errorTypeContentVar.bindRoot(((IFn)strVar.getRawRoot()).invoke(contentErrorKeyword));
errorTypeContentPredVar.setMeta((IPersistentMap)errorTypeContentPredMeta);
errorTypeContentPredVar.bindRoot(new file_sync_errors$error_type_content_QMARK_());
errorTypeConfigVar.setMeta((IPersistentMap)errorTypeConfigMeta);
// Last kind string; ConfigError below reads its root.
errorTypeConfigVar.bindRoot(((IFn)strVar.getRawRoot()).invoke(configErrorKeyword));
repoBaseErrorVar.setMeta((IPersistentMap)repoBaseErrorMeta);
// RepoBaseError requires :repo-name and :msg as strings and allows an optional :cause. A cause
// that the function object accepts is checked as an Exception instance; otherwise the :else branch
// requires a string. RT.map throws on duplicate keys, and one key here is computed by
// optional-key.
repoBaseErrorVar.bindRoot(RT.map(repoNameKeyword, strSchemaVar.getRawRoot(), msgKeyword, strSchemaVar.getRawRoot(), ((IFn)optionalKeyVar.getRawRoot()).invoke(causeKeyword), ((IFn)conditionalVar.getRawRoot()).invoke(new file_sync_errors$fn__37088(), exceptionClassObject, elseKeyword, strSchemaVar.getRawRoot())));
commitErrorVar.setMeta((IPersistentMap)commitErrorMeta);
// CommitError is RepoBaseError plus three keys: :kind must equal the commit kind string, and
// :repo-path and :staging-dir are strings. RepoBaseError's root must already be bound, because
// assoc on the unbound placeholder would fail.
commitErrorVar.bindRoot(((IFn)assocVar.getRawRoot()).invoke(repoBaseErrorVar.getRawRoot(), kindKeyword, ((IFn)eqVar.getRawRoot()).invoke(errorTypeCommitVar.getRawRoot()), repoPathKeyword, strSchemaVar.getRawRoot(), stagingDirKeyword, strSchemaVar.getRawRoot()));
pollErrorVar.setMeta((IPersistentMap)pollErrorMeta);
// PollError stands alone instead of extending RepoBaseError: it has no :repo-name, and :cause,
// when present, must be an Exception instance, with no string fallback.
pollErrorVar.bindRoot(RT.map(kindKeyword, ((IFn)eqVar.getRawRoot()).invoke(errorTypePollVar.getRawRoot()), msgKeyword, strSchemaVar.getRawRoot(), ((IFn)optionalKeyVar.getRawRoot()).invoke(causeKeyword), exceptionClassObject));
fetchErrorVar.setMeta((IPersistentMap)fetchErrorMeta);
// FetchError adds only the fetch kind and :repo-path to the base keys.
fetchErrorVar.bindRoot(((IFn)assocVar.getRawRoot()).invoke(repoBaseErrorVar.getRawRoot(), kindKeyword, ((IFn)eqVar.getRawRoot()).invoke(errorTypeFetchVar.getRawRoot()), repoPathKeyword, strSchemaVar.getRawRoot()));
syncErrorVar.setMeta((IPersistentMap)syncErrorMeta);
// SyncError adds :live-dir as a string and :live-dir-diff, which may be nil and otherwise must
// satisfy WorkingDirWithSubmodulesDiff.
syncErrorVar.bindRoot(((IFn)assocVar.getRawRoot()).invoke(repoBaseErrorVar.getRawRoot(), kindKeyword, ((IFn)eqVar.getRawRoot()).invoke(errorTypeSyncVar.getRawRoot()), repoPathKeyword, strSchemaVar.getRawRoot(), liveDirKeyword, strSchemaVar.getRawRoot(), liveDirDiffKeyword, ((IFn)maybeVar.getRawRoot()).invoke(workingDirWithSubmodulesDiffVar.getRawRoot())));
submoduleErrorVar.setMeta((IPersistentMap)submoduleErrorMeta);
// SubmoduleError adds :submodule-path and :live-dir, both strings.
submoduleErrorVar.bindRoot(((IFn)assocVar.getRawRoot()).invoke(repoBaseErrorVar.getRawRoot(), kindKeyword, ((IFn)eqVar.getRawRoot()).invoke(errorTypeSubmoduleVar.getRawRoot()), repoPathKeyword, strSchemaVar.getRawRoot(), submodulePathKeyword, strSchemaVar.getRawRoot(), liveDirKeyword, strSchemaVar.getRawRoot()));
contentErrorVar.setMeta((IPersistentMap)contentErrorMeta);
// ContentError adds :file and :revision as strings and an optional string :submodule. For example,
// a map with :repo-name, :msg, :kind equal to the content kind string, :repo-path, :file and
// :revision passes with or without :submodule.
contentErrorVar.bindRoot(((IFn)assocVar.getRawRoot()).invoke(repoBaseErrorVar.getRawRoot(), kindKeyword, ((IFn)eqVar.getRawRoot()).invoke(errorTypeContentVar.getRawRoot()), repoPathKeyword, strSchemaVar.getRawRoot(), fileKeyword, strSchemaVar.getRawRoot(), revisionKeyword, strSchemaVar.getRawRoot(), ((IFn)optionalKeyVar.getRawRoot()).invoke(submoduleKeyword), strSchemaVar.getRawRoot()));
configErrorVar.setMeta((IPersistentMap)configErrorMeta);
// ConfigError holds only :msg and :kind. mapUniqueKeys skips the duplicate-key check; its two keys
// are distinct constant keywords.
configErrorVar.bindRoot(RT.mapUniqueKeys(msgKeyword, strSchemaVar.getRawRoot(), kindKeyword, ((IFn)eqVar.getRawRoot()).invoke(errorTypeConfigVar.getRawRoot())));
fileSyncErrorVar.setMeta((IPersistentMap)fileSyncErrorMeta);
// FileSyncError dispatches over six predicate and schema pairs in this order: commit, poll, fetch,
// sync, submodule, content. The first predicate that returns truthy chooses the schema, and a
// value for which none does fails validation. For example, a value for which error-type-commit? is
// falsy and error-type-poll? is truthy is checked against PollError only. The pairs hold the
// predicates' roots, so every error-type predicate must be bound above this line.
fileSyncErrorVar.bindRoot(((IFn)conditionalVar.getRawRoot()).invoke(errorTypeCommitPredVar.getRawRoot(), commitErrorVar.getRawRoot(), errorTypePollPredVar.getRawRoot(), pollErrorVar.getRawRoot(), errorTypeFetchPredVar.getRawRoot(), fetchErrorVar.getRawRoot(), errorTypeSyncPredVar.getRawRoot(), syncErrorVar.getRawRoot(), errorTypeSubmodulePredVar.getRawRoot(), submoduleErrorVar.getRawRoot(), errorTypeContentPredVar.getRawRoot(), contentErrorVar.getRawRoot()));

fileSyncErrorPredVar.setMeta((IPersistentMap)fileSyncErrorPredMeta);
// The x-argument predicates are bound after every schema; each body is defined in its own class.
fileSyncErrorPredVar.bindRoot(new file_sync_errors$file_sync_error_QMARK_());

commitErrorPredVar.setMeta((IPersistentMap)commitErrorPredMeta);
commitErrorPredVar.bindRoot(new file_sync_errors$commit_error_QMARK_());

pollErrorPredVar.setMeta((IPersistentMap)pollErrorPredMeta);
pollErrorPredVar.bindRoot(new file_sync_errors$poll_error_QMARK_());

fetchErrorPredVar.setMeta((IPersistentMap)fetchErrorPredMeta);
fetchErrorPredVar.bindRoot(new file_sync_errors$fetch_error_QMARK_());

syncErrorPredVar.setMeta((IPersistentMap)syncErrorPredMeta);
syncErrorPredVar.bindRoot(new file_sync_errors$sync_error_QMARK_());

submoduleErrorPredVar.setMeta((IPersistentMap)submoduleErrorPredMeta);
submoduleErrorPredVar.bindRoot(new file_sync_errors$submodule_error_QMARK_());

contentErrorPredVar.setMeta((IPersistentMap)contentErrorPredMeta);
contentErrorPredVar.bindRoot(new file_sync_errors$content_error_QMARK_());

configErrorPredVar.setMeta((IPersistentMap)configErrorPredMeta);
// Every var in this namespace has a root after this line; the function objects below then run once
// each, in the order written.
configErrorPredVar.bindRoot(new file_sync_errors$config_error_QMARK_());
(new file_sync_errors$fn__37104()).invoke();
(new file_sync_errors$fn__37131()).invoke();
(new file_sync_errors$fn__37155()).invoke();
(new file_sync_errors$fn__37181()).invoke();
(new file_sync_errors$fn__37209()).invoke();
(new file_sync_errors$fn__37237()).invoke();
(new file_sync_errors$fn__37266()).invoke();
(new file_sync_errors$fn__37289()).invoke();
(new file_sync_errors$fn__37313()).invoke();
  }
catch (Throwable e)
  {
// Hands the original throwable to rethrow; the throw keyword only satisfies flow analysis, because
// rethrow never returns normally.
throw rethrow(e);
  }
}

// rethrows any throwable unchecked
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
{
// The cast to T is erased at runtime, so the throwable is thrown unchanged, whether checked or
// not. At the call site T is inferred as RuntimeException, so load needs no throws clause.
throw (T)thrown;
}
}
