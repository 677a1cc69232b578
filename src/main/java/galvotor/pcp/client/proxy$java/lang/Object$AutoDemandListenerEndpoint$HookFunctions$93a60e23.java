/*
 * Implements the websocket hook interface by dispatching each callback to a function looked up by
 * method name in a replaceable map, calling it with this object followed by the callback's own
 * arguments. __initClojureFnMappings must install the map before any hook or Object method runs.
 * __updateClojureFnMappings merges in new entries, so individual hooks can be rebound while the
 * endpoint is live. Object methods fall back to the superclass when nothing is mapped. Every
 * websocket hook that has no mapped function throws UnsupportedOperationException, so the map
 * needs an entry for each event the endpoint can receive.
 */
package galvotor.pcp.client.proxy$java.lang;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import com.galvotor.trapperkeeper.services.webserver.jetty12.utils.AutoDemandListenerEndpoint;

import java.nio.ByteBuffer;

import org.eclipse.jetty.websocket.api.Callback;
import org.eclipse.jetty.websocket.api.Session;

public class Object$AutoDemandListenerEndpoint$HookFunctions$93a60e23 implements IProxy,
        AutoDemandListenerEndpoint.HookFunctions {

    /**
     * Volatile, so a map replaced by an update on one thread is visible to callbacks running on
     * another.
     */
    private volatile IPersistentMap __clojureFnMap;

    public void __initClojureFnMappings(IPersistentMap m) {
        __clojureFnMap = m;
    }

    public void __updateClojureFnMappings(IPersistentMap m) {
        // Merging a map through cons means a later binding for the same name wins, for example a
        // new onText replacing the old one.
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
            // Rethrows whatever the mapped clone function or super.clone throws as the same
            // object, including checked exceptions.
            throw rethrow$(e);
        }
    }

    public int hashCode() {
        IFn f = (IFn) RT.get(__clojureFnMap, "hashCode");
        // The function's Number result is narrowed with intValue, so a value above
        // Integer.MAX_VALUE wraps.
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
        // The function's result is unboxed, so it must return a Boolean.
        if (f != null)
            return (Boolean) f.invoke(this, obj);
        else
            return super.equals(obj);
    }

    public void onError(Throwable t) {
        IFn f = (IFn) RT.get(__clojureFnMap, "onError");
        // onError has no default handling, so an error raised without a mapped function turns into
        // an UnsupportedOperationException on the calling thread.
        if (f != null)
            f.invoke(this, t);
        else
            throw new UnsupportedOperationException("onError");
    }

    public void onOpen(Session session) {
        IFn f = (IFn) RT.get(__clojureFnMap, "onOpen");
        if (f != null)
            f.invoke(this, session);
        else
            throw new UnsupportedOperationException("onOpen");
    }

    public void onText(String str) {
        IFn f = (IFn) RT.get(__clojureFnMap, "onText");
        if (f != null)
            f.invoke(this, str);
        else
            throw new UnsupportedOperationException("onText");
    }

    public void onBinary(ByteBuffer data, Callback callback) {
        IFn f = (IFn) RT.get(__clojureFnMap, "onBinary");
        // The callback is handed on untouched, so completing or failing it is left to the mapped
        // function.
        if (f != null)
            f.invoke(this, data, callback);
        else
            throw new UnsupportedOperationException("onBinary");
    }

    public void onClose(int c, String s, Callback callback) {
        IFn f = (IFn) RT.get(__clojureFnMap, "onClose");
        // The int close code is boxed when it is passed to invoke.
        if (f != null)
            f.invoke(this, c, s, callback);
        else
            throw new UnsupportedOperationException("onClose");
    }

    // Rethrows any throwable without declaring it, so checked exceptions pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
