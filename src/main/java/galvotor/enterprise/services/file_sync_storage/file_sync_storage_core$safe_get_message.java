package galvotor.enterprise.services.file_sync_storage;

import clojure.lang.AFunction;

/**
 * The message of e, or its class name when it has none, so an error report never says "null".
 */
public final class file_sync_storage_core$safe_get_message extends AFunction {
    public static Object invokeStatic(Object e) {
        // e must be a Throwable. A NullPointerException without a message yields
        // "java.lang.NullPointerException".
        String message = ((Throwable) e).getMessage();
        return message != null ? message : e.getClass().getName();
    }

    @Override
    public Object invoke(Object e) {
        return invokeStatic(e);
    }
}
