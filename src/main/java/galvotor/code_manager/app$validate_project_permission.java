/*
 * Asks permitted-to-deploy-projects? whether subject may deploy or delete projects. When it may
 * not, throws an ExceptionInfo of kind permission-denied; otherwise returns nil.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Throws a permission-denied error unless subject may deploy projects.
 */
public final class app$validate_project_permission extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.app", "permitted-to-deploy-projects?");
    public static final Keyword const__1 = RT.keyword(null, "kind");
    public static final Keyword const__2 = RT.keyword("galvotor.code-manager", "permission-denied");
    public static final Keyword const__3 = RT.keyword(null, "msg");

    public static Object invokeStatic(Object rbac_svc, Object subject) {
        // The third argument is always nil here.
        Object ok = ((IFn) const__0.getRawRoot()).invoke(rbac_svc, subject, null);
        // Only nil and the Boolean.FALSE instance deny; any other result lets the call return nil.
        if (ok == null || ok == Boolean.FALSE) {
            String msg = "You don't have permission to deploy or delete projects";
            // wrap_format_errors maps the permission-denied name to status 403.
            throw new ExceptionInfo(msg, (IPersistentMap) RT.mapUniqueKeys(const__1, const__2, const__3, msg));
        }
        return null;
    }

    @Override
    public Object invoke(Object rbac_svc, Object subject) {
        return invokeStatic(rbac_svc, subject);
    }
}
