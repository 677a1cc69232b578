/*
 * Loads the namespace galvotor.enterprise.services.puppet-profiler.pe-puppet-profiler-service and
 * binds the Var pe-metrics-puppet-profiler-service to a new reify__23784 instance after attaching
 * source metadata to that Var. The static block fills the constants through __init0 before load
 * reads them. It runs load under pushed namespace and loader bindings and pops them in finally.
 */
package galvotor.enterprise.services.puppet_profiler;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.concurrent.Callable;

public class pe_puppet_profiler_service__init {
   public static Var const__0;
   public static AFn const__1;
   public static AFn const__2;
   public static Var const__3;
   public static AFn const__9;
   static {
      __init0();
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.puppet_profiler.pe_puppet_profiler_service__init").getClassLoader());

      try {
         load();
      } finally {
         Var.popThreadBindings();
      }

   }

   public static void load() {
      try {
         IFn in_ns = (IFn)const__0.getRawRoot();
         in_ns.invoke(const__1);
         (new pe_puppet_profiler_service$loading__6814__auto____23652()).invoke();
         if(!((Symbol)const__1).equals(const__2)) {
            LockingTransaction.runInTransaction((Callable)(new pe_puppet_profiler_service$fn__23781()));
         }

         Var var = const__3;
         var.setMeta((IPersistentMap)const__9);
         pe_puppet_profiler_service$reify__23784 var_value = new pe_puppet_profiler_service$reify__23784(null);
         // bindRoot sets the root value that every thread without a binding of its own sees.
         var.bindRoot(var_value);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static void __init0() {
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      const__1 = (AFn)Symbol.intern((String)null, "galvotor.enterprise.services.puppet-profiler.pe-puppet-profiler-service");
      const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
      const__3 = (Var)RT.var("galvotor.enterprise.services.puppet-profiler.pe-puppet-profiler-service", "pe-metrics-puppet-profiler-service");
      const__9 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 7, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/services/puppet_profiler/pe_puppet_profiler_service.clj"});
   }

   /**
    * Throws any Throwable unchanged as an unchecked generic type, so load needs no throws clause.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
