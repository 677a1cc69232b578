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

    /** "N of M deploys WHAT: names. " for deploys among deploy_ids, or "" when there are none (the other messages' too). */
    static String message(Object deploys, Object deploy_ids, String what) {
        // Null or empty deploys give "", so messages can be concatenated and a kind with no
        // deploys adds nothing.
        if (RT.count(deploys) == 0) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (ISeq s = RT.seq(deploys); s != null; s = s.next()) {
            // Names are joined with ", ". A deploy without :name appends "null".
            names.append(names.length() == 0 ? "" : ", ").append(RT.get(s.first(), const__0));
        }
        // Two failed deploys a and b out of five give "2 of 5 deploys failed: a, b. ". The
        // trailing space comes before any message appended after it.
        return RT.count(deploys) + " of " + RT.count(deploy_ids) + " deploys " + what + ": " + names + ". ";
    }

    public static Object invokeStatic(Object errored_deploys, Object deploy_ids) {
        return message(errored_deploys, deploy_ids, "failed");
    }

    @Override
    public Object invoke(Object errored_deploys, Object deploy_ids) {
        return invokeStatic(errored_deploys, deploy_ids);
    }
}
