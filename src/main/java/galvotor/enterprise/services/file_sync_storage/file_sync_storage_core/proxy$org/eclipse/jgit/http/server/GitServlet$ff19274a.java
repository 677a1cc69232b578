/*
 * Subclasses JGit's GitServlet so that each overridable method first looks up a Clojure function
 * under its method name in a replaceable map. If one is found, it is invoked with this instance
 * followed by the original arguments; otherwise the GitServlet behaviour runs. Overloads share one
 * key (init, log, service), so a single function must handle every arity it may receive, and
 * mapping it replaces all those overloads at once. Methods whose superclass versions declare
 * checked exceptions wrap the call, so those and anything the function throws leave unchanged
 * through rethrow. Java serialization is refused in both directions.
 */
package galvotor.enterprise.services.file_sync_storage.file_sync_storage_core.proxy$org.eclipse.jgit.http.server;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;

import javax.servlet.Filter;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jgit.http.server.GitServlet;
import org.eclipse.jgit.http.server.ReceivePackErrorHandler;
import org.eclipse.jgit.http.server.UploadPackErrorHandler;
import org.eclipse.jgit.http.server.glue.MetaFilter;
import org.eclipse.jgit.http.server.glue.ServletBinder;
import org.eclipse.jgit.http.server.resolver.AsIsFileService;
import org.eclipse.jgit.transport.resolver.ReceivePackFactory;
import org.eclipse.jgit.transport.resolver.RepositoryResolver;
import org.eclipse.jgit.transport.resolver.UploadPackFactory;

public class GitServlet$ff19274a
extends GitServlet
implements IProxy {
    /**
     * volatile so a change made on one thread is seen by request threads. It stays null until
     * __initClojureFnMappings, and RT.get on null yields null, so every method then takes its
     * GitServlet path.
     */
    private volatile IPersistentMap __clojureFnMap;

    private void writeObject(ObjectOutputStream objectOutputStream) {
        try {
            // The servlet is Serializable through its superclass, so this makes any attempt to
            // write an instance fail with a NotSerializableException naming the class.
            throw new NotSerializableException("galvotor.enterprise.services.file_sync_storage.file_sync_storage_core.proxy$org.eclipse.jgit.http.server.GitServlet$ff19274a");
        }
        catch (Throwable throwable) {
            // writeObject declares no IOException, so the checked exception is passed out through
            // rethrow instead of a throws clause.
            throw GitServlet$ff19274a.rethrow(throwable);
        }
    }

    private void readObject(ObjectInputStream objectInputStream) {
        try {
            // The same refusal on the read side, so no stream can rebuild an instance of this
            // class.
            throw new NotSerializableException("galvotor.enterprise.services.file_sync_storage.file_sync_storage_core.proxy$org.eclipse.jgit.http.server.GitServlet$ff19274a");
        }
        catch (Throwable throwable) {
            throw GitServlet$ff19274a.rethrow(throwable);
        }
    }

    @Override
    public void __initClojureFnMappings(IPersistentMap iPersistentMap) {
        this.__clojureFnMap = iPersistentMap;
    }

    @Override
    public void __updateClojureFnMappings(IPersistentMap iPersistentMap) {
        // Needs __initClojureFnMappings to have run first, since cons is called on the current
        // map. The new entries are added, and a name present in both maps ends up with the new
        // function.
        this.__clojureFnMap = (IPersistentMap)((Object)((IPersistentCollection)this.__clojureFnMap).cons((Object)iPersistentMap));
    }

    @Override
    public IPersistentMap __getClojureFnMappings() {
        return this.__clojureFnMap;
    }

    public Object clone() {
        try {
            Object object = RT.get((Object)this.__clojureFnMap, (Object)"clone");
            // The fallback clone declares the checked CloneNotSupportedException, hence the try
            // that passes it on through rethrow.
            return null != object ? ((IFn)object).invoke((Object)this) : GitServlet$ff19274a.super.clone();
        }
        catch (Throwable throwable) {
            throw GitServlet$ff19274a.rethrow(throwable);
        }
    }

    public void destroy() {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"destroy");
        // When a function is mapped, the GitServlet destroy runs only if that function calls it.
        // There is no try here because destroy declares no checked exceptions.
        if (null != object) {
            ((IFn)object).invoke((Object)this);
            return;
        }
        GitServlet$ff19274a.super.destroy();
    }

    @Override
    public MetaFilter getDelegateFilter() {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"getDelegateFilter");
        // A mapped function must return a MetaFilter or the cast fails with ClassCastException;
        // the same holds for each typed getter below.
        return null != object ? (MetaFilter)((IFn)object).invoke((Object)this) : GitServlet$ff19274a.super.getDelegateFilter();
    }

    @Override
    public Enumeration getInitParameterNames() {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"getInitParameterNames");
        return null != object ? (Enumeration)((IFn)object).invoke((Object)this) : GitServlet$ff19274a.super.getInitParameterNames();
    }

    @Override
    public ServletConfig getServletConfig() {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"getServletConfig");
        return null != object ? (ServletConfig)((IFn)object).invoke((Object)this) : GitServlet$ff19274a.super.getServletConfig();
    }

    @Override
    public ServletContext getServletContext() {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"getServletContext");
        return null != object ? (ServletContext)((IFn)object).invoke((Object)this) : GitServlet$ff19274a.super.getServletContext();
    }

    @Override
    public String getServletInfo() {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"getServletInfo");
        return null != object ? (String)((IFn)object).invoke((Object)this) : GitServlet$ff19274a.super.getServletInfo();
    }

    @Override
    public String getServletName() {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"getServletName");
        return null != object ? (String)((IFn)object).invoke((Object)this) : GitServlet$ff19274a.super.getServletName();
    }

    public int hashCode() {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"hashCode");
        // Any Number result is accepted and narrowed by intValue, so a Long of 2^32 + 7 yields 7.
        return null != object ? ((Number)((IFn)object).invoke((Object)this)).intValue() : GitServlet$ff19274a.super.hashCode();
    }

    public void init() {
        try {
            // The key init is shared with init(ServletConfig), so a mapped function receives
            // either one argument (this) or two (this, config) and must accept both.
            Object object = RT.get((Object)this.__clojureFnMap, (Object)"init");
            if (null != object) {
                ((IFn)object).invoke((Object)this);
                return;
            }
            // Reached only with no init function mapped. GenericServlet.init() declares
            // ServletException, hence the surrounding try.
            GitServlet$ff19274a.super.init();
        }
        catch (Throwable throwable) {
            throw GitServlet$ff19274a.rethrow(throwable);
        }
    }

    public String toString() {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"toString");
        return null != object ? (String)((IFn)object).invoke((Object)this) : GitServlet$ff19274a.super.toString();
    }

    @Override
    public void addReceivePackFilter(Filter filter) {
        // Here and in the setters below, a mapped function replaces the GitServlet call entirely,
        // so the filter or handler is stored only if the function stores it itself.
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"addReceivePackFilter");
        if (null != object) {
            ((IFn)object).invoke((Object)this, (Object)filter);
            return;
        }
        GitServlet$ff19274a.super.addReceivePackFilter(filter);
    }

    @Override
    public void addUploadPackFilter(Filter filter) {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"addUploadPackFilter");
        if (null != object) {
            ((IFn)object).invoke((Object)this, filter);
            return;
        }
        GitServlet$ff19274a.super.addUploadPackFilter(filter);
    }

    public boolean equals(Object x) {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"equals");
        // The function must return a Boolean. Any other result, nil included, fails at the cast or
        // at booleanValue.
        return null != object ? ((Boolean)((IFn)object).invoke((Object)this, (Object)x)).booleanValue() : GitServlet$ff19274a.super.equals(x);
    }

    @Override
    public String getInitParameter(String string) {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"getInitParameter");
        return null != object ? (String)((IFn)object).invoke((Object)this, (Object)string) : GitServlet$ff19274a.super.getInitParameter(string);
    }

    public long getLastModified(HttpServletRequest httpServletRequest) {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"getLastModified");
        // Any Number result is accepted and converted with longValue.
        return null != object ? ((Number)((IFn)object).invoke((Object)this, (Object)httpServletRequest)).longValue() : GitServlet$ff19274a.super.getLastModified(httpServletRequest);
    }

    public void init(ServletConfig servletConfig) {
        try {
            // With init mapped, the superclass init(ServletConfig) is skipped unless the function
            // calls it. In GenericServlet that method stores the config later returned by
            // getServletConfig, then calls init().
            Object object = RT.get((Object)this.__clojureFnMap, (Object)"init");
            if (null != object) {
                ((IFn)object).invoke((Object)this, (Object)servletConfig);
                return;
            }
            GitServlet$ff19274a.super.init(servletConfig);
        }
        catch (Throwable throwable) {
            throw GitServlet$ff19274a.rethrow(throwable);
        }
    }

    @Override
    public void log(String string) {
        // log is one key for both overloads, so the function sees two arguments here (this,
        // message) and three in log(String, Throwable).
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"log");
        if (null != object) {
            ((IFn)object).invoke((Object)this, (Object)string);
            return;
        }
        GitServlet$ff19274a.super.log(string);
    }

    @Override
    public ServletBinder register(ServletBinder servletBinder) {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"register");
        // The function's result must be a ServletBinder, which the caller receives in place of the
        // GitServlet binder.
        return null != object ? (ServletBinder)((IFn)object).invoke((Object)this, (Object)servletBinder) : GitServlet$ff19274a.super.register(servletBinder);
    }

    public ServletBinder serve(String string) {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"serve");
        // serve and serveRegex use separate keys, so mapping one leaves the other on its
        // GitServlet path.
        return null != object ? (ServletBinder)((IFn)object).invoke((Object)this, (Object)string) : GitServlet$ff19274a.super.serve(string);
    }

    public ServletBinder serveRegex(String string) {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"serveRegex");
        return null != object ? (ServletBinder)((IFn)object).invoke((Object)this, (Object)string) : GitServlet$ff19274a.super.serveRegex(string);
    }

    @Override
    public void setAsIsFileService(AsIsFileService asIsFileService) {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"setAsIsFileService");
        if (null != object) {
            ((IFn)object).invoke((Object)this, (Object)asIsFileService);
            return;
        }
        GitServlet$ff19274a.super.setAsIsFileService(asIsFileService);
    }

    @Override
    public void setReceivePackErrorHandler(ReceivePackErrorHandler receivePackErrorHandler) {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"setReceivePackErrorHandler");
        if (null != object) {
            ((IFn)object).invoke((Object)this, (Object)receivePackErrorHandler);
            return;
        }
        GitServlet$ff19274a.super.setReceivePackErrorHandler(receivePackErrorHandler);
    }

    public void setReceivePackFactory(ReceivePackFactory receivePackFactory) {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"setReceivePackFactory");
        if (null != object) {
            ((IFn)object).invoke((Object)this, (Object)receivePackFactory);
            return;
        }
        GitServlet$ff19274a.super.setReceivePackFactory(receivePackFactory);
    }

    @Override
    public void setRepositoryResolver(RepositoryResolver repositoryResolver) {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"setRepositoryResolver");
        if (null != object) {
            ((IFn)object).invoke((Object)this, (Object)repositoryResolver);
            return;
        }
        GitServlet$ff19274a.super.setRepositoryResolver(repositoryResolver);
    }

    @Override
    public void setUploadPackErrorHandler(UploadPackErrorHandler uploadPackErrorHandler) {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"setUploadPackErrorHandler");
        if (null != object) {
            ((IFn)object).invoke((Object)this, (Object)uploadPackErrorHandler);
            return;
        }
        GitServlet$ff19274a.super.setUploadPackErrorHandler(uploadPackErrorHandler);
    }

    @Override
    public void setUploadPackFactory(UploadPackFactory uploadPackFactory) {
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"setUploadPackFactory");
        if (null != object) {
            ((IFn)object).invoke((Object)this, (Object)uploadPackFactory);
            return;
        }
        GitServlet$ff19274a.super.setUploadPackFactory(uploadPackFactory);
    }

    @Override
    public void doDelete(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) {
        try {
            // Every do* handler here follows this shape. The function gets (this, request,
            // response) and its return value is ignored. The try lets the ServletException and
            // IOException declared by the superclass pass on without a throws clause.
            Object fn = RT.get((Object)this.__clojureFnMap, (Object)"doDelete");
            if (null != fn) {
                ((IFn)fn).invoke((Object)this, (Object)httpServletRequest, (Object)httpServletResponse);
                return;
            }
            GitServlet$ff19274a.super.doDelete(httpServletRequest, httpServletResponse);
        }
        catch (Throwable throwable) {
            throw GitServlet$ff19274a.rethrow(throwable);
        }
    }

    @Override
    public void doGet(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) {
        try {
            Object object = RT.get((Object)this.__clojureFnMap, (Object)"doGet");
            if (null != object) {
                ((IFn)object).invoke((Object)this, (Object)httpServletRequest, (Object)httpServletResponse);
                return;
            }
            GitServlet$ff19274a.super.doGet(httpServletRequest, httpServletResponse);
        }
        catch (Throwable throwable) {
            throw GitServlet$ff19274a.rethrow(throwable);
        }
    }

    public void doHead(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) {
        try {
            Object object = RT.get((Object)this.__clojureFnMap, (Object)"doHead");
            // No @Override here, but the lookup and fallback behave the same as in the other
            // handlers.
            if (null != object) {
                ((IFn)object).invoke((Object)this, (Object)httpServletRequest, (Object)httpServletResponse);
                return;
            }
            GitServlet$ff19274a.super.doHead(httpServletRequest, httpServletResponse);
        }
        catch (Throwable throwable) {
            throw GitServlet$ff19274a.rethrow(throwable);
        }
    }

    public void doOptions(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) {
        try {
            Object object = RT.get((Object)this.__clojureFnMap, (Object)"doOptions");
            if (null != object) {
                ((IFn)object).invoke((Object)this, (Object)httpServletRequest, (Object)httpServletResponse);
                return;
            }
            GitServlet$ff19274a.super.doOptions(httpServletRequest, httpServletResponse);
        }
        catch (Throwable throwable) {
            throw GitServlet$ff19274a.rethrow(throwable);
        }
    }

    @Override
    public void doPost(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) {
        try {
            Object object = RT.get((Object)this.__clojureFnMap, (Object)"doPost");
            if (null != object) {
                ((IFn)object).invoke((Object)this, (Object)httpServletRequest, (Object)httpServletResponse);
                return;
            }
            GitServlet$ff19274a.super.doPost(httpServletRequest, httpServletResponse);
        }
        catch (Throwable throwable) {
            throw GitServlet$ff19274a.rethrow(throwable);
        }
    }

    @Override
    public void doPut(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) {
        try {
            Object object = RT.get((Object)this.__clojureFnMap, (Object)"doPut");
            if (null != object) {
                ((IFn)object).invoke((Object)this, (Object)httpServletRequest, (Object)httpServletResponse);
                return;
            }
            GitServlet$ff19274a.super.doPut(httpServletRequest, httpServletResponse);
        }
        catch (Throwable throwable) {
            throw GitServlet$ff19274a.rethrow(throwable);
        }
    }

    @Override
    public void doTrace(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) {
        try {
            Object fn = RT.get((Object)this.__clojureFnMap, (Object)"doTrace");
            if (null != fn) {
                ((IFn)fn).invoke((Object)this, (Object)httpServletRequest, (Object)httpServletResponse);
                return;
            }
            GitServlet$ff19274a.super.doTrace(httpServletRequest, httpServletResponse);
        }
        catch (Throwable throwable) {
            throw GitServlet$ff19274a.rethrow(throwable);
        }
    }

    @Override
    public void log(String string, Throwable throwable) {
        // Same log key as the one-argument overload, so here the function is called with three
        // arguments.
        Object object = RT.get((Object)this.__clojureFnMap, (Object)"log");
        if (null != object) {
            ((IFn)object).invoke((Object)this, (Object)string, (Object)throwable);
            return;
        }
        GitServlet$ff19274a.super.log(string, throwable);
    }

    @Override
    public void service(ServletRequest servletRequest, ServletResponse servletResponse) {
        try {
            // Mapping service takes over request handling at its outermost entry, so neither the
            // superclass dispatch nor any do* lookup happens unless the function calls them.
            Object object = RT.get((Object)this.__clojureFnMap, (Object)"service");
            if (null != object) {
                ((IFn)object).invoke((Object)this, (Object)servletRequest, (Object)servletResponse);
                return;
            }
            // With no mapping, the request goes to the superclass service. In HttpServlet that
            // method casts to the HTTP types and calls the HTTP overload, which by dynamic
            // dispatch is the method below and looks up service again. The do* methods are reached
            // only if the superclass handling calls them.
            GitServlet$ff19274a.super.service(servletRequest, servletResponse);
        }
        catch (Throwable throwable) {
            throw GitServlet$ff19274a.rethrow(throwable);
        }
    }

    public void service(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) {
        try {
            Object object = RT.get((Object)this.__clojureFnMap, (Object)"service");
            if (null != object) {
                ((IFn)object).invoke((Object)this, (Object)httpServletRequest, (Object)httpServletResponse);
                return;
            }
            // Reached only when no service function is mapped; this overload receives (this,
            // request, response) just like the one above.
            GitServlet$ff19274a.super.service(httpServletRequest, httpServletResponse);
        }
        catch (Throwable throwable) {
            throw GitServlet$ff19274a.rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast is erased, so the throwable is rethrown as is, checked or not.
        throw (T) throwable;
    }
}
