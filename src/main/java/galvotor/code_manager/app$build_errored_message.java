package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * The message of the deploys that failed. Empty when there are none.
 */
public final class app$build_errored_message extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "name");

    public static Object invokeStatic(Object errored_deploys, Object deploy_ids) {
        if (RT.count(errored_deploys) == 0) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (ISeq s = RT.seq(errored_deploys); s != null; s = s.next()) {
            names.append(names.length() == 0 ? "" : ", ").append((Object) RT.get(s.first(), const__0));
        }
        return RT.count(errored_deploys) + " of " + RT.count(deploy_ids) + " deploys failed: " + names + ". ";
    }

    @Override
    public Object invoke(Object errored_deploys, Object deploy_ids) {
        return invokeStatic(errored_deploys, deploy_ids);
    }
}
