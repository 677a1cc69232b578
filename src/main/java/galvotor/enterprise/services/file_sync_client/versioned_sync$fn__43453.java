/*
 * Defines expired?, which decides whether a versioned dir has been superseded for at least a given
 * number of minutes. It reads the dir's superseded-at timestamp, adds the TTL and compares the sum
 * with the supplied now. Invoking the outer function attaches the metadata map to the Var and
 * binds the Var's root to a new instance, then returns the Var.
 */
package galvotor.enterprise.services.file_sync_client;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.time.LocalDateTime;

/**
 * (s/defn expired? [versioned-dir ttl-minutes now]): True when versioned-dir was superseded at
 * least ttl-minutes before now.
 */
public final class versioned_sync$fn__43453 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "superseded-at");
    public static final Var const__1 = RT.var("galvotor.enterprise.services.file-sync-client.versioned-sync", "expired?");
    public static final IPersistentMap meta = (IPersistentMap) RT.map(
            RT.keyword(null, "arglists"), RT.readString("([versioned-dir ttl-minutes now])"),
            RT.keyword(null, "doc"), "True when versioned-dir was superseded at least ttl-minutes before now.",
            RT.keyword(null, "file"), "galvotor/enterprise/services/file_sync_client/versioned_sync.clj");

    public static final class expired_QMARK_ extends AFunction {
        public static Object invokeStatic(Object versioned_dir, Object ttl_minutes, Object now) {
            // superseded-at is looked up through the Var's root on every call, so rebinding it
            // takes effect at once. A nil timestamp means the dir was never superseded.
            LocalDateTime at = (LocalDateTime) ((IFn) const__0.getRawRoot()).invoke(versioned_dir);
            // The boundary counts as expired. Superseded at 10:00 with a ttl of 30 and now at
            // 10:30 gives true, since 10:30 is not after 10:30. With now at 10:29 the result is
            // false. ttl must be a Number and now a LocalDateTime, or the casts throw.
            return at != null && !at.plusMinutes(((Number) ttl_minutes).longValue()).isAfter((LocalDateTime) now);
        }

        @Override
        public Object invoke(Object versioned_dir, Object ttl_minutes, Object now) {
            return invokeStatic(versioned_dir, ttl_minutes, now);
        }
    }

    @Override
    public Object invoke() {
        const__1.setMeta(meta);
        const__1.bindRoot(new expired_QMARK_());
        return const__1;
    }
}
