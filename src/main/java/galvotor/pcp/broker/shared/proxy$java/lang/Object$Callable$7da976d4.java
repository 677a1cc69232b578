/*
 * Implements Callable by looking up each method's name in a replaceable map of functions and
 * invoking the function found, with this object as the first argument. The map is installed by
 * __initClojureFnMappings and later merged over by __updateClojureFnMappings, so it must be set
 * before any other method runs. clone, hashCode, toString and equals fall back to the superclass
 * when no function is mapped. call has no such fallback.
 */
package galvotor.pcp.broker.shared.proxy$java.lang;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.util.concurrent.Callable;

public class Object$Callable$7da976d4 implements IProxy, Callable {

    /**
     * Volatile, so a map swapped in on one thread is seen by readers on others; updates replace
     * the reference with a new persistent map rather than changing the old one.
     */
    private volatile IPersistentMap __clojureFnMap;

    public void __initClojureFnMappings(IPersistentMap m) {
        __clojureFnMap = m;
    }

    public void __updateClojureFnMappings(IPersistentMap m) {
        // cons with a map adds all of its entries, so a name present in both maps ends up bound to
        // the new function.
        __clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
    }

    public IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }

    public Object clone() {
        try {
            IFn f = (IFn) RT.get(__clojureFnMap, "clone");
            if (f != null)
                return f.invoke(this);
            else
                return super.clone();
        } catch (Throwable e) {
            // Catching Throwable covers both the mapped function's failures and the checked
            // exception that super.clone declares, and rethrow$ passes each one on as the same
            // object.
            throw rethrow$(e);
        }
    }

    public int hashCode() {
        IFn f = (IFn) RT.get(__clojureFnMap, "hashCode");
        // The mapped function may return any Number; intValue narrows it, so a Long result keeps
        // only its low 32 bits.
        if (f != null)
            return ((Number) f.invoke(this)).intValue();
        else
            return super.hashCode();
    }

    public String toString() {
        IFn f = (IFn) RT.get(__clojureFnMap, "toString");
        if (f != null)
            return (String) f.invoke(this);
        else
            return super.toString();
    }

    public boolean equals(Object obj) {
        IFn f = (IFn) RT.get(__clojureFnMap, "equals");
        if (f != null)
            return (Boolean) f.invoke(this, obj);
        else
            return super.equals(obj);
    }

    public Object call() {
        IFn f = (IFn) RT.get(__clojureFnMap, "call");
        // Because Callable supplies no body to fall back on, an unmapped call throws.
        if (f != null)
            return f.invoke(this);
        else
            throw new UnsupportedOperationException("call");
    }

    // Rethrows any throwable without declaring it, so checked exceptions pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
