/*
 * Defines the ClientEventsService service, which depends on WebserverService and
 * HostActionSubmission. In init it looks up both services, wraps the submission service in a
 * fn__73630 handler and adds that handler to the webserver under client-event-route. Each request
 * then passes through fn__73630 in order: the body is parsed as JSON, :id and :user strings are
 * turned into UUIDs, both schemas are checked, and the events go to submit!. start and stop hand
 * the context back unchanged.
 */
package galvotor.enterprise.services.host_actions;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.trapperkeeper.services.Lifecycle;
import galvotor.trapperkeeper.services.ServiceDefinition;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * client-events-service (:ClientEventsService): serves client-event-route, where clients post a
 * JSON array of events; good events go to HostActionSubmission, a bad body gets a 400 and why.
 */
public final class client_events_service$reify__73629 implements ServiceDefinition, Lifecycle, IObj {
    public static final Keyword const__0 = RT.keyword(null, "ClientEventsService");
    public static final Keyword const__1 = RT.keyword(null, "WebserverService");
    public static final Keyword const__2 = RT.keyword(null, "HostActionSubmission");
    public static final Keyword const__3 = RT.keyword(null, "service-id");
    public static final Keyword const__4 = RT.keyword(null, "dependencies");
    public static final Keyword const__5 = RT.keyword(null, "optional-dependencies");
    public static final Var const__6 = RT.var("galvotor.trapperkeeper.services", "get-service");
    public static final Var const__7 = RT.var("galvotor.trapperkeeper.services.webserver", "add-ring-handler");
    public static final Var const__8 = RT.var("galvotor.enterprise.services.host-actions.client-events-service-core", "client-event-route");

    /**
     * withMeta builds a new instance instead of changing this one, so this field is fixed once the
     * constructor has run.
     */
    final IPersistentMap __meta;

    public client_events_service$reify__73629(IPersistentMap meta) {
        this.__meta = meta;
    }

    /**
     * The ring handler of client-event-route: reads the posted events, turns their :id and :user
     * strings into UUIDs, checks them against ClientEventConfig and Event, and submits them.
     */
    public static final class fn__73630 extends AFunction {
        /**
         * The same keyword is read from the request and written as the body of a 400 response.
         */
        public static final Keyword const__0 = RT.keyword(null, "body");
        public static final Var const__1 = RT.var("clojure.data.json", "read-str");
        /**
         * key-fn set to keyword turns JSON object keys into keywords. For example, "id" becomes
         * :id, which is the key withUuid looks up.
         */
        public static final Keyword const__2 = RT.keyword(null, "key-fn");
        public static final Var const__3 = RT.var("clojure.core", "keyword");
        public static final Keyword const__4 = RT.keyword(null, "id");
        public static final Keyword const__5 = RT.keyword(null, "user");
        public static final Var const__6 = RT.var("clojure.core", "parse-uuid");
        public static final Var const__7 = RT.var("schema.core", "validate");
        public static final Var const__8 = RT.var("galvotor.enterprise.services.host-actions.client-events-service-core", "ClientEventConfig");
        public static final Var const__9 = RT.var("galvotor.host-action-collector.schema", "Event");
        public static final Var const__10 = RT.var("galvotor.host-action-collector.protocol", "submit!");
        public static final Keyword const__11 = RT.keyword(null, "status");
        public static final Keyword const__12 = RT.keyword(null, "headers");

        /**
         * The HostActionSubmission service that init looked up. It is passed as the first argument
         * of every submit! call.
         */
        final Object submission;

        public fn__73630(Object submission) {
            this.submission = submission;
        }

        /**
         * Every rejection, whether the body is not JSON or fails a schema, returns through here
         * with status 400 and a plain-text UTF-8 reason, instead of throwing.
         */
        static Object badRequest(String reason) {
            return RT.mapUniqueKeys(const__11, 400L, const__12, RT.mapUniqueKeys("content-type", "text/plain; charset=utf-8"),
                    const__0, reason);
        }

        /** The UUID that a string value of key in event names, else the value as it is. */
        static Object withUuid(Object event, Keyword key) {
            Object value = RT.get(event, key);
            // A missing key yields null and so fails this test, just like a non-string value does.
            // Either way the event is returned untouched.
            if (!(value instanceof String)) {
                return event;
            }
            // parse-uuid returns nil for a string that is not a UUID. In that case the event keeps
            // its string, and the schema checks decide whether it is acceptable.
            Object uuid = ((IFn) const__6.getRawRoot()).invoke(value);
            return uuid == null ? event : RT.assoc(event, key, uuid);
        }

        @Override
        public Object invoke(Object request) {
            Object events;
            // The try-with-resources closes the body stream whether parsing succeeds or not. The
            // catch also covers the resource line, so a body that is not an InputStream, or a null
            // body that fails on readAllBytes, returns a 400 as well.
            try (InputStream in = (InputStream) RT.get(request, const__0)) {
                // The whole body is decoded as UTF-8 before read-str parses it.
                events = ((IFn) const__1.getRawRoot()).invoke(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                        const__2, const__3.getRawRoot());
            } catch (Exception e) {
                return badRequest("The body is not JSON: " + e.getMessage());
            }
            // Only a JSON array, which read-str returns as a List, is rebuilt. A JSON object or a
            // scalar reaches the schema checks unchanged.
            if (events instanceof List) {
                List<Object> coerced = new ArrayList<>();
                // An empty array gives a null seq, so the loop does not run and the result is an
                // empty vector.
                for (ISeq s = RT.seq(events); s != null; s = s.next()) {
                    Object event = s.first();
                    // Only map elements get :id and then :user converted. Other elements are kept
                    // as they are, so the schema checks can reject them. For example,
                    // {"user":"bob"} keeps "bob" as a string because it does not parse as a UUID.
                    coerced.add(event instanceof IPersistentMap ? withUuid(withUuid(event, const__4), const__5) : event);
                }
                // The rebuilt vector keeps the order in which the events were posted.
                events = PersistentVector.create(coerced);
            }
            // Wrapping each schema in a one-element vector asks schema.core for a sequence whose
            // items all match it. ClientEventConfig is checked before Event, and both checks must
            // pass before anything is submitted.
            try {
                ((IFn) const__7.getRawRoot()).invoke(RT.vector(const__8.getRawRoot()), events);
                ((IFn) const__7.getRawRoot()).invoke(RT.vector(const__9.getRawRoot()), events);
            } catch (ExceptionInfo e) {
                // When either check fails, none of the request's events are submitted, and the
                // validation message becomes the 400 body.
                return badRequest(e.getMessage());
            }
            ((IFn) const__10.getRawRoot()).invoke(submission, events);
            // A success response carries only status 200, with no headers and no body.
            return RT.mapUniqueKeys(const__11, 200L);
        }
    }

    @Override
    public IPersistentMap meta() {
        return __meta;
    }

    @Override
    public IObj withMeta(IPersistentMap meta) {
        return new client_events_service$reify__73629(meta);
    }

    @Override
    public Object service_def_id() {
        return const__0;
    }

    @Override
    public Object service_map() {
        // Both services are listed as dependencies, and the list of optional dependencies is
        // empty.
        return RT.mapUniqueKeys(const__3, const__0, const__4, RT.vector(const__1, const__2),
                const__5, PersistentVector.EMPTY);
    }

    /**
     * init calls add-ring-handler with the webserver, the handler built around the submission
     * service, and client-event-route. It returns the context unchanged.
     */
    @Override
    public Object init(Object context) {
        ((IFn) const__7.getRawRoot()).invoke(((IFn) const__6.getRawRoot()).invoke(this, const__1),
                new fn__73630(((IFn) const__6.getRawRoot()).invoke(this, const__2)), const__8.getRawRoot());
        return context;
    }

    @Override
    public Object start(Object context) {
        // There is nothing to start or stop, so both methods pass the context through.
        return context;
    }

    @Override
    public Object stop(Object context) {
        return context;
    }
}
