/*
 * Defines now-timestamp, the text that create-versioned-dir! stores as :created in a versioned
 * dir's metadata. It formats LocalDateTime.now() with the DateTimeFormatter held in
 * timestamp-formatter.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * (s/defn now-timestamp []): The current local date and time, written with timestamp-formatter.
 */
public final class versioned_sync$fn__43279 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "timestamp-formatter");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "now-timestamp");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([])"),
            RT.keyword(null, "doc"), "The current local date and time, written with timestamp-formatter.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class now_timestamp extends AFunction {
        public static Object invokeStatic() {
            // LocalDateTime has no zone or offset, so the text follows the JVM's default time zone
            // and two hosts in different zones write different strings for the same instant; the
            // cast throws ClassCastException if timestamp-formatter holds anything other than a
            // DateTimeFormatter.
            return LocalDateTime.now().format((DateTimeFormatter) const__0.getRawRoot());
        }

        @Override
        public Object invoke() {
            return invokeStatic();
        }
    }

    @Override
    public Object invoke() {
        const__1.setMeta(meta);
        const__1.bindRoot(new now_timestamp());
        return const__1;
    }
}
