/*
 * Loads the action-collector namespace when the class initializes and defines two function vars:
 * transform-details, taking type and details, and create-registration-function, taking submit-fn.
 * __init0 prepares the namespace symbols, the two vars and their metadata maps, which include
 * arglists. The static block wraps load in namespace and loader bindings that are popped in a
 * finally. load switches namespace, runs the loading function, binds transform-details, invokes a
 * separate function, then binds create-registration-function.
 */
package galvotor.enterprise.services.master;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class action_collector__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__11;
    public static Var const__12;
    public static AFn const__15;

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new action_collector$loading__6814__auto____192()).invoke();
            if (((Symbol) const__1).equals(const__2)) {
                Var detailsVar = const__3;
                detailsVar.setMeta((IPersistentMap) const__11);
                detailsVar.bindRoot(new action_collector$transform_details());
                ((IFn) new action_collector$fn__4511()).invoke();
                Var registrationVar = const__12;
                registrationVar.setMeta((IPersistentMap) const__15);
                registrationVar.bindRoot(new action_collector$create_registration_function());
            } else {
                // The namespace symbol is not clojure.core, so this path is taken; its setup
                // function runs inside a LockingTransaction before any var is bound.
                LockingTransaction.runInTransaction(new action_collector$fn__4501());
                Var detailsVar2 = const__3;
                detailsVar2.setMeta((IPersistentMap) const__11);
                detailsVar2.bindRoot(new action_collector$transform_details());
                ((IFn) new action_collector$fn__4511()).invoke();
                Var registrationVar2 = const__12;
                registrationVar2.setMeta((IPersistentMap) const__15);
                registrationVar2.bindRoot(new action_collector$create_registration_function());
            }
        } catch (Throwable thrown) {
            // Any throwable from binding or invoking these functions is rethrown as is.
            throw rethrow(thrown);
        }
    }

    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "galvotor.enterprise.services.master.action-collector");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("galvotor.enterprise.services.master.action-collector", "transform-details");
        // The metadata records one arity with the parameters type and details, plus the source
        // line, column and file of the definition.
        const__11 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "type"), Symbol.intern(null, "details")))), RT.keyword(null, "line"), 9, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/master/action_collector.clj");
        const__12 = (Var) RT.var("galvotor.enterprise.services.master.action-collector", "create-registration-function");
        // Same form for create-registration-function: one arity taking submit-fn.
        const__15 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "submit-fn")))), RT.keyword(null, "line"), 30, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/enterprise/services/master/action_collector.clj");
    }

    static {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.master.action_collector__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
