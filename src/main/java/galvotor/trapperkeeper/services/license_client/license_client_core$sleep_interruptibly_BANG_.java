/*
 * Blocks the calling thread for the given milliseconds and reports whether the full sleep
 * finished.
 */
package galvotor.trapperkeeper.services.license_client;

import clojure.lang.AFunction;
import clojure.lang.RT;

/**
 * Sleeps ms milliseconds: true when done, false (interrupt flag restored) when interrupted.
 */
public final class license_client_core$sleep_interruptibly_BANG_ extends AFunction {

    public static Object invokeStatic(Object ms) {
        try {
            // RT.longCast accepts any Clojure number for ms.
            Thread.sleep(RT.longCast(ms));
            return Boolean.TRUE;
        } catch (InterruptedException e) {
            // Sets the interrupt flag again, since catching the exception cleared it, so callers
            // still see the interrupt.
            Thread.currentThread().interrupt();
            return Boolean.FALSE;
        }
    }

    @Override
    public Object invoke(Object ms) {
        return invokeStatic(ms);
    }
}
