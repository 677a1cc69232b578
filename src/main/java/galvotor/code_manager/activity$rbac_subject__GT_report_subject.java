package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * Converts an RBAC subject to the activity service's subject: {:id (its id as a string) :name its login}.
 */
public final class activity$rbac_subject__GT_report_subject extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "id");
    public static final Keyword const__1 = RT.keyword(null, "name");
    public static final Keyword const__2 = RT.keyword(null, "login");

    public static Object invokeStatic(Object rbac_subject) {
        // String.valueOf turns a missing :id into the string "null". :name is copied from :login
        // and is nil when the subject has none.
        return RT.mapUniqueKeys(const__0, String.valueOf(RT.get(rbac_subject, const__0)), const__1, RT.get(rbac_subject, const__2));
    }

    @Override
    public Object invoke(Object rbac_subject) {
        return invokeStatic(rbac_subject);
    }
}
