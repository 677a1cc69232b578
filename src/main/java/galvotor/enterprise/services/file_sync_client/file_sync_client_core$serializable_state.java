package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Returns the sync agent's state (AgentState) with its file sync error made serializable, for
 * logs and status.
 */
public final class file_sync_client_core$serializable_state extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.file-sync-errors", "serializable-error");
    public static final Keyword const__1 = RT.keyword(null, "error");

    public static Object invokeStatic(Object state) {
        // A state without :error, or with a nil one, is returned as it is. Only a present error is
        // replaced by its serializable form, and all other keys stay unchanged.
        Object error = RT.get(state, const__1);
        return error == null ? state : RT.assoc(state, const__1, ((IFn) const__0.getRawRoot()).invoke(error));
    }

    @Override
    public Object invoke(Object state) {
        return invokeStatic(state);
    }
}
