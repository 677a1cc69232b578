/*
 * Runs a callback loop over the context's status channel. handle-status-events registers fn__55201
 * with core.async take!, and each arriving event is handled by that callback, which then registers
 * itself again on the same channel. For each event it stores the client's last sync of the
 * configured repo, or the whole new state when there is none, in the latest-sync-events atom under
 * the client identifier. It then hands the state to update-deploy-status. A nil event, which take!
 * delivers once the channel is closed, stops the loop because no further take is registered.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Client status event loop: each file sync client status event on status-channel records the
 * client's latest sync of the code repo in latest-sync-events and updates the deploys it synced.
 * Parks (core.async take!) so as not to tie up a thread while waiting; ends when the channel closes.
 */
public final class core$handle_status_events extends AFunction {
    public static final Var take = RT.var("clojure.core.async", "take!");
    public static final Keyword statusChannel = RT.keyword(null, "status-channel");

    public static Object invokeStatic(Object context) {
        Object ch = RT.get(context, statusChannel);
        // Returns right after registering the callback; events are then handled on core.async's
        // dispatch threads, not on the caller's thread.
        return ((IFn) take.getRawRoot()).invoke(ch, new fn__55201(context, ch));
    }

    @Override
    public Object invoke(Object context) {
        return invokeStatic(context);
    }

    /** Handles one event, then takes the next. */
    public static final class fn__55201 extends AFunction {
        public static final Var updateStatus = RT.var("galvotor.code-manager.core", "update-deploy-status");
        public static final Var swap = RT.var("clojure.core", "swap!");
        public static final Var assoc = RT.var("clojure.core", "assoc");
        public static final Var keyword = RT.var("clojure.core", "keyword");
        public static final Var getLogger = RT.var("clojure.tools.logging.impl", "get-logger");
        public static final Var loggerFactory = RT.var("clojure.tools.logging", "*logger-factory*");
        public static final Var log = RT.var("clojure.tools.logging", "log*");
        public static final Keyword newState = RT.keyword(null, "new-state");
        public static final Keyword clientId = RT.keyword(null, "client_identifier");
        public static final Keyword lastSync = RT.keyword(null, "last_sync");
        public static final Keyword latestSyncEvents = RT.keyword(null, "latest-sync-events");
        public static final Keyword config = RT.keyword(null, "config");
        public static final Keyword fileSync = RT.keyword(null, "file-sync");
        public static final Keyword repoId = RT.keyword(null, "repo-id");
        public static final Keyword error = RT.keyword(null, "error");
        /**
         * Context and channel are captured so that this same instance can register itself for the
         * next value.
         */
        final Object context;
        final Object ch;

        public fn__55201(Object context, Object ch) {
            this.context = context;
            this.ch = ch;
        }

        @Override
        public Object invoke(Object event) {
            // nil means the channel is closed and empty; returning here without calling take! ends
            // the loop.
            if (event == null) return null;
            try {
                Object state = RT.get(event, newState);
                Object client = RT.get(state, clientId);
                // The repo id from :config :file-sync :repo-id is keywordized to match the keys of
                // the client's last_sync map.
                Object repo = ((IFn) keyword.getRawRoot()).invoke(RT.get(RT.get(RT.get(context, config), fileSync), repoId));
                // When the client reports no last sync for this repo, sync is nil and the full new
                // state is stored in the atom instead.
                Object sync = RT.get(RT.get(state, lastSync), repo);
                ((IFn) swap.getRawRoot()).invoke(RT.get(context, latestSyncEvents), assoc.getRawRoot(), client, sync != null ? sync : state);
                ((IFn) updateStatus.getRawRoot()).invoke(context, client, state);
            } catch (Exception e) {
                // Any exception is logged and swallowed, so one bad event does not end the loop;
                // the take! below still runs.
                Object logger = ((IFn) getLogger.getRawRoot()).invoke(loggerFactory.get(), "galvotor.code-manager.core");
                ((IFn) log.getRawRoot()).invoke(logger, error, e, "Failed to handle a file sync client status event");
            }
            // Registering this callback again after every event, whether it was handled or failed,
            // keeps one take pending for the loop.
            return ((IFn) take.getRawRoot()).invoke(ch, this);
        }
    }
}
