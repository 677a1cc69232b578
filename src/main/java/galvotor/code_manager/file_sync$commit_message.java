/*
 * Builds a commit message by giving clojure.core/format the root value of the commit-message-base
 * var as the format string and the signature as its only argument.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The file sync commit message that carries the deploy signature.
 */
public final class file_sync$commit_message extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "format");
    public static final Var const__1 = RT.var("galvotor.code-manager.file-sync", "commit-message-base");

    public static Object invokeStatic(Object signature) {
        // Both vars are read through getRawRoot on every call, so a redefined format string is
        // used on the next call.
        return ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), signature);
    }

    @Override
    public Object invoke(Object signature) {
        return invokeStatic(signature);
    }
}
