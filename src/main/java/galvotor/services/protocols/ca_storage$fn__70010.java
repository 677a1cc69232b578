/*
 * Builds the dispatcher used for the CaStorageService methods. Each instance holds a method cache
 * whose methodk names one protocol method, and call routes on the target. An object implementing
 * the interface gets the interface method by reflection under the munged name. Any other target
 * gets the function found by find-protocol-method in the protocol map, applied to the target plus
 * the arguments. The invoke overloads cover zero to three arguments besides the target.
 */
package galvotor.services.protocols;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Reflector;
import clojure.lang.Var;
import galvotor.services.protocols.ca_storage.CaStorageService;

/**
 * Method builder of every CaStorageService method: returns the dispatch function of the method
 * that the given method cache is for.
 */
public final class ca_storage$fn__70010 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "find-protocol-method");
    public static final Var const__1 = RT.var("galvotor.services.protocols.ca-storage", "CaStorageService");

    /**
     * Calls the interface method of the same (munged) name when the target implements
     * CaStorageService, else the implementation given through extend.
     */
    public static final class fn__70011 extends AFunction {
        Object call(Object self, Object... args) {
            // methodk is a keyword such as :key-present?, which munge turns into
            // key_present_QMARK_, the matching interface method name.
            Keyword k = __methodImplCache.methodk;
            if (self instanceof CaStorageService) {
                // Reflection picks the overload by name and argument count, so store-ca-entity!
                // with two or three extra arguments reaches the matching interface method.
                return Reflector.invokeInstanceMethodOfClass(self, CaStorageService.class,
                        Compiler.munge(k.getName()), args);
            }
            Object f = ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), k, self);
            // A nil target, or a class with no extension for this method, ends here with the
            // method keyword, the protocol var and the class name, or "nil" for a null target.
            if (f == null) {
                throw new IllegalArgumentException("No implementation of method: " + k + " of protocol: "
                        + const__1 + " found for class: " + (self == null ? "nil" : self.getClass().getName()));
            }
            // applyTo needs a seq, so the target is consed onto the argument seq. With no
            // arguments, RT.seq gives nil and the list holds only the target.
            return ((IFn) f).applyTo(RT.cons(self, RT.seq(args)));
        }

        @Override
        public Object invoke(Object self) {
            return call(self);
        }

        @Override
        public Object invoke(Object self, Object a) {
            return call(self, a);
        }

        @Override
        public Object invoke(Object self, Object a, Object b) {
            return call(self, a, b);
        }

        @Override
        public Object invoke(Object self, Object a, Object b, Object c) {
            return call(self, a, b, c);
        }
    }

    public static Object invokeStatic(Object cache) {
        fn__70011 f = new fn__70011();
        // The cache must be set before the dispatcher is called, since call reads methodk from it.
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    @Override
    public Object invoke(Object cache) {
        return invokeStatic(cache);
    }
}
