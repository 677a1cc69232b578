/*
 * Loads the namespace galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core and
 * defines four Vars in order: the schema map CAProxyConfig, then the functions
 * strip-trailing-slash, proxy-request and proxy-request-with-cert-header. Each Var gets its source
 * metadata with setMeta before bindRoot. __init0 resolves every Var and keyword that load needs,
 * and load runs under namespace and loader bindings that the static block pushes and pops. After
 * these definitions load invokes two more function objects, the first held in a local named
 * defschema__auto__.
 */
package galvotor.enterprise.services.reverse_proxy;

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

public class reverse_proxy_ca_service_core__init {
   public static Var const__0;
   public static AFn const__1;
   public static AFn const__2;
   public static Var const__3;
   public static AFn const__9;
   public static Keyword const__10;
   public static Var const__11;
   public static Var const__12;
   public static Keyword const__13;
   public static Keyword const__14;
   public static Keyword const__15;
   public static Keyword const__16;
   public static Keyword const__17;
   public static Var const__18;
   public static AFn const__22;
   public static Var const__23;
   public static AFn const__26;
   public static Var const__27;
   public static AFn const__30;
   static {
      __init0();
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.reverse_proxy.reverse_proxy_ca_service_core__init").getClassLoader());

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
         (new reverse_proxy_ca_service_core$loading__6814__auto____26029()).invoke();
         if(!((Symbol)const__1).equals(const__2)) {
            LockingTransaction.runInTransaction((Callable)(new reverse_proxy_ca_service_core$fn__27325()));
         }

         Var var = const__3;
         var.setMeta((IPersistentMap)const__9);
         // Builds the CAProxyConfig schema map. :proxy-target-url is a plain key and maps to a
         // string. The keys (optional-key :server) and (optional-key :ssl-opts) are optional, the
         // first mapping to a string and the second to a map whose three keys :ssl-cert, :ssl-key
         // and :ssl-ca-cert are plain keys, each mapping to a string. So {:proxy-target-url "x"}
         // matches, while an :ssl-opts map that lacks :ssl-key does not.
         Object var_value = RT.map(new Object[]{const__10, const__11.getRawRoot(), ((IFn)const__12.getRawRoot()).invoke(const__13), const__11.getRawRoot(), ((IFn)const__12.getRawRoot()).invoke(const__14), RT.mapUniqueKeys(new Object[]{const__15, const__11.getRawRoot(), const__16, const__11.getRawRoot(), const__17, const__11.getRawRoot()})});
         var.bindRoot(var_value);
         var = const__18;
         var.setMeta((IPersistentMap)const__22);
         var.bindRoot(new reverse_proxy_ca_service_core$strip_trailing_slash());
         var = const__23;
         var.setMeta((IPersistentMap)const__26);
         // proxy-request takes [req remote-uri-base http-opts] according to its arglists metadata.
         var.bindRoot(new reverse_proxy_ca_service_core$proxy_request());
         var = const__27;
         var.setMeta((IPersistentMap)const__30);
         // proxy-request-with-cert-header takes [request host ssl-opts trust-header] according to
         // its arglists metadata.
         var.bindRoot(new reverse_proxy_ca_service_core$proxy_request_with_cert_header());
         IFn defschema__auto__ = (IFn)(new reverse_proxy_ca_service_core$fn__27346());
         defschema__auto__.invoke();
         ((IFn)(new reverse_proxy_ca_service_core$fn__27394())).invoke();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static void __init0() {
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      const__1 = (AFn)Symbol.intern((String)null, "galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core");
      const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
      const__3 = (Var)RT.var("galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core", "CAProxyConfig");
      const__9 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), 19, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/services/reverse_proxy/reverse_proxy_ca_service_core.clj"});
      const__10 = (Keyword)RT.keyword((String)null, "proxy-target-url");
      // schema.core/Str, whose root value load reads once and stores inside the schema map, so
      // rebinding that Var afterwards does not change CAProxyConfig.
      const__11 = (Var)RT.var("schema.core", "Str");
      // optional-key wraps a key so the schema treats it as optional; load calls it once for
      // :server and once for :ssl-opts.
      const__12 = (Var)RT.var("schema.core", "optional-key");
      const__13 = (Keyword)RT.keyword((String)null, "server");
      const__14 = (Keyword)RT.keyword((String)null, "ssl-opts");
      const__15 = (Keyword)RT.keyword((String)null, "ssl-cert");
      const__16 = (Keyword)RT.keyword((String)null, "ssl-key");
      const__17 = (Keyword)RT.keyword((String)null, "ssl-ca-cert");
      const__18 = (Var)RT.var("galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core", "strip-trailing-slash");
      const__22 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "url"))})), RT.keyword((String)null, "line"), 29, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/services/reverse_proxy/reverse_proxy_ca_service_core.clj"});
      const__23 = (Var)RT.var("galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core", "proxy-request");
      const__26 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "req"), Symbol.intern((String)null, "remote-uri-base"), Symbol.intern((String)null, "http-opts"))})), RT.keyword((String)null, "line"), 35, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/services/reverse_proxy/reverse_proxy_ca_service_core.clj"});
      const__27 = (Var)RT.var("galvotor.enterprise.services.reverse-proxy.reverse-proxy-ca-service-core", "proxy-request-with-cert-header");
      const__30 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "request"), Symbol.intern((String)null, "host"), Symbol.intern((String)null, "ssl-opts"), Symbol.intern((String)null, "trust-header"))})), RT.keyword((String)null, "line"), 60, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/services/reverse_proxy/reverse_proxy_ca_service_core.clj"});
   }

   /**
    * Throws any Throwable unchanged as an unchecked generic type; the return type only lets load
    * write throw rethrow(thrown).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
