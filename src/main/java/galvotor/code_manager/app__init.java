/*
 * Builds an application namespace when the class is loaded. __init0 and __init1 intern the vars
 * and fill the static fields with keywords, symbols and metadata maps. The static block then runs
 * load inside pushed thread bindings. load switches into the namespace and gives each var its
 * metadata and a root value. Roots are vectors of validator pairs, a map from webhook source names
 * to parser functions, or a fresh function instance per handler, middleware and helper. Values
 * from other namespaces' vars are read once with getRawRoot, so those vars must already hold their
 * functions when load runs.
 */
package galvotor.code_manager;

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
 * Static holder for the galvotor.code-manager.app namespace. Loading this class interns every
 * var of the namespace, attaches its metadata and binds its root value. Any class that touches
 * these fields first forces this static initializer to run once.
 */
public class app__init {

    /**
     * Holds the clojure.core in-ns var. load reads its root at call time and invokes it with
     * const__1. in-ns sets *ns*, which works only because the static block pushed a thread binding
     * for it first.
     */
    public static Var const__0;
    /**
     * The namespace symbol, stored as AFn. load casts it back to Symbol before comparing, and also
     * passes it to in-ns as the namespace to enter.
     */
    public static AFn const__1;
    /**
     * The clojure.core symbol. It is used only as the right side of the equality check in load.
     */
    public static AFn const__2;
    /**
     * The deploy-request-validation var. Its metadata map is const__9, and its root is the
     * eight-element validation vector built in load.
     */
    public static Var const__3;
    public static AFn const__9;
    /**
     * Keyword fields serve as the keys of the validation vectors. RT.keyword interns them, so any
     * other code naming the same keyword gets the identical object and equality checks stay cheap.
     */
    public static Keyword const__10;
    /**
     * The every var from the validators namespace. Its root is read twice in load, once for each
     * collection-valued key of deploy-request-validation.
     */
    public static Var const__11;
    public static Keyword const__12;
    /**
     * The boolean validator var. Its root is placed after both deploy-all and deploy-modules, so
     * the same function checks both keys.
     */
    public static Var const__13;
    public static Keyword const__14;
    public static Keyword const__15;
    public static Var const__16;
    /**
     * Metadata for project-deploy-request-validation. It is built like const__9: a source position
     * and the source file path, with no arglists because the var holds data, not a function.
     */
    public static AFn const__18;
    public static Keyword const__19;
    /**
     * The required validator var. Its root appears three times in
     * project-deploy-request-validation and twice in project-delete-request-validation.
     */
    public static Var const__20;
    public static Keyword const__21;
    public static Keyword const__22;
    public static Keyword const__23;
    /**
     * The map validator var. It is used only for the credentials key, which is the one
     * project-deploy key not checked with required.
     */
    public static Var const__24;
    public static Var const__25;
    public static AFn const__27;
    /**
     * From here on, each Var field is followed by the AFn field holding its metadata. load
     * consumes each pair in its own block, calling setMeta and then bindRoot.
     */
    public static Var const__28;
    public static AFn const__32;
    public static Var const__33;
    public static AFn const__36;
    public static Var const__37;
    public static AFn const__41;
    public static Var const__42;
    public static AFn const__45;
    public static Var const__46;
    public static AFn const__49;
    public static Var const__50;
    public static AFn const__53;
    public static Var const__54;
    public static AFn const__57;
    public static Var const__58;
    public static AFn const__61;
    public static Var const__62;
    public static AFn const__65;
    public static Var const__66;
    public static AFn const__69;
    public static Var const__70;
    public static AFn const__73;
    public static Var const__74;
    public static AFn const__77;
    public static Var const__78;
    public static AFn const__81;
    public static Var const__82;
    public static AFn const__85;
    public static Var const__86;
    public static AFn const__89;
    public static Var const__90;
    public static AFn const__93;
    public static Var const__94;
    public static AFn const__97;
    public static Var const__98;
    /**
     * Metadata for valid-webhooks. The following five Var fields are the parser functions that
     * become that map's values.
     */
    public static AFn const__100;
    /**
     * The github->env-list parser. It backs two of the six keys in valid-webhooks, so five vars
     * cover six entries.
     */
    public static Var const__101;
    public static Var const__102;
    public static Var const__103;
    public static Var const__104;
    public static Var const__105;
    public static Var const__106;
    /**
     * Metadata for wrap-shared-input-validation. It is paired with const__106 and assigned in
     * __init1.
     */
    public static AFn const__109;
    public static Var const__110;
    public static AFn const__113;
    public static Var const__114;
    public static AFn const__117;
    public static Var const__118;
    public static AFn const__121;
    public static Var const__122;
    public static AFn const__125;
    public static Var const__126;
    public static AFn const__129;
    public static Var const__130;
    public static AFn const__133;
    public static Var const__134;
    public static AFn const__137;
    public static Var const__138;
    public static AFn const__141;
    public static Var const__142;
    public static AFn const__145;
    public static Var const__146;
    public static AFn const__149;
    public static Var const__150;
    public static AFn const__153;
    public static Var const__154;
    public static AFn const__157;
    public static Var const__158;
    public static AFn const__161;
    public static Var const__162;
    public static AFn const__165;
    public static Var const__166;
    public static AFn const__169;
    public static Var const__170;
    public static AFn const__173;
    public static Var const__174;
    public static AFn const__177;
    public static Var const__178;
    public static AFn const__181;
    public static Var const__182;
    public static AFn const__185;
    /**
     * Last pair: the constant-app var and its metadata. It is the final root bound in load.
     */
    public static Var const__186;
    public static AFn const__189;

    static {
        // Both init helpers must finish before load, because load dereferences these fields. Any
        // field still null would make load fail with a NullPointerException on its first use.
        __init0();
        __init1();
        // classForName on this class's own name returns this same class. Its loader is bound
        // alongside a fresh *ns* binding, so in-ns can set the namespace and classes resolved
        // during load use this loader.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.code_manager.app__init").getClassLoader());
        // The finally pops the frame pushed above even when load throws, so the thread is not left
        // with this namespace and loader bound. If a non-Error escapes the static block, Java
        // reports it as ExceptionInInitializerError and later uses of the class fail with
        // NoClassDefFoundError.
        try {
            load();
        } finally {
            // Pops exactly one frame, matching the single push made by pushNSandLoader.
            Var.popThreadBindings();
        }
    }

    /**
     * load is public and can run again after initialization. Each call replaces every root with
     * new function instances and re-reads the other namespaces' vars, but it pushes no bindings
     * itself. A caller must therefore already have *ns* thread-bound for in-ns to succeed.
     */
    public static void load() {
        // The steps run in a fixed order. in-ns creates the namespace if it is missing and makes
        // it current, then the loading function runs, then the transaction, and only then the var
        // roots. Anything thrown is passed to rethrow unchanged.
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn)(new app$loading__6814__auto____53037())).invoke();
            // Compares the namespace symbol with clojure.core. Trace: the symbol named
            // galvotor.code-manager.app is not equal to the symbol named clojure.core, so equals
            // returns false. The negation is true, and the transaction always runs here.
            if (!((Symbol) const__1).equals(const__2)) {
                // runInTransaction runs the callable inside an STM transaction, or joins one
                // already running on this thread. On conflict the transaction retries, so the
                // callable body may execute more than once.
                LockingTransaction.runInTransaction((Callable) (new app$fn__55789()));
            }

            {
                // setMeta replaces the var's metadata with the given map plus the var's name and
                // namespace. The var keeps its old root until bindRoot below, so metadata and root
                // are updated in two separate steps.
                final Var v = const__3;
                // The bound vector is flat, alternating key and check. Indices 0 to 7 hold
                // environments, a one-element tuple wrapping the every root paired with an element
                // check, deploy-all, boolean, deploy-modules, boolean, modules, and a second every
                // pair.
                v.setMeta((IPersistentMap) const__9);
                // getRawRoot copies the validator's value at load time. If galvotor.validators
                // is redefined later, this vector keeps the old functions until this namespace is
                // loaded again. environments and modules are each checked element by element
                // through every. deploy-all and deploy-modules must be booleans.
                v.bindRoot(RT.vector(const__10, Tuple.create(Tuple.create(const__11.getRawRoot(), new app$fn__55793())), const__12, const__13.getRawRoot(), const__14, const__13.getRawRoot(), const__15, Tuple.create(Tuple.create(const__11.getRawRoot(), new app$fn__55795()))));
            }

            {
                // Same flat key/check layout as deploy-request-validation. project-id, ref and
                // remote each get the required root, and credentials gets the map root, giving
                // eight elements.
                final Var v = const__16;
                v.setMeta((IPersistentMap) const__18);
                v.bindRoot(RT.vector(const__19, const__20.getRawRoot(), const__21, const__20.getRawRoot(), const__22, const__20.getRawRoot(), const__23, const__24.getRawRoot()));
            }

            {
                final Var v = const__25;
                v.setMeta((IPersistentMap) const__27);
                // Tuple.create with four arguments yields a four-element persistent vector. Only
                // project-id and ref are checked for deletion; remote and credentials have no
                // entry.
                v.bindRoot(Tuple.create(const__19, const__20.getRawRoot(), const__21, const__20.getRawRoot()));
            }

            {
                // Each function root is a fresh instance made during this load. Code that captured
                // the old root keeps it, while lookups through the var see the new one.
                final Var v = const__28;
                v.setMeta((IPersistentMap) const__32);
                v.bindRoot(new app$permitted_to_deploy_QMARK_());
            }

            {
                // Its arglist names the third parameter _, so it takes the same three arguments as
                // permitted-to-deploy? but declares the last one unused.
                final Var v = const__33;
                v.setMeta((IPersistentMap) const__36);
                v.bindRoot(new app$permitted_to_deploy_projects_QMARK_());
            }

            {
                // Its arglist pairs a collection of names with a permitted? function, unlike
                // validate-project-permission, which takes the rbac service and subject directly.
                final Var v = const__37;
                v.setMeta((IPersistentMap) const__41);
                v.bindRoot(new app$validate_permission());
            }

            {
                final Var v = const__42;
                v.setMeta((IPersistentMap) const__45);
                v.bindRoot(new app$validate_project_permission());
            }

            {
                final Var v = const__46;
                v.setMeta((IPersistentMap) const__49);
                // Its arglist takes the names plus queue! and report! functions and a flags value.
                // The queue and report behaviour therefore comes entirely from the caller.
                v.bindRoot(new app$queue_deploy_request());
            }

            {
                final Var v = const__50;
                v.setMeta((IPersistentMap) const__53);
                v.bindRoot(new app$get_deploys());
            }

            {
                final Var v = const__54;
                v.setMeta((IPersistentMap) const__57);
                // build-sync-client-status and build-unsynced-deploys both take the file-sync
                // clients and latest sync events as their first two arguments. They differ only in
                // the third argument: synced clients versus successful deploys.
                v.bindRoot(new app$build_sync_client_status());
            }

            {
                final Var v = const__58;
                v.setMeta((IPersistentMap) const__61);
                v.bindRoot(new app$build_unsynced_deploys());
            }

            {
                final Var v = const__62;
                v.setMeta((IPersistentMap) const__65);
                // The three message builders share one shape: a deploy collection followed by
                // deploy-ids.
                v.bindRoot(new app$build_unsynced_message());
            }

            {
                final Var v = const__66;
                v.setMeta((IPersistentMap) const__69);
                v.bindRoot(new app$build_errored_message());
            }

            {
                final Var v = const__70;
                v.setMeta((IPersistentMap) const__73);
                v.bindRoot(new app$build_unfinish_message());
            }

            {
                final Var v = const__74;
                v.setMeta((IPersistentMap) const__77);
                // Both throwing helpers take the same five arguments and differ only in the first,
                // the sync timeout versus the wait timeout.
                v.bindRoot(new app$throw_PLUS__sync_timeout());
            }

            {
                final Var v = const__78;
                v.setMeta((IPersistentMap) const__81);
                v.bindRoot(new app$throw_PLUS__wait_timeout());
            }

            {
                final Var v = const__82;
                v.setMeta((IPersistentMap) const__85);
                // wait-for-job-done and wait-for-successful-job-synced share an identical
                // four-parameter arglist: a start time in milliseconds, a wait timeout, metrics
                // and the job.
                v.bindRoot(new app$wait_for_job_done());
            }

            {
                final Var v = const__86;
                v.setMeta((IPersistentMap) const__89);
                v.bindRoot(new app$wait_for_successful_job_synced());
            }

            {
                final Var v = const__90;
                v.setMeta((IPersistentMap) const__93);
                // Its arglist has seven parameters. That is why its metadata vector is built with
                // RT.vector rather than Tuple.create, whose overloads stop at six.
                v.bindRoot(new app$wait_for_deploys());
            }

            {
                final Var v = const__94;
                v.setMeta((IPersistentMap) const__97);
                v.bindRoot(new app$dry_run_deploys());
            }

            {
                final Var v = const__98;
                v.setMeta((IPersistentMap) const__100);
                // Keys are plain strings, not keywords, so lookups must use the string form. All
                // five parser roots are captured now; two of the six keys share the const__101
                // root, and redefining a parser later leaves this map holding the old function.
                v.bindRoot(RT.mapUniqueKeys("github", const__101.getRawRoot(), "gitlab", const__101.getRawRoot(), "stash", const__102.getRawRoot(), "tfs-git", const__103.getRawRoot(), "bitbucket", const__104.getRawRoot(), "bitbucket-server", const__105.getRawRoot()));
            }

            {
                final Var v = const__106;
                v.setMeta((IPersistentMap) const__109);
                // Its arglist destructures the second argument with :keys to pull out
                // invalid-branches, and takes the permission predicate as the third.
                v.bindRoot(new app$wrap_shared_input_validation());
            }

            {
                final Var v = const__110;
                v.setMeta((IPersistentMap) const__113);
                v.bindRoot(new app$wrap_status_input_validation());
            }

            {
                final Var v = const__114;
                v.setMeta((IPersistentMap) const__117);
                v.bindRoot(new app$wrap_with_deploy_analytics());
            }

            {
                final Var v = const__118;
                v.setMeta((IPersistentMap) const__121);
                // Its first parameter is a map destructured into six keys, followed by queue-fn,
                // report-fn and webhook. The deploy and webhook routes can therefore share this
                // handler with different queue and report functions.
                v.bindRoot(new app$build_deploy_handler());
            }

            {
                final Var v = const__122;
                v.setMeta((IPersistentMap) const__125);
                v.bindRoot(new app$build_deploy_status_handler());
            }

            {
                final Var v = const__126;
                v.setMeta((IPersistentMap) const__129);
                v.bindRoot(new app$build_deploy_data_handler());
            }

            {
                final Var v = const__130;
                v.setMeta((IPersistentMap) const__133);
                v.bindRoot(new app$build_status_handler());
            }

            {
                final Var v = const__134;
                v.setMeta((IPersistentMap) const__137);
                // wrap-format-errors, wrap-catch-500, wrap-status-input-validation and several of
                // the wrappers that follow each take the handler as their only argument.
                v.bindRoot(new app$wrap_format_errors());
            }

            {
                final Var v = const__138;
                v.setMeta((IPersistentMap) const__141);
                v.bindRoot(new app$wrap_private_key_check());
            }

            {
                final Var v = const__142;
                v.setMeta((IPersistentMap) const__145);
                v.bindRoot(new app$wrap_catch_500());
            }

            {
                final Var v = const__146;
                v.setMeta((IPersistentMap) const__149);
                v.bindRoot(new app$wrap_add_version_header());
            }

            {
                final Var v = const__150;
                v.setMeta((IPersistentMap) const__153);
                // Unlike the single-argument wrappers, it also takes auth and the rbac service.
                v.bindRoot(new app$maybe_wrap_token_only_access());
            }

            {
                final Var v = const__154;
                v.setMeta((IPersistentMap) const__157);
                v.bindRoot(new app$wrap_deploy_list_for_webhook());
            }

            {
                final Var v = const__158;
                v.setMeta((IPersistentMap) const__161);
                v.bindRoot(new app$wrap_deploy_list_for_environments());
            }

            {
                final Var v = const__162;
                v.setMeta((IPersistentMap) const__165);
                v.bindRoot(new app$wrap_deploy_list_for_projects());
            }

            {
                final Var v = const__166;
                v.setMeta((IPersistentMap) const__169);
                v.bindRoot(new app$wrap_validate_deploy_params());
            }

            {
                final Var v = const__170;
                v.setMeta((IPersistentMap) const__173);
                v.bindRoot(new app$wrap_ensure_credentials_if_needed());
            }

            {
                final Var v = const__174;
                v.setMeta((IPersistentMap) const__177);
                v.bindRoot(new app$wrap_middlewares());
            }

            {
                final Var v = const__178;
                v.setMeta((IPersistentMap) const__181);
                // Its first parameter destructures seven keys and binds the whole map as context.
                // Its metadata therefore uses RT.vector for the key list.
                v.bindRoot(new app$build_routes());
            }

            {
                final Var v = const__182;
                v.setMeta((IPersistentMap) const__185);
                // Takes the same two arguments that build-routes declares: the context map and
                // cm-status-fn.
                v.bindRoot(new app$app());
            }

            {
                final Var v = const__186;
                v.setMeta((IPersistentMap) const__189);
                // The last root bound. Its arglist takes status, headers and body.
                v.bindRoot(new app$constant_app());
            }

        } catch (Throwable e) {
            // rethrow never returns. The throw keyword only satisfies Java's need for a statement
            // that ends the method, and the original throwable propagates with its own type and
            // stack trace.
            throw rethrow(e);
        }
    }

    /**
     * RT.var finds or creates the named namespace and interns the var in it. Resolving a var from
     * another namespace here therefore succeeds even if that namespace has not been loaded; the
     * var simply has no root yet.
     */
    public static void __init0() {
        // The var that load invokes first to switch namespaces.
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "galvotor.code-manager.app");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("galvotor.code-manager.app", "deploy-request-validation");
        // Metadata maps use RT.map with keyword keys for the source position and the file path.
        // Only maps for function vars also carry arglists and, for some, doc.
        const__9 = (AFn) RT.map(RT.keyword(null, "line"), 30, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__10 = (Keyword) RT.keyword(null, "environments");
        // Interning this var does not load the validators namespace. Its root must be bound before
        // load reads it, or the vector will hold an unbound placeholder instead of a function.
        const__11 = (Var) RT.var("galvotor.validators", "every");
        const__12 = (Keyword) RT.keyword(null, "deploy-all");
        const__13 = (Var) RT.var("galvotor.validators", "boolean");
        const__14 = (Keyword) RT.keyword(null, "deploy-modules");
        const__15 = (Keyword) RT.keyword(null, "modules");
        const__16 = (Var) RT.var("galvotor.code-manager.app", "project-deploy-request-validation");
        const__18 = (AFn) RT.map(RT.keyword(null, "line"), 36, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__19 = (Keyword) RT.keyword(null, "project-id");
        const__20 = (Var) RT.var("galvotor.validators", "required");
        const__21 = (Keyword) RT.keyword(null, "ref");
        const__22 = (Keyword) RT.keyword(null, "remote");
        const__23 = (Keyword) RT.keyword(null, "credentials");
        const__24 = (Var) RT.var("galvotor.validators", "map");
        const__25 = (Var) RT.var("galvotor.code-manager.app", "project-delete-request-validation");
        const__27 = (AFn) RT.map(RT.keyword(null, "line"), 42, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__28 = (Var) RT.var("galvotor.code-manager.app", "permitted-to-deploy?");
        // arglists is a list holding one vector of parameter symbols, recording a single arity for
        // this function.
        const__32 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "rbac-svc"), Symbol.intern(null, "subject"), Symbol.intern(null, "env-name"))})), RT.keyword(null, "line"), 46, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__33 = (Var) RT.var("galvotor.code-manager.app", "permitted-to-deploy-projects?");
        const__36 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "rbac-svc"), Symbol.intern(null, "subject"), Symbol.intern(null, "_"))})), RT.keyword(null, "line"), 50, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__37 = (Var) RT.var("galvotor.code-manager.app", "validate-permission");
        // The doc string stored here becomes the var's :doc metadata once load calls setMeta.
        const__41 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "env-names"), Symbol.intern(null, "permitted?"))})), RT.keyword(null, "doc"), "is this user permitted to deploy all these environments?", RT.keyword(null, "line"), 56, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__42 = (Var) RT.var("galvotor.code-manager.app", "validate-project-permission");
        const__45 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "rbac-svc"), Symbol.intern(null, "subject"))})), RT.keyword(null, "line"), 64, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__46 = (Var) RT.var("galvotor.code-manager.app", "queue-deploy-request");
        const__49 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "names"), Symbol.intern(null, "queue!"), Symbol.intern(null, "report!"), Symbol.intern(null, "flags"))})), RT.keyword(null, "doc"), "Enqueue a deploy request for each provided environment or project by calling\n  queue! and report! with each value. If any of the passed entity names are not\n  valid Puppet environments or projects, an exception will be thrown and no\n  deploys will be queued. Returns the original list of names on success. The\n  flags param is passed into the queue fn as is.", RT.keyword(null, "line"), 69, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__50 = (Var) RT.var("galvotor.code-manager.app", "get-deploys");
        const__53 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deploys"), Symbol.intern(null, "ids"))})), RT.keyword(null, "doc"), "Helper function to get a list of deploys from the deploys map with the given\n  ids.", RT.keyword(null, "line"), 84, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__54 = (Var) RT.var("galvotor.code-manager.app", "build-sync-client-status");
        const__57 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "file-sync-clients"), Symbol.intern(null, "latest-sync-events"), Symbol.intern(null, "synced-clients"))})), RT.keyword(null, "doc"), "Collect the latest events for unsynced client that are errors (because they\n  are likely the errors that caused the clients not to sync in time).", RT.keyword(null, "line"), 90, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__58 = (Var) RT.var("galvotor.code-manager.app", "build-unsynced-deploys");
        const__61 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "file-sync-clients"), Symbol.intern(null, "latest-sync-events"), Symbol.intern(null, "successful-deploys"))})), RT.keyword(null, "doc"), "Build the deploys response for all the unsynced deploys by constructing and\n  associating the sync-clients-status with the deploys.", RT.keyword(null, "line"), 100, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__62 = (Var) RT.var("galvotor.code-manager.app", "build-unsynced-message");
        const__65 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "unsynced-deploys"), Symbol.intern(null, "deploy-ids"))})), RT.keyword(null, "line"), 110, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__66 = (Var) RT.var("galvotor.code-manager.app", "build-errored-message");
        const__69 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "errored-deploys"), Symbol.intern(null, "deploy-ids"))})), RT.keyword(null, "line"), 119, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__70 = (Var) RT.var("galvotor.code-manager.app", "build-unfinish-message");
        const__73 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "unfinished-deploys"), Symbol.intern(null, "deploy-ids"))})), RT.keyword(null, "line"), 127, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__74 = (Var) RT.var("galvotor.code-manager.app", "throw+-sync-timeout");
        const__77 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "sync-timeout"), Symbol.intern(null, "deploys"), Symbol.intern(null, "deploy-ids"), Symbol.intern(null, "file-sync-clients"), Symbol.intern(null, "latest-sync-events"))})), RT.keyword(null, "doc"), "Construct and throw a detailed error with all unsynced and errored deploys.", RT.keyword(null, "line"), 135, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__78 = (Var) RT.var("galvotor.code-manager.app", "throw+-wait-timeout");
        const__81 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "wait-timeout"), Symbol.intern(null, "deploys"), Symbol.intern(null, "deploy-ids"), Symbol.intern(null, "file-sync-clients"), Symbol.intern(null, "latest-sync-events"))})), RT.keyword(null, "doc"), "Construct and throw a detailed error with all unfinished, unsynced and\n  errored deploys.", RT.keyword(null, "line"), 156, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__82 = (Var) RT.var("galvotor.code-manager.app", "wait-for-job-done");
        const__85 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "start-time-milliseconds"), Symbol.intern(null, "wait-timeout"), Symbol.intern(null, "metrics"), Symbol.intern(null, "job"))})), RT.keyword(null, "line"), 185, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__86 = (Var) RT.var("galvotor.code-manager.app", "wait-for-successful-job-synced");
        const__89 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "start-time-milliseconds"), Symbol.intern(null, "wait-timeout"), Symbol.intern(null, "metrics"), Symbol.intern(null, "job"))})), RT.keyword(null, "line"), 215, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__90 = (Var) RT.var("galvotor.code-manager.app", "wait-for-deploys");
        // RT.vector is used because the arglist has seven symbols, one more than Tuple.create
        // accepts.
        const__93 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "queued-jobs"), Symbol.intern(null, "wait-timeout"), Symbol.intern(null, "sync-timeout"), Symbol.intern(null, "deploys"), Symbol.intern(null, "file-sync-clients"), Symbol.intern(null, "latest-sync-events"), Symbol.intern(null, "metrics"))})), RT.keyword(null, "doc"), "Takes a list of successfully queued/deployed environments and returns a ring response payload with\n  the affected environments included in the body.", RT.keyword(null, "line"), 245, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__94 = (Var) RT.var("galvotor.code-manager.app", "dry-run-deploys");
        const__97 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "env-names"))})), RT.keyword(null, "doc"), "returns a deploy map for a set of env-names", RT.keyword(null, "line"), 264, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        // The valid-webhooks var is interned here, but its metadata (const__100) is set in
        // __init1. Both fields are ready only after both helpers have run.
        const__98 = (Var) RT.var("galvotor.code-manager.app", "valid-webhooks");
    }

    /**
     * Continues filling fields; it has no dependency on values set in __init0.
     */
    public static void __init1() {
        const__100 = (AFn) RT.map(RT.keyword(null, "line"), 269, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        // These parser vars live in the webhooks namespace and are interned without loading it.
        // load reads their roots into the valid-webhooks map.
        const__101 = (Var) RT.var("galvotor.code-manager.webhooks", "github->env-list");
        const__102 = (Var) RT.var("galvotor.code-manager.webhooks", "stash->env-list");
        const__103 = (Var) RT.var("galvotor.code-manager.webhooks", "tfs-git->env-list");
        const__104 = (Var) RT.var("galvotor.code-manager.webhooks", "bitbucket->env-list");
        const__105 = (Var) RT.var("galvotor.code-manager.webhooks", "bitbucket-server->env-list");
        const__106 = (Var) RT.var("galvotor.code-manager.app", "wrap-shared-input-validation");
        // The arglist contains a nested map {:keys [invalid-branches]}, recording that the second
        // argument is destructured rather than taken whole.
        const__109 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "invalid-branches"))), Symbol.intern(null, "permitted-fn"))})), RT.keyword(null, "line"), 277, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__110 = (Var) RT.var("galvotor.code-manager.app", "wrap-status-input-validation");
        const__113 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"))})), RT.keyword(null, "line"), 290, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__114 = (Var) RT.var("galvotor.code-manager.app", "wrap-with-deploy-analytics");
        const__117 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"), Symbol.intern(null, "type"), Symbol.intern(null, "checkin-info"))})), RT.keyword(null, "line"), 307, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__118 = (Var) RT.var("galvotor.code-manager.app", "build-deploy-handler");
        // The first parameter of the arglist is a :keys map over six names, so Tuple.create still
        // fits the key list.
        const__121 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "deploys"), Symbol.intern(null, "file-sync-clients"), Symbol.intern(null, "latest-sync-events"), Symbol.intern(null, "checkin-requirements"), Symbol.intern(null, "metrics"))), Symbol.intern(null, "queue-fn"), Symbol.intern(null, "report-fn"), Symbol.intern(null, "webhook"))})), RT.keyword(null, "doc"), "Shared handler for deploying webhook and manual deploys.\n  Expects that middleware has set a :deploy-list on the request map with the\n  environments to deploy.", RT.keyword(null, "line"), 328, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__122 = (Var) RT.var("galvotor.code-manager.app", "build-deploy-status-handler");
        const__125 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deploys"), Symbol.intern(null, "config"), Symbol.intern(null, "file-sync-status-fn"), Symbol.intern(null, "file-sync-clients"))})), RT.keyword(null, "doc"), "Builds a report of unfinished environment deploys, file sync storage status,\n  and status of each file-sync client", RT.keyword(null, "line"), 371, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__126 = (Var) RT.var("galvotor.code-manager.app", "build-deploy-data-handler");
        const__129 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "environmentdir"))})), RT.keyword(null, "doc"), "Returns array of module deployment data for specified environment\n  or all environments, if no environment is specified.", RT.keyword(null, "line"), 403, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__130 = (Var) RT.var("galvotor.code-manager.app", "build-status-handler");
        const__133 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "cm-status-fn"))})), RT.keyword(null, "line"), 417, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__134 = (Var) RT.var("galvotor.code-manager.app", "wrap-format-errors");
        const__137 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"))})), RT.keyword(null, "line"), 426, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__138 = (Var) RT.var("galvotor.code-manager.app", "wrap-private-key-check");
        const__141 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"), Symbol.intern(null, "config"))})), RT.keyword(null, "doc"), "Middleware to check that r10k's private-key is properly configured before\n  proceeding with a deploy", RT.keyword(null, "line"), 524, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__142 = (Var) RT.var("galvotor.code-manager.app", "wrap-catch-500");
        const__145 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"))})), RT.keyword(null, "doc"), "Failsafe for exceptions thrown between wrap-format-errors and the top of the stack", RT.keyword(null, "line"), 542, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__146 = (Var) RT.var("galvotor.code-manager.app", "wrap-add-version-header");
        const__149 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"), Symbol.intern(null, "version"))})), RT.keyword(null, "line"), 560, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__150 = (Var) RT.var("galvotor.code-manager.app", "maybe-wrap-token-only-access");
        const__153 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"), Symbol.intern(null, "auth"), Symbol.intern(null, "rbac-svc"))})), RT.keyword(null, "doc"), "Wrap the given handler with wrap-token-only-access with the rbac-svc if auth\n  is set.", RT.keyword(null, "line"), 568, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__154 = (Var) RT.var("galvotor.code-manager.app", "wrap-deploy-list-for-webhook");
        const__157 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"))})), RT.keyword(null, "doc"), "Takes the request body from a supported webhook and adds it to the request\n  map under the :deploy-list key", RT.keyword(null, "line"), 576, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__158 = (Var) RT.var("galvotor.code-manager.app", "wrap-deploy-list-for-environments");
        const__161 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"), Symbol.intern(null, "config"), Symbol.intern(null, "metrics"))})), RT.keyword(null, "doc"), "Takes the request body from a manual environment deploy and adds it to the\n  request map under the :deploy-list key", RT.keyword(null, "line"), 594, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__162 = (Var) RT.var("galvotor.code-manager.app", "wrap-deploy-list-for-projects");
        const__165 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"))})), RT.keyword(null, "doc"), "Takes the request body from a manual project deploy and adds it to the\n  request map under the :deploy-list key", RT.keyword(null, "line"), 608, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__166 = (Var) RT.var("galvotor.code-manager.app", "wrap-validate-deploy-params");
        const__169 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"))})), RT.keyword(null, "line"), 615, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__170 = (Var) RT.var("galvotor.code-manager.app", "wrap-ensure-credentials-if-needed");
        const__173 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"))})), RT.keyword(null, "line"), 627, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__174 = (Var) RT.var("galvotor.code-manager.app", "wrap-middlewares");
        const__177 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"), Symbol.intern(null, "rbac-svc"), Symbol.intern(null, "auth"))})), RT.keyword(null, "line"), 649, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__178 = (Var) RT.var("galvotor.code-manager.app", "build-routes");
        // The key list has seven names, so it uses RT.vector, and :as context keeps the whole map
        // available under that name.
        const__181 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), RT.vector(Symbol.intern(null, "deploys"), Symbol.intern(null, "config"), Symbol.intern(null, "file-sync-status-fn"), Symbol.intern(null, "services"), Symbol.intern(null, "file-sync-clients"), Symbol.intern(null, "checkin-requirements"), Symbol.intern(null, "metrics")), RT.keyword(null, "as"), Symbol.intern(null, "context")), Symbol.intern(null, "cm-status-fn"))})), RT.keyword(null, "doc"), "Builds the API routes for Code Manager", RT.keyword(null, "line"), 664, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__182 = (Var) RT.var("galvotor.code-manager.app", "app");
        const__185 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "cm-status-fn"))})), RT.keyword(null, "line"), 717, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
        const__186 = (Var) RT.var("galvotor.code-manager.app", "constant-app");
        // Last field assigned. load binds constant-app using this metadata.
        const__189 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "status"), Symbol.intern(null, "headers"), Symbol.intern(null, "body"))})), RT.keyword(null, "line"), 721, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/code_manager/app.clj");
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, and T erases to Throwable, so the original object is thrown
        // as is. At the call site T is inferred as RuntimeException, so callers need no throws
        // clause even for checked exceptions.
        throw (T) thrown;
    }

}
