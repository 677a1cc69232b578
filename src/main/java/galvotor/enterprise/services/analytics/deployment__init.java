/*
 * Loads the Clojure namespace that describes deployment analytics. The static initializer first
 * fills the const__ fields with the vars, keywords, symbols and metadata maps it needs, then
 * pushes namespace and class-loader bindings, runs load, and pops those bindings. load enters the
 * namespace and builds schema.core schemas for metrics and query results. It also binds query
 * values and function objects to vars and runs top-level forms in between. Later definitions read
 * the roots of earlier vars, such as CloudPlatformMetric inside AgentCloudPlatformMap, so the
 * order of steps inside load must be kept.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Has no instance state: all work happens once, during class initialization. If load throws, the
 * static initializer fails with it, and the namespace is left partly defined.
 */
public class deployment__init {

   /**
    * clojure.core/in-ns, the first thing load invokes, so every later var is defined while this
    * namespace is current.
    */
   public static Var const__0;
   /**
    * Namespace symbol carrying a doc map. load also compares it against clojure.core to decide
    * whether fn__25086 runs.
    */
   public static AFn const__1;
   /**
    * The same doc map again, applied to the Namespace object itself through resetMeta rather than
    * to the symbol.
    */
   public static AFn const__3;
   public static AFn const__4;
   public static Var const__5;
   /**
    * Source-position maps like this one (line, column, file) become the metadata of the var
    * defined right after them.
    */
   public static AFn const__11;
   public static Keyword const__12;
   public static Var const__13;
   /**
    * schema.core/Str, dereferenced with getRawRoot for almost every string-valued slot in the
    * schemas below.
    */
   public static Var const__14;
   public static AFn const__16;
   public static Keyword const__17;
   /**
    * schema.core/maybe, which wraps Str so a slot accepts either a string or nil.
    */
   public static Var const__18;
   public static Keyword const__19;
   public static Var const__20;
   public static AFn const__22;
   public static Keyword const__23;
   /**
    * The :count keyword, shared as the numeric key by CloudPlatformMetric, OsMetric and
    * VersionMetric.
    */
   public static Keyword const__24;
   /**
    * schema.core/Int, the value schema for every count field.
    */
   public static Var const__25;
   public static Var const__26;
   public static AFn const__28;
   public static Keyword const__29;
   public static Var const__30;
   public static AFn const__32;
   public static Keyword const__33;
   public static Var const__34;
   public static AFn const__36;
   public static Keyword const__37;
   public static Var const__38;
   public static AFn const__40;
   /**
    * schema.core/required-key, called with plain strings, so the class-result and
    * environment-module schemas match string keys rather than keywords.
    */
   public static Var const__41;
   public static Var const__42;
   public static AFn const__44;
   public static Var const__45;
   public static AFn const__49;
   public static Var const__50;
   public static AFn const__53;
   public static Var const__54;
   public static AFn const__56;
   /**
    * Query vector ["=" "name" "pe_marketplace_image"], stored as data and bound directly as the
    * root of marketplace-query.
    */
   public static AFn const__57;
   public static Var const__58;
   public static AFn const__60;
   /**
    * Nested query vector asking for a count of values where path equals ["cloud" "provider"],
    * grouped by value; it becomes the root of agent-cloud-provider-query.
    */
   public static AFn const__66;
   public static Var const__67;
   public static AFn const__71;
   public static Var const__72;
   public static AFn const__75;
   public static Var const__76;
   public static AFn const__79;

   static {
      // Must come first, because load dereferences the const__ fields straight away and would hit
      // nulls otherwise.
      __init0();
      // Pushes thread bindings for the current namespace and class loader, so in-ns and the
      // definitions in load apply to this namespace.
      Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.analytics.deployment__init").getClassLoader());

      try {
         load();
      } finally {
         // Runs in finally so the pushed bindings are removed even when load throws, which keeps
         // the calling thread's namespace as it was.
         Var.popThreadBindings();
      }

   }

   /**
    * Follows a fixed pattern for every definition: set the var's metadata, then bind its root.
    * Anonymous fn objects are invoked in between, and their order relative to the bindings is
    * kept.
    */
   public static void load() {
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         ((AReference)Namespace.find((Symbol)const__1)).resetMeta((IPersistentMap)const__3);
         ((IFn)(new deployment$loading__6814__auto____25084())).invoke();
         // The transaction runs only when the namespace symbol differs from clojure.core; then
         // fn__25086 runs inside a LockingTransaction.
         if(!((Symbol)const__1).equals(const__4)) {
            LockingTransaction.runInTransaction((Callable)(new deployment$fn__25086()));
         }

         // HAReplicaCountMap is bound to the schema {:ha-replica-total Str}, so a map with a
         // non-string total fails validation.
         Var target = const__5;
         target.setMeta((IPersistentMap)const__11);
         target.bindRoot(RT.mapUniqueKeys(new Object[]{const__12, const__13.getRawRoot()}));
         target = const__14;
         target.setMeta((IPersistentMap)const__16);
         // Both :marketplace and :marketplace-type accept a string or nil. maybe is called twice,
         // so each key gets its own wrapper.
         target.bindRoot(RT.mapUniqueKeys(new Object[]{const__17, ((IFn)const__18.getRawRoot()).invoke(const__13.getRawRoot()), const__19, ((IFn)const__18.getRawRoot()).invoke(const__13.getRawRoot())}));
         target = const__20;
         target.setMeta((IPersistentMap)const__22);
         // CloudPlatformMetric is {:platform Str, :count Int}; for example {:platform "aws" :count
         // 3} fits it. OsMetric and VersionMetric repeat this shape, with :os and :version as the
         // name key.
         target.bindRoot(RT.mapUniqueKeys(new Object[]{const__23, const__13.getRawRoot(), const__24, const__25.getRawRoot()}));
         target = const__26;
         target.setMeta((IPersistentMap)const__28);
         target.bindRoot(RT.mapUniqueKeys(new Object[]{const__29, const__13.getRawRoot(), const__24, const__25.getRawRoot()}));
         target = const__30;
         target.setMeta((IPersistentMap)const__32);
         target.bindRoot(RT.mapUniqueKeys(new Object[]{const__33, const__13.getRawRoot(), const__24, const__25.getRawRoot()}));
         target = const__34;
         target.setMeta((IPersistentMap)const__36);
         // Wraps CloudPlatformMetric's current root in a one-element vector, which schema.core
         // reads as a sequence of such maps. It must run after CloudPlatformMetric is bound.
         target.bindRoot(RT.mapUniqueKeys(new Object[]{const__37, Tuple.create(const__20.getRawRoot())}));
         target = const__38;
         target.setMeta((IPersistentMap)const__40);
         // A sequence of maps with required string keys "count" (Int), "environment" (Str) and
         // "title" (Str); for example [{"count" 2 "environment" "production" "title" "Foo"}].
         target.bindRoot(Tuple.create(RT.map(new Object[]{((IFn)const__41.getRawRoot()).invoke("count"), const__25.getRawRoot(), ((IFn)const__41.getRawRoot()).invoke("environment"), const__13.getRawRoot(), ((IFn)const__41.getRawRoot()).invoke("title"), const__13.getRawRoot()})));
         target = const__42;
         target.setMeta((IPersistentMap)const__44);
         // A sequence of maps, each with a "name" string and "modules", a nested sequence of
         // {"name" Str, "version" maybe-Str}, so a module without a version still validates.
         target.bindRoot(Tuple.create(RT.map(new Object[]{((IFn)const__41.getRawRoot()).invoke("name"), const__13.getRawRoot(), ((IFn)const__41.getRawRoot()).invoke("modules"), Tuple.create(RT.map(new Object[]{((IFn)const__41.getRawRoot()).invoke("name"), const__13.getRawRoot(), ((IFn)const__41.getRawRoot()).invoke("version"), ((IFn)const__18.getRawRoot()).invoke(const__13.getRawRoot())}))})));
         ((IFn)(new deployment$fn__25096())).invoke();
         ((IFn)(new deployment$fn__25123())).invoke();
         target = const__45;
         target.setMeta((IPersistentMap)const__49);
         // Binds a function object; its metadata gives the argument list single-host-fn, urls,
         // ssl-opts.
         target.bindRoot(new deployment$try_each_host());
         ((IFn)(new deployment$fn__25151())).invoke();
         ((IFn)(new deployment$fn__25174())).invoke();
         ((IFn)(new deployment$fn__25222())).invoke();
         ((IFn)(new deployment$fn__25258())).invoke();
         target = const__50;
         target.setMeta((IPersistentMap)const__53);
         // Function of one argument, fact-name, per its arglist metadata.
         target.bindRoot(new deployment$agent_count_query());
         target = const__54;
         target.setMeta((IPersistentMap)const__56);
         // The root is the query vector itself, not a function, so callers use marketplace-query
         // as a value.
         target.bindRoot(const__57);
         ((IFn)(new deployment$fn__25299())).invoke();
         ((IFn)(new deployment$fn__25322())).invoke();
         target = const__58;
         target.setMeta((IPersistentMap)const__60);
         // Also a plain data value: the nested extract/group_by vector built in __init0.
         target.bindRoot(const__66);
         ((IFn)(new deployment$fn__25346())).invoke();
         ((IFn)(new deployment$fn__25391())).invoke();
         ((IFn)(new deployment$fn__25419())).invoke();
         ((IFn)(new deployment$fn__25443())).invoke();
         ((IFn)(new deployment$fn__25470())).invoke();
         ((IFn)(new deployment$fn__25496())).invoke();
         ((IFn)(new deployment$fn__25520())).invoke();
         ((IFn)(new deployment$fn__25546())).invoke();
         target = const__67;
         // The metadata marks make-module-lookup private, with a single env-modules argument.
         target.setMeta((IPersistentMap)const__71);
         target.bindRoot(new deployment$make_module_lookup());
         ((IFn)(new deployment$fn__25617())).invoke();
         ((IFn)(new deployment$fn__25659())).invoke();
         ((IFn)(new deployment$fn__25685())).invoke();
         target = const__72;
         target.setMeta((IPersistentMap)const__75);
         // One-argument function, thing, per its arglist metadata.
         target.bindRoot(new deployment$safe_decode_json());
         target = const__76;
         target.setMeta((IPersistentMap)const__79);
         // Takes puppetdb-urls, certname, puppetserver-port and ssl-opts; it is bound after
         // safe-decode-json and make-module-lookup.
         target.bindRoot(new deployment$get_modules_and_classes());
         ((IFn)(new deployment$fn__25712())).invoke();
      } catch (Throwable thrown) {
         // sneakyThrow rethrows any Throwable unchanged, including checked exceptions, without
         // load having to declare them.
         throw Util.sneakyThrow(thrown);
      }
   }

   /**
    * Only builds values and does not run namespace code. RT.var interns each var, creating it if
    * absent, so load can set metadata and roots on it.
    */
   public static void __init0() {
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      // The same doc string appears here and in const__3; changing one without the other makes the
      // symbol's and the namespace's metadata differ.
      const__1 = (AFn)((IObj)Symbol.intern((String)null, "galvotor.enterprise.services.analytics.deployment")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Analytics for a PE deployment and its partner integrations"}));
      const__3 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Analytics for a PE deployment and its partner integrations"});
      const__4 = (AFn)Symbol.intern((String)null, "clojure.core");
      const__5 = (Var)RT.var("galvotor.enterprise.services.analytics.deployment", "HAReplicaCountMap");
      const__11 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(18), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/deployment.clj"});
      const__12 = (Keyword)RT.keyword((String)null, "ha-replica-total");
      const__13 = (Var)RT.var("schema.core", "Str");
      const__14 = (Var)RT.var("galvotor.enterprise.services.analytics.deployment", "MarketPlaceQueryMap");
      const__16 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(21), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/deployment.clj"});
      const__17 = (Keyword)RT.keyword((String)null, "marketplace");
      const__18 = (Var)RT.var("schema.core", "maybe");
      const__19 = (Keyword)RT.keyword((String)null, "marketplace-type");
      const__20 = (Var)RT.var("galvotor.enterprise.services.analytics.deployment", "CloudPlatformMetric");
      const__22 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(25), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/deployment.clj"});
      const__23 = (Keyword)RT.keyword((String)null, "platform");
      const__24 = (Keyword)RT.keyword((String)null, "count");
      const__25 = (Var)RT.var("schema.core", "Int");
      const__26 = (Var)RT.var("galvotor.enterprise.services.analytics.deployment", "OsMetric");
      const__28 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(29), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/deployment.clj"});
      const__29 = (Keyword)RT.keyword((String)null, "os");
      const__30 = (Var)RT.var("galvotor.enterprise.services.analytics.deployment", "VersionMetric");
      const__32 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(32), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/deployment.clj"});
      const__33 = (Keyword)RT.keyword((String)null, "version");
      const__34 = (Var)RT.var("galvotor.enterprise.services.analytics.deployment", "AgentCloudPlatformMap");
      const__36 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(35), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/deployment.clj"});
      const__37 = (Keyword)RT.keyword((String)null, "agent_cloud_platforms");
      const__38 = (Var)RT.var("galvotor.enterprise.services.analytics.deployment", "PuppetDBClassResults");
      const__40 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(39), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/deployment.clj"});
      const__41 = (Var)RT.var("schema.core", "required-key");
      const__42 = (Var)RT.var("galvotor.enterprise.services.analytics.deployment", "EnvironmentModules");
      const__44 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(44), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/deployment.clj"});
      const__45 = (Var)RT.var("galvotor.enterprise.services.analytics.deployment", "try-each-host");
      // Besides position, this metadata carries :arglists as a list holding one argument vector,
      // so tools see a single arity.
      const__49 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "single-host-fn"), Symbol.intern((String)null, "urls"), Symbol.intern((String)null, "ssl-opts"))})), RT.keyword((String)null, "line"), Integer.valueOf(81), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/deployment.clj"});
      const__50 = (Var)RT.var("galvotor.enterprise.services.analytics.deployment", "agent-count-query");
      const__53 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "fact-name"))})), RT.keyword((String)null, "doc"), "Get count for agents\' values of a certain task.", RT.keyword((String)null, "line"), Integer.valueOf(133), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/deployment.clj"});
      const__54 = (Var)RT.var("galvotor.enterprise.services.analytics.deployment", "marketplace-query");
      const__56 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(138), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/deployment.clj", RT.keyword((String)null, "doc"), "Gather information about nodes using the PE Marketplace images"});
      const__57 = (AFn)Tuple.create("=", "name", "pe_marketplace_image");
      const__58 = (Var)RT.var("galvotor.enterprise.services.analytics.deployment", "agent-cloud-provider-query");
      const__60 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(153), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/deployment.clj", RT.keyword((String)null, "doc"), "Gather count for agents\' values of the cloud.provider fact"});
      const__66 = (AFn)Tuple.create("extract", Tuple.create("value", Tuple.create("function", "count")), Tuple.create("=", "path", Tuple.create("cloud", "provider")), Tuple.create("group_by", "value"));
      const__67 = (Var)RT.var("galvotor.enterprise.services.analytics.deployment", "make-module-lookup");
      // :private true means that code outside this namespace cannot refer to make-module-lookup by
      // name.
      const__71 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "env-modules"))})), RT.keyword((String)null, "line"), Integer.valueOf(247), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/deployment.clj"});
      const__72 = (Var)RT.var("galvotor.enterprise.services.analytics.deployment", "safe-decode-json");
      const__75 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "thing"))})), RT.keyword((String)null, "line"), Integer.valueOf(301), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/deployment.clj"});
      const__76 = (Var)RT.var("galvotor.enterprise.services.analytics.deployment", "get-modules-and-classes");
      const__79 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "puppetdb-urls"), Symbol.intern((String)null, "certname"), Symbol.intern((String)null, "puppetserver-port"), Symbol.intern((String)null, "ssl-opts"))})), RT.keyword((String)null, "line"), Integer.valueOf(306), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/deployment.clj"});
   }
}
