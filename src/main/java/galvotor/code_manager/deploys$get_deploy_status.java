/*
 * Reduces a deploy to what a status query reports: :status, present even when nil, plus :file-sync
 * only when the deploy's value for it is not nil.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * The deploy's status with its file-sync info: {:status .. :file-sync ..}, the latter only once set.
 */
public final class deploys$get_deploy_status extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "status");
    public static final Keyword const__1 = RT.keyword(null, "file-sync");

    public static Object invokeStatic(Object deploy) {
        Object status = RT.mapUniqueKeys(const__0, RT.get(deploy, const__0));
        Object fileSync = RT.get(deploy, const__1);
        // A deploy without file-sync data therefore yields just a map such as {:status :complete}.
        return fileSync == null ? status : RT.assoc(status, const__1, fileSync);
    }

    @Override
    public Object invoke(Object deploy) {
        return invokeStatic(deploy);
    }
}
