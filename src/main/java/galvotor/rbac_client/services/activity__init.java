/*
 * Loads the galvotor.rbac-client.services.activity namespace into the Clojure runtime when the JVM
 * initialises this class. The static initialiser first runs __init0, which fills the constant
 * fields with symbols, vars and metadata maps. It then runs load, which makes the namespace
 * current and runs a loading function. Next, load registers the namespace inside an STM
 * transaction and binds fourteen vars, each given a metadata map and then a new function object as
 * its root. Every throwable raised while loading leaves unwrapped through rethrow$.
 */
package galvotor.rbac_client.services;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Keeps the namespace's symbols, vars and metadata maps in public static fields, so load can reach
 * them directly instead of looking each one up by name.
 */
public class activity__init {
    /**
     * The clojure.core/in-ns var; load calls its root function first, with const__1, to make this
     * namespace current.
     */
    public static Var const__0;

    /**
     * Unqualified symbol naming this namespace; it is both the argument to in-ns and the value
     * compared with const__2 in load.
     */
    public static AFn const__1;

    /**
     * Symbol clojure.core; load only runs the registration transaction when the namespace symbol
     * differs from it, and for these two distinct names it always does.
     */
    public static AFn const__2;

    /**
     * Var v1->v2 in this namespace; from here on each Var field is paired with the AFn field after
     * it, which holds that var's metadata map.
     */
    public static Var const__3;

    public static AFn const__11;

    public static Var const__12;

    public static AFn const__15;

    public static Var const__16;

    public static AFn const__19;

    public static Var const__20;

    /**
     * Metadata for now-iso marks it private and records one empty arglist, meaning it is called
     * with no arguments.
     */
    public static AFn const__25;

    public static Var const__26;

    public static AFn const__29;

    public static Var const__30;

    public static AFn const__33;

    public static Var const__34;

    /**
     * Metadata for parse-instant-or-nil; its single argument symbol s carries its own metadata map
     * tagging it String as a type hint.
     */
    public static AFn const__37;

    public static Var const__38;

    public static AFn const__41;

    public static Var const__42;

    public static AFn const__45;

    public static Var const__46;

    /**
     * Metadata for drain-batch; the queue argument is tagged LinkedBlockingQueue and
     * max-batch-size is untagged.
     */
    public static AFn const__49;

    public static Var const__50;

    public static AFn const__53;

    public static Var const__54;

    public static AFn const__57;

    public static Var const__58;

    public static AFn const__61;

    public static Var const__62;

    /**
     * Metadata for remote-activity-reporter has doc, line, column and file but, unlike most other
     * maps here, no arglists.
     */
    public static AFn const__64;

    /**
     * Order matters: the namespace must be current before its vars are bound, and each var gets
     * its metadata before its root value.
     */
    public static void load() {
        // Any throwable from in-ns, the loading function, the transaction or a bindRoot lands in
        // the catch below, so a failure part-way leaves the earlier vars bound and the later ones
        // untouched.
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new activity$loading__6814__auto____56878()).invoke();
            // The cast is sound because __init0 assigns a Symbol to const__1; equals compares
            // namespace and name, so this namespace never matches clojure.core.
            if (!((Symbol) const__1).equals(const__2)) {
                // runInTransaction runs the callable inside an STM transaction and retries it if
                // it conflicts with another transaction.
                LockingTransaction.runInTransaction((Callable) new activity$fn__56902());
            }
            // Each var follows the same two steps: setMeta replaces the whole metadata map, then
            // bindRoot installs the function object that callers reaching the var will invoke.
            Var varObject = const__3;
            varObject.setMeta((IPersistentMap) const__11);
            // bindRoot replaces any earlier root, so code that calls through the var rather than
            // holding the old function object sees this new instance.
            varObject.bindRoot(new activity$v1__GT_v2());
            Var varObject2 = const__12;
            varObject2.setMeta((IPersistentMap) const__15);
            varObject2.bindRoot(new activity$v2__GT_v1());
            Var varObject3 = const__16;
            varObject3.setMeta((IPersistentMap) const__19);
            // The report-activity metadata in const__19 records two arguments, context and
            // event-bundle.
            varObject3.bindRoot(new activity$report_activity());
            Var varObject4 = const__20;
            varObject4.setMeta((IPersistentMap) const__25);
            varObject4.bindRoot(new activity$now_iso());
            Var varObject5 = const__26;
            varObject5.setMeta((IPersistentMap) const__29);
            // Per its metadata doc, stamp-service-commit-time only sets the commit time when it is
            // absent, so an already stamped bundle keeps its value.
            varObject5.bindRoot(new activity$stamp_service_commit_time());
            Var varObject6 = const__30;
            varObject6.setMeta((IPersistentMap) const__33);
            varObject6.bindRoot(new activity$commit_key());
            Var varObject7 = const__34;
            varObject7.setMeta((IPersistentMap) const__37);
            varObject7.bindRoot(new activity$parse_instant_or_nil());
            Var varObject8 = const__38;
            varObject8.setMeta((IPersistentMap) const__41);
            varObject8.bindRoot(new activity$earliest_commit_time());
            Var varObject9 = const__42;
            varObject9.setMeta((IPersistentMap) const__45);
            // Per its doc, coalesce-bundles keeps the head bundle's commit time when no source
            // time parses, instead of setting nil.
            varObject9.bindRoot(new activity$coalesce_bundles());
            Var varObject10 = const__46;
            varObject10.setMeta((IPersistentMap) const__49);
            // drain-batch is private per its metadata, so only code in this namespace is expected
            // to call it.
            varObject10.bindRoot(new activity$drain_batch());
            Var varObject11 = const__50;
            varObject11.setMeta((IPersistentMap) const__53);
            varObject11.bindRoot(new activity$process_batch());
            Var varObject12 = const__54;
            varObject12.setMeta((IPersistentMap) const__57);
            // drain-remaining, per its doc, returns a count of drained source bundles rather than
            // the bundles themselves.
            varObject12.bindRoot(new activity$drain_remaining());
            Var varObject13 = const__58;
            varObject13.setMeta((IPersistentMap) const__61);
            // worker-loop takes the same context, queue and max-batch-size arguments as
            // drain-remaining, per the arglists in const__61 and const__57.
            varObject13.bindRoot(new activity$worker_loop());
            Var varObject14 = const__62;
            varObject14.setMeta((IPersistentMap) const__64);
            // The reify instance is built with a null constructor argument and bound last, after
            // every function var above already has its root.
            varObject14.bindRoot(new activity$reify__56961(null));
        } catch (Throwable undeclared$) {
            // load declares no checked exceptions; rethrow$ lets a checked throwable escape anyway
            // without wrapping, so callers see the original type.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Instances hold no state; all work happens in static members.
     */
    public activity__init() {
    }

    static {
        // __init0 must come first: load dereferences every const field, and running it earlier
        // would hit null fields.
        __init0();
        // Pushes thread bindings for the current namespace and for this class's loader, so the
        // in-ns call inside load changes only this thread's binding.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.rbac_client.services.activity__init").getClassLoader());
        try {
            // Because this sits in the static initialiser, load runs once per loading of this
            // class; a throwable here fails class initialisation.
            load();
        } finally {
            // Runs even when load throws, popping the bindings pushed above so the calling
            // thread's namespace binding is restored.
            Var.popThreadBindings();
        }
    }

    /**
     * Interns each var by namespace and name and builds each metadata map once; RT.var returns the
     * same Var object on repeated lookups of one name.
     */
    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        // A null namespace gives an unqualified symbol; the symbol uses hyphens where the package
        // path uses underscores.
        const__1 = (AFn) Symbol.intern((String) null, "galvotor.rbac-client.services.activity");
        const__2 = (AFn) Symbol.intern((String) null, "clojure.core");
        const__3 = (Var) RT.var("galvotor.rbac-client.services.activity", "v1->v2");
        // Keywords here are also interned with a null namespace, so the keys are plain :arglists,
        // :line, :column and :file.
        const__11 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String) null, "event-bundle")) })), RT.keyword((String) null, "line"), 16, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/rbac_client/services/activity.clj");
        const__12 = (Var) RT.var("galvotor.rbac-client.services.activity", "v2->v1");
        const__15 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String) null, "event-bundle")) })), RT.keyword((String) null, "line"), 24, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/rbac_client/services/activity.clj");
        const__16 = (Var) RT.var("galvotor.rbac-client.services.activity", "report-activity");
        const__19 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String) null, "context"), Symbol.intern((String) null, "event-bundle")) })), RT.keyword((String) null, "line"), 33, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/rbac_client/services/activity.clj");
        const__20 = (Var) RT.var("galvotor.rbac-client.services.activity", "now-iso");
        // Keys come in key, value order, so Boolean.TRUE is the value for :private and the doc
        // string is the value for :doc.
        const__25 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })), RT.keyword((String) null, "doc"), "Current UTC time as an ISO 8601 string (matches the activity service's\n  :service_commit_time field format).", RT.keyword((String) null, "line"), 51, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/rbac_client/services/activity.clj");
        const__26 = (Var) RT.var("galvotor.rbac-client.services.activity", "stamp-service-commit-time");
        const__29 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String) null, "event-bundle")) })), RT.keyword((String) null, "doc"), "Set :service_commit_time on the bundle's :commit map if it isn't already\n  present. Stamped at enqueue time so the value records when the calling\n  service generated the event, independent of when the worker delivers it.", RT.keyword((String) null, "line"), 57, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/rbac_client/services/activity.clj");
        const__30 = (Var) RT.var("galvotor.rbac-client.services.activity", "commit-key");
        const__33 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String) null, "event-bundle")) })), RT.keyword((String) null, "doc"), "Group key for batching. The activity service's EventBundle envelope is\n  scoped to a single (service, subject, objects) triple, so events that share\n  that triple can be coalesced into one POST. We normalise to the v2 shape\n  before keying so a v1 bundle and an equivalent v2 bundle group together.", RT.keyword((String) null, "line"), 66, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/rbac_client/services/activity.clj");
        const__34 = (Var) RT.var("galvotor.rbac-client.services.activity", "parse-instant-or-nil");
        const__37 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(((IObj) Symbol.intern((String) null, "s")).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "String")))) })), RT.keyword((String) null, "line"), 75, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/rbac_client/services/activity.clj");
        const__38 = (Var) RT.var("galvotor.rbac-client.services.activity", "earliest-commit-time");
        // The earliest-commit-time doc records why times are compared as parsed instants rather
        // than strings; keep it in step with the function if the comparison changes.
        const__41 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String) null, "bundles")) })), RT.keyword((String) null, "doc"), "Pick the earliest :service_commit_time across a seq of bundles. We compare\n  values as parsed `Instant`s — string-lexicographic compare is not safe\n  because `Instant#toString` omits trailing-zero fractional seconds, so\n  '...:01Z' (no fractional part) sorts greater than '...:01.001Z' under\n  lexicographic order even though chronologically it's earlier. An\n  unparseable value is skipped. Returns the original string of the earliest\n  parseable timestamp, or nil if none are present/parseable.", RT.keyword((String) null, "line"), 79, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/rbac_client/services/activity.clj");
        const__42 = (Var) RT.var("galvotor.rbac-client.services.activity", "coalesce-bundles");
        const__45 = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String) null, "bundles")) })), RT.keyword((String) null, "doc"), "Given a seq of bundles for the same (service, subject, objects), return a\n  single v2-shaped bundle whose :events vector is the concatenation of every\n  source bundle's :events, with :service_commit_time set to the earliest\n  source time when one is available. If no source bundle carries a parseable\n  :service_commit_time the head bundle's value (if any) is preserved rather\n  than clobbered with nil.", RT.keyword((String) null, "line"), 94, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/rbac_client/services/activity.clj");
        const__46 = (Var) RT.var("galvotor.rbac-client.services.activity", "drain-batch");
        // Per this doc, max-batch-size counts the head element: with 10, one blocking take is
        // followed by at most 9 non-blocking ones, so a batch holds at most 10 bundles.
        const__49 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(((IObj) Symbol.intern((String) null, "queue")).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "LinkedBlockingQueue"))), Symbol.intern((String) null, "max-batch-size")) })), RT.keyword((String) null, "doc"), "Block waiting for the head event, then non-blockingly drain up to\n  (max-batch-size - 1) more. Returns a vector with the head element first.", RT.keyword((String) null, "line"), 111, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/rbac_client/services/activity.clj");
        const__50 = (Var) RT.var("galvotor.rbac-client.services.activity", "process-batch");
        // The process-batch doc ties rethrowing InterruptedException to the worker's shutdown
        // path; changing either side needs the other checked.
        const__53 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String) null, "context"), Symbol.intern((String) null, "bundles")) })), RT.keyword((String) null, "doc"), "Group `bundles` by commit-key and POST one coalesced bundle per group via\n  `report-activity`. Errors are caught per-group so one failing group can't\n  abort delivery for the others. InterruptedException is re-thrown so the\n  worker's shutdown path runs — without this, an interrupt that arrives\n  mid-HTTP-call would be swallowed and the worker would loop back to a\n  blocking take that no longer sees the (now-cleared) interrupt flag.", RT.keyword((String) null, "line"), 120, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/rbac_client/services/activity.clj");
        const__54 = (Var) RT.var("galvotor.rbac-client.services.activity", "drain-remaining");
        const__57 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String) null, "context"), ((IObj) Symbol.intern((String) null, "queue")).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "LinkedBlockingQueue"))), Symbol.intern((String) null, "max-batch-size")) })), RT.keyword((String) null, "doc"), "Non-blockingly drain whatever's left in the queue and process in\n  max-batch-size chunks. Used by the shutdown path to flush before the http\n  client closes. Returns the number of source bundles drained.", RT.keyword((String) null, "line"), 136, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/rbac_client/services/activity.clj");
        const__58 = (Var) RT.var("galvotor.rbac-client.services.activity", "worker-loop");
        // Per this doc, worker-loop ends on interrupt by draining the queue, which is the path
        // that relies on drain-remaining above.
        const__61 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String) null, "context"), ((IObj) Symbol.intern((String) null, "queue")).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "tag"), Symbol.intern((String) null, "LinkedBlockingQueue"))), Symbol.intern((String) null, "max-batch-size")) })), RT.keyword((String) null, "doc"), "Main loop for the background delivery thread. Blocks on the queue, batches\n  what's available, posts each group, and repeats until interrupted. On\n  interrupt (the shutdown signal) drains anything still queued and exits.\n\n  Lifecycle is logged at INFO at start, shutdown signal, and exit so support\n  can confirm from the logs alone that the worker started, when it was\n  asked to shut down, and how many in-flight events made it onto the wire\n  vs were lost. An unexpected exit (anything other than InterruptedException)\n  is logged at ERROR — a silently dead worker would drop every subsequent\n  event with no signal to the caller.", RT.keyword((String) null, "line"), 148, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/rbac_client/services/activity.clj");
        const__62 = (Var) RT.var("galvotor.rbac-client.services.activity", "remote-activity-reporter");
        const__64 = (AFn) RT.map(RT.keyword((String) null, "doc"), "service to report to a remote activity service", RT.keyword((String) null, "line"), 173, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/rbac_client/services/activity.clj");
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown exactly as passed; since
        // this method never returns, its RuntimeException return type only lets callers write
        // throw rethrow$(...).
        throw (T) thrown;
    }
}
