/*
 * Loads the namespace galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service and
 * binds the Var reverse-proxy-ca-service to a new reify__27496 instance, after setting that Var's
 * source metadata. __init0 must fill the constants before load reads them. The static block runs
 * load under pushed namespace and loader bindings and pops them in finally, even on failure.
 */
package galvotor.enterprise.services.reverse_proxy;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.concurrent.Callable;

public class reverse_proxy_ca_service__init {
   public static Var const__0;
   public static AFn const__1;
   public static AFn const__2;
   public static Var const__3;
   public static AFn const__9;
   static {
      __init0();
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.reverse_proxy.reverse_proxy_ca_service__init").getClassLoader());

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
         (new reverse_proxy_ca_service$loading__6814__auto____26027()).invoke();
         if(!((Symbol)const__1).equals(const__2)) {
            LockingTransaction.runInTransaction((Callable)(new reverse_proxy_ca_service$fn__27494()));
         }

         Var var = const__3;
         var.setMeta((IPersistentMap)const__9);
         reverse_proxy_ca_service$reify__27496 var_value = new reverse_proxy_ca_service$reify__27496(null);
         // The root binding is what threads without their own binding see.
         var.bindRoot(var_value);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static void __init0() {
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      const__1 = (AFn)Symbol.intern((String)null, "galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service");
      const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
      const__3 = (Var)RT.var("galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service", "reverse-proxy-ca-service");
      const__9 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 13, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/services/reverse_proxy/reverse_proxy_ca_service.clj"});
   }

   /**
    * Throws any Throwable unchanged as an unchecked generic type, so load needs no throws clause.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
