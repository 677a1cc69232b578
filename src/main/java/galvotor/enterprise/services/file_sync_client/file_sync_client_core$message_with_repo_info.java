package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.Named;
import org.eclipse.jgit.lib.Repository;

/**
 * Adds repository information to a message: the repository's name and the directory in which
 * the client repository is intended to reside.
 */
public final class file_sync_client_core$message_with_repo_info extends AFunction {

    public static Object invokeStatic(Object message, Object name, Object directory) {
        // A keyword or symbol prints without its colon. Any other value, nil included, goes
        // through String.valueOf. For example, "Failed." :foo "/data/x" gives "Failed. Repository:
        // foo, directory: /data/x".
        String n = name instanceof Named ? ((Named) name).getName() : String.valueOf(name);
        return message + " Repository: " + n + ", directory: " + directory;
    }

    @Override
    public Object invoke(Object message, Object name, Object directory) {
        return invokeStatic(message, name, directory);
    }
}
