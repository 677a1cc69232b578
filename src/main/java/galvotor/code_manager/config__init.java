/*
 * Sets up the config namespace when this class is loaded: the static initializer fills every
 * constant field with vars, keywords, classes and literal maps, then load() gives each var its
 * metadata and root value in a fixed order. Most roots are schema.core schemas for the user-facing
 * code-manager config, an r10k-side copy that spells hyphenated keys with underscores, a runtime
 * subset, and the r10k file itself; the rest are a defaults map and function objects. Several
 * schemas read other vars' roots while being built, so load() relies on its binding order. Any
 * failure during loading is rethrown unchanged once the thread bindings are popped.
 */
package galvotor.code_manager;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds only static state: the fields are written once by the three init methods, then read by
 * load(). Nothing here is per-instance, and the class is never instantiated in the shown code.
 */
public class config__init {
    /**
     * The clojure.core/in-ns var; load() calls its root first so that vars interned and defined
     * afterwards land in this namespace.
     */
    public static Var inNs;

    /**
     * Symbol naming this namespace; it is both the argument to in-ns and the left side of the
     * clojure.core comparison in load().
     */
    public static AFn nsSymbol;

    /**
     * Compared against nsSymbol in load(); since the two symbols are fixed and differ, the guarded
     * transaction runs on every load.
     */
    public static AFn clojureCoreSymbol;

    /**
     * Var whose root becomes an enum of eight level names; ConfigSchema requires a value from it,
     * and RuntimeConfigSchema accepts one optionally.
     */
    public static Var r10kLogLevelSchema;

    /**
     * Each ...Meta field holds the map that load() passes to setMeta before binding the matching
     * var: file and position keys, plus doc and arglists where the map has them.
     */
    public static AFn r10kLogLevelSchemaMeta;

    /**
     * schema.core/enum; calling its root with strings yields a schema that accepts exactly those
     * strings.
     */
    public static Var schemaEnum;

    /**
     * Var for the positive-int? predicate; its root is captured by value when PoolSize and
     * TimeoutsSchema are built, so rebinding the var later does not change those schemas.
     */
    public static Var positiveIntPredicate;

    public static AFn positiveIntMeta;

    /**
     * Var for the natural? predicate, used for the shutdown, sync and wait timeouts and for the
     * cleanup interval.
     */
    public static Var naturalPredicate;

    public static AFn naturalMeta;

    /**
     * Var for the git schema read from code-manager config; Environments, Projects and
     * ConfigSchema each embed its root.
     */
    public static Var cmGitConfigSchema;

    public static AFn cmGitConfigSchemaMeta;

    /**
     * schema.core/optional-key; wrapping a keyword with it lets a map schema accept the entry
     * being absent, while a bare keyword makes the entry required.
     */
    public static Var optionalKey;

    public static Keyword providerKey;

    /**
     * schema.core/maybe; the wrapped schema also accepts nil. Used for the git provider, the SSL
     * context and the r10k pool_size.
     */
    public static Var maybe;

    /**
     * The String class used directly as a schema, which matches any String instance.
     */
    public static Object stringClass;

    public static Keyword usernameKey;

    public static Keyword proxyKey;

    public static Keyword privateKeyKey;

    public static Keyword oauthTokenKey;

    public static Keyword defaultRefKey;

    public static Keyword repositoriesKey;

    public static Keyword remoteKey;

    /**
     * schema.core/Any. Placed as both key and value in a map schema, it lets that map carry extra
     * entries unchecked; map schemas without this pair reject unknown keys.
     */
    public static Var anySchema;

    /**
     * Var for the r10k-side git schema, the one R10KConfig requires under :git.
     */
    public static Var r10kGitConfigSchema;

    public static AFn r10kGitConfigSchemaMeta;

    /**
     * The three underscore keywords here are the r10k spellings of private-key, oauth-token and
     * default-ref; username and proxy have no hyphen and so are shared by both git schemas.
     */
    public static Keyword privateKeyUnderscoreKey;

    public static Keyword oauthTokenUnderscoreKey;

    public static Keyword defaultRefUnderscoreKey;

    /**
     * Var whose root is a one-element vector schema, meaning a sequence of any length whose items
     * are each one of the three purge level names.
     */
    public static Var purgeLevels;

    public static AFn purgeLevelsMeta;

    public static Var purgeAllowlist;

    public static AFn purgeAllowlistMeta;

    /**
     * Vector holding only the String class; as a schema it matches a sequence of strings, so the
     * empty default allowlist passes.
     */
    public static AFn purgeAllowlistValue;

    /**
     * Var for an enum of two values; the defaults pick "error".
     */
    public static Var invalidBranches;

    public static AFn invalidBranchesMeta;

    /**
     * Var for the pool-size schema, reused for deploy-pool-size, download-pool-size and, wrapped
     * in maybe, the r10k pool_size.
     */
    public static Var poolSize;

    public static AFn poolSizeMeta;

    /**
     * schema.core/pred; turns a plain predicate function into a schema that passes a value only
     * when the function returns truthy.
     */
    public static Var pred;

    /**
     * Var for the sources schema: a map from any key to a per-source map that requires :remote.
     */
    public static Var cmSourcesSchema;

    public static AFn cmSourcesSchemaMeta;

    public static Keyword prefixKey;

    /**
     * schema.core/cond-pre; used so :prefix may be either a Boolean or a String, the first schema
     * whose precondition fits the value is the one checked.
     */
    public static Var condPre;

    public static Object booleanClass;

    public static Keyword basedirKey;

    public static Keyword stripComponentKey;

    public static Keyword ignoreBranchPrefixesKey;

    /**
     * Separate [String] vector schema for the hyphenated ignore-branch-prefixes key; its r10k
     * counterpart is a distinct instance with the same content.
     */
    public static AFn ignoreBranchPrefixesValue;

    public static Keyword filterCommandKey;

    /**
     * Var for the underscore variant of the sources schema; R10KConfig embeds its root under an
     * optional :sources.
     */
    public static Var r10kSourcesSchema;

    public static AFn r10kSourcesSchemaMeta;

    public static Keyword stripComponentUnderscoreKey;

    public static Keyword ignoreBranchPrefixesUnderscoreKey;

    public static AFn r10kIgnoreBranchPrefixesValue;

    public static Keyword filterCommandUnderscoreKey;

    /**
     * Var for the forge schema; :baseurl is required, which the default forge map supplies.
     */
    public static Var cmForgeSchema;

    public static AFn cmForgeSchemaMeta;

    public static Keyword baseurlKey;

    public static Keyword authorizationTokenKey;

    public static Keyword allowPuppetfileOverrideKey;

    public static Var r10kForgeSchema;

    public static AFn r10kForgeSchemaMeta;

    public static Keyword authorizationTokenUnderscoreKey;

    public static Keyword allowPuppetfileOverrideUnderscoreKey;

    /**
     * Var for the timeouts map; all six keys are required inside it, though :timeouts itself is
     * optional wherever it appears.
     */
    public static Var timeoutsSchema;

    public static AFn timeoutsSchemaMeta;

    public static Keyword fetchKey;

    public static Keyword deployKey;

    public static Keyword hookKey;

    public static Keyword shutdownKey;

    public static Keyword syncKey;

    public static Keyword waitKey;

    /**
     * Var for the hooks schema; only :post-environment is described, as a sequence of closed maps
     * with optional :url and :use-client-ssl.
     */
    public static Var hooksSchema;

    public static AFn hooksSchemaMeta;

    public static Keyword postEnvironmentKey;

    public static Keyword urlKey;

    public static Keyword useClientSslKey;

    /**
     * Var for the environments section schema, where :environmentdir is the one required key.
     */
    public static Var environments;

    public static AFn environmentsMeta;

    public static Keyword forgeKey;

    public static Keyword environmentdirKey;

    public static Keyword invalidBranchesKey;

    public static Keyword downloadPoolSizeKey;

    public static Keyword purgeLevelsKey;

    public static Keyword gitKey;

    public static Keyword sourcesKey;

    public static Keyword gitProviderKey;

    public static Keyword purgeAllowlistKey;

    /**
     * Var for the projects section schema, where :projectsdir is the one required key.
     */
    public static Var projects;

    public static AFn projectsMeta;

    public static Keyword projectsdirKey;

    /**
     * Var for the full user-facing config schema, built from most of the vars above.
     */
    public static Var configSchema;

    public static AFn configSchemaMeta;

    public static Keyword authenticateWebhookKey;

    public static Keyword deployPoolSizeKey;

    public static Keyword deployTtlKey;

    public static Keyword r10kTraceKey;

    public static Keyword timeoutsKey;

    public static Keyword hooksKey;

    public static Keyword environmentsKey;

    public static Keyword cachedirKey;

    public static Keyword datadirKey;

    public static Keyword r10kBinKey;

    public static Keyword projectsKey;

    public static Keyword r10kLogLevelKey;

    public static Keyword deployPoolCleanupIntervalKey;

    public static Keyword fileSyncKey;

    /**
     * Map schema requiring both :repo-id and :projects-repo-id as strings; ConfigSchema requires
     * :file-sync to match it.
     */
    public static AFn repoIdSchema;

    public static Keyword fullDeployKey;

    /**
     * schema.core/Bool and, below, schema.core/Str are used where a var-based schema is wanted
     * instead of the raw Boolean or String class.
     */
    public static Var boolSchema;

    public static Keyword baseRouteKey;

    public static Var strSchema;

    /**
     * Var whose root lists the config keys that make up the runtime config.
     */
    public static Var runtimeConfigKeys;

    public static AFn runtimeConfigKeysMeta;

    /**
     * Fifteen keywords, each of which RuntimeConfigSchema also names; that schema additionally has
     * :base-route and :ssl-context, which are not in this list.
     */
    public static AFn runtimeConfigKeysValue;

    /**
     * Var for the runtime config schema, which has no Any entry and so rejects keys it does not
     * list.
     */
    public static Var runtimeConfigSchema;

    public static AFn runtimeConfigSchemaMeta;

    /**
     * Same shape as repoIdSchema but a separate map; RuntimeConfigSchema makes :file-sync
     * optional, whereas ConfigSchema requires it.
     */
    public static AFn runtimeRepoIdSchema;

    public static Keyword sslContextKey;

    /**
     * javax.net.ssl.SSLContext class; wrapped in maybe, so :ssl-context must be present in a
     * runtime config but may be nil.
     */
    public static Object sslContextClass;

    /**
     * Var for the defaults map holding a value for most top-level config keys.
     */
    public static Var configDefaults;

    public static AFn configDefaultsMeta;

    /**
     * Default projects section, whose :projectsdir entry alone satisfies the Projects schema.
     */
    public static AFn defaultProjectsdirMap;

    /**
     * Boxed Long literals used by config-defaults: two for deploy-pool-size, four for
     * download-pool-size, ten for the pool cleanup interval.
     */
    public static Object longTwo;

    public static AFn defaultEnvironmentdirMap;

    public static Object longFour;

    /**
     * Default timeouts: fetch 30, deploy 600 and hook 30 must pass positive-int?, while shutdown
     * 610, sync 60 and wait 700 must pass natural?.
     */
    public static AFn defaultTimeoutsMap;

    /**
     * Default repo ids, "puppet-code" and "projects", both strings, so the default :file-sync
     * passes repoIdSchema.
     */
    public static AFn defaultRepoIdMap;

    /**
     * Default forge section with only :baseurl, the single key CMForgeSchema requires.
     */
    public static AFn defaultForgeMap;

    /**
     * A plain vector of the three purge level names, used as a default value; it is data, unlike
     * the PurgeLevels schema built from the same strings.
     */
    public static AFn purgeLevelsValue;

    public static Object longTen;

    /**
     * Var for ensure-dir; its arglist destructures :datadir out of the first argument and takes a
     * directory name second.
     */
    public static Var ensureDir;

    public static AFn ensureDirMeta;

    /**
     * Var for add-source-config, taking basedir, invalid-branches and sources in that order.
     */
    public static Var addSourceConfig;

    public static AFn addSourceConfigMeta;

    /**
     * Var for the schema of the r10k config file; it has no Any entry, so unknown top-level keys
     * fail validation.
     */
    public static Var r10kConfig;

    public static AFn r10kConfigMeta;

    /**
     * Underscore keys used only inside R10KConfig: purge_levels, purge_allowlist and exclude_spec
     * under :deploy, and pool_size at the top level.
     */
    public static Keyword purgeLevelsUnderscoreKey;

    public static Keyword purgeAllowlistUnderscoreKey;

    public static Keyword excludeSpecKey;

    public static Keyword poolSizeUnderscoreKey;

    /**
     * Var for merge-r10k-shared-config, taking a section config first and the top-level r10k
     * config second.
     */
    public static Var mergeR10kSharedConfig;

    public static AFn mergeR10kSharedConfigMeta;

    /**
     * Var for build-r10k-proj-config; its single argument is a config map from which :projects is
     * destructured while the whole map stays available.
     */
    public static Var buildR10kProjConfig;

    public static AFn buildR10kProjConfigMeta;

    /**
     * Var for munge-user-config, taking one config map.
     */
    public static Var mungeUserConfig;

    public static AFn mungeUserConfigMeta;

    /**
     * Vars for build-config and detect-errors, each taking one config map.
     */
    public static Var buildConfig;

    public static AFn buildConfigMeta;

    public static Var detectErrors;

    public static AFn detectErrorsMeta;

    /**
     * Var for write-r10k-config, taking a path and the r10k options in that order.
     */
    public static Var writeR10kConfig;

    public static AFn writeR10kConfigMeta;

    /**
     * Var for get-repo-ids, taking one config map.
     */
    public static Var getRepoIds;

    public static AFn getRepoIdsMeta;

    static  {
        // The three init methods only assign fields and intern vars and keywords; they must finish
        // before load(), which dereferences these fields and would fail on any still-null one.
        __init0();
        __init1();
        __init2();
        // Pushes thread bindings for the current namespace and for a loader set to this class's
        // own class loader, so code run during load() resolves classes through the same loader.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.code_manager.config__init").getClassLoader());
        // The try/finally keeps the push above paired with exactly one pop, whether load() returns
        // or throws.
        try  {
            load();
        }
        finally  {
            // Popped in finally so a failed load does not leave the namespace and loader bindings
            // on the calling thread.
            Var.popThreadBindings();
        }
    }

    /**
     * Makes the namespace current, runs its setup functions, then binds each var with setMeta
     * followed by bindRoot. Schemas that embed other schemas read those vars with getRawRoot, so a
     * var must be bound before any schema built from it; moving a binding later would embed the
     * var's unbound placeholder instead of a schema.
     */
    public static void load() {
        try  {
            ((IFn)inNs.getRawRoot()).invoke(nsSymbol);
            ((IFn)new config$loading__6814__auto____53039()).invoke();
            // nsSymbol and clojureCoreSymbol are constants that never match, so this guard always
            // passes here.
            if(!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
                // Runs the setup function inside a LockingTransaction, so any refs it changes are
                // updated atomically.
                LockingTransaction.runInTransaction((Callable)new config$fn__53571());
            }
            // Each binding block copies the field to a local, attaches metadata, then sets the
            // root; bindRoot replaces whatever root the var held, so loading again overwrites
            // earlier values.
            Var r10kLogLevelSchema__1 = r10kLogLevelSchema;
            r10kLogLevelSchema__1.setMeta((IPersistentMap)r10kLogLevelSchemaMeta);
            // Enum of eight level strings; the default "warn" is among them, so config-defaults
            // passes this schema.
            r10kLogLevelSchema__1.bindRoot(((IFn)schemaEnum.getRawRoot()).invoke("fatal","error","warn","notice","info","debug","debug1","debug2"));
            Var positiveIntPredicate__1 = positiveIntPredicate;
            positiveIntPredicate__1.setMeta((IPersistentMap)positiveIntMeta);
            // Binds the predicate function object itself; PoolSize and TimeoutsSchema below read
            // this root, so it must be bound before them.
            positiveIntPredicate__1.bindRoot(new config$positive_int_QMARK_());
            Var naturalPredicate__1 = naturalPredicate;
            naturalPredicate__1.setMeta((IPersistentMap)naturalMeta);
            // Bound before TimeoutsSchema and the cleanup-interval entries, which read this root.
            naturalPredicate__1.bindRoot(new config$natural_QMARK_());
            Var cmGitConfigSchema__1 = cmGitConfigSchema;
            cmGitConfigSchema__1.setMeta((IPersistentMap)cmGitConfigSchemaMeta);
            // Every git key is optional and extra keys are allowed, so the empty map used as the
            // git default passes. :provider may be a String or nil; :repositories is a sequence of
            // maps each requiring :remote, with optional credentials and proxy.
            cmGitConfigSchema__1.bindRoot(RT.map(((IFn)optionalKey.getRawRoot()).invoke(providerKey),((IFn)maybe.getRawRoot()).invoke(stringClass), ((IFn)optionalKey.getRawRoot()).invoke(usernameKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(proxyKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(privateKeyKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(oauthTokenKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(defaultRefKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(repositoriesKey),Tuple.create(RT.map(remoteKey,stringClass, ((IFn)optionalKey.getRawRoot()).invoke(privateKeyKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(proxyKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(oauthTokenKey),stringClass, anySchema.getRawRoot(),anySchema.getRawRoot())), anySchema.getRawRoot(),anySchema.getRawRoot()));
            Var r10kGitConfigSchema__1 = r10kGitConfigSchema;
            r10kGitConfigSchema__1.setMeta((IPersistentMap)r10kGitConfigSchemaMeta);
            // Same structure as the code-manager git schema with private_key, oauth_token and
            // default_ref spelled with underscores, both at the top level and inside each
            // repository map.
            r10kGitConfigSchema__1.bindRoot(RT.map(((IFn)optionalKey.getRawRoot()).invoke(providerKey),((IFn)maybe.getRawRoot()).invoke(stringClass), ((IFn)optionalKey.getRawRoot()).invoke(usernameKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(proxyKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(privateKeyUnderscoreKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(oauthTokenUnderscoreKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(defaultRefUnderscoreKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(repositoriesKey),Tuple.create(RT.map(remoteKey,stringClass, ((IFn)optionalKey.getRawRoot()).invoke(privateKeyUnderscoreKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(proxyKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(oauthTokenUnderscoreKey),stringClass, anySchema.getRawRoot(),anySchema.getRawRoot())), anySchema.getRawRoot(),anySchema.getRawRoot()));
            Var purgeLevels__1 = purgeLevels;
            purgeLevels__1.setMeta((IPersistentMap)purgeLevelsMeta);
            // Wraps the enum in a one-element vector, so a value like ["deployment", "puppetfile"]
            // passes, while a bare "deployment" string does not.
            purgeLevels__1.bindRoot(Tuple.create(((IFn)schemaEnum.getRawRoot()).invoke("deployment","environment","puppetfile")));
            Var purgeAllowlist__1 = purgeAllowlist;
            purgeAllowlist__1.setMeta((IPersistentMap)purgeAllowlistMeta);
            // Binds the prebuilt [String] vector directly; no schema function is called.
            purgeAllowlist__1.bindRoot(purgeAllowlistValue);
            Var invalidBranches__1 = invalidBranches;
            invalidBranches__1.setMeta((IPersistentMap)invalidBranchesMeta);
            // Only "error" and "correct" pass, so a value such as "ignore" fails any schema that
            // embeds this var.
            invalidBranches__1.bindRoot(((IFn)schemaEnum.getRawRoot()).invoke("error","correct"));
            Var poolSize__1 = poolSize;
            poolSize__1.setMeta((IPersistentMap)poolSizeMeta);
            // pred receives the current root of positive-int?, which is why positiveIntPredicate
            // must be bound above.
            poolSize__1.bindRoot(((IFn)pred.getRawRoot()).invoke(config__init.positiveIntPredicate.getRawRoot()));
            Var cmSourcesSchema__1 = cmSourcesSchema;
            cmSourcesSchema__1.setMeta((IPersistentMap)cmSourcesSchemaMeta);
            // Keys of the outer map are unconstrained; each value must have a String :remote, and
            // optionally :prefix as Boolean or String, :basedir, :strip-component and
            // :filter-command as strings, and :ignore-branch-prefixes as a sequence of strings.
            cmSourcesSchema__1.bindRoot(RT.mapUniqueKeys(anySchema.getRawRoot(),RT.map(remoteKey,stringClass, ((IFn)optionalKey.getRawRoot()).invoke(prefixKey),((IFn)condPre.getRawRoot()).invoke(booleanClass,stringClass), ((IFn)optionalKey.getRawRoot()).invoke(basedirKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(stripComponentKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(ignoreBranchPrefixesKey),ignoreBranchPrefixesValue, ((IFn)optionalKey.getRawRoot()).invoke(filterCommandKey),stringClass, anySchema.getRawRoot(),anySchema.getRawRoot())));
            Var r10kSourcesSchema__1 = r10kSourcesSchema;
            r10kSourcesSchema__1.setMeta((IPersistentMap)r10kSourcesSchemaMeta);
            // Matches the code-manager sources schema except strip_component,
            // ignore_branch_prefixes and filter_command are spelled with underscores; remote,
            // prefix and basedir have no hyphen and stay the same.
            r10kSourcesSchema__1.bindRoot(RT.mapUniqueKeys(anySchema.getRawRoot(),RT.map(remoteKey,stringClass, ((IFn)optionalKey.getRawRoot()).invoke(prefixKey),((IFn)condPre.getRawRoot()).invoke(booleanClass,stringClass), ((IFn)optionalKey.getRawRoot()).invoke(basedirKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(stripComponentUnderscoreKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(ignoreBranchPrefixesUnderscoreKey),r10kIgnoreBranchPrefixesValue, ((IFn)optionalKey.getRawRoot()).invoke(filterCommandUnderscoreKey),stringClass, anySchema.getRawRoot(),anySchema.getRawRoot())));
            Var cmForgeSchema__1 = cmForgeSchema;
            cmForgeSchema__1.setMeta((IPersistentMap)cmForgeSchemaMeta);
            // :baseurl is required, proxy and authorization-token are optional strings, and
            // allow-puppetfile-override is an optional Boolean; extra keys are allowed.
            cmForgeSchema__1.bindRoot(RT.map(baseurlKey,stringClass, ((IFn)optionalKey.getRawRoot()).invoke(proxyKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(authorizationTokenKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(allowPuppetfileOverrideKey),booleanClass, anySchema.getRawRoot(),anySchema.getRawRoot()));
            Var r10kForgeSchema__1 = r10kForgeSchema;
            r10kForgeSchema__1.setMeta((IPersistentMap)r10kForgeSchemaMeta);
            // The r10k forge variant, differing only in the underscore spelling of
            // authorization_token and allow_puppetfile_override.
            r10kForgeSchema__1.bindRoot(RT.map(baseurlKey,stringClass, ((IFn)optionalKey.getRawRoot()).invoke(proxyKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(authorizationTokenUnderscoreKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(allowPuppetfileOverrideUnderscoreKey),booleanClass, anySchema.getRawRoot(),anySchema.getRawRoot()));
            Var timeoutsSchema__1 = timeoutsSchema;
            timeoutsSchema__1.setMeta((IPersistentMap)timeoutsSchemaMeta);
            // Each entry builds its own pred schema from the captured predicate; fetch, deploy and
            // hook use positive-int?, while shutdown, sync and wait use natural?.
            timeoutsSchema__1.bindRoot(RT.map(fetchKey,((IFn)pred.getRawRoot()).invoke(config__init.positiveIntPredicate.getRawRoot()), deployKey,((IFn)pred.getRawRoot()).invoke(config__init.positiveIntPredicate.getRawRoot()), hookKey,((IFn)pred.getRawRoot()).invoke(config__init.positiveIntPredicate.getRawRoot()), shutdownKey,((IFn)pred.getRawRoot()).invoke(config__init.naturalPredicate.getRawRoot()), syncKey,((IFn)pred.getRawRoot()).invoke(config__init.naturalPredicate.getRawRoot()), waitKey,((IFn)pred.getRawRoot()).invoke(config__init.naturalPredicate.getRawRoot()), anySchema.getRawRoot(),anySchema.getRawRoot()));
            Var hooksSchema__1 = hooksSchema;
            hooksSchema__1.setMeta((IPersistentMap)hooksSchemaMeta);
            // The inner hook map has no Any entry, so a hook map with a key other than :url or
            // :use-client-ssl fails validation.
            hooksSchema__1.bindRoot(RT.map(((IFn)optionalKey.getRawRoot()).invoke(postEnvironmentKey),Tuple.create(RT.map(((IFn)optionalKey.getRawRoot()).invoke(urlKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(useClientSslKey),booleanClass)), anySchema.getRawRoot(),anySchema.getRawRoot()));
            Var environments__1 = environments;
            environments__1.setMeta((IPersistentMap)environmentsMeta);
            // Must come after CMForgeSchema, InvalidBranches, PoolSize, PurgeLevels,
            // CMGitConfigSchema, CMSourcesSchema and PurgeAllowlist, whose roots are embedded
            // here.
            environments__1.bindRoot(RT.map(((IFn)optionalKey.getRawRoot()).invoke(forgeKey),config__init.cmForgeSchema.getRawRoot(), environmentdirKey,stringClass, ((IFn)optionalKey.getRawRoot()).invoke(proxyKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(invalidBranchesKey),config__init.invalidBranches.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(downloadPoolSizeKey),config__init.poolSize.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(purgeLevelsKey),config__init.purgeLevels.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(gitKey),config__init.cmGitConfigSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(sourcesKey),config__init.cmSourcesSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(gitProviderKey),stringClass, anySchema.getRawRoot(),anySchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(purgeAllowlistKey),config__init.purgeAllowlist.getRawRoot()));
            Var projects__1 = projects;
            projects__1.setMeta((IPersistentMap)projectsMeta);
            // Shaped like Environments, but requires :projectsdir instead of :environmentdir and
            // names no :sources entry; a sources key would still pass through the Any entry
            // unchecked.
            projects__1.bindRoot(RT.map(((IFn)optionalKey.getRawRoot()).invoke(forgeKey),config__init.cmForgeSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(proxyKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(invalidBranchesKey),config__init.invalidBranches.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(downloadPoolSizeKey),config__init.poolSize.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(purgeLevelsKey),config__init.purgeLevels.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(gitKey),config__init.cmGitConfigSchema.getRawRoot(), projectsdirKey,stringClass, ((IFn)optionalKey.getRawRoot()).invoke(gitProviderKey),stringClass, anySchema.getRawRoot(),anySchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(purgeAllowlistKey),config__init.purgeAllowlist.getRawRoot()));
            Var configSchema__1 = configSchema;
            configSchema__1.setMeta((IPersistentMap)configSchemaMeta);
            // Requires authenticate-webhook, deploy-pool-size, deploy-ttl, git, r10k-trace,
            // download-pool-size, cachedir, git-provider, datadir, r10k-bin, r10k-log-level,
            // file-sync and forge. config-defaults supplies all of these except :cachedir, so a
            // config passes only if :cachedir comes from elsewhere.
            configSchema__1.bindRoot(RT.map(authenticateWebhookKey,booleanClass, deployPoolSizeKey,config__init.poolSize.getRawRoot(), deployTtlKey,stringClass, ((IFn)optionalKey.getRawRoot()).invoke(proxyKey),stringClass, ((IFn)optionalKey.getRawRoot()).invoke(invalidBranchesKey),config__init.invalidBranches.getRawRoot(), gitKey,config__init.cmGitConfigSchema.getRawRoot(), r10kTraceKey,booleanClass, ((IFn)optionalKey.getRawRoot()).invoke(timeoutsKey),config__init.timeoutsSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(privateKeyKey),stringClass, downloadPoolSizeKey,config__init.poolSize.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(purgeLevelsKey),config__init.purgeLevels.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(hooksKey),config__init.hooksSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(environmentsKey),config__init.environments.getRawRoot(), cachedirKey,stringClass, gitProviderKey,stringClass, datadirKey,stringClass, r10kBinKey,stringClass, ((IFn)optionalKey.getRawRoot()).invoke(projectsKey),config__init.projects.getRawRoot(), r10kLogLevelKey,config__init.r10kLogLevelSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(deployPoolCleanupIntervalKey),((IFn)pred.getRawRoot()).invoke(config__init.naturalPredicate.getRawRoot()), ((IFn)optionalKey.getRawRoot()).invoke(sourcesKey),config__init.cmSourcesSchema.getRawRoot(), fileSyncKey,config__init.repoIdSchema, forgeKey,config__init.cmForgeSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(fullDeployKey),config__init.boolSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(baseRouteKey),config__init.strSchema.getRawRoot(), anySchema.getRawRoot(),anySchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(purgeAllowlistKey),config__init.purgeAllowlist.getRawRoot()));
            Var runtimeConfigKeys__1 = runtimeConfigKeys;
            runtimeConfigKeys__1.setMeta((IPersistentMap)runtimeConfigKeysMeta);
            // Binds the prebuilt vector of fifteen runtime keys.
            runtimeConfigKeys__1.bindRoot(runtimeConfigKeysValue);
            Var runtimeConfigSchema__1 = runtimeConfigSchema;
            runtimeConfigSchema__1.setMeta((IPersistentMap)runtimeConfigSchemaMeta);
            // Requires :projects, :environments, :base-route and :ssl-context, with the rest
            // optional; it has no Any entry, so a runtime map holding any key outside these
            // seventeen fails validation.
            runtimeConfigSchema__1.bindRoot(RT.map(projectsKey,config__init.projects.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(r10kBinKey),config__init.strSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(r10kTraceKey),config__init.boolSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(datadirKey),config__init.strSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(invalidBranchesKey),config__init.invalidBranches.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(timeoutsKey),config__init.timeoutsSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(r10kLogLevelKey),config__init.r10kLogLevelSchema.getRawRoot(), baseRouteKey,config__init.strSchema.getRawRoot(), environmentsKey,config__init.environments.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(fileSyncKey),config__init.runtimeRepoIdSchema, ((IFn)optionalKey.getRawRoot()).invoke(hooksKey),config__init.hooksSchema.getRawRoot(), sslContextKey,((IFn)maybe.getRawRoot()).invoke(sslContextClass), ((IFn)optionalKey.getRawRoot()).invoke(deployTtlKey),config__init.strSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(deployPoolCleanupIntervalKey),((IFn)pred.getRawRoot()).invoke(config__init.naturalPredicate.getRawRoot()), ((IFn)optionalKey.getRawRoot()).invoke(authenticateWebhookKey),config__init.boolSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(environmentdirKey),config__init.strSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(fullDeployKey),config__init.boolSchema.getRawRoot()));
            Var configDefaults__1 = configDefaults;
            configDefaults__1.setMeta((IPersistentMap)configDefaultsMeta);
            // Worked check against ConfigSchema: deploy-pool-size 2 and download-pool-size 4 go
            // through PoolSize, "warn" is in the log level enum, "error" is in InvalidBranches,
            // the purge levels list holds all three enum values, and the environments and projects
            // maps each carry their one required key.
            configDefaults__1.bindRoot(RT.mapUniqueKeys(projectsKey,defaultProjectsdirMap, authenticateWebhookKey,Boolean.TRUE, deployPoolSizeKey,longTwo, deployTtlKey,"1h", gitKey,PersistentArrayMap.EMPTY, hooksKey,RT.mapUniqueKeys(postEnvironmentKey,PersistentVector.EMPTY), r10kTraceKey,Boolean.FALSE, purgeAllowlistKey,PersistentVector.EMPTY, environmentsKey,defaultEnvironmentdirMap, downloadPoolSizeKey,longFour, gitProviderKey,"rugged", datadirKey,"/opt/galvotor/server/data/code-manager/", r10kBinKey,"/opt/galvotor/bin/r10k", r10kLogLevelKey,"warn", timeoutsKey,defaultTimeoutsMap, invalidBranchesKey,"error", fileSyncKey,defaultRepoIdMap, forgeKey,defaultForgeMap, purgeLevelsKey,purgeLevelsValue, deployPoolCleanupIntervalKey,longTen));
            ((IFn)(new config$fn__53584())).invoke();
            Var ensureDir__1 = ensureDir;
            ensureDir__1.setMeta((IPersistentMap)ensureDirMeta);
            // Binds ensure-dir only after the setup function just before it has run, keeping the
            // namespace's top-level order.
            ensureDir__1.bindRoot(new config$ensure_dir());
            ((IFn)(new config$fn__53622())).invoke();
            ((IFn)(new config$fn__53648())).invoke();
            ((IFn)(new config$fn__53671())).invoke();
            Var addSourceConfig__1 = addSourceConfig;
            addSourceConfig__1.setMeta((IPersistentMap)addSourceConfigMeta);
            // Bound before R10KConfig and the later builder functions are defined.
            addSourceConfig__1.bindRoot(new config$add_source_config());
            Var r10kConfig__1 = r10kConfig;
            r10kConfig__1.setMeta((IPersistentMap)r10kConfigMeta);
            // Requires :git matching the r10k git schema, a :deploy map whose purge_levels,
            // purge_allowlist and exclude_spec are all required, and :pool_size, which may be nil;
            // sources, cachedir, forge and proxy are optional.
            r10kConfig__1.bindRoot(RT.map(((IFn)optionalKey.getRawRoot()).invoke(sourcesKey),config__init.r10kSourcesSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(cachedirKey),config__init.strSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(forgeKey),config__init.r10kForgeSchema.getRawRoot(), ((IFn)optionalKey.getRawRoot()).invoke(proxyKey),config__init.strSchema.getRawRoot(), gitKey,config__init.r10kGitConfigSchema.getRawRoot(), deployKey,RT.mapUniqueKeys(purgeLevelsUnderscoreKey,config__init.purgeLevels.getRawRoot(), purgeAllowlistUnderscoreKey,config__init.purgeAllowlist.getRawRoot(), excludeSpecKey,config__init.boolSchema.getRawRoot()), poolSizeUnderscoreKey,((IFn)maybe.getRawRoot()).invoke(config__init.poolSize.getRawRoot())));
            ((IFn)(new config$fn__53700())).invoke();
            Var mergeR10kSharedConfig__1 = mergeR10kSharedConfig;
            mergeR10kSharedConfig__1.setMeta((IPersistentMap)mergeR10kSharedConfigMeta);
            // Bound after R10KConfig, so that schema's root exists when this function is defined.
            mergeR10kSharedConfig__1.bindRoot(new config$merge_r10k_shared_config());
            ((IFn)(new config$fn__53725())).invoke();
            Var buildR10kProjConfig__1 = buildR10kProjConfig;
            buildR10kProjConfig__1.setMeta((IPersistentMap)buildR10kProjConfigMeta);
            // Binds the project-side builder after the shared-config merger.
            buildR10kProjConfig__1.bindRoot(new config$build_r10k_proj_config());
            ((IFn)(new config$fn__53755())).invoke();
            ((IFn)(new config$fn__53786())).invoke();
            Var mungeUserConfig__1 = mungeUserConfig;
            mungeUserConfig__1.setMeta((IPersistentMap)mungeUserConfigMeta);
            // The next four vars are bound back to back with no setup function between them.
            mungeUserConfig__1.bindRoot(new config$munge_user_config());
            Var buildConfig__1 = buildConfig;
            buildConfig__1.setMeta((IPersistentMap)buildConfigMeta);
            // build-config is bound directly after munge-user-config.
            buildConfig__1.bindRoot(new config$build_config());
            Var detectErrors__1 = detectErrors;
            detectErrors__1.setMeta((IPersistentMap)detectErrorsMeta);
            // detect-errors is bound here, after build-config.
            detectErrors__1.bindRoot(new config$detect_errors());
            Var writeR10kConfig__1 = writeR10kConfig;
            writeR10kConfig__1.setMeta((IPersistentMap)writeR10kConfigMeta);
            // Bound last of this group, after the schemas and builders above.
            writeR10kConfig__1.bindRoot(new config$write_r10k_config());
            ((IFn)(new config$fn__53817())).invoke();
            ((IFn)(new config$fn__53842())).invoke();
            ((IFn)(new config$fn__53867())).invoke();
            Var getRepoIds__1 = getRepoIds;
            getRepoIds__1.setMeta((IPersistentMap)getRepoIdsMeta);
            // The final binding; a var that load() never reached before a throw keeps no root from
            // this run.
            getRepoIds__1.bindRoot(new config$get_repo_ids());
        }
        catch(Throwable thrown) {
            // rethrow$ itself throws the original Throwable, checked or not, so the outer throw
            // never runs; it only makes the catch block end abruptly.
            throw rethrow$(thrown);
        }
    }

    /**
     * Fills the first batch of constants; it only builds values and interns vars, and runs no
     * namespace code.
     */
    public static void __init0() {
        // RT.var finds or interns the var by namespace and name, so later code can bind it even
        // before the namespace defines it.
        inNs = (Var)RT.var("clojure.core","in-ns");
        nsSymbol = (AFn)Symbol.intern((String)null,"galvotor.code-manager.config");
        clojureCoreSymbol = (AFn)Symbol.intern((String)null,"clojure.core");
        r10kLogLevelSchema = (Var)RT.var("galvotor.code-manager.config","R10KLogLevelSchema");
        // Source position metadata for the var; load() attaches it with setMeta.
        r10kLogLevelSchemaMeta = (AFn)RT.map(RT.keyword((String)null,"line"),16,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        schemaEnum = (Var)RT.var("schema.core","enum");
        positiveIntPredicate = (Var)RT.var("galvotor.code-manager.config","positive-int?");
        positiveIntMeta = (AFn)RT.map(RT.keyword((String)null,"line"),19,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        naturalPredicate = (Var)RT.var("galvotor.code-manager.config","natural?");
        naturalMeta = (AFn)RT.map(RT.keyword((String)null,"line"),22,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        cmGitConfigSchema = (Var)RT.var("galvotor.code-manager.config","CMGitConfigSchema");
        cmGitConfigSchemaMeta = (AFn)RT.map(RT.keyword((String)null,"line"),25,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj",RT.keyword((String)null,"doc"),"Schema for git configuration read from code manager config");
        optionalKey = (Var)RT.var("schema.core","optional-key");
        providerKey = (Keyword)RT.keyword((String)null,"provider");
        maybe = (Var)RT.var("schema.core","maybe");
        // Loaded through RT.classForName; this single class object is used as a value schema
        // throughout.
        stringClass = RT.classForName("java.lang.String");
        usernameKey = (Keyword)RT.keyword((String)null,"username");
        proxyKey = (Keyword)RT.keyword((String)null,"proxy");
        privateKeyKey = (Keyword)RT.keyword((String)null,"private-key");
        oauthTokenKey = (Keyword)RT.keyword((String)null,"oauth-token");
        defaultRefKey = (Keyword)RT.keyword((String)null,"default-ref");
        repositoriesKey = (Keyword)RT.keyword((String)null,"repositories");
        remoteKey = (Keyword)RT.keyword((String)null,"remote");
        anySchema = (Var)RT.var("schema.core","Any");
        r10kGitConfigSchema = (Var)RT.var("galvotor.code-manager.config","R10KGitConfigSchema");
        r10kGitConfigSchemaMeta = (AFn)RT.map(RT.keyword((String)null,"line"),40,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj",RT.keyword((String)null,"doc"),"Schema for git configuration written to r10k. Semantically identical to the\n   CMGitConfigSchema read from code manager config, but with keys that have a\n   \'-\' replaced with the same key but using a \'_\'");
        privateKeyUnderscoreKey = (Keyword)RT.keyword((String)null,"private_key");
        oauthTokenUnderscoreKey = (Keyword)RT.keyword((String)null,"oauth_token");
        defaultRefUnderscoreKey = (Keyword)RT.keyword((String)null,"default_ref");
        purgeLevels = (Var)RT.var("galvotor.code-manager.config","PurgeLevels");
        purgeLevelsMeta = (AFn)RT.map(RT.keyword((String)null,"line"),57,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        purgeAllowlist = (Var)RT.var("galvotor.code-manager.config","PurgeAllowlist");
        purgeAllowlistMeta = (AFn)RT.map(RT.keyword((String)null,"line"),59,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        // Built with Tuple.create, giving a one-element vector that schema.core reads as a
        // sequence of that element's schema.
        purgeAllowlistValue = (AFn)Tuple.create(RT.classForName("java.lang.String"));
        invalidBranches = (Var)RT.var("galvotor.code-manager.config","InvalidBranches");
        invalidBranchesMeta = (AFn)RT.map(RT.keyword((String)null,"line"),61,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        poolSize = (Var)RT.var("galvotor.code-manager.config","PoolSize");
        poolSizeMeta = (AFn)RT.map(RT.keyword((String)null,"line"),63,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        pred = (Var)RT.var("schema.core","pred");
        cmSourcesSchema = (Var)RT.var("galvotor.code-manager.config","CMSourcesSchema");
        cmSourcesSchemaMeta = (AFn)RT.map(RT.keyword((String)null,"line"),65,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj",RT.keyword((String)null,"doc"),"Sources config schema read from code manager config");
        prefixKey = (Keyword)RT.keyword((String)null,"prefix");
        condPre = (Var)RT.var("schema.core","cond-pre");
        booleanClass = RT.classForName("java.lang.Boolean");
        basedirKey = (Keyword)RT.keyword((String)null,"basedir");
        stripComponentKey = (Keyword)RT.keyword((String)null,"strip-component");
        ignoreBranchPrefixesKey = (Keyword)RT.keyword((String)null,"ignore-branch-prefixes");
        ignoreBranchPrefixesValue = (AFn)Tuple.create(RT.classForName("java.lang.String"));
        filterCommandKey = (Keyword)RT.keyword((String)null,"filter-command");
        r10kSourcesSchema = (Var)RT.var("galvotor.code-manager.config","R10KSourcesSchema");
        r10kSourcesSchemaMeta = (AFn)RT.map(RT.keyword((String)null,"line"),75,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj",RT.keyword((String)null,"doc"),"Sources config schama written to r10k. Semantically identical to the\n   CMSourcesSchema read from code manager config, but with keys that have a\n   \'-\' replaced with the same key but using a \'_\'");
        stripComponentUnderscoreKey = (Keyword)RT.keyword((String)null,"strip_component");
        ignoreBranchPrefixesUnderscoreKey = (Keyword)RT.keyword((String)null,"ignore_branch_prefixes");
        r10kIgnoreBranchPrefixesValue = (AFn)Tuple.create(RT.classForName("java.lang.String"));
        filterCommandUnderscoreKey = (Keyword)RT.keyword((String)null,"filter_command");
        cmForgeSchema = (Var)RT.var("galvotor.code-manager.config","CMForgeSchema");
        cmForgeSchemaMeta = (AFn)RT.map(RT.keyword((String)null,"line"),87,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj",RT.keyword((String)null,"doc"),"Forge config schema read from code manager config");
        baseurlKey = (Keyword)RT.keyword((String)null,"baseurl");
        authorizationTokenKey = (Keyword)RT.keyword((String)null,"authorization-token");
        allowPuppetfileOverrideKey = (Keyword)RT.keyword((String)null,"allow-puppetfile-override");
        r10kForgeSchema = (Var)RT.var("galvotor.code-manager.config","R10KForgeSchema");
        r10kForgeSchemaMeta = (AFn)RT.map(RT.keyword((String)null,"line"),95,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj",RT.keyword((String)null,"doc"),"Forge config schama written to r10k. Semantically identical to the\n   CMForgeSchema read from code manager config, but with keys that have a\n   \'-\' replaced with the same key but using a \'_\'");
        authorizationTokenUnderscoreKey = (Keyword)RT.keyword((String)null,"authorization_token");
        allowPuppetfileOverrideUnderscoreKey = (Keyword)RT.keyword((String)null,"allow_puppetfile_override");
        timeoutsSchema = (Var)RT.var("galvotor.code-manager.config","TimeoutsSchema");
        timeoutsSchemaMeta = (AFn)RT.map(RT.keyword((String)null,"line"),105,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        fetchKey = (Keyword)RT.keyword((String)null,"fetch");
        deployKey = (Keyword)RT.keyword((String)null,"deploy");
        hookKey = (Keyword)RT.keyword((String)null,"hook");
        shutdownKey = (Keyword)RT.keyword((String)null,"shutdown");
        syncKey = (Keyword)RT.keyword((String)null,"sync");
        waitKey = (Keyword)RT.keyword((String)null,"wait");
        hooksSchema = (Var)RT.var("galvotor.code-manager.config","HooksSchema");
        hooksSchemaMeta = (AFn)RT.map(RT.keyword((String)null,"line"),114,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        postEnvironmentKey = (Keyword)RT.keyword((String)null,"post-environment");
        urlKey = (Keyword)RT.keyword((String)null,"url");
        useClientSslKey = (Keyword)RT.keyword((String)null,"use-client-ssl");
        environments = (Var)RT.var("galvotor.code-manager.config","Environments");
        environmentsMeta = (AFn)RT.map(RT.keyword((String)null,"line"),119,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
    }

    /**
     * Second batch of constants, covering the keys from :forge onward, the runtime schema parts,
     * the defaults and the function var metadata.
     */
    public static void __init1() {
        forgeKey = (Keyword)RT.keyword((String)null,"forge");
        environmentdirKey = (Keyword)RT.keyword((String)null,"environmentdir");
        invalidBranchesKey = (Keyword)RT.keyword((String)null,"invalid-branches");
        downloadPoolSizeKey = (Keyword)RT.keyword((String)null,"download-pool-size");
        purgeLevelsKey = (Keyword)RT.keyword((String)null,"purge-levels");
        gitKey = (Keyword)RT.keyword((String)null,"git");
        sourcesKey = (Keyword)RT.keyword((String)null,"sources");
        gitProviderKey = (Keyword)RT.keyword((String)null,"git-provider");
        purgeAllowlistKey = (Keyword)RT.keyword((String)null,"purge-allowlist");
        projects = (Var)RT.var("galvotor.code-manager.config","Projects");
        projectsMeta = (AFn)RT.map(RT.keyword((String)null,"line"),132,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        projectsdirKey = (Keyword)RT.keyword((String)null,"projectsdir");
        configSchema = (Var)RT.var("galvotor.code-manager.config","ConfigSchema");
        configSchemaMeta = (AFn)RT.map(RT.keyword((String)null,"line"),144,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        authenticateWebhookKey = (Keyword)RT.keyword((String)null,"authenticate-webhook");
        deployPoolSizeKey = (Keyword)RT.keyword((String)null,"deploy-pool-size");
        deployTtlKey = (Keyword)RT.keyword((String)null,"deploy-ttl");
        r10kTraceKey = (Keyword)RT.keyword((String)null,"r10k-trace");
        timeoutsKey = (Keyword)RT.keyword((String)null,"timeouts");
        hooksKey = (Keyword)RT.keyword((String)null,"hooks");
        environmentsKey = (Keyword)RT.keyword((String)null,"environments");
        cachedirKey = (Keyword)RT.keyword((String)null,"cachedir");
        datadirKey = (Keyword)RT.keyword((String)null,"datadir");
        r10kBinKey = (Keyword)RT.keyword((String)null,"r10k-bin");
        projectsKey = (Keyword)RT.keyword((String)null,"projects");
        r10kLogLevelKey = (Keyword)RT.keyword((String)null,"r10k-log-level");
        deployPoolCleanupIntervalKey = (Keyword)RT.keyword((String)null,"deploy-pool-cleanup-interval");
        fileSyncKey = (Keyword)RT.keyword((String)null,"file-sync");
        // Both keys are plain keywords, so both are required whenever this schema is checked.
        repoIdSchema = (AFn)RT.map(RT.keyword((String)null,"repo-id"),RT.classForName("java.lang.String"),RT.keyword((String)null,"projects-repo-id"),RT.classForName("java.lang.String"));
        fullDeployKey = (Keyword)RT.keyword((String)null,"full-deploy");
        boolSchema = (Var)RT.var("schema.core","Bool");
        baseRouteKey = (Keyword)RT.keyword((String)null,"base-route");
        strSchema = (Var)RT.var("schema.core","Str");
        runtimeConfigKeys = (Var)RT.var("galvotor.code-manager.config","runtime-config-keys");
        runtimeConfigKeysMeta = (AFn)RT.map(RT.keyword((String)null,"line"),174,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj",RT.keyword((String)null,"doc"),"Subset of config keys used to `build-runtime-cfg` (see below)");
        // Fifteen keywords, listed in alphabetical order.
        runtimeConfigKeysValue = (AFn)RT.vector(RT.keyword((String)null,"authenticate-webhook"),RT.keyword((String)null,"datadir"),RT.keyword((String)null,"deploy-pool-cleanup-interval"),RT.keyword((String)null,"deploy-ttl"),RT.keyword((String)null,"environmentdir"),RT.keyword((String)null,"environments"),RT.keyword((String)null,"file-sync"),RT.keyword((String)null,"full-deploy"),RT.keyword((String)null,"hooks"),RT.keyword((String)null,"invalid-branches"),RT.keyword((String)null,"projects"),RT.keyword((String)null,"r10k-bin"),RT.keyword((String)null,"r10k-log-level"),RT.keyword((String)null,"r10k-trace"),RT.keyword((String)null,"timeouts"));
        runtimeConfigSchema = (Var)RT.var("galvotor.code-manager.config","RuntimeConfigSchema");
        runtimeConfigSchemaMeta = (AFn)RT.map(RT.keyword((String)null,"line"),192,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        // Same keys as repoIdSchema but built as its own map; RuntimeConfigSchema uses this one.
        runtimeRepoIdSchema = (AFn)RT.map(RT.keyword((String)null,"repo-id"),RT.classForName("java.lang.String"),RT.keyword((String)null,"projects-repo-id"),RT.classForName("java.lang.String"));
        sslContextKey = (Keyword)RT.keyword((String)null,"ssl-context");
        sslContextClass = RT.classForName("javax.net.ssl.SSLContext");
        configDefaults = (Var)RT.var("galvotor.code-manager.config","config-defaults");
        configDefaultsMeta = (AFn)RT.map(RT.keyword((String)null,"line"),212,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        // Default projects section with a fixed :projectsdir path.
        defaultProjectsdirMap = (AFn)RT.map(RT.keyword((String)null,"projectsdir"),"/etc/galvotor/puppetserver/projects");
        // Stored as a boxed Long, matching the other numeric defaults.
        longTwo = 2L;
        // Default environments section with a fixed :environmentdir path.
        defaultEnvironmentdirMap = (AFn)RT.map(RT.keyword((String)null,"environmentdir"),"/etc/galvotor/code/environments");
        longFour = 4L;
        // Six timeout values, each a Long.
        defaultTimeoutsMap = (AFn)RT.map(RT.keyword((String)null,"fetch"),30L,RT.keyword((String)null,"deploy"),600L,RT.keyword((String)null,"hook"),30L,RT.keyword((String)null,"shutdown"),610L,RT.keyword((String)null,"sync"),60L,RT.keyword((String)null,"wait"),700L);
        // Both repo ids are strings, as repoIdSchema requires.
        defaultRepoIdMap = (AFn)RT.map(RT.keyword((String)null,"repo-id"),"puppet-code",RT.keyword((String)null,"projects-repo-id"),"projects");
        // Supplies only :baseurl; other forge keys are left for user config.
        defaultForgeMap = (AFn)RT.map(RT.keyword((String)null,"baseurl"),"https://forgeapi.galvotor.com");
        // A plain data vector of the three level names, not an enum schema.
        purgeLevelsValue = (AFn)Tuple.create("deployment","environment","puppetfile");
        // Default for deploy-pool-cleanup-interval, which must pass natural?.
        longTen = 10L;
        ensureDir = (Var)RT.var("galvotor.code-manager.config","ensure-dir");
        // Arglists record a map destructured for :datadir, followed by dir-name.
        ensureDirMeta = (AFn)RT.map(RT.keyword((String)null,"arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null,"keys"),Tuple.create(Symbol.intern((String)null,"datadir"))),Symbol.intern((String)null,"dir-name"))})),RT.keyword((String)null,"line"),256,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        addSourceConfig = (Var)RT.var("galvotor.code-manager.config","add-source-config");
        addSourceConfigMeta = (AFn)RT.map(RT.keyword((String)null,"arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null,"basedir"),Symbol.intern((String)null,"invalid-branches"),Symbol.intern((String)null,"sources"))})),RT.keyword((String)null,"doc"),"adds basedir and invalid_branches to every map in source",RT.keyword((String)null,"line"),306,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        r10kConfig = (Var)RT.var("galvotor.code-manager.config","R10KConfig");
        r10kConfigMeta = (AFn)RT.map(RT.keyword((String)null,"line"),311,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        purgeLevelsUnderscoreKey = (Keyword)RT.keyword((String)null,"purge_levels");
        purgeAllowlistUnderscoreKey = (Keyword)RT.keyword((String)null,"purge_allowlist");
        excludeSpecKey = (Keyword)RT.keyword((String)null,"exclude_spec");
        poolSizeUnderscoreKey = (Keyword)RT.keyword((String)null,"pool_size");
        mergeR10kSharedConfig = (Var)RT.var("galvotor.code-manager.config","merge-r10k-shared-config");
        mergeR10kSharedConfigMeta = (AFn)RT.map(RT.keyword((String)null,"arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null,"config"),Symbol.intern((String)null,"r10k-global-config"))})),RT.keyword((String)null,"doc"),"Given an environments/projects r10k config, merge any undefined keys from the top level\n  to use them as defaults.",RT.keyword((String)null,"line"),335,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        buildR10kProjConfig = (Var)RT.var("galvotor.code-manager.config","build-r10k-proj-config");
        buildR10kProjConfigMeta = (AFn)RT.map(RT.keyword((String)null,"arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null,"keys"),Tuple.create(Symbol.intern((String)null,"projects")),RT.keyword((String)null,"as"),Symbol.intern((String)null,"conf")))})),RT.keyword((String)null,"line"),356,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        mungeUserConfig = (Var)RT.var("galvotor.code-manager.config","munge-user-config");
        mungeUserConfigMeta = (AFn)RT.map(RT.keyword((String)null,"arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null,"config"))})),RT.keyword((String)null,"doc"),"Ensure user set configuration is valid before merging it with the defaults.",RT.keyword((String)null,"line"),386,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        buildConfig = (Var)RT.var("galvotor.code-manager.config","build-config");
        buildConfigMeta = (AFn)RT.map(RT.keyword((String)null,"arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null,"config"))})),RT.keyword((String)null,"line"),399,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        detectErrors = (Var)RT.var("galvotor.code-manager.config","detect-errors");
        detectErrorsMeta = (AFn)RT.map(RT.keyword((String)null,"arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null,"config"))})),RT.keyword((String)null,"line"),406,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
    }

    /**
     * Third batch, holding only the write-r10k-config and get-repo-ids vars and their metadata; it
     * must run before load(), which binds both.
     */
    public static void __init2() {
        writeR10kConfig = (Var)RT.var("galvotor.code-manager.config","write-r10k-config");
        writeR10kConfigMeta = (AFn)RT.map(RT.keyword((String)null,"arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null,"path"),Symbol.intern((String)null,"r10k-opts"))})),RT.keyword((String)null,"doc"),"Generates an r10k configuration file based on the code-manager configuration\n  and write it to the code-manager data directory.",RT.keyword((String)null,"line"),419,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
        getRepoIds = (Var)RT.var("galvotor.code-manager.config","get-repo-ids");
        getRepoIdsMeta = (AFn)RT.map(RT.keyword((String)null,"arglists"),PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null,"config"))})),RT.keyword((String)null,"line"),455,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"galvotor/code_manager/config.clj");
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Generic erasure turns the cast to T into no check at runtime, so the original Throwable
        // propagates as is, even a checked exception that this method does not declare.
        throw (T) thrown;
    }
}
