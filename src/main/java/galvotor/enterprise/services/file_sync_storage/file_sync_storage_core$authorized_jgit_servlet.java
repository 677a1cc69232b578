package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import galvotor.enterprise.services.file_sync_storage.file_sync_storage_core.proxy$org.eclipse.jgit.http.server.GitServlet$ff19274a;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * Creates a servlet that will do an authorization check using a ring handler, and then (if the
 * request is authorized) calls into the JGit GitServlet.
 */
public final class file_sync_storage_core$authorized_jgit_servlet extends AFunction {
    public static Object invokeStatic(Object auth_check_fn) {
        GitServlet$ff19274a servlet = new GitServlet$ff19274a();
        // The "service" mapping routes the servlet's service method to fn__40345, which closes
        // over this auth_check_fn.
        servlet.__initClojureFnMappings((IPersistentMap) RT.map("service", new fn__40345(auth_check_fn)));
        return servlet;
    }

    @Override
    public Object invoke(Object auth_check_fn) {
        return invokeStatic(auth_check_fn);
    }

    /**
     * The servlet's service method: hands a ring view of the request to auth-check-fn; a 200 answer
     * lets the request through to GitServlet's filter, any other answer is sent back as it is.
     */
    public static final class fn__40345 extends AFunction {
        public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "servlet-request->ring");
        public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-storage.file-sync-storage-core", "write-ring-response!");
        public static final Keyword const__2 = RT.keyword(null, "status");
        final Object auth_check_fn;

        public fn__40345(Object auth_check_fn) {
            this.auth_check_fn = auth_check_fn;
        }

        @Override
        public Object invoke(Object self, Object request, Object response) {
            // The check sees the ring view of the request. Its answer must carry a numeric
            // :status.
            Object answer = ((IFn) auth_check_fn).invoke(((IFn) const__0.getRawRoot()).invoke(request));
            // Only exactly 200 passes. A 204 or 302, for example, is written back as the response
            // and git is never reached.
            if (((Number) RT.get(answer, const__2)).intValue() != 200) {
                return ((IFn) const__1.getRawRoot()).invoke(response, answer);
            }
            // The delegate filter serves the git requests. A request it leaves unhandled falls
            // through to NotFoundChain.
            try {
                ((GitServlet$ff19274a) self).getDelegateFilter().doFilter((ServletRequest) request, (ServletResponse) response, new NotFoundChain());
                return null;
            } catch (Exception e) {
                // sneakyThrow rethrows checked IOException or ServletException unwrapped, since
                // invoke cannot declare them.
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
    }

    /** The end of GitServlet's filter chain: a request that no git service handled is not found. */
    public static final class NotFoundChain implements FilterChain {
        /**
         * This ends the chain without calling anything further.
         */
        @Override
        public void doFilter(ServletRequest request, ServletResponse response) throws java.io.IOException {
            ((HttpServletResponse) response).sendError(HttpServletResponse.SC_NOT_FOUND);
        }
    }
}
