package galvotor.rbac_client.services;

import clojure.lang.AFunction;

import java.time.Instant;

/**
 * Current UTC time as an ISO 8601 string, the format of the activity service's
 * :service_commit_time field.
 */
public final class activity$now_iso extends AFunction {
    public static Object invokeStatic() {
        // Instant.toString always prints UTC with a trailing Z, so Instant.parse reads it back.
        return Instant.now().toString();
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
