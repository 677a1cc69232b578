/*
 * Loads the Clojure namespace galvotor.code-manager.core into the runtime when this class is
 * initialized. The static initializer interns every var the namespace defines or reads, builds
 * each var's metadata map and two compiled patterns, then pushes thread bindings for the namespace
 * and class loader, calls load, and pops those bindings in a finally. load switches to the
 * namespace, runs a loading step and a ref transaction, then gives each var its metadata and root
 * value in a fixed sequence, invoking several unnamed function objects between bindings. All
 * shared state is the public static fields, written in the initializer and read by load.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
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
import java.util.regex.Pattern;

/**
 * Each definition gets a pair of public static fields, a Var handle and an AFn metadata map; the
 * two pattern definitions also get a value field. Two further vars, in-ns and clj-time's
 * formatters, belong to other namespaces and have no metadata field because this class only reads
 * them. None of the fields is final, and every one is assigned in the static initializer before
 * load reads it.
 */
public class core__init
{
/**
 * Handle to clojure.core/in-ns; its root is a function that takes a symbol and makes that
 * namespace current.
 */
public static Var IN_NS_VAR;
/**
 * Symbol naming this namespace; load passes it to in-ns and compares it with CLOJURE_CORE_SYMBOL.
 */
public static AFn NS_SYMBOL;
/**
 * Used only in the namespace test inside load.
 */
public static AFn CLOJURE_CORE_SYMBOL;
/**
 * Var and metadata for valid-entity-name; VALID_ENTITY_NAME_VALUE holds the compiled pattern that
 * load binds as its root.
 */
public static Var VALID_ENTITY_NAME_VAR;
public static AFn VALID_ENTITY_NAME_META;
public static Object VALID_ENTITY_NAME_VALUE;
/**
 * Same arrangement as valid-entity-name, with its own pattern held in VALID_MODULE_NAME_VALUE.
 */
public static Var VALID_MODULE_NAME_VAR;
public static AFn VALID_MODULE_NAME_META;
public static Object VALID_MODULE_NAME_VALUE;
/**
 * Unlike the two pattern vars, datetime-formatter has no value field: its root is computed inside
 * load by looking up DATE_TIME_KEYWORD in the root of CLJ_TIME_FORMATTERS_VAR.
 */
public static Var DATETIME_FORMATTER_VAR;
public static AFn DATETIME_FORMATTER_META;
/**
 * Var from the clj-time.format namespace, read but never bound by this class.
 */
public static Var CLJ_TIME_FORMATTERS_VAR;
/**
 * Key looked up in the clj-time formatters root to choose the formatter bound to
 * datetime-formatter.
 */
public static Keyword DATE_TIME_KEYWORD;
/**
 * From here each pair names one function var; load binds each to a new instance of its function
 * class, so none of them needs a value field.
 */
public static Var FORMAT_DATE_TIME_VAR;
public static AFn FORMAT_DATE_TIME_META;
public static Var CONVERT_CREDENTIALS_TO_CLI_VAR;
public static AFn CONVERT_CREDENTIALS_TO_CLI_META;
public static Var DEPLOY_CMD_VAR;
public static AFn DEPLOY_CMD_META;
public static Var SAVE_SSHKEY_FROM_REQUEST_VAR;
public static AFn SAVE_SSHKEY_FROM_REQUEST_META;
public static Var BUILD_DEPLOY_ENVIRONMENT_ARGS_VAR;
public static AFn BUILD_DEPLOY_ENVIRONMENT_ARGS_META;
public static Var BUILD_DEPLOY_MODULE_ARGS_VAR;
public static AFn BUILD_DEPLOY_MODULE_ARGS_META;
public static Var SH_WITH_OPTIONS_VAR;
public static AFn SH_WITH_OPTIONS_META;
public static Var COLLECT_ENVIRONMENTS_VAR;
public static AFn COLLECT_ENVIRONMENTS_META;
public static Var DEPLOY_DATA_ERROR_VAR;
public static AFn DEPLOY_DATA_ERROR_META;
public static Var GET_DEPLOY_DATA_VAR;
public static AFn GET_DEPLOY_DATA_META;
public static Var GET_DEPLOY_DATA_ALL_ENVIRONMENTS_VAR;
public static AFn GET_DEPLOY_DATA_ALL_ENVIRONMENTS_META;
public static Var DEPLOY_TO_RESPONSE_VAR;
public static AFn DEPLOY_TO_RESPONSE_META;
public static Var GET_SUBMODULE_DATA_VAR;
public static AFn GET_SUBMODULE_DATA_META;
public static Var FILE_SYNC_REPO_STATUS_TO_RESPONSE_VAR;
public static AFn FILE_SYNC_REPO_STATUS_TO_RESPONSE_META;
public static Var UNFINISHED_DEPLOY_STATUS_TO_RESPONSE_VAR;
public static AFn UNFINISHED_DEPLOY_STATUS_TO_RESPONSE_META;
public static Var CLIENT_REPO_STATUS_VAR;
public static AFn CLIENT_REPO_STATUS_META;
public static Var CLIENT_FILE_SYNC_STATUS_TO_RESPONSE_VAR;
public static AFn CLIENT_FILE_SYNC_STATUS_TO_RESPONSE_META;
public static Var DELIVER_HOOKS_VAR;
public static AFn DELIVER_HOOKS_META;
public static Var RUN_ENVIRONMENT_HOOKS_VAR;
public static AFn RUN_ENVIRONMENT_HOOKS_META;
public static Var LOG_R10K_OUTPUT_VAR;
public static AFn LOG_R10K_OUTPUT_META;
public static Var R10K_OUTPUT_TO_DEPLOY_FAILURE_VAR;
public static AFn R10K_OUTPUT_TO_DEPLOY_FAILURE_META;
public static Var DO_DEPLOY_VAR;
public static AFn DO_DEPLOY_META;
public static Var INNER_DEPLOY_GENERIC_VAR;
public static AFn INNER_DEPLOY_GENERIC_META;
public static Var INNER_DEPLOY_MODULES_VAR;
public static AFn INNER_DEPLOY_MODULES_META;
public static Var INNER_DEPLOY_VAR;
public static AFn INNER_DEPLOY_META;
public static Var UPDATE_RESULT_VAR;
public static AFn UPDATE_RESULT_META;
public static Var WRITE_PROJECT_YAML_VAR;
public static AFn WRITE_PROJECT_YAML_META;
public static Var DEPLOY_GENERIC_VAR;
public static AFn DEPLOY_GENERIC_META;
public static Var VALIDATE_ENVIRONMENTS_VAR;
public static AFn VALIDATE_ENVIRONMENTS_META;
public static Var VALIDATE_PROJECT_NAME_VAR;
public static AFn VALIDATE_PROJECT_NAME_META;
public static Var VALIDATE_MODULE_NAMES_VAR;
public static AFn VALIDATE_MODULE_NAMES_META;
public static Var CLEANUP_CACHES_BANG_VAR;
public static AFn CLEANUP_CACHES_BANG_META;
public static Var DEPLOY_SYNCED_QMARK_VAR;
public static AFn DEPLOY_SYNCED_QMARK_META;
public static Var UPDATE_DEPLOY_STATUS_VAR;
public static AFn UPDATE_DEPLOY_STATUS_META;
public static Var PARSE_CLIENT_STATE_VAR;
public static AFn PARSE_CLIENT_STATE_META;
public static Var HANDLE_STATUS_EVENTS_VAR;
public static AFn HANDLE_STATUS_EVENTS_META;
public static Var INITIALIZE_METRICS_VAR;
public static AFn INITIALIZE_METRICS_META;

/**
 * Binds the root value and metadata of each var in galvotor.code-manager.core, in the same order
 * as the definitions in core.clj. The order matters because a later binding may read an earlier
 * var's root at load time, as the datetime-formatter binding does with clj-time's formatters.
 */
public static void load()
{
// Switches the current namespace before anything else, so the loading step and the later bindings
// resolve against galvotor.code-manager.core rather than the caller's namespace.
try{((IFn)IN_NS_VAR.getRawRoot()).invoke(NS_SYMBOL);
((IFn)new core$loading__6814__auto____53887()).invoke();
// Both symbols are fixed constants and they differ, so this test passes on every load and the
// transaction below always runs.
if(!((Symbol)NS_SYMBOL).equals(CLOJURE_CORE_SYMBOL))
	{
	// runInTransaction runs the callable inside a ref transaction, joining one already running on
	// this thread or else starting a new one that can retry on conflict, so any ref changes the
	// callable makes commit together.
	LockingTransaction.runInTransaction((Callable)new core$fn__54804());
	}
// Each var receives its metadata map first and its root value second, and the pairs follow the
// same sequence as the fields. The patterns were compiled once in the static initializer and are
// bound here as they are.
VALID_ENTITY_NAME_VAR.setMeta((IPersistentMap)VALID_ENTITY_NAME_META);
// The root is the pattern \w+, one or more ASCII letters, digits or underscores under Java's
// default flags. For example, dev_2 consists only of such characters, dev-2 contains a hyphen, and
// an empty name has no characters at all.
VALID_ENTITY_NAME_VAR.bindRoot(VALID_ENTITY_NAME_VALUE);
VALID_MODULE_NAME_VAR.setMeta((IPersistentMap)VALID_MODULE_NAME_META);
// The module pattern needs a lowercase ASCII letter first, then any mix of lowercase letters,
// digits and underscores. apache and ntp_2 fit it, while Apache and 2ntp fail on their first
// character.
VALID_MODULE_NAME_VAR.bindRoot(VALID_MODULE_NAME_VALUE);
DATETIME_FORMATTER_VAR.setMeta((IPersistentMap)DATETIME_FORMATTER_META);
// The clj-time formatters root is a map called as a function, so invoking it with :date-time looks
// up that key. clj-time.format must be loaded before this point, because invoking an unbound var's
// root throws; a key absent from the map would bind nil.
DATETIME_FORMATTER_VAR.bindRoot(((IFn)(CLJ_TIME_FORMATTERS_VAR.getRawRoot())).invoke(DATE_TIME_KEYWORD));
FORMAT_DATE_TIME_VAR.setMeta((IPersistentMap)FORMAT_DATE_TIME_META);
// The root is a newly constructed function object, not the result of a call. The function body
// does not run during load, only later when a caller invokes the var; the same holds for every
// function var bound below.
FORMAT_DATE_TIME_VAR.bindRoot(new core$format_date_time());
((IFn)new core$fn__54812()).invoke();
// An unnamed function object is invoked just before this binding, after format-date-time is bound.
// It runs during load, so any of the vars above that it reads already has its root, while the vars
// below still lack one from this load.
CONVERT_CREDENTIALS_TO_CLI_VAR.setMeta((IPersistentMap)CONVERT_CREDENTIALS_TO_CLI_META);
CONVERT_CREDENTIALS_TO_CLI_VAR.bindRoot(new core$convert_credentials_to_cli());
DEPLOY_CMD_VAR.setMeta((IPersistentMap)DEPLOY_CMD_META);
DEPLOY_CMD_VAR.bindRoot(new core$deploy_cmd());
SAVE_SSHKEY_FROM_REQUEST_VAR.setMeta((IPersistentMap)SAVE_SSHKEY_FROM_REQUEST_META);
SAVE_SSHKEY_FROM_REQUEST_VAR.bindRoot(new core$save_sshkey_from_request());
BUILD_DEPLOY_ENVIRONMENT_ARGS_VAR.setMeta((IPersistentMap)BUILD_DEPLOY_ENVIRONMENT_ARGS_META);
BUILD_DEPLOY_ENVIRONMENT_ARGS_VAR.bindRoot(new core$build_deploy_environment_args());
BUILD_DEPLOY_MODULE_ARGS_VAR.setMeta((IPersistentMap)BUILD_DEPLOY_MODULE_ARGS_META);
BUILD_DEPLOY_MODULE_ARGS_VAR.bindRoot(new core$build_deploy_module_args());
SH_WITH_OPTIONS_VAR.setMeta((IPersistentMap)SH_WITH_OPTIONS_META);
SH_WITH_OPTIONS_VAR.bindRoot(new core$sh_with_options());
COLLECT_ENVIRONMENTS_VAR.setMeta((IPersistentMap)COLLECT_ENVIRONMENTS_META);
COLLECT_ENVIRONMENTS_VAR.bindRoot(new core$collect_environments());
DEPLOY_DATA_ERROR_VAR.setMeta((IPersistentMap)DEPLOY_DATA_ERROR_META);
DEPLOY_DATA_ERROR_VAR.bindRoot(new core$deploy_data_error());
GET_DEPLOY_DATA_VAR.setMeta((IPersistentMap)GET_DEPLOY_DATA_META);
GET_DEPLOY_DATA_VAR.bindRoot(new core$get_deploy_data());
GET_DEPLOY_DATA_ALL_ENVIRONMENTS_VAR.setMeta((IPersistentMap)GET_DEPLOY_DATA_ALL_ENVIRONMENTS_META);
GET_DEPLOY_DATA_ALL_ENVIRONMENTS_VAR.bindRoot(new core$get_deploy_data_all_environments());
DEPLOY_TO_RESPONSE_VAR.setMeta((IPersistentMap)DEPLOY_TO_RESPONSE_META);
DEPLOY_TO_RESPONSE_VAR.bindRoot(new core$deploy__GT_response());
((IFn)new core$fn__54874()).invoke();
// Another unnamed function object is invoked just before this binding, once deploy->response is
// bound and before get-submodule-data is.
GET_SUBMODULE_DATA_VAR.setMeta((IPersistentMap)GET_SUBMODULE_DATA_META);
GET_SUBMODULE_DATA_VAR.bindRoot(new core$get_submodule_data());
FILE_SYNC_REPO_STATUS_TO_RESPONSE_VAR.setMeta((IPersistentMap)FILE_SYNC_REPO_STATUS_TO_RESPONSE_META);
FILE_SYNC_REPO_STATUS_TO_RESPONSE_VAR.bindRoot(new core$file_sync_repo_status__GT_response());
UNFINISHED_DEPLOY_STATUS_TO_RESPONSE_VAR.setMeta((IPersistentMap)UNFINISHED_DEPLOY_STATUS_TO_RESPONSE_META);
UNFINISHED_DEPLOY_STATUS_TO_RESPONSE_VAR.bindRoot(new core$unfinished_deploy_status__GT_response());
CLIENT_REPO_STATUS_VAR.setMeta((IPersistentMap)CLIENT_REPO_STATUS_META);
CLIENT_REPO_STATUS_VAR.bindRoot(new core$client_repo_status());
CLIENT_FILE_SYNC_STATUS_TO_RESPONSE_VAR.setMeta((IPersistentMap)CLIENT_FILE_SYNC_STATUS_TO_RESPONSE_META);
CLIENT_FILE_SYNC_STATUS_TO_RESPONSE_VAR.bindRoot(new core$client_file_sync_status__GT_response());
DELIVER_HOOKS_VAR.setMeta((IPersistentMap)DELIVER_HOOKS_META);
DELIVER_HOOKS_VAR.bindRoot(new core$deliver_hooks());
RUN_ENVIRONMENT_HOOKS_VAR.setMeta((IPersistentMap)RUN_ENVIRONMENT_HOOKS_META);
RUN_ENVIRONMENT_HOOKS_VAR.bindRoot(new core$run_environment_hooks());
LOG_R10K_OUTPUT_VAR.setMeta((IPersistentMap)LOG_R10K_OUTPUT_META);
LOG_R10K_OUTPUT_VAR.bindRoot(new core$log_r10k_output());
R10K_OUTPUT_TO_DEPLOY_FAILURE_VAR.setMeta((IPersistentMap)R10K_OUTPUT_TO_DEPLOY_FAILURE_META);
R10K_OUTPUT_TO_DEPLOY_FAILURE_VAR.bindRoot(new core$r10k_output__GT_deploy_failure());
DO_DEPLOY_VAR.setMeta((IPersistentMap)DO_DEPLOY_META);
DO_DEPLOY_VAR.bindRoot(new core$do_deploy());
INNER_DEPLOY_GENERIC_VAR.setMeta((IPersistentMap)INNER_DEPLOY_GENERIC_META);
INNER_DEPLOY_GENERIC_VAR.bindRoot(new core$inner_deploy_generic());
INNER_DEPLOY_MODULES_VAR.setMeta((IPersistentMap)INNER_DEPLOY_MODULES_META);
INNER_DEPLOY_MODULES_VAR.bindRoot(new core$inner_deploy_modules());
INNER_DEPLOY_VAR.setMeta((IPersistentMap)INNER_DEPLOY_META);
INNER_DEPLOY_VAR.bindRoot(new core$inner_deploy());
UPDATE_RESULT_VAR.setMeta((IPersistentMap)UPDATE_RESULT_META);
UPDATE_RESULT_VAR.bindRoot(new core$update_result());
WRITE_PROJECT_YAML_VAR.setMeta((IPersistentMap)WRITE_PROJECT_YAML_META);
WRITE_PROJECT_YAML_VAR.bindRoot(new core$write_project_yaml());
DEPLOY_GENERIC_VAR.setMeta((IPersistentMap)DEPLOY_GENERIC_META);
DEPLOY_GENERIC_VAR.bindRoot(new core$deploy_generic());
VALIDATE_ENVIRONMENTS_VAR.setMeta((IPersistentMap)VALIDATE_ENVIRONMENTS_META);
VALIDATE_ENVIRONMENTS_VAR.bindRoot(new core$validate_environments());
VALIDATE_PROJECT_NAME_VAR.setMeta((IPersistentMap)VALIDATE_PROJECT_NAME_META);
VALIDATE_PROJECT_NAME_VAR.bindRoot(new core$validate_project_name());
VALIDATE_MODULE_NAMES_VAR.setMeta((IPersistentMap)VALIDATE_MODULE_NAMES_META);
VALIDATE_MODULE_NAMES_VAR.bindRoot(new core$validate_module_names());
CLEANUP_CACHES_BANG_VAR.setMeta((IPersistentMap)CLEANUP_CACHES_BANG_META);
CLEANUP_CACHES_BANG_VAR.bindRoot(new core$cleanup_caches_BANG_());
DEPLOY_SYNCED_QMARK_VAR.setMeta((IPersistentMap)DEPLOY_SYNCED_QMARK_META);
DEPLOY_SYNCED_QMARK_VAR.bindRoot(new core$deploy_synced_QMARK_());
UPDATE_DEPLOY_STATUS_VAR.setMeta((IPersistentMap)UPDATE_DEPLOY_STATUS_META);
UPDATE_DEPLOY_STATUS_VAR.bindRoot(new core$update_deploy_status());
PARSE_CLIENT_STATE_VAR.setMeta((IPersistentMap)PARSE_CLIENT_STATE_META);
PARSE_CLIENT_STATE_VAR.bindRoot(new core$parse_client_state());
HANDLE_STATUS_EVENTS_VAR.setMeta((IPersistentMap)HANDLE_STATUS_EVENTS_META);
HANDLE_STATUS_EVENTS_VAR.bindRoot(new core$handle_status_events());
((IFn)new core$fn__55285()).invoke();
((IFn)new core$fn__55310()).invoke();
((IFn)new core$fn__55346()).invoke();
// Three unnamed function objects run one after another just before this binding, after
// handle-status-events is bound. initialize-metrics therefore has no root from this load while
// they run.
INITIALIZE_METRICS_VAR.setMeta((IPersistentMap)INITIALIZE_METRICS_META);
// Binding initialize-metrics ends load. If any earlier step throws, the vars after it get no new
// root, and the catch passes the throwable on unchanged.
INITIALIZE_METRICS_VAR.bindRoot(new core$initialize_metrics());}
catch(Throwable undeclared)
	{
	// Because rethrow declares a RuntimeException return type, this can be written as a throw
	// statement, so Java's flow analysis sees the catch block end abruptly. rethrow itself never
	// returns.
	throw rethrow(undeclared);
	}
}

// Rethrows any throwable, checked or not, without wrapping it.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
{
// The cast to T is unchecked and erased at run time, so it raises no ClassCastException and the
// original throwable keeps its own type. The RuntimeException return type exists only so call
// sites can write throw rethrow(x).
throw (T) thrown;
}

/**
 * Java runs this block once for each class loader that defines the class. It fills every field
 * first, because load reads them, and then loads the namespace.
 */
static
	{
// RT.var interns the named var and creates its namespace if needed, so every handle exists before
// load binds it. A var of this namespace has no root until load binds one, unless an earlier load
// already did.
IN_NS_VAR = (Var) RT.var("clojure.core","in-ns");
// Symbols are interned with no namespace part, so the comparison in load depends on the name text
// alone.
NS_SYMBOL = (AFn) Symbol.intern(null,"galvotor.code-manager.core");
CLOJURE_CORE_SYMBOL = (AFn) Symbol.intern(null,"clojure.core");
VALID_ENTITY_NAME_VAR = (Var) RT.var("galvotor.code-manager.core","valid-entity-name");
// Each metadata map records the source file and the position of the definition, and a doc string
// where one is present; the doc string here states the character rule the next pattern enforces.
VALID_ENTITY_NAME_META = (AFn) RT.map(RT.keyword(null, "line"),32,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj",RT.keyword(null, "doc"),"environment and project names must be made up of alphanumeric characters and underscores");
// Without the UNICODE_CHARACTER_CLASS flag, \w covers only a-z, A-Z, 0-9 and underscore, which
// fits the doc string's alphanumerics and underscores. A letter such as é falls outside it.
VALID_ENTITY_NAME_VALUE = Pattern.compile("\\w+");
VALID_MODULE_NAME_VAR = (Var) RT.var("galvotor.code-manager.core","valid-module-name");
VALID_MODULE_NAME_META = (AFn) RT.map(RT.keyword(null, "line"),36,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
VALID_MODULE_NAME_VALUE = Pattern.compile("[a-z][a-z0-9_]*");
DATETIME_FORMATTER_VAR = (Var) RT.var("galvotor.code-manager.core","datetime-formatter");
DATETIME_FORMATTER_META = (AFn) RT.map(RT.keyword(null, "line"),39,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj",RT.keyword(null, "doc"),"The date/time formatter used to produce timestamps using clj-time.\n   This matches the format used by PuppetDB.");
CLJ_TIME_FORMATTERS_VAR = (Var) RT.var("clj-time.format","formatters");
// Keywords are interned, so this is the same :date-time instance that any other code uses to look
// up the same entry.
DATE_TIME_KEYWORD = (Keyword) RT.keyword(null, "date-time");
FORMAT_DATE_TIME_VAR = (Var) RT.var("galvotor.code-manager.core","format-date-time");
// Arglists metadata is a list holding one vector of parameter symbols per arity; format-date-time
// records a single arity with one parameter.
FORMAT_DATE_TIME_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"date-time")))),RT.keyword(null, "doc"),"Given a DateTime object, return a human-readable, formatted string.",RT.keyword(null, "line"),44,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
CONVERT_CREDENTIALS_TO_CLI_VAR = (Var) RT.var("galvotor.code-manager.core","convert-credentials-to-cli");
CONVERT_CREDENTIALS_TO_CLI_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"credentials"),Symbol.intern(null,"sshkey-path")))),RT.keyword(null, "line"),55,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
DEPLOY_CMD_VAR = (Var) RT.var("galvotor.code-manager.core","deploy-cmd");
// Two arities are recorded: a three-parameter form, and a five-parameter form whose first
// parameter destructures the r10k-bin, r10k-log-level, r10k-trace and cachedir keys from a map and
// which adds credentials and sshkey-path.
DEPLOY_CMD_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"runtime-cfg"),Symbol.intern(null,"r10k-config"),Symbol.intern(null,"args")),Tuple.create(RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"r10k-bin"),Symbol.intern(null,"r10k-log-level"),Symbol.intern(null,"r10k-trace"),Symbol.intern(null,"cachedir"))),Symbol.intern(null,"r10k-config"),Symbol.intern(null,"args"),Symbol.intern(null,"credentials"),Symbol.intern(null,"sshkey-path")))),RT.keyword(null, "line"),62,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
SAVE_SSHKEY_FROM_REQUEST_VAR = (Var) RT.var("galvotor.code-manager.core","save-sshkey-from-request");
SAVE_SSHKEY_FROM_REQUEST_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"runtime-cfg"),Symbol.intern(null,"sshkey")))),RT.keyword(null, "line"),75,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
BUILD_DEPLOY_ENVIRONMENT_ARGS_VAR = (Var) RT.var("galvotor.code-manager.core","build-deploy-environment-args");
// Four positional parameters are recorded; the last two end in a question mark, the usual Clojure
// spelling for flag arguments.
BUILD_DEPLOY_ENVIRONMENT_ARGS_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"env-name"),Symbol.intern(null,"default-branch-override"),Symbol.intern(null,"deploy-modules?"),Symbol.intern(null,"full-deploy?")))),RT.keyword(null, "line"),90,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
BUILD_DEPLOY_MODULE_ARGS_VAR = (Var) RT.var("galvotor.code-manager.core","build-deploy-module-args");
BUILD_DEPLOY_MODULE_ARGS_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"env-name"),Symbol.intern(null,"module-list")))),RT.keyword(null, "line"),97,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
SH_WITH_OPTIONS_VAR = (Var) RT.var("galvotor.code-manager.core","sh-with-options");
// The second parameter is recorded as a map destructured for the timeout and stdin keys, so
// callers pass options by key rather than by position.
SH_WITH_OPTIONS_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"argv"),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"timeout"),Symbol.intern(null,"stdin")))))),RT.keyword(null, "doc"),"Run a shell command with a timeout using conch; optionally provide an object to be sent to stdin",RT.keyword(null, "line"),101,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
COLLECT_ENVIRONMENTS_VAR = (Var) RT.var("galvotor.code-manager.core","collect-environments");
COLLECT_ENVIRONMENTS_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"runtime-cfg")))),RT.keyword(null, "doc"),"collects a list of all environments from r10k",RT.keyword(null, "line"),121,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
DEPLOY_DATA_ERROR_VAR = (Var) RT.var("galvotor.code-manager.core","deploy-data-error");
// The error and file parameters carry :tag metadata naming Exception and File, type hints for
// those arguments; env-name is untagged.
DEPLOY_DATA_ERROR_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(((IObj)Symbol.intern(null,"error")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"),Symbol.intern(null,"Exception"))),((IObj)Symbol.intern(null,"file")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"),Symbol.intern(null,"File"))),Symbol.intern(null,"env-name")))),RT.keyword(null, "doc"),"Generate a deploy-error when deploy-data is unavailable",RT.keyword(null, "line"),137,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
GET_DEPLOY_DATA_VAR = (Var) RT.var("galvotor.code-manager.core","get-deploy-data");
GET_DEPLOY_DATA_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"entity-dir"),Symbol.intern(null,"entity-name")))),RT.keyword(null, "doc"),"Read the r10k deploy data for an environment or project",RT.keyword(null, "line"),145,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
GET_DEPLOY_DATA_ALL_ENVIRONMENTS_VAR = (Var) RT.var("galvotor.code-manager.core","get-deploy-data-all-environments");
GET_DEPLOY_DATA_ALL_ENVIRONMENTS_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"environmentdir")))),RT.keyword(null, "doc"),"Read the r10k deploy data for all environments",RT.keyword(null, "line"),157,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
DEPLOY_TO_RESPONSE_VAR = (Var) RT.var("galvotor.code-manager.core","deploy->response");
DEPLOY_TO_RESPONSE_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"deploy")))),RT.keyword(null, "doc"),"Creates a response map from a job.",RT.keyword(null, "line"),163,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
GET_SUBMODULE_DATA_VAR = (Var) RT.var("galvotor.code-manager.core","get-submodule-data");
GET_SUBMODULE_DATA_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"repo-id"),Symbol.intern(null,"file-sync-data")))),RT.keyword(null, "line"),193,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
FILE_SYNC_REPO_STATUS_TO_RESPONSE_VAR = (Var) RT.var("galvotor.code-manager.core","file-sync-repo-status->response");
FILE_SYNC_REPO_STATUS_TO_RESPONSE_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"file-sync-status"),Symbol.intern(null,"repo-ids")))),RT.keyword(null, "doc"),"Creates a file sync storage status response map\n  with deployed environments and deploy signatures.",RT.keyword(null, "line"),199,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
UNFINISHED_DEPLOY_STATUS_TO_RESPONSE_VAR = (Var) RT.var("galvotor.code-manager.core","unfinished-deploy-status->response");
UNFINISHED_DEPLOY_STATUS_TO_RESPONSE_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"deploys")))),RT.keyword(null, "doc"),"Creates a status response map of unfinished deploys from the deploys atom.",RT.keyword(null, "line"),206,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
CLIENT_REPO_STATUS_VAR = (Var) RT.var("galvotor.code-manager.core","client-repo-status");
CLIENT_REPO_STATUS_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"repo-id"),Symbol.intern(null,"client-name"),Symbol.intern(null,"file-sync-status")))),RT.keyword(null, "line"),227,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
CLIENT_FILE_SYNC_STATUS_TO_RESPONSE_VAR = (Var) RT.var("galvotor.code-manager.core","client-file-sync-status->response");
CLIENT_FILE_SYNC_STATUS_TO_RESPONSE_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"file-sync-status"),Symbol.intern(null,"file-sync-clients"),Symbol.intern(null,"repo-ids")))),RT.keyword(null, "doc"),"Creates a client status response map telling\n  whether each client of the file-sync-storage-service is synced,\n  the current deploy signatures for each environment on that client,\n  and whether all clients are synced with the storage service.",RT.keyword(null, "line"),239,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
DELIVER_HOOKS_VAR = (Var) RT.var("galvotor.code-manager.core","deliver-hooks");
DELIVER_HOOKS_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"client"),Symbol.intern(null,"urls"),Symbol.intern(null,"request-opts"),Symbol.intern(null,"deploy-id")))),RT.keyword(null, "line"),260,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
RUN_ENVIRONMENT_HOOKS_VAR = (Var) RT.var("galvotor.code-manager.core","run-environment-hooks");
RUN_ENVIRONMENT_HOOKS_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"deploy"),Symbol.intern(null,"runtime-cfg")))),RT.keyword(null, "line"),276,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
LOG_R10K_OUTPUT_VAR = (Var) RT.var("galvotor.code-manager.core","log-r10k-output");
// The second parameter destructures the stderr and error keys from a map;
// r10k-output->deploy-failure below takes a similar map, but as its first parameter.
LOG_R10K_OUTPUT_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"corrected-name"),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"stderr"),Symbol.intern(null,"error")))))),RT.keyword(null, "doc"),"log the output of r10k appropriately",RT.keyword(null, "line"),298,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
R10K_OUTPUT_TO_DEPLOY_FAILURE_VAR = (Var) RT.var("galvotor.code-manager.core","r10k-output->deploy-failure");
// This map is destructured for exit-code as well as stderr and error, and corrected-name comes
// second, which is the reverse of the parameter order of log-r10k-output.
R10K_OUTPUT_TO_DEPLOY_FAILURE_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"stderr"),Symbol.intern(null,"error"),Symbol.intern(null,"exit-code"))),Symbol.intern(null,"corrected-name")))),RT.keyword(null, "doc"),"Generate an error map from an r10k exit code",RT.keyword(null, "line"),306,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
DO_DEPLOY_VAR = (Var) RT.var("galvotor.code-manager.core","do-deploy");
// do-deploy also records two arities; the four-parameter form destructures corrected-name and type
// from the deploy map and takes credentials as a separate argument.
DO_DEPLOY_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"deploy"),Symbol.intern(null,"runtime-cfg"),Symbol.intern(null,"args")),Tuple.create(RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"corrected-name"),Symbol.intern(null,"type"))),Symbol.intern(null,"runtime-cfg"),Symbol.intern(null,"args"),Symbol.intern(null,"credentials")))),RT.keyword(null, "line"),320,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
INNER_DEPLOY_GENERIC_VAR = (Var) RT.var("galvotor.code-manager.core","inner-deploy-generic");
// :keys together with :as extracts the named key and also keeps the whole map under deploy; the
// third parameter extracts three flags without keeping the map.
INNER_DEPLOY_GENERIC_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"name")),RT.keyword(null, "as"),Symbol.intern(null,"deploy")),Symbol.intern(null,"runtime-cfg"),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"default-branch-override"),Symbol.intern(null,"deploy-modules?"),Symbol.intern(null,"credentials")))))),RT.keyword(null, "line"),343,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
INNER_DEPLOY_MODULES_VAR = (Var) RT.var("galvotor.code-manager.core","inner-deploy-modules");
// inner-deploy-modules and inner-deploy record the same third parameter, a map destructured for
// modules and kept whole as flags.
INNER_DEPLOY_MODULES_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"name")),RT.keyword(null, "as"),Symbol.intern(null,"deploy")),Symbol.intern(null,"runtime-cfg"),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"modules")),RT.keyword(null, "as"),Symbol.intern(null,"flags"))))),RT.keyword(null, "doc"),"First fetch the updated env from the control repo without\n  deploying modules, then deploy only the specified modules to that env.\n  If the environment fetch errors, returns that r10k output.\n  Otherwise, returns the result from the module deploy.",RT.keyword(null, "line"),349,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
INNER_DEPLOY_VAR = (Var) RT.var("galvotor.code-manager.core","inner-deploy");
INNER_DEPLOY_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"deploy"),Symbol.intern(null,"runtime-cfg"),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"modules")),RT.keyword(null, "as"),Symbol.intern(null,"flags"))))),RT.keyword(null, "doc"),"Actually run r10k, capture the output and evaluate the exit-code. :error will\n  be nil on success or contain an error map on failure.",RT.keyword(null, "line"),363,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
UPDATE_RESULT_VAR = (Var) RT.var("galvotor.code-manager.core","update-result");
// Three positional parameters: the result to update, the key to store under and the new data.
UPDATE_RESULT_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"result"),Symbol.intern(null,"new-key"),Symbol.intern(null,"new-data")))),RT.keyword(null, "doc"),"Update a deploy result with new-data extracting any error.",RT.keyword(null, "line"),373,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
WRITE_PROJECT_YAML_VAR = (Var) RT.var("galvotor.code-manager.core","write-project-yaml");
WRITE_PROJECT_YAML_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"config"),Symbol.intern(null,"project-name"),Symbol.intern(null,"version"),Symbol.intern(null,"remote")))),RT.keyword(null, "line"),380,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
DEPLOY_GENERIC_VAR = (Var) RT.var("galvotor.code-manager.core","deploy-generic");
// Three destructured maps are recorded: a context giving deploys, config, checkin-requirements and
// metrics, a job keeping its id, and flags giving ref and remote; each is also kept whole through
// :as.
DEPLOY_GENERIC_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"deploys"),Symbol.intern(null,"config"),Symbol.intern(null,"checkin-requirements"),Symbol.intern(null,"metrics")),RT.keyword(null, "as"),Symbol.intern(null,"context")),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"id")),RT.keyword(null, "as"),Symbol.intern(null,"job")),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"ref"),Symbol.intern(null,"remote")),RT.keyword(null, "as"),Symbol.intern(null,"flags"))))),RT.keyword(null, "doc"),"Deploy an environment or project with r10k and run post-deploy hooks (currently post-environment only).\n  If default-branch-override is supplied, it will be passed to inner-deploy",RT.keyword(null, "line"),392,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
VALIDATE_ENVIRONMENTS_VAR = (Var) RT.var("galvotor.code-manager.core","validate-environments");
VALIDATE_ENVIRONMENTS_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"names")))),RT.keyword(null, "doc"),"Ensure that all passed names are valid Puppet environment names.",RT.keyword(null, "line"),448,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
VALIDATE_PROJECT_NAME_VAR = (Var) RT.var("galvotor.code-manager.core","validate-project-name");
VALIDATE_PROJECT_NAME_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"name")))),RT.keyword(null, "doc"),"Ensure that the passed name is a valid Bolt project name.",RT.keyword(null, "line"),456,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
VALIDATE_MODULE_NAMES_VAR = (Var) RT.var("galvotor.code-manager.core","validate-module-names");
VALIDATE_MODULE_NAMES_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"names")))),RT.keyword(null, "doc"),"Ensure that all module names passed are valid Puppet module names",RT.keyword(null, "line"),464,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
CLEANUP_CACHES_BANG_VAR = (Var) RT.var("galvotor.code-manager.core","cleanup-caches!");
// Two positional parameters, a base cache directory and a metrics value.
CLEANUP_CACHES_BANG_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"cachedir-base"),Symbol.intern(null,"metrics")))),RT.keyword(null, "doc"),"clean up git caches using jgit",RT.keyword(null, "line"),472,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
DEPLOY_SYNCED_QMARK_VAR = (Var) RT.var("galvotor.code-manager.core","deploy-synced?");
// The third parameter is recorded as a two-element vector destructure that binds its first element
// to _ and its second to deploy.
DEPLOY_SYNCED_QMARK_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"file-sync-service"),Symbol.intern(null,"config"),Tuple.create(Symbol.intern(null,"_"),Symbol.intern(null,"deploy")),Symbol.intern(null,"data")))),RT.keyword(null, "line"),503,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
UPDATE_DEPLOY_STATUS_VAR = (Var) RT.var("galvotor.code-manager.core","update-deploy-status");
// The first parameter destructures five keys, deploys, services, config, file-sync-clients and
// metrics, from a single map, followed by client and data.
UPDATE_DEPLOY_STATUS_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"deploys"),Symbol.intern(null,"services"),Symbol.intern(null,"config"),Symbol.intern(null,"file-sync-clients"),Symbol.intern(null,"metrics"))),Symbol.intern(null,"client"),Symbol.intern(null,"data")))),RT.keyword(null, "doc"),"Updates any deploys affected by the new sync event, delivering the sync\n  promise for the deploy when all clients have synced the deploy.",RT.keyword(null, "line"),512,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
PARSE_CLIENT_STATE_VAR = (Var) RT.var("galvotor.code-manager.core","parse-client-state");
PARSE_CLIENT_STATE_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"state"),Symbol.intern(null,"repo-id")))),RT.keyword(null, "line"),526,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
HANDLE_STATUS_EVENTS_VAR = (Var) RT.var("galvotor.code-manager.core","handle-status-events");
// A single map parameter is destructured for status-channel, latest-sync-events and config and
// also kept whole as context.
HANDLE_STATUS_EVENTS_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"status-channel"),Symbol.intern(null,"latest-sync-events"),Symbol.intern(null,"config")),RT.keyword(null, "as"),Symbol.intern(null,"context"))))),RT.keyword(null, "doc"),"Client status event loop to handle incoming client status events from file\n  sync. Parks so as not to tie up a thread when waiting for events.",RT.keyword(null, "line"),534,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
INITIALIZE_METRICS_VAR = (Var) RT.var("galvotor.code-manager.core","initialize-metrics");
// The metrics-registry parameter carries a MetricRegistry type tag, like the tagged parameters of
// deploy-data-error; hostname, deploys and file-sync-clients are untagged.
INITIALIZE_METRICS_META = (AFn) RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(((IObj)Symbol.intern(null,"metrics-registry")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"),Symbol.intern(null,"MetricRegistry"))),Symbol.intern(null,"hostname"),Symbol.intern(null,"deploys"),Symbol.intern(null,"file-sync-clients")))),RT.keyword(null, "line"),586,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"galvotor/code_manager/core.clj");
// pushNSandLoader pushes thread bindings for the current namespace and the class loader, here this
// class's own loader found by name. in-ns inside load changes *ns* with set!, which works only
// while *ns* has a thread binding, so this push must come before load.
clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.code_manager.core__init").getClassLoader());
try
	{
	// A throwable from load escapes the initializer, and the JVM then treats initialization of
	// this class as failed.
	load();
	}
finally
	{
	// Popping in finally restores the caller's namespace and loader bindings even when load
	// throws; without it, the namespace switch made by in-ns would remain in effect on the
	// initializing thread.
	Var.popThreadBindings();
	}
}
}
