/*
 * Defines time-with and binds it as the root of its namespace var when invoke runs. A null timer
 * makes it call f directly. Otherwise f runs inside a Dropwizard Timer context, and f's result or
 * exception comes back unchanged.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import com.codahale.metrics.Timer;

/**
 * (s/defn time-with [timer f]): Calls f, timed by the Dropwizard timer when there is one.
 */
public final class versioned_sync$fn__44295 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "time-with");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([timer f])"),
            RT.keyword(null, "doc"), "Calls f, timed by the Dropwizard timer when there is one.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class time_with extends AFunction {
        public static Object invokeStatic(Object timer, Object f) {
            // Without a timer nothing is measured, and f's return value or exception passes
            // straight through.
            if (timer == null) {
                return ((IFn) f).invoke();
            }
            // Try-with-resources closes the context, and so stops the timer, even when f throws.
            try (Timer.Context ignored = ((Timer) timer).time()) {
                return ((IFn) f).invoke();
            }
        }

        @Override
        public Object invoke(Object timer, Object f) {
            return invokeStatic(timer, f);
        }
    }

    @Override
    public Object invoke() {
        // Sets the metadata, then binds the function as the var's root, and returns the var
        // itself.
        const__0.setMeta(meta);
        const__0.bindRoot(new time_with());
        return const__0;
    }
}
