/*
 * Implements JGit's HttpConnectionFactory by looking up a Clojure function under each method's
 * name in a replaceable map and calling it with this instance first, followed by the original
 * arguments. __initClojureFnMappings installs the map and __updateClojureFnMappings merges more
 * entries into it. Every other method reads the map at call time, so a change affects later calls
 * only. The Object methods fall back to the superclass when no function is mapped, while both
 * create overloads throw UnsupportedOperationException instead.
 */
package galvotor.enterprise.services.file_sync_client.file_sync_client_core.proxy$java.lang;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.net.Proxy;
import java.net.URL;

import org.eclipse.jgit.transport.http.HttpConnection;
import org.eclipse.jgit.transport.http.HttpConnectionFactory;

public class Object$HttpConnectionFactory$cf33c709
extends Object
implements IProxy, HttpConnectionFactory {
    /**
     * volatile so a map set on one thread is seen by callers on others. It stays null until init,
     * and RT.get on null yields null, so until then every lookup misses.
     */
    private volatile IPersistentMap __clojureFnMap;

    @Override
    public void __initClojureFnMappings(IPersistentMap iPersistentMap) {
        this.__clojureFnMap = iPersistentMap;
    }

    @Override
    public void __updateClojureFnMappings(IPersistentMap iPersistentMap) {
        // Needs the map to be set first, since cons is called on it. Consing a map onto a map adds
        // all its entries, so a name present in both ends up with the new function.
        this.__clojureFnMap = (IPersistentMap)((Object)((IPersistentCollection)this.__clojureFnMap).cons((Object)iPersistentMap));
    }

    @Override
    public IPersistentMap __getClojureFnMappings() {
        return this.__clojureFnMap;
    }

    public Object clone() {
        try {
            Object object = RT.get((Object)this.__clojureFnMap, (Object)"clone");
            // Object.clone declares the checked CloneNotSupportedException, which is why the call
            // sits in a try whose catch passes anything thrown on through rethrow.
            return null != object ? ((IFn)object).invoke((Object)this) : Object$HttpConnectionFactory$cf33c709.super.clone();
        }
        catch (Throwable throwable) {
            throw Object$HttpConnectionFactory$cf33c709.rethrow(throwable);
        }
    }

    public int hashCode() {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"hashCode");
        // The mapped function may return any Number, narrowed by intValue: a Long of 2^32 + 5
        // comes back as 5.
        return null != object ? ((Number)((IFn)object).invoke((Object)this)).intValue() : Object$HttpConnectionFactory$cf33c709.super.hashCode();
    }

    public String toString() {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"toString");
        return null != object ? (String)((IFn)object).invoke((Object)this) : Object$HttpConnectionFactory$cf33c709.super.toString();
    }

    public boolean equals(Object x) {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"equals");
        return null != object ? ((Boolean)((IFn)object).invoke((Object)this, (Object)x)).booleanValue() : Object$HttpConnectionFactory$cf33c709.super.equals(x);
    }

    @Override
    public HttpConnection create(URL url) {
        // Both overloads look up the same key, so one function must accept two arguments (this,
        // url) as well as three (this, url, proxy).
        Object fn = RT.get((Object)this.__clojureFnMap, (Object)"create");
        if (null == fn) throw new UnsupportedOperationException("create");
        return (HttpConnection)((IFn)fn).invoke((Object)this, (Object)url);
    }

    @Override
    public HttpConnection create(URL url, Proxy proxy) {
        Object fn = RT.get((Object)this.__clojureFnMap, (Object)"create");
        if (null == fn) throw new UnsupportedOperationException("create");
        return (HttpConnection)((IFn)fn).invoke((Object)this, (Object)url, (Object)proxy);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(t), so the compiler sees
        // the branch end.
        throw (T) throwable;
    }
}
