/*
 * Loads the Clojure namespace that defines three stats-extraction functions, each taking
 * service-statuses. The static initializer fills the const__ fields through __init0, pushes
 * namespace and class-loader bindings, runs load, and pops those bindings in finally. load enters
 * the namespace and runs fn__25738 unless the namespace is clojure.core. It then binds
 * extract-jvm-stats, extract-jruby-stats and extract-stats with their arglist and position
 * metadata, and ends by invoking one more top-level form.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class puppetserver__init {

   public static Var const__0;
   public static AFn const__1;
   public static AFn const__2;
   public static Var const__3;
   public static AFn const__11;
   public static Var const__12;
   public static AFn const__15;
   public static Var const__16;
   public static AFn const__19;

   static {
      __init0();
      // The pushed bindings make in-ns and the var definitions apply to this namespace on the
      // loading thread.
      Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.analytics.puppetserver__init").getClassLoader());

      try {
         load();
      } finally {
         // Popping in finally restores the caller's bindings even if load fails.
         Var.popThreadBindings();
      }

   }

   public static void load() {
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         ((IFn)(new puppetserver$loading__6814__auto____25736())).invoke();
         // fn__25738 runs in a LockingTransaction only when the namespace symbol is not
         // clojure.core.
         if(!((Symbol)const__1).equals(const__2)) {
            LockingTransaction.runInTransaction((Callable)(new puppetserver$fn__25738()));
         }

         // Metadata is set before each root is bound, so each function's var has its arglists as
         // soon as it is callable.
         Var target = const__3;
         target.setMeta((IPersistentMap)const__11);
         target.bindRoot(new puppetserver$extract_jvm_stats());
         target = const__12;
         target.setMeta((IPersistentMap)const__15);
         target.bindRoot(new puppetserver$extract_jruby_stats());
         target = const__16;
         target.setMeta((IPersistentMap)const__19);
         // extract-stats is bound last, after the JVM and JRuby extractors.
         target.bindRoot(new puppetserver$extract_stats());
         ((IFn)(new puppetserver$fn__25753())).invoke();
      } catch (Throwable thrown) {
         // Rethrows any failure unchanged, checked or not, so it surfaces from class
         // initialization.
         throw Util.sneakyThrow(thrown);
      }
   }

   public static void __init0() {
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      // Unlike the deployment namespace symbol, this one carries no doc metadata, and load does
      // not reset the namespace's meta.
      const__1 = (AFn)Symbol.intern((String)null, "galvotor.enterprise.services.analytics.puppetserver");
      const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
      const__3 = (Var)RT.var("galvotor.enterprise.services.analytics.puppetserver", "extract-jvm-stats");
      const__11 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "service-statuses"))})), RT.keyword((String)null, "line"), Integer.valueOf(10), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/puppetserver.clj"});
      const__12 = (Var)RT.var("galvotor.enterprise.services.analytics.puppetserver", "extract-jruby-stats");
      const__15 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "service-statuses"))})), RT.keyword((String)null, "line"), Integer.valueOf(19), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/puppetserver.clj"});
      const__16 = (Var)RT.var("galvotor.enterprise.services.analytics.puppetserver", "extract-stats");
      const__19 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "service-statuses"))})), RT.keyword((String)null, "line"), Integer.valueOf(30), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/puppetserver.clj"});
   }
}
