package com.galvotor.trapperkeeper.services.webserver.jetty12.utils;

import java.nio.ByteBuffer;

import org.eclipse.jetty.websocket.api.Callback;
import org.eclipse.jetty.websocket.api.Session;

/**
 * Stand-in for the outside webserver library's websocket endpoint: only the hook interface that
 * the pcp client's proxy implements.
 */
public final class AutoDemandListenerEndpoint {
    private AutoDemandListenerEndpoint() {
    }

    /** The websocket events an endpoint hands on. */
    public interface HookFunctions {
        void onOpen(Session session);

        void onText(String message);

        void onBinary(ByteBuffer data, Callback callback);

        void onClose(int statusCode, String reason, Callback callback);

        void onError(Throwable cause);
    }
}
