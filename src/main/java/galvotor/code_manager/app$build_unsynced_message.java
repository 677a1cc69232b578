package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * The message of the deploys that finished but did not reach every file sync client. Empty when there are none.
 */
public final class app$build_unsynced_message extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "name");

    public static Object invokeStatic(Object unsynced_deploys, Object deploy_ids) {
        if (RT.count(unsynced_deploys) == 0) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (ISeq s = RT.seq(unsynced_deploys); s != null; s = s.next()) {
            names.append(names.length() == 0 ? "" : ", ").append((Object) RT.get(s.first(), const__0));
        }
        return RT.count(unsynced_deploys) + " of " + RT.count(deploy_ids) + " deploys did not sync to every file sync client in time: " + names + ". ";
    }

    @Override
    public Object invoke(Object unsynced_deploys, Object deploy_ids) {
        return invokeStatic(unsynced_deploys, deploy_ids);
    }
}
