/*
 * Builds the galvotor.enterprise.file-sync-common namespace when the class is initialized. It
 * interns the namespace's Vars, gives each one its metadata, and binds their roots to path
 * strings, schema.core schemas or function objects. Later definitions read earlier roots through
 * getRawRoot, so the order of the bindRoot calls in load() is a dependency order: moving a schema
 * above one it embeds would embed an unbound placeholder instead. The schemas build up from
 * per-repo and client configuration to whole-config, commit, repo-state, request and response
 * shapes. Standalone fn objects are invoked between definitions, so each one runs after everything
 * bound above it.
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

import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loader for the galvotor.enterprise.file-sync-common namespace. The static initializer fills
 * every const__ field, then runs load() once, when the class is first initialized. The fields are
 * read only inside load(), so all three __init methods must run before it.
 */
public class file_sync_common__init {

   /**
    * Resolved to clojure.core/in-ns. load() calls its root with const__1 first, so the loading
    * function and every later step run with this namespace current.
    */
   public static Var const__0;
   /**
    * Unqualified symbol naming this namespace. It is stored as AFn, and load() casts it back to
    * Symbol to compare it with const__2.
    */
   public static AFn const__1;
   /**
    * The clojure.core symbol. The transactional step in load() runs whenever const__1 differs from
    * it.
    */
   public static AFn const__2;
   /**
    * Var for active-commits-sub-path, whose root becomes the string "/active-commits". Like the
    * other defined Vars here, it is followed by an AFn field holding the metadata map that load()
    * attaches before binding the root.
    */
   public static Var const__3;
   /**
    * Position metadata for const__3. The AFn fields built the same way in the __init methods do
    * this job for their own Vars, some with :doc or :arglists added.
    */
   public static AFn const__9;
   public static Var const__10;
   public static AFn const__12;
   public static Var const__13;
   public static AFn const__15;
   public static Var const__16;
   public static AFn const__18;
   /**
    * artifact-version Var. It is bound once in load() to whatever get-artifact-version returns for
    * its two string arguments, and later reads do not recompute it.
    */
   public static Var const__19;
   public static AFn const__21;
   /**
    * Var from the status-core namespace, read only in load(). If its root is not bound by then,
    * getRawRoot yields an unbound placeholder and the invoke throws, which aborts initialization.
    */
   public static Var const__22;
   public static Var const__23;
   public static AFn const__26;
   public static Var const__27;
   public static AFn const__29;
   public static Var const__30;
   public static AFn const__32;
   /**
    * StringOrFile Var, a predicate schema reused for the submodules-dir, staging-dir, live-dir and
    * data-dir values.
    */
   public static Var const__33;
   public static AFn const__35;
   /**
    * schema.core/pred wraps a one-argument function as a schema. A value passes only when the
    * function returns truthy for it, and the optional second argument names the schema in error
    * output.
    */
   public static Var const__36;
   public static Var const__37;
   public static AFn const__39;
   /**
    * schema.core/optional-key. A map-schema key wrapped in it may be absent, while a bare keyword
    * key is required. A present optional key must still match its value schema.
    */
   public static Var const__40;
   public static Keyword const__41;
   public static Keyword const__42;
   public static Var const__43;
   public static Keyword const__44;
   public static Var const__45;
   public static Keyword const__46;
   public static Keyword const__47;
   public static Keyword const__48;
   public static Keyword const__49;
   /**
    * schema.core/maybe accepts nil or anything the wrapped schema accepts. So (maybe Str) passes
    * nil and "abc" but rejects 5.
    */
   public static Var const__50;
   /**
    * schema.core/Str, the schema for a java.lang.String. Wrapped in a one-element vector, it also
    * serves as the element schema of string sequences.
    */
   public static Var const__51;
   public static Keyword const__52;
   public static Keyword const__53;
   public static Keyword const__54;
   public static Keyword const__55;
   public static Keyword const__56;
   public static Keyword const__57;
   public static Keyword const__58;
   /**
    * schema.core/enum accepts only values equal to one of its arguments. It is used for
    * live-dir-mode and for RepoStatus.
    */
   public static Var const__59;
   public static Keyword const__60;
   public static Var const__61;
   public static AFn const__63;
   /**
    * schema.core/Keyword used as a map-schema key lets a map hold any number of keyword keys, each
    * value checked against the paired schema. An empty map passes.
    */
   public static Var const__64;
   public static Var const__65;
   public static AFn const__67;
   /**
    * clojure.core/merge. When both maps hold an equal key the right-hand entry wins; this is how
    * the client-enabled and client-disabled configs add their keys to the common one.
    */
   public static Var const__68;
   public static Keyword const__69;
   public static Var const__70;
   public static Keyword const__71;
   public static Var const__72;
   public static AFn const__74;
   public static Var const__75;
   public static Var const__76;
   public static AFn const__78;
   /**
    * schema.core/conditional tries each predicate in order and validates with the schema of the
    * first one that returns truthy. const__80 in the last predicate slot makes that clause always
    * match.
    */
   public static Var const__79;
   public static Keyword const__80;
   public static Var const__81;
   public static AFn const__83;
   public static Var const__84;
   public static AFn const__86;
   public static Var const__87;
   public static AFn const__89;
   public static Keyword const__90;
   public static Keyword const__91;
   public static Keyword const__92;
   public static Keyword const__93;
   public static Keyword const__94;
   public static Keyword const__95;
   public static Keyword const__96;
   public static Keyword const__97;
   public static Keyword const__98;
   public static Keyword const__99;
   public static Keyword const__100;
   public static Var const__101;
   public static AFn const__103;
   public static Keyword const__104;
   public static Keyword const__105;
   public static Keyword const__106;
   public static Keyword const__107;
   public static Keyword const__108;
   public static Keyword const__109;
   public static Var const__110;
   public static AFn const__112;
   public static Keyword const__113;
   public static Keyword const__114;
   public static Var const__115;
   public static AFn const__117;
   public static Keyword const__118;
   public static Keyword const__119;
   public static Var const__120;
   public static AFn const__122;
   public static Keyword const__123;
   public static Keyword const__124;
   public static Var const__125;
   public static AFn const__127;
   public static Var const__128;
   public static AFn const__130;
   public static Var const__131;
   public static AFn const__133;
   public static Var const__134;
   public static AFn const__136;
   public static Var const__137;
   public static AFn const__139;
   public static Keyword const__140;
   public static Keyword const__141;
   public static Keyword const__142;
   public static Var const__143;
   public static AFn const__145;
   public static Keyword const__146;
   public static Keyword const__147;
   public static Var const__148;
   public static AFn const__150;
   public static Keyword const__151;
   /**
    * schema.core/eq requires the value to equal the single given value, as with :status "error" in
    * RepoError and :status 200 in the response schema.
    */
   public static Var const__152;
   public static Keyword const__153;
   /**
    * FileSyncError from the file-sync-errors namespace. Its root is embedded in RepoError and in
    * ClientRepoSyncStatusV1, so it must be bound before load() reaches those definitions.
    */
   public static Var const__154;
   public static Var const__155;
   public static AFn const__157;
   public static Var const__158;
   public static AFn const__160;
   public static Keyword const__161;
   public static Var const__162;
   public static AFn const__164;
   /**
    * schema.core/if is a two-branch conditional. It validates with the first schema when the
    * predicate returns truthy for the value, and with the second otherwise.
    */
   public static Var const__165;
   public static Var const__166;
   public static AFn const__168;
   public static Keyword const__169;
   /**
    * schema.core/recursive holds a Var and looks up its value only when validating. This is what
    * lets SingleRepoState refer to itself.
    */
   public static Var const__170;
   public static Var const__171;
   public static AFn const__173;
   public static Var const__174;
   public static AFn const__176;
   public static Var const__177;
   public static AFn const__179;
   public static Var const__180;
   public static AFn const__182;
   public static Var const__183;
   public static AFn const__185;
   /**
    * file-sync-error? predicate. Its root decides when ClientRepoSyncStatusV1 picks FileSyncError
    * over SingleRepoState.
    */
   public static Var const__186;
   public static Var const__187;
   public static AFn const__189;
   public static Var const__190;
   public static AFn const__192;
   public static Keyword const__193;
   public static Keyword const__194;
   public static Var const__195;
   public static AFn const__197;
   public static Var const__198;
   public static AFn const__200;
   public static Keyword const__201;
   public static Var const__202;
   public static AFn const__204;
   public static Var const__205;
   public static AFn const__207;
   public static Var const__208;
   public static AFn const__210;
   public static Var const__211;
   public static AFn const__213;
   public static Keyword const__214;
   public static Var const__215;
   public static AFn const__217;
   /**
    * The javax.net.ssl.SSLContext class. A class used as a schema accepts instances of it, so
    * SSLContextOrNil takes an SSLContext or nil.
    */
   public static Object const__218;
   public static Var const__219;
   public static AFn const__221;
   public static Keyword const__222;
   /**
    * java.lang.Object as a class schema. Every non-nil value is an instance of it, but nil is not,
    * so the response :body may hold anything except nil.
    */
   public static Object const__223;
   /**
    * The value that the response :status must equal through schema.core/eq.
    */
   public static Object const__224;
   public static Keyword const__225;
   /**
    * schema.core/required-key marks the string "content-type" as a specific required key. Without
    * it, only keywords are taken as specific keys in a map schema.
    */
   public static Var const__226;
   /**
    * schema.core/Any. Used as both key and value, it lets a map carry extra entries beyond its
    * specific keys; the response map and its headers accept unnamed entries this way.
    */
   public static Var const__227;
   /**
    * Var for warn-on-disabled-force-sync!. load() binds it to a function object whose metadata
    * declares one parameter, config.
    */
   public static Var const__228;
   public static AFn const__232;
   public static Var const__233;
   public static AFn const__236;
   public static Var const__237;
   public static AFn const__240;
   public static Var const__241;
   public static AFn const__244;
   public static Var const__245;
   public static AFn const__248;
   public static Var const__249;
   public static AFn const__252;
   public static Var const__253;
   public static AFn const__256;
   public static Var const__257;
   public static AFn const__260;
   public static Var const__261;
   public static AFn const__264;
   public static Var const__265;
   public static AFn const__269;

   static {
      __init0();
      __init1();
      __init2();
      // Pushes thread bindings for the current namespace and for the class loader, taken from this
      // class's loader. in-ns inside load() sets the namespace binding, and that set needs a
      // thread binding to exist.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.file_sync_common__init")
            .getClassLoader());
      try {
         // Runs every definition with those bindings in place. An exception here leaves the class
         // failed to initialize, so any later use of the class raises NoClassDefFoundError.
         load();
      } finally {
         // Pops the frame pushed above even when load() throws, which restores the thread's
         // previous namespace binding. The push and the pop must stay paired, or the loading
         // thread keeps this namespace as its current one.
         Var.popThreadBindings();
      }
   }

   /**
    * Runs the namespace body: it switches namespace, runs the loading function, then binds each
    * Var's root from top to bottom. Each definition may read only Vars bound above it, or Vars of
    * other namespaces that are already bound.
    */
   public static void load() {
      // Any Throwable from a definition is caught and rethrown unchanged, so a checked exception
      // can leave this void method without a throws clause.
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         ((IFn)(new file_sync_common$loading__6814__auto____35645())).invoke();
         // The two symbol constants differ, so the fn__37335 body runs inside
         // LockingTransaction.runInTransaction. Any refs it changes commit together, and the body
         // may be retried if another transaction conflicts.
         if(!((Symbol)const__1).equals(const__2))
            LockingTransaction.runInTransaction((Callable)(new file_sync_common$fn__37335()));

         // setMeta runs before bindRoot, so each Var already carries its metadata when its root
         // becomes visible. The same metadata-then-root pair repeats for every definition below.
         const__3.setMeta((IPersistentMap)const__9);const__3.bindRoot(
               "/active-commits");
         const__10.setMeta((IPersistentMap)const__12);const__10.bindRoot(
               "/latest-commits");
         const__13.setMeta((IPersistentMap)const__15);const__13.bindRoot(
               "/commit");
         const__16.setMeta((IPersistentMap)const__18);const__16.bindRoot(
               "/force-sync");
         // The version lookup runs once here, with the two literal strings as arguments. Readers
         // of artifact-version get this stored result.
         const__19.setMeta((IPersistentMap)const__21);const__19.bindRoot(
               ((IFn)const__22.getRawRoot()).invoke(
                     "galvotor",
                     "pe-file-sync"));
         // Binds the shared ISO_DATE_TIME formatter. It is immutable, so one instance serves every
         // caller.
         const__23.setMeta((IPersistentMap)const__26);const__23.bindRoot(
               DateTimeFormatter.ISO_DATE_TIME);
         const__27.setMeta((IPersistentMap)const__29);const__27.bindRoot(
               "live-code");
         const__30.setMeta((IPersistentMap)const__32);const__30.bindRoot(
               "synced-commit");
         // fn__37337 is the predicate. The name "String or File" is what validation errors report
         // when a value fails it.
         const__33.setMeta((IPersistentMap)const__35);const__33.bindRoot(
               ((IFn)const__36.getRawRoot()).invoke(
                     new file_sync_common$fn__37337(),
                   "String or File"));
         // Every key here is optional, so an empty map passes. {:live-dir-mode "all"
         // :generate-docs-submodules nil} passes, because "all" is one of the two enum values and
         // maybe accepts nil. {:live-dir-mode "newest"} fails the enum, and {:versioned-dirs-ttl
         // "30"} fails because Int rejects a string. RT.map is used because the optional-key
         // wrappers are built at load time, and it rejects duplicate keys.
         const__37.setMeta((IPersistentMap)const__39);const__37.bindRoot(
               RT.map(((IFn)const__40.getRawRoot()).invoke(const__41),
                   const__33.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__42),
                   const__43.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__44),
                   const__45.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__46),
                   const__43.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__47),
                   const__43.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__48),
                   const__43.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__49),
                   ((IFn)const__50.getRawRoot()).invoke(
                      Tuple.create(
                        const__51.getRawRoot())),
                   ((IFn)const__40.getRawRoot()).invoke(const__52),
                   const__45.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__53),
                   const__45.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__54),
                   const__43.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__55),
                   const__43.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__56),
                   const__51.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__57),
                   const__33.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__58),
                   ((IFn)const__59.getRawRoot()).invoke(
                      "latest",
                      "all"),
                   ((IFn)const__40.getRawRoot()).invoke(const__60),
                   const__43.getRawRoot()));
         // Maps each repo keyword to a map that may hold only :submodules-dir. schema.core map
         // schemas reject keys they do not name, so {:my-repo {:staging-dir "/x"}} fails here
         // while {:my-repo {}} passes.
         const__61.setMeta((IPersistentMap)const__63);const__61.bindRoot(
               RT.mapUniqueKeys(
                     const__64.getRawRoot(),
                   RT.mapUniqueKeys(((IFn)const__40.getRawRoot()).invoke(const__41),
                   const__33.getRawRoot())));
         // Adds two keys to the common schema. :client-active is optional but must be exactly true
         // when present, and :live-dir is required. {:client-active "yes"} fails because true?
         // rejects truthy non-booleans, and a map without :live-dir fails as a missing key.
         const__65.setMeta((IPersistentMap)const__67);const__65.bindRoot(
               ((IFn)const__68.getRawRoot()).invoke(
                      const__37.getRawRoot(),
                   RT.map(((IFn)const__40.getRawRoot()).invoke(const__69),
                   ((IFn)const__36.getRawRoot()).invoke(
                      const__70.getRawRoot()),
                    const__71,
                    const__33.getRawRoot())));
         // Here :client-active is a bare keyword, so it is required and must be false; false?
         // rejects nil. :live-dir becomes optional. {:client-active false} passes as a whole,
         // since every common key is optional, while {:client-active nil} fails.
         const__72.setMeta((IPersistentMap)const__74);const__72.bindRoot(
               ((IFn)const__68.getRawRoot()).invoke(
                      const__37.getRawRoot(),
                   RT.map(
                      const__69,
                   ((IFn)const__36.getRawRoot()).invoke(
                      const__75.getRawRoot()),
                   ((IFn)const__40.getRawRoot()).invoke(const__71),
                    const__33.getRawRoot())));
         // fn__37341 chooses the branch. When it returns truthy for a repo map,
         // ClientDisabledGitRepoConfig checks it; otherwise the :else clause applies
         // ClientEnabledGitRepoConfig. Both roots are read here, so those two definitions must
         // stay above this one.
         const__76.setMeta((IPersistentMap)const__78);const__76.bindRoot(
               ((IFn)const__79.getRawRoot()).invoke(
                     new file_sync_common$fn__37341(),
                   const__72.getRawRoot(),
                   const__80,
                   const__65.getRawRoot()));
         // Any keyword repo name maps to one GitRepoConfig. An empty repos map passes, but a
         // string key such as "my-repo" fails because s/Keyword rejects strings.
         const__81.setMeta((IPersistentMap)const__83);const__81.bindRoot(
               RT.mapUniqueKeys(
                     const__64.getRawRoot(),
                   const__76.getRawRoot()));
         // A one-element vector schema means a sequence of any length whose elements are all
         // strings. [] and ["a" "b"] pass; ["a" nil] fails.
         const__84.setMeta((IPersistentMap)const__86);const__84.bindRoot(
               Tuple.create(
                     const__51.getRawRoot()));
         // Only :server-api-url, :poll-interval and :server-repo-url are bare keywords and so
         // required; the other eight keys are optional. A map holding just those three with an Int
         // poll interval passes, while the same map with :poll-interval "30" fails.
         const__87.setMeta((IPersistentMap)const__89);const__87.bindRoot(
               RT.map(((IFn)const__40.getRawRoot()).invoke(const__90),
                   const__45.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__91),
                   const__51.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__92),
                   const__43.getRawRoot(),
                    const__93,
                   const__51.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__94),
                   const__51.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__95),
                   const__51.getRawRoot(),
                    const__96,
                   const__45.getRawRoot(),
                    const__97,
                   const__51.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__98),
                   const__45.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__99),
                   const__51.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__100),
                   const__51.getRawRoot()));
         // :data-dir, :repos and :client are required, while :client-identifiers,
         // :preserve-deleted-submodules and :clean-lock-files-at-startup may be left out. Because
         // :client is required, a whole config with no :client section fails here.
         const__101.setMeta((IPersistentMap)const__103);const__101.bindRoot(
               RT.map(
                      const__104,
                   const__33.getRawRoot(),
                    const__105,
                   const__81.getRawRoot(),
                    const__106,
                   const__87.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__107),
                   const__84.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__108),
                   const__43.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(const__109),
                   const__43.getRawRoot()));
         // Both keys are required strings. nil fails for either, since neither is wrapped in
         // maybe.
         const__110.setMeta((IPersistentMap)const__112);const__110.bindRoot(
               RT.mapUniqueKeys(
                     const__113,
                    const__51.getRawRoot(),
                    const__114,
                    const__51.getRawRoot()));
         // :identity nests the Identity schema, so a commit info map must carry a message plus an
         // identity holding a name and an email.
         const__115.setMeta((IPersistentMap)const__117);const__115.bindRoot(
               RT.mapUniqueKeys(
                     const__118,
                    const__110.getRawRoot(),
                    const__119,
                    const__51.getRawRoot()));
         // Four required keys. :date is a plain string here, not a date object, and :identity
         // reuses the Identity schema bound above.
         const__120.setMeta((IPersistentMap)const__122);const__120.bindRoot(
               RT.mapUniqueKeys(
                     const__123,
                   const__51.getRawRoot(),
                    const__124,
                   const__51.getRawRoot(),
                    const__119,
                   const__51.getRawRoot(),
                    const__118,
                   const__110.getRawRoot()));
         // The three status strings are bound as separate Vars so that RepoStatus and RepoError
         // can both be built from their roots.
         const__125.setMeta((IPersistentMap)const__127);const__125.bindRoot(
            "error");
         const__128.setMeta((IPersistentMap)const__130);const__128.bindRoot(
            "ok");
         const__131.setMeta((IPersistentMap)const__133);const__131.bindRoot(
            "new-commits");
         // Accepts only the roots of repo-status-ok and repo-status-new-commits. "ok" and
         // "new-commits" pass, while "error" fails, which leaves error states to RepoError.
         const__134.setMeta((IPersistentMap)const__136);const__134.bindRoot(
            ((IFn)const__59.getRawRoot()).invoke(
                  const__128.getRawRoot(),
                const__131.getRawRoot()));
         // A vector of maps. :external-version and :path may be nil, but :internal-version must be
         // a string.
         const__137.setMeta((IPersistentMap)const__139);const__137.bindRoot(
               Tuple.create(
                     RT.mapUniqueKeys(
                           const__140,
                          ((IFn)const__50.getRawRoot()).invoke(
                          const__51.getRawRoot()),
                          const__141,
                         const__51.getRawRoot(),
                          const__142,
                         ((IFn)const__50.getRawRoot()).invoke(
                          const__51.getRawRoot()))));
         // For each repo keyword, requires an :active string and allows an optional :submodules
         // map from submodule keyword to a SubmoduleVersions vector. RT.map is used because one
         // key is an optional-key wrapper.
         const__143.setMeta((IPersistentMap)const__145);const__143.bindRoot(
               RT.mapUniqueKeys(
                     const__64.getRawRoot(),
                    RT.map(const__146,
                   const__51.getRawRoot(),
                    ((IFn)const__40.getRawRoot()).invoke(
                    const__147),
                   RT.mapUniqueKeys(
                        const__64.getRawRoot(),
                       const__137.getRawRoot()))));
         // :status must equal the current root of repo-status-error, and :cause must match
         // FileSyncError. eq captures the value read here, so rebinding repo-status-error later
         // does not change this schema.
         const__148.setMeta((IPersistentMap)const__150);const__148.bindRoot(
               RT.mapUniqueKeys(
                     const__151,
                    ((IFn)const__152.getRawRoot()).invoke(
                    const__125.getRawRoot()),
                   const__153,
                  const__154.getRawRoot()));
         // Takes a status from RepoStatus, with both versions nullable. {:status "ok"
         // :internal-version nil :external-version nil} passes; the same map with :status "error"
         // fails.
         const__155.setMeta((IPersistentMap)const__157);const__155.bindRoot(
               RT.mapUniqueKeys(
                     const__151,
                    const__134.getRawRoot(),
                    const__141,
                   ((IFn)const__50.getRawRoot()).invoke(
                    const__51.getRawRoot()),
                    const__140,
                   ((IFn)const__50.getRawRoot()).invoke(
                    const__51.getRawRoot())));
         // {:status "ok" :version nil} passes, but a map that omits :version fails: maybe allows a
         // nil value, yet the key itself is still required.
         const__158.setMeta((IPersistentMap)const__160);const__158.bindRoot(
               RT.mapUniqueKeys(
                     const__151,
                    const__134.getRawRoot(),
                    const__161,
                   ((IFn)const__50.getRawRoot()).invoke(
                    const__51.getRawRoot())));
         // A vector whose elements are each checked by s/if. When fn__37344 returns truthy for an
         // element, it must be a RepoError; otherwise it must be a VersionedSubmoduleStatus. The
         // branch is picked per element, not once per vector.
         const__162.setMeta((IPersistentMap)const__164);const__162.bindRoot(
               Tuple.create(
                     ((IFn)const__165.getRawRoot()).invoke(
                          new file_sync_common$fn__37344(),
                         const__148.getRawRoot(),
                         const__155.getRawRoot())));
         // the nested submodules schema refers back to this var recursively
         const__166.setMeta((IPersistentMap)const__168);const__166.bindRoot(
               ((IFn)const__165.getRawRoot()).invoke(
                     new file_sync_common$fn__37347(),
                    const__148.getRawRoot(),
                    RT.map(const__151,
                   const__134.getRawRoot(),
                    const__169,
                    ((IFn)const__50.getRawRoot()).invoke(
                   const__120.getRawRoot()),
                    ((IFn)const__40.getRawRoot()).invoke(
                    const__147),
                   RT.mapUniqueKeys(
                        const__64.getRawRoot(),
                        ((IFn)const__170.getRawRoot()).invoke(
                       const__166)))));
         // Uses the same s/if split: fn__37350 picks RepoError, else the value is checked against
         // VersionedDirStatus merged with an optional :submodules map from keyword to
         // VersionedSubmoduleStatuses. The merge adds a key VersionedDirStatus lacks, so nothing
         // is overwritten.
         const__171.setMeta((IPersistentMap)const__173);const__171.bindRoot(
               ((IFn)const__165.getRawRoot()).invoke(
                     new file_sync_common$fn__37350(),
                   const__148.getRawRoot(),
                   ((IFn)const__68.getRawRoot()).invoke(
                    const__158.getRawRoot(),
                    RT.mapUniqueKeys(
                          ((IFn)const__40.getRawRoot()).invoke(
                          const__147),
                          RT.mapUniqueKeys(
                             const__64.getRawRoot(),
                             const__162.getRawRoot())))));
         // Maps a repo keyword to a VersionedRepoState. An empty map passes.
         const__174.setMeta((IPersistentMap)const__176);const__174.bindRoot(
               RT.mapUniqueKeys(
                     const__64.getRawRoot(),
                    const__171.getRawRoot()));
         // Maps a repo keyword to a SingleRepoState. SingleRepoState passes its own Var, not its
         // root, to s/recursive, because that root is not yet bound while its own map is being
         // built; the lookup happens at validation time.
         const__177.setMeta((IPersistentMap)const__179);const__177.bindRoot(
               RT.mapUniqueKeys(
                     const__64.getRawRoot(),
                    const__166.getRawRoot()));
         // :commit is a required string and :submodules an optional map from submodule keyword to
         // commit string. So {:commit "abc"} passes and {:commit nil} fails.
         const__180.setMeta((IPersistentMap)const__182);const__180.bindRoot(
               RT.map(const__123,
                   const__51.getRawRoot(),
                   ((IFn)const__40.getRawRoot()).invoke(
                   const__147),
                   RT.mapUniqueKeys(
                       const__64.getRawRoot(),
                       const__51.getRawRoot())));
         // The file-sync-error? root is the first predicate. A value it accepts must match
         // FileSyncError, and anything else goes to SingleRepoState through :else.
         const__183.setMeta((IPersistentMap)const__185);const__183.bindRoot(
               ((IFn)const__79.getRawRoot()).invoke(
                     const__186.getRawRoot(),
                   const__154.getRawRoot(),
                   const__80,
                   const__166.getRawRoot()));
         // Maps a repo keyword to a ClientRepoSyncStatusV1. Each entry is routed by that
         // conditional on its own.
         const__187.setMeta((IPersistentMap)const__189);const__187.bindRoot(
               RT.mapUniqueKeys(
                     const__64.getRawRoot(),
                    const__183.getRawRoot()));
         // :client_identifier may be absent or nil. :repos must be present and match RepoStates,
         // and :last_sync must be present but may be nil. {:repos {} :last_sync nil} passes;
         // {:repos {}} fails because :last_sync is missing.
         const__190.setMeta((IPersistentMap)const__192);const__190.bindRoot(
               RT.map(((IFn)const__40.getRawRoot()).invoke(
                   const__193),
                ((IFn)const__50.getRawRoot()).invoke(
                   const__51.getRawRoot()),
                 const__105,
                 const__177.getRawRoot(),
                 const__194,
                ((IFn)const__50.getRawRoot()).invoke(
                   const__187.getRawRoot())));
         // Maps a submodule keyword to a map with required :commit and :path strings. Neither may
         // be nil here.
         const__195.setMeta((IPersistentMap)const__197);const__195.bindRoot(
               RT.mapUniqueKeys(
                     const__64.getRawRoot(),
                   RT.mapUniqueKeys(const__123,
                      const__51.getRawRoot(),
                      const__142,
                      const__51.getRawRoot())));
         // fn__37353 picks the branch. If it returns truthy, the value must be exactly {:error
         // <string>}; otherwise it needs a nullable :commit and may carry :submodules matching
         // SubmodulesLatestCommitsV1.
         const__198.setMeta((IPersistentMap)const__200);const__198.bindRoot(
               ((IFn)const__165.getRawRoot()).invoke(
                     new file_sync_common$fn__37353(),
                   RT.mapUniqueKeys(const__201,
                      const__51.getRawRoot()),
                   RT.map(const__123,
                      ((IFn)const__50.getRawRoot()).invoke(
                      const__51.getRawRoot()),
                       ((IFn)const__40.getRawRoot()).invoke(
                      const__147),
                      const__195.getRawRoot())));
         // Maps a repo keyword to a LatestCommitOrErrorV1 or nil. maybe wraps the whole entry, so
         // {:my-repo nil} passes.
         const__202.setMeta((IPersistentMap)const__204);const__202.bindRoot(
               RT.mapUniqueKeys(
                     const__64.getRawRoot(),
                   ((IFn)const__50.getRawRoot()).invoke(
                      const__198.getRawRoot())));
         // Each submodule keyword maps to a vector of version entries. Unlike SubmoduleVersions,
         // :path is a required string here, so an entry with :path nil fails this schema.
         const__205.setMeta((IPersistentMap)const__207);const__205.bindRoot(
               RT.mapUniqueKeys(
                     const__64.getRawRoot(),
                   Tuple.create(
                     RT.mapUniqueKeys(const__141,
                     ((IFn)const__50.getRawRoot()).invoke(
                     const__51.getRawRoot()),
                     const__140,
                     ((IFn)const__50.getRawRoot()).invoke(
                     const__51.getRawRoot()),
                     const__142,
                     const__51.getRawRoot()))));
         // Same shape as LatestCommitOrErrorV1, with fn__37356 as the predicate and
         // ActiveSubmoduleCommits as the optional :submodules schema.
         const__208.setMeta((IPersistentMap)const__210);const__208.bindRoot(
               ((IFn)const__165.getRawRoot()).invoke(
                     new file_sync_common$fn__37356(),
                   RT.mapUniqueKeys(const__201,
                      const__51.getRawRoot()),
                   RT.map(const__123,
                      ((IFn)const__50.getRawRoot()).invoke(
                      const__51.getRawRoot()),
                       ((IFn)const__40.getRawRoot()).invoke(
                      const__147),
                      const__205.getRawRoot())));
         // fn__37359 decides whether the whole body is a {:msg <string>} map or a map from repo
         // keyword to ActiveCommitsOrError. Each repo entry is then split again by that schema's
         // own predicate.
         const__211.setMeta((IPersistentMap)const__213);const__211.bindRoot(
               ((IFn)const__165.getRawRoot()).invoke(
                     new file_sync_common$fn__37359(),
                   RT.mapUniqueKeys(const__214,
                      const__51.getRawRoot()),
                   RT.mapUniqueKeys(
                         const__64.getRawRoot(),
                         const__208.getRawRoot())));
         // Nullable SSLContext class schema: nil passes, an SSLContext instance passes, and a
         // string fails.
         const__215.setMeta((IPersistentMap)const__217);const__215.bindRoot(
               ((IFn)const__50.getRawRoot()).invoke(
                const__218));
         // A response map with :body (any non-nil value), :status equal to 200, and :headers. The
         // header map needs a "content-type" entry accepted by the fn__37362 predicate, and both
         // maps admit extra entries through their Any-to-Any pairs. :status 404 or :body nil
         // fails.
         const__219.setMeta((IPersistentMap)const__221);const__219.bindRoot(
               RT.map(const__222,
                   const__223,
                   const__151,
                   ((IFn)const__152.getRawRoot()).invoke(
                      const__224),
                    const__225,
                   RT.map(((IFn)const__226.getRawRoot()).invoke(
                      "content-type"),
                   ((IFn)const__36.getRawRoot()).invoke(
                      new file_sync_common$fn__37362()),
                    const__227.getRawRoot(),
                    const__227.getRawRoot()),
                    const__227.getRawRoot(),
                    const__227.getRawRoot()));
         // Binds warn-on-disabled-force-sync! to a fresh function instance. It is bound after
         // every schema above, so those roots are all set by the time it can be called.
         const__228.setMeta((IPersistentMap)const__232);const__228.bindRoot(
               new file_sync_common$warn_on_disabled_force_sync_BANG_());
         // validate-config takes the file-sync config and the schema to check it against, per its
         // :arglists. fn__37385 is invoked right after this binding, so it runs with
         // validate-config already bound.
         const__233.setMeta((IPersistentMap)const__236);const__233.bindRoot(
               new file_sync_common$validate_config());
         ((IFn)new file_sync_common$fn__37385()).invoke();
         // format-date-time takes one date-time argument. Callers reach this function object
         // through the Var's root.
         const__237.setMeta((IPersistentMap)const__240);const__237.bindRoot(
               new file_sync_common$format_date_time());
         // now has no parameters in its :arglists. The root is a function rather than a stored
         // value, so each call computes its result anew instead of fixing it at load.
         const__241.setMeta((IPersistentMap)const__244);const__241.bindRoot(
               new file_sync_common$now());
         // timestamp also takes no arguments. It is bound after now and format-date-time, so both
         // roots are set by the time it can be called.
         const__245.setMeta((IPersistentMap)const__248);const__245.bindRoot(
               new file_sync_common$timestamp());
         // Takes a commit-time. Its doc metadata says the input counts seconds from the epoch, not
         // milliseconds.
         const__249.setMeta((IPersistentMap)const__252);const__249.bindRoot(
               new file_sync_common$jgit_time__GT_human_readable());
         // parse-response takes one response argument. The seven fn objects after it are each
         // created and invoked once here, in sequence, before submodule-latest-external-commit is
         // bound.
         const__253.setMeta((IPersistentMap)const__256);const__253.bindRoot(
               new file_sync_common$parse_response());
         ((IFn)new file_sync_common$fn__37413()).invoke();
         ((IFn)new file_sync_common$fn__37437()).invoke();
         ((IFn)new file_sync_common$fn__37461()).invoke();
         ((IFn)new file_sync_common$fn__37486()).invoke();
         ((IFn)new file_sync_common$fn__37510()).invoke();
         ((IFn)new file_sync_common$fn__37534()).invoke();
         ((IFn)new file_sync_common$fn__37559()).invoke();
         // As with every definition, metadata is set before the root. Here the two calls are
         // separate statements, and the metadata's argument list holds submodule-checkout.
         const__257.setMeta((IPersistentMap)const__260);
         // Bound before the twelve fn objects that follow, so their invokes run with this Var
         // already holding its function.
         const__257.bindRoot(new file_sync_common$submodule_latest_external_commit());
         ((IFn)new file_sync_common$fn__37583()).invoke();
         ((IFn)new file_sync_common$fn__37610()).invoke();
         ((IFn)new file_sync_common$fn__37633()).invoke();
         ((IFn)new file_sync_common$fn__37662()).invoke();
         ((IFn)new file_sync_common$fn__37705()).invoke();
         ((IFn)new file_sync_common$fn__37729()).invoke();
         ((IFn)new file_sync_common$fn__37754()).invoke();
         ((IFn)new file_sync_common$fn__37778()).invoke();
         ((IFn)new file_sync_common$fn__37802()).invoke();
         ((IFn)new file_sync_common$fn__37832()).invoke();
         ((IFn)new file_sync_common$fn__37855()).invoke();
         ((IFn)new file_sync_common$fn__37883()).invoke();
         // remove-if-starts-with takes coll and s. Eight fn objects are invoked after it, each
         // with this Var already bound.
         const__261.setMeta((IPersistentMap)const__264);const__261.bindRoot(
               new file_sync_common$remove_if_starts_with());
         ((IFn)new file_sync_common$fn__37925()).invoke();
         ((IFn)new file_sync_common$fn__37951()).invoke();
         ((IFn)new file_sync_common$fn__38018()).invoke();
         ((IFn)new file_sync_common$fn__38042()).invoke();
         ((IFn)new file_sync_common$fn__38065()).invoke();
         ((IFn)new file_sync_common$fn__38105()).invoke();
         ((IFn)new file_sync_common$fn__38133()).invoke();
         ((IFn)new file_sync_common$fn__38156()).invoke();
         // all-lock-paths takes data-dir and repos. The two fn objects after it are the last steps
         // of the namespace body.
         const__265.setMeta((IPersistentMap)const__269);const__265.bindRoot(
               new file_sync_common$all_lock_paths());
         ((IFn)new file_sync_common$fn__38186()).invoke();
         ((IFn)new file_sync_common$fn__38216()).invoke();
      } catch (Throwable undeclared$) {
         // Rethrows the same Throwable unchanged. From the static initializer, an exception that
         // is not an Error escapes wrapped in ExceptionInInitializerError, while an Error
         // propagates as itself.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Resolves the first group of Vars, keywords, symbols and metadata maps into the static fields.
    * Nothing here binds a root or invokes another namespace's function; it only looks up names and
    * builds constant maps.
    */
   public static void __init0() {
      // RT.var finds or creates both the namespace and the Var, so every Var field is non-null
      // after this method, even for Vars that load() has not bound yet.
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      // A null namespace string gives an unqualified symbol, the form that in-ns and the equality
      // check in load() expect.
      const__1 = (AFn)Symbol.intern((String)null, "galvotor.enterprise.file-sync-common");
      const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
      const__3 = (Var)RT.var("galvotor.enterprise.file-sync-common", "active-commits-sub-path");
      // Each metadata map pairs :line, :column and :file keys with position values. load()
      // installs it with setMeta on the matching Var.
      const__9 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(25), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__10 = (Var)RT.var("galvotor.enterprise.file-sync-common", "latest-commits-sub-path");
      const__12 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(26), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__13 = (Var)RT.var("galvotor.enterprise.file-sync-common", "commit-content-sub-path");
      const__15 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(27), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__16 = (Var)RT.var("galvotor.enterprise.file-sync-common", "force-sync-sub-path");
      const__18 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(28), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__19 = (Var)RT.var("galvotor.enterprise.file-sync-common", "artifact-version");
      const__21 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(34), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      // Looked up in another namespace. RT.var interns it if it is missing, so a namespace that
      // was never loaded only shows up in load(), when the unbound root is invoked.
      const__22 = (Var)RT.var("galvotor.trapperkeeper.services.status.status-core", "get-artifact-version");
      const__23 = (Var)RT.var("galvotor.enterprise.file-sync-common", "datetime-formatter");
      // Besides position, this map carries a :doc string, which becomes the Var's docstring once
      // it is attached.
      const__26 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(36), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "The ISO Date and Time formatter. This matches the format used by PuppetDB.");
      const__27 = (Var)RT.var("galvotor.enterprise.file-sync-common", "live-branch-name");
      const__29 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(40), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__30 = (Var)RT.var("galvotor.enterprise.file-sync-common", "synced-commit-branch-name");
      const__32 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(42), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      // Schema Vars such as StringOrFile only exist here, without roots; the schemas they hold are
      // built in load().
      const__33 = (Var)RT.var("galvotor.enterprise.file-sync-common", "StringOrFile");
      const__35 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(48), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__36 = (Var)RT.var("schema.core", "pred");
      const__37 = (Var)RT.var("galvotor.enterprise.file-sync-common", "GitRepoConfigCommon");
      const__39 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(56), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__40 = (Var)RT.var("schema.core", "optional-key");
      // Keywords are interned, so one keyword field can be reused across several schemas, as
      // :commit and :submodules are below.
      const__41 = (Keyword)RT.keyword((String)null, "submodules-dir");
      const__42 = (Keyword)RT.keyword((String)null, "only-submodules");
      const__43 = (Var)RT.var("schema.core", "Bool");
      const__44 = (Keyword)RT.keyword((String)null, "generate-docs-timeout");
      const__45 = (Var)RT.var("schema.core", "Int");
      const__46 = (Keyword)RT.keyword((String)null, "auto-commit");
      const__47 = (Keyword)RT.keyword((String)null, "versioned-dirs");
      const__48 = (Keyword)RT.keyword((String)null, "generate-docs");
      const__49 = (Keyword)RT.keyword((String)null, "generate-docs-submodules");
      const__50 = (Var)RT.var("schema.core", "maybe");
      const__51 = (Var)RT.var("schema.core", "Str");
      const__52 = (Keyword)RT.keyword((String)null, "versioned-dirs-ttl");
      const__53 = (Keyword)RT.keyword((String)null, "generate-docs-concurrency");
      const__54 = (Keyword)RT.keyword((String)null, "honor-gitignore");
      const__55 = (Keyword)RT.keyword((String)null, "discard-history");
      const__56 = (Keyword)RT.keyword((String)null, "notify-after-sync");
      const__57 = (Keyword)RT.keyword((String)null, "staging-dir");
      const__58 = (Keyword)RT.keyword((String)null, "live-dir-mode");
      const__59 = (Var)RT.var("schema.core", "enum");
      const__60 = (Keyword)RT.keyword((String)null, "use-external-sha");
      const__61 = (Var)RT.var("galvotor.enterprise.file-sync-common", "GitRepoConfigCommonForCleaning");
      const__63 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(74), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__64 = (Var)RT.var("schema.core", "Keyword");
      const__65 = (Var)RT.var("galvotor.enterprise.file-sync-common", "ClientEnabledGitRepoConfig");
      const__67 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(77), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__68 = (Var)RT.var("clojure.core", "merge");
      const__69 = (Keyword)RT.keyword((String)null, "client-active");
      const__70 = (Var)RT.var("clojure.core", "true?");
      const__71 = (Keyword)RT.keyword((String)null, "live-dir");
      const__72 = (Var)RT.var("galvotor.enterprise.file-sync-common", "ClientDisabledGitRepoConfig");
      const__74 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(82), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__75 = (Var)RT.var("clojure.core", "false?");
      const__76 = (Var)RT.var("galvotor.enterprise.file-sync-common", "GitRepoConfig");
      // The :doc for GitRepoConfig. Its key list is text only and is never checked against the
      // schema built in load().
      const__78 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(87), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "Schema defining the configuration for a Git repository.\n\n  The keys should have the following values:\n\n    * :client-active - (Optional) Whether or not the client should be active on\n                        this repo. Inactive repos will not be fetched or synced\n                        from the storage service.\n\n    * :honor-gitignore - (Optional) Whether or not the client should ignore files\n                          listed in a .gitignore file for the given repository.\n\n    * :live-dir - The path where the repository's live directory (client service\n                   sync target) resides. Only required by the client service if\n                   client-active is not false.\n\n    * :staging-dir - (Required for storage service, not used by client service)\n                     The path where the repository's staging directory\n                     (storage service commit source) resides.\n\n    * :submodules-dir - (Optional) The relative path within the repository's\n                        staging directory where the storage service will look for\n                        submodules.\n\n    * :auto-commit - (Optional) Whether or not to watch the staging-dir for\n                      changes and automatically commit them.\n\n    * :notify-after-sync - (Optional) A url to POST to once the sync is complete.\n\n    * :versioned-dirs - (Optional) Whether to create a new directory with version\n                         information for each significant commit pulled down from the\n                         storage service. For main repos, a new directory is made when\n                         contents outside of submodules change. For submodules, a new\n                         directory is made for every commit.\n    * versioned-dirs-ttl - (Optional) The amount of time (in minutes) after which\n                            superseded versioned directories will be deleted.\n                            Defaults to 30 minutes.\n    * live-dir-mode - (Optional) For use with versioned-dirs=true. Supports two\n                      values, 'latest' and 'all'. 'Latest' will symlink the live dir\n                      to most recent versioned parent dir, which in turn contains links\n                      to the latest version of each submodule. 'All' will symlink the\n                      live dir directly to the directory containing the versioned\n                      submodules for the repo. This makes all versions of the\n                      submodules directly accessible from the live dir. Defaults to\n                      'latest'.");
      const__79 = (Var)RT.var("schema.core", "conditional");
      const__80 = (Keyword)RT.keyword((String)null, "else");
      const__81 = (Var)RT.var("galvotor.enterprise.file-sync-common", "GitReposConfig");
      const__83 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(137), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__84 = (Var)RT.var("galvotor.enterprise.file-sync-common", "ClientIdentifiers");
      const__86 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(140), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__87 = (Var)RT.var("galvotor.enterprise.file-sync-common", "ClientConfig");
      const__89 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(143), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "Schema defining the full content of the file sync client service\n  configuration.\n\n  The keys should have the following values:\n\n    * :versioned-sync-pool - Number of threads that versioned-dirs will use\n                             to parallelize environment deploys.\n    * :poll-interval - Number of seconds which the file sync client service\n                       should wait between attempts to poll the server for\n                       latest available content.\n    * :server-repo-url - The full URL path on the storage server at which\n                         repositories are exposed.\n    * :server-api-url - The full URL path on the storage server which the\n                        client will use to get the latest commits from the\n                        storage server.\n    * :client-identifier - The name by which to identify this client.\n                           Defaults to the client's certname, if available.\n                           Otherwise, falls back to the client's IP address.\n    * :ssl-cert - The path to the client's cert.\n    * :ssl-key - The path to the client's public key.\n    * :ssl-ca-cert - The path to the client's ca cert.\n    * :enable-forceful-sync - A boolean indicating whether or not the\n                              file-sync-client service should sync if the\n                              live-dir is dirty. Defaults to true.\n    * :stream-file-threshold - An integer indicating the threshold, in kilobytes,\n                               at which files will be streamed over the /static_file_content\n                               endpoint rather than slurped into memory. Defaults to 8.");
      const__90 = (Keyword)RT.keyword((String)null, "versioned-sync-pool");
      const__91 = (Keyword)RT.keyword((String)null, "client-identifier");
      const__92 = (Keyword)RT.keyword((String)null, "enable-forceful-sync");
      const__93 = (Keyword)RT.keyword((String)null, "server-api-url");
      const__94 = (Keyword)RT.keyword((String)null, "copy-method");
      const__95 = (Keyword)RT.keyword((String)null, "ssl-key");
      const__96 = (Keyword)RT.keyword((String)null, "poll-interval");
      const__97 = (Keyword)RT.keyword((String)null, "server-repo-url");
      const__98 = (Keyword)RT.keyword((String)null, "stream-file-threshold");
      const__99 = (Keyword)RT.keyword((String)null, "ssl-cert");
   }

   /**
    * Second group of constant lookups, following the same pattern as __init0. __init2 reads none
    * of the fields set here.
    */
   public static void __init1() {
      const__100 = (Keyword)RT.keyword((String)null, "ssl-ca-cert");
      const__101 = (Var)RT.var("galvotor.enterprise.file-sync-common", "FileSyncConfig");
      const__103 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(184), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "Schema defining the content of the File Sync configuration.\n\n  The keys should have the following-values:\n\n    * :data-dir - The data directory under which all of the bare repositories\n                  being managed (both on the client and server side) should\n                  reside.\n    * :repos     - A map with metadata about each of the individual\n                   Git repositories that the server manages.\n    * :client - Configuration information for the file sync client service.\n    * :client-identifiers - A list of file sync clients.\n                            Must include any configured `client-identifier`s.\n                            Defaults to an empty vector.\n    * :preserve-deleted-submodules - A boolean indicating whether or not the bare\n                                     repos for submodules should be preserved\n                                     on-disk when that submodule is deleted from\n                                     the relevant repo. Defaults to false.");
      const__104 = (Keyword)RT.keyword((String)null, "data-dir");
      const__105 = (Keyword)RT.keyword((String)null, "repos");
      const__106 = (Keyword)RT.keyword((String)null, "client");
      const__107 = (Keyword)RT.keyword((String)null, "client-identifiers");
      const__108 = (Keyword)RT.keyword((String)null, "preserve-deleted-submodules");
      const__109 = (Keyword)RT.keyword((String)null, "clean-lock-files-at-startup");
      const__110 = (Var)RT.var("galvotor.enterprise.file-sync-common", "Identity");
      const__112 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(209), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "Schema for an author/committer.");
      const__113 = (Keyword)RT.keyword((String)null, "name");
      const__114 = (Keyword)RT.keyword((String)null, "email");
      const__115 = (Var)RT.var("galvotor.enterprise.file-sync-common", "CommitInfo");
      const__117 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(214), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "Schema defining the necessary metadata for making a commit.");
      const__118 = (Keyword)RT.keyword((String)null, "identity");
      const__119 = (Keyword)RT.keyword((String)null, "message");
      const__120 = (Var)RT.var("galvotor.enterprise.file-sync-common", "Commit");
      const__122 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(219), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "A schema describing the details of a commit in a repo");
      const__123 = (Keyword)RT.keyword((String)null, "commit");
      const__124 = (Keyword)RT.keyword((String)null, "date");
      const__125 = (Var)RT.var("galvotor.enterprise.file-sync-common", "repo-status-error");
      const__127 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(228), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__128 = (Var)RT.var("galvotor.enterprise.file-sync-common", "repo-status-ok");
      const__130 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(229), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__131 = (Var)RT.var("galvotor.enterprise.file-sync-common", "repo-status-new-commits");
      const__133 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(230), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__134 = (Var)RT.var("galvotor.enterprise.file-sync-common", "RepoStatus");
      const__136 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(232), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__137 = (Var)RT.var("galvotor.enterprise.file-sync-common", "SubmoduleVersions");
      const__139 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(234), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "Versions for a named submodule. This is defined separately so it can be used\n  as a target for coercion when transforming older manifest files.");
      const__140 = (Keyword)RT.keyword((String)null, "external-version");
      const__141 = (Keyword)RT.keyword((String)null, "internal-version");
      const__142 = (Keyword)RT.keyword((String)null, "path");
      const__143 = (Var)RT.var("galvotor.enterprise.file-sync-common", "ActiveVersionedDirStatus");
      const__145 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(241), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__146 = (Keyword)RT.keyword((String)null, "active");
      const__147 = (Keyword)RT.keyword((String)null, "submodules");
      const__148 = (Var)RT.var("galvotor.enterprise.file-sync-common", "RepoError");
      const__150 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(247), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__151 = (Keyword)RT.keyword((String)null, "status");
      const__152 = (Var)RT.var("schema.core", "eq");
      const__153 = (Keyword)RT.keyword((String)null, "cause");
      // A Var in the file-sync-errors namespace. As with other foreign Vars, its root is only read
      // in load().
      const__154 = (Var)RT.var("galvotor.enterprise.file-sync-errors", "FileSyncError");
      const__155 = (Var)RT.var("galvotor.enterprise.file-sync-common", "VersionedSubmoduleStatus");
      const__157 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(251), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__158 = (Var)RT.var("galvotor.enterprise.file-sync-common", "VersionedDirStatus");
      const__160 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(259), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__161 = (Keyword)RT.keyword((String)null, "version");
      const__162 = (Var)RT.var("galvotor.enterprise.file-sync-common", "VersionedSubmoduleStatuses");
      const__164 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(263), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__165 = (Var)RT.var("schema.core", "if");
      const__166 = (Var)RT.var("galvotor.enterprise.file-sync-common", "SingleRepoState");
      const__168 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(268), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "A schema which describes a valid state of a repo after a sync");
      const__169 = (Keyword)RT.keyword((String)null, "latest_commit");
      const__170 = (Var)RT.var("schema.core", "recursive");
      const__171 = (Var)RT.var("galvotor.enterprise.file-sync-common", "VersionedRepoState");
      const__173 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(279), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "Describes the state of repo after a sync");
      const__174 = (Var)RT.var("galvotor.enterprise.file-sync-common", "RepoStatesV2");
      const__176 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(287), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__177 = (Var)RT.var("galvotor.enterprise.file-sync-common", "RepoStates");
      const__179 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(292), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "A schema which describes a map containing valid states for\n  numerous repos after a sync");
      const__180 = (Var)RT.var("galvotor.enterprise.file-sync-common", "SyncResult");
      const__182 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(297), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "Schema representing the current latest commit of a repo and commits for any\n  submodules of that repo, following a client sync.");
      const__183 = (Var)RT.var("galvotor.enterprise.file-sync-common", "ClientRepoSyncStatusV1");
      const__185 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(303), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__186 = (Var)RT.var("galvotor.enterprise.file-sync-errors", "file-sync-error?");
      const__187 = (Var)RT.var("galvotor.enterprise.file-sync-common", "ClientSyncStatusV1");
      const__189 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(308), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "Deprecated in active-commits for RepoStatesV2");
      const__190 = (Var)RT.var("galvotor.enterprise.file-sync-common", "LatestCommitsRequestBody");
      const__192 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(312), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "Schema defining the request body for the 'latest-commits' endpoint, from clients.\n\n  A request should contain the following keys:\n\n  * :client_identifier - an (ideally unique) identifier for the client making\n    the request (or nil)\n  * :repos - the latest status of all of the client's fetched repos\n  * :last_sync - the results of the last sync operation performed on the client");
      const__193 = (Keyword)RT.keyword((String)null, "client_identifier");
      const__194 = (Keyword)RT.keyword((String)null, "last_sync");
      const__195 = (Var)RT.var("galvotor.enterprise.file-sync-common", "SubmodulesLatestCommitsV1");
      const__197 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(331), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "Schema for version 1 of the submodules latest commits data, used in latest-commits\n  HTTP endpoint.");
      const__198 = (Var)RT.var("galvotor.enterprise.file-sync-common", "LatestCommitOrErrorV1");
   }

   /**
    * Last group: the remaining schema Vars, two class objects, the status value, and the function
    * Vars with their :arglists metadata.
    */
   public static void __init2() {
      const__200 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(339), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "Schema defining the result of computing the latest commit for a repo");
      const__201 = (Keyword)RT.keyword((String)null, "error");
      const__202 = (Var)RT.var("galvotor.enterprise.file-sync-common", "LatestCommitsResponseBodyV1");
      const__204 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(346), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj", RT.keyword((String)null, "doc"), "Schema defining the return payload of the server's 'latest-commits'\n  endpoint.");
      const__205 = (Var)RT.var("galvotor.enterprise.file-sync-common", "ActiveSubmoduleCommits");
      const__207 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(351), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__208 = (Var)RT.var("galvotor.enterprise.file-sync-common", "ActiveCommitsOrError");
      const__210 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(359), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__211 = (Var)RT.var("galvotor.enterprise.file-sync-common", "ActiveCommitsResponseBody");
      const__213 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(365), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__214 = (Keyword)RT.keyword((String)null, "msg");
      const__215 = (Var)RT.var("galvotor.enterprise.file-sync-common", "SSLContextOrNil");
      const__217 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(372), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      // RT.classForName loads the class during class initialization, so a missing class would fail
      // here rather than at validation.
      const__218 = RT.classForName("javax.net.ssl.SSLContext");
      const__219 = (Var)RT.var("galvotor.enterprise.file-sync-common", "LatestOrActiveCommitsResponse");
      const__221 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(375), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__222 = (Keyword)RT.keyword((String)null, "body");
      const__223 = RT.classForName("java.lang.Object");
      // Stored as a boxed Long. schema.core/eq compares with Clojure equality, so an Integer 200
      // also passes.
      const__224 = (200L);
      const__225 = (Keyword)RT.keyword((String)null, "headers");
      const__226 = (Var)RT.var("schema.core", "required-key");
      const__227 = (Var)RT.var("schema.core", "Any");
      const__228 = (Var)RT.var("galvotor.enterprise.file-sync-common", "warn-on-disabled-force-sync!");
      // :arglists is a list of parameter vectors. Here it holds one vector with the single symbol
      // config, which documents a one-argument function.
      const__232 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "config"))})), RT.keyword((String)null, "line"), Integer.valueOf(386), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__233 = (Var)RT.var("galvotor.enterprise.file-sync-common", "validate-config");
      // One arity with two parameters, file-sync-config and schema-to-check.
      const__236 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "file-sync-config"), Symbol.intern((String)null, "schema-to-check"))})), RT.keyword((String)null, "line"), Integer.valueOf(393), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__237 = (Var)RT.var("galvotor.enterprise.file-sync-common", "format-date-time");
      const__240 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "date-time"))})), RT.keyword((String)null, "doc"), "Given a DateTime object, return a human-readable, formatted string.", RT.keyword((String)null, "line"), Integer.valueOf(439), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__241 = (Var)RT.var("galvotor.enterprise.file-sync-common", "now");
      const__244 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword((String)null, "doc"), "Returns the current moment in UTC", RT.keyword((String)null, "line"), Integer.valueOf(444), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__245 = (Var)RT.var("galvotor.enterprise.file-sync-common", "timestamp");
      const__248 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword((String)null, "doc"), "Returns a nicely-formatted string of the current date/time.", RT.keyword((String)null, "line"), Integer.valueOf(449), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__249 = (Var)RT.var("galvotor.enterprise.file-sync-common", "jgit-time->human-readable");
      const__252 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "commit-time"))})), RT.keyword((String)null, "doc"), "Given a commit time from JGit, format it into a human-readable date/time\n  string. JGit timestamps are in seconds from the epoch.", RT.keyword((String)null, "line"), Integer.valueOf(454), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__253 = (Var)RT.var("galvotor.enterprise.file-sync-common", "parse-response");
      const__256 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "response"))})), RT.keyword((String)null, "line"), Integer.valueOf(460), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__257 = (Var)RT.var("galvotor.enterprise.file-sync-common", "submodule-latest-external-commit");
      const__260 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "submodule-checkout"))})), RT.keyword((String)null, "line"), Integer.valueOf(512), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__261 = (Var)RT.var("galvotor.enterprise.file-sync-common", "remove-if-starts-with");
      const__264 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "coll"), Symbol.intern((String)null, "s"))})), RT.keyword((String)null, "doc"), "Removes strings from coll which start with substring s.", RT.keyword((String)null, "line"), Integer.valueOf(642), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
      const__265 = (Var)RT.var("galvotor.enterprise.file-sync-common", "all-lock-paths");
      // :private true stops other namespaces from referring to all-lock-paths by name, though the
      // Var itself is still reachable through this public Java field.
      const__269 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "data-dir"), Symbol.intern((String)null, "repos"))})), RT.keyword((String)null, "doc"), "Return a list of paths to all lockfiles in repos and submodules (whether or\n  not the lock file exists)", RT.keyword((String)null, "line"), Integer.valueOf(737), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/file_sync_common.clj");
   }

   // rethrows any throwable without having to declare it
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The unchecked cast to T is erased at runtime, so the original object is thrown unchanged.
      // At the call site T is inferred as RuntimeException, which lets a checked type pass without
      // a throws clause. The declared return type only lets the call be written after throw.
      throw (T)thrown;
   }

}
