package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The code manager's channel of file sync client status events (old and new client state).
 */
public final class file_sync$get_status_channel extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.protocols.file-sync-storage", "client-status-channel");
    public static final Keyword const__1 = RT.keyword(null, "code-manager");

    public static Object invokeStatic(Object file_sync) {
        // The channel is requested under :code-manager, and init-v1-service stores it in the
        // context as :status-channel.
        return ((IFn) const__0.getRawRoot()).invoke(file_sync, const__1);
    }

    @Override
    public Object invoke(Object file_sync) {
        return invokeStatic(file_sync);
    }
}
