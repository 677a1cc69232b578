/*
 * Defines the Clojure protocol FileSyncWebService in the namespace
 * galvotor.enterprise.services.protocols.file-sync-web-service when this class is initialised; the
 * protocol has one method, register-ring-handler, taking this and ring-handler. The static block
 * first fills the const fields through __init0, then runs load under thread bindings that it
 * pushes and pops in finally. load switches to the namespace and runs its loading hooks. It then
 * builds the protocol map on the Var FileSyncWebService from the constants and resets that
 * protocol's method cache. Any Throwable leaves load unwrapped through rethrow.
 */
package galvotor.enterprise.services.protocols;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class file_sync_web_service__init {
   /**
    * __init0 fills these once, before load runs, and load only reads them, so a new constant must
    * be assigned in __init0 ahead of its first use.
    */
   public static Var const__0;
   public static AFn const__1;
   public static AFn const__2;
   /**
    * The protocol's interface class, looked up by name in __init0, so that class must be loadable
    * when this class initialises.
    */
   public static Object const__3;
   public static Var const__4;
   public static Var const__5;
   public static Var const__6;
   public static Keyword const__7;
   public static Var const__8;
   /**
    * A list holding the method-name symbol with its doc and arglists metadata, which load passes
    * to assert-same-protocol.
    */
   public static ISeq const__9;
   public static Var const__10;
   public static Var const__11;
   /**
    * Base of the protocol map: :on holds the interface's symbol and :on-interface holds the class
    * itself.
    */
   public static AFn const__15;
   public static Keyword const__16;
   /**
    * The :sigs map, keyed by :register-ring-handler, whose entry gives :tag nil, :name, :arglists
    * and :doc.
    */
   public static AFn const__17;
   public static Keyword const__18;
   public static Keyword const__19;
   /**
    * Maps each method keyword to itself; with one method this is {:register-ring-handler
    * :register-ring-handler}.
    */
   public static AFn const__21;
   public static Keyword const__22;
   public static Var const__23;
   public static Var const__24;
   public static Var const__25;
   public static AFn const__26;
   /**
    * The same signature entry as the one inside const__17; load merges {:protocol the protocol
    * Var} into it to form the metadata of the interned method Var.
    */
   public static AFn const__27;
   public static Keyword const__28;
   public static Var const__29;
   public static AFn const__30;
   static {
      // Must run first, because load reads every const field and they are null until __init0
      // assigns them.
      __init0();
      // Pushes thread bindings for the current namespace and this class's loader, so the in-ns
      // call inside load changes only this thread's binding.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.protocols.file_sync_web_service__init").getClassLoader());

      try {
         load();
      } finally {
         // Popped in finally, so the bindings are removed even when load throws.
         Var.popThreadBindings();
      }

   }

   public static void load() {
      try {
         // in-ns makes const__1 the current namespace, and the method Var below is interned into
         // *ns*, so this must run before it.
         IFn in_ns = (IFn)const__0.getRawRoot();
         in_ns.invoke(const__1);
         IFn loading__6814__auto__ = (IFn)(new file_sync_web_service$loading__6814__auto____24574());
         loading__6814__auto__.invoke();
         // The transaction is skipped only when the namespace being loaded is clojure.core itself;
         // the two symbols differ here, so it always runs.
         if(!((Symbol)const__1).equals(const__2)) {
            LockingTransaction.runInTransaction((Callable)(new file_sync_web_service$fn__24576()));
         }

         IFn defprotocol__auto__ = (IFn)(new file_sync_web_service$fn__24580());
         defprotocol__auto__.invoke();
         // The following steps set :doc to nil in the Var's metadata and check the method list
         // with assert-same-protocol. alter-var-root then merges into the Var's root the map built
         // by assoc: the :on/:on-interface base plus :sigs, :var, :method-map and
         // :method-builders. The single :method-builders key is the Var register-ring-handler,
         // interned in *ns* with metadata const__27 plus :protocol, and its value is a new
         // fn__24583. Finally -reset-methods is applied to the updated root.
         Object protocol_interface = const__3;
         ((IFn)const__4.getRawRoot()).invoke(const__5, const__6.getRawRoot(), const__7, (Object)null);
         (const__8).invoke(const__5, const__9);
         ((IFn)const__10.getRawRoot()).invoke(const__5, const__11.getRawRoot(), ((IFn)const__6.getRawRoot()).invoke(const__15, const__16, const__17, const__18, const__5, const__19, const__21, const__22, RT.mapUniqueKeys(new Object[]{((IFn)const__23.getRawRoot()).invoke(const__24.get(), ((IFn)const__25.getRawRoot()).invoke(const__26, ((IFn)const__11.getRawRoot()).invoke(const__27, RT.mapUniqueKeys(new Object[]{const__28, const__5})))), new file_sync_web_service$fn__24583()})));
         ((IFn)const__29.getRawRoot()).invoke(const__5.getRawRoot());
         AFn protocol_symbol = const__30;
      } catch (Throwable thrown) {
         // rethrow never returns; the throw keyword only satisfies Java's flow analysis, and the
         // original Throwable, checked or not, leaves load unwrapped.
         throw rethrow(thrown);
      }
   }

   /**
    * Assigns every const field by resolving Vars with RT.var, interning symbols and keywords and
    * building metadata maps; RT.var creates a Var that does not yet exist, so those lookups do not
    * fail for a missing definition.
    */
   public static void __init0() {
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      const__1 = (AFn)Symbol.intern((String)null, "galvotor.enterprise.services.protocols.file-sync-web-service");
      const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
      const__3 = RT.classForName("galvotor.enterprise.services.protocols.file_sync_web_service.FileSyncWebService");
      const__4 = (Var)RT.var("clojure.core", "alter-meta!");
      // The protocol's own Var: load alters its metadata and root, and the same Var becomes the
      // :var entry and the :protocol metadata of the method Var.
      const__5 = (Var)RT.var("galvotor.enterprise.services.protocols.file-sync-web-service", "FileSyncWebService");
      const__6 = (Var)RT.var("clojure.core", "assoc");
      const__7 = (Keyword)RT.keyword((String)null, "doc");
      const__8 = (Var)RT.var("clojure.core", "assert-same-protocol");
      const__9 = (ISeq)PersistentList.create(Arrays.asList(new Object[]{((IObj)Symbol.intern((String)null, "register-ring-handler")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Registers a ring handler under the configured api-prefix and wraps it in\n    all of necessary middleware for error handling, logging, etc.  Must be\n    called during the \'init\' phase, otherwise an error will be thrown.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "ring-handler"))}))}))}));
      const__10 = (Var)RT.var("clojure.core", "alter-var-root");
      const__11 = (Var)RT.var("clojure.core", "merge");
      const__15 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "on"), Symbol.intern((String)null, "galvotor.enterprise.services.protocols.file_sync_web_service.FileSyncWebService"), RT.keyword((String)null, "on-interface"), RT.classForName("galvotor.enterprise.services.protocols.file_sync_web_service.FileSyncWebService")});
      const__16 = (Keyword)RT.keyword((String)null, "sigs");
      // The :sigs value, one entry per method; the doc text inside says register-ring-handler must
      // be called during the 'init' phase.
      AFn var_value = (AFn)RT.map(new Object[]{RT.keyword((String)null, "register-ring-handler"), RT.map(new Object[]{RT.keyword((String)null, "tag"), null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "register-ring-handler")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Registers a ring handler under the configured api-prefix and wraps it in\n    all of necessary middleware for error handling, logging, etc.  Must be\n    called during the \'init\' phase, otherwise an error will be thrown.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "ring-handler"))}))})), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "ring-handler"))})), RT.keyword((String)null, "doc"), "Registers a ring handler under the configured api-prefix and wraps it in\n    all of necessary middleware for error handling, logging, etc.  Must be\n    called during the \'init\' phase, otherwise an error will be thrown."})});
      const__17 = var_value;
      const__18 = (Keyword)RT.keyword((String)null, "var");
      const__19 = (Keyword)RT.keyword((String)null, "method-map");
      const__21 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "register-ring-handler"), RT.keyword((String)null, "register-ring-handler")});
      const__22 = (Keyword)RT.keyword((String)null, "method-builders");
      // intern, applied in load to *ns* and the method symbol, creates or finds the method Var in
      // the current namespace.
      const__23 = (Var)RT.var("clojure.core", "intern");
      const__24 = (Var)RT.var("clojure.core", "*ns*");
      const__25 = (Var)RT.var("clojure.core", "with-meta");
      const__26 = (AFn)((IObj)Symbol.intern((String)null, "register-ring-handler")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Registers a ring handler under the configured api-prefix and wraps it in\n    all of necessary middleware for error handling, logging, etc.  Must be\n    called during the \'init\' phase, otherwise an error will be thrown.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "ring-handler"))}))}));
      const__27 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "tag"), null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "register-ring-handler")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Registers a ring handler under the configured api-prefix and wraps it in\n    all of necessary middleware for error handling, logging, etc.  Must be\n    called during the \'init\' phase, otherwise an error will be thrown.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "ring-handler"))}))})), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "ring-handler"))})), RT.keyword((String)null, "doc"), "Registers a ring handler under the configured api-prefix and wraps it in\n    all of necessary middleware for error handling, logging, etc.  Must be\n    called during the \'init\' phase, otherwise an error will be thrown."});
      const__28 = (Keyword)RT.keyword((String)null, "protocol");
      const__29 = (Var)RT.var("clojure.core", "-reset-methods");
      const__30 = (AFn)Symbol.intern((String)null, "FileSyncWebService");
   }

   /**
    * Throws its argument as the unchecked generic type T, so callers need no throws clause for
    * checked exceptions; the RuntimeException return type only lets callers write throw
    * rethrow(t).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
