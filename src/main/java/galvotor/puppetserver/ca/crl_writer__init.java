/*
 * Loads the Clojure namespace galvotor.puppetserver.ca.crl-writer into the runtime and gives its
 * vars their root values. The static initializer calls __init0 first, which fills every static
 * field with interned vars, symbols and metadata maps. It then pushes namespace and class-loader
 * thread bindings, calls load, and pops those bindings in a finally block. load switches to the
 * namespace and attaches its doc metadata. It then binds, in a fixed order, three numeric
 * millisecond settings and three function objects, with further initialization functions invoked
 * between them.
 */
package galvotor.puppetserver.ca;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds the namespace's loading logic and its interned state as public static fields that load
 * reads and __init0 writes; nothing here is instance state.
 */
public class crl_writer__init {
    /**
     * Runs only after __init0 has populated the fields, because each step dereferences one of
     * them; a null field at this point would fail with a NullPointerException, which is rethrown
     * unchanged.
     */
    public static void load() {
        // Every step shares one try so that any Throwable, checked or not, leaves through
        // sneakyThrow with its original type.
        try {
            ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
            ((AReference)Namespace.find((Symbol)nsSymbol)).resetMeta((IPersistentMap)nsMeta);
            ((IFn)new crl_writer$loading__6814__auto____59539()).invoke();
            // Compares the namespace symbol against clojure.core; with the symbol set by __init0
            // the two differ, so the transaction below runs.
            if (!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
                // LockingTransaction.runInTransaction runs the callable inside a Clojure STM
                // transaction, which may retry the callable if it conflicts with another
                // transaction.
                LockingTransaction.runInTransaction((Callable)new crl_writer$fn__60446());
            }
            // Line 55, in file galvotor/puppetserver/ca/crl_writer.clj
            Var openVar = defaultPollIntervalMsVar;
            // Metadata is set before the root is bound, so the var carries its doc and
            // source-position entries by the time it has a value.
            openVar.setMeta((IPersistentMap)defaultPollIntervalMsMeta);
            // Binds the root to the boxed Long 5000, the default number of milliseconds between
            // writer cycles.
            openVar.bindRoot(defaultPollIntervalMs);
            // Line 68, in file galvotor/puppetserver/ca/crl_writer.clj
            Var openVar2 = stopJoinTimeoutMsVar;
            // This var's metadata includes :private true, unlike default-poll-interval-ms, so it
            // is not meant to be referred to from other namespaces.
            openVar2.setMeta((IPersistentMap)stopJoinTimeoutMsMeta);
            // Binds the root to the boxed Long 30000, that is, 30 seconds.
            openVar2.bindRoot(stopJoinTimeoutMs);
            ((IFn)new crl_writer$fn__60449()).invoke();
            // Line 84, in file galvotor/puppetserver/ca/crl_writer.clj
            Var openVar3 = awaitWakeVar;
            // The metadata marks the var private and records one arglist of four parameters: lock,
            // condition, !pending-signal? and poll-interval-ms.
            openVar3.setMeta((IPersistentMap)awaitWakeMeta);
            // Each function var receives a fresh function object as its root, so callers that
            // deref the var get this instance from now on.
            openVar3.bindRoot(new crl_writer$await_wake());
            // Line 109, in file galvotor/puppetserver/ca/crl_writer.clj
            Var openVar4 = regenerateOnceVar;
            // The private metadata records a single two-parameter arglist, storage and
            // regenerate-fn.
            openVar4.setMeta((IPersistentMap)regenerateOnceMeta);
            // Bound after await-wake and before run-writer-loop, following the order in which load
            // binds the vars.
            openVar4.bindRoot(new crl_writer$regenerate_once_BANG_());
            // Line 210, in file galvotor/puppetserver/ca/crl_writer.clj
            Var openVar5 = runWriterLoopVar;
            // The metadata here has arglists and position entries but no :doc entry, unlike the
            // vars bound earlier.
            openVar5.setMeta((IPersistentMap)runWriterLoopMeta);
            // The root becomes a new run_writer_loop function object taking seven arguments,
            // according to its arglist metadata.
            openVar5.bindRoot(new crl_writer$run_writer_loop());
            ((IFn)new crl_writer$fn__60518()).invoke();
            // signal-lock-timeout-ms is bound only after the intervening initialization function
            // has run.
            Var openVar6 = signalLockTimeoutMsVar;
            openVar6.setMeta((IPersistentMap)signalLockTimeoutMsMeta);
            // Binds the boxed Long 5000, the number of milliseconds a signaller waits for the
            // condition lock according to the var's doc.
            openVar6.bindRoot(signalLockTimeoutMs);
            ((IFn)new crl_writer$fn__60563()).invoke();
            ((IFn)new crl_writer$fn__60587()).invoke();
        } catch (Throwable t) {
            // sneakyThrow always throws, so this outer throw is never reached, yet it lets load
            // end the catch block without declaring checked exceptions.
            throw sneakyThrow(t);
        }
    }

    /**
     * Must run before load. It resolves or creates each var and builds each metadata map, but
     * binds no roots itself.
     */
    public static void __init0() {
        // RT.var looks up or interns clojure.core/in-ns, which load invokes with the namespace
        // symbol to create and enter the namespace.
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        // The namespace symbol carries a doc map through withMeta. The same doc text is also
        // stored separately in nsMeta for the Namespace object.
        nsSymbol = (AFn)((IObj)Symbol.intern(null, "galvotor.puppetserver.ca.crl-writer")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), (Object)"Single-writer CRL regeneration thread driven by storage events\n   (PE-44085 — replaces the PE-44071 queue+ack model).\n\n   Architecture:\n\n   - One daemon thread per CA process. Wakes on either an in-process\n     `Condition.signal()` (called by request handlers after a\n     `record-pending-revocations!` commit) or a fixed-interval timeout\n     (`poll-interval-ms`, default 5s — load-bearing on DSS where there\n     is no in-process signal from a peer CA process).\n   - On each wake, calls `(ca-storage/pending-revoked-serials storage)`\n     to see if there's work. If so, attempts the cluster-wide writer\n     lock via `(try-with-crl-writer-lock storage f)`. If another writer\n     holds the lock (`:crl-writer-lock-busy`), this cycle is a no-op\n     and the thread waits for the next trigger.\n   - Inside the writer lock, the body `f` runs the caller-supplied\n     `regenerate-fn` closure which splices the pending serials into the\n     full CRL and publishes it. `regenerate-fn` MUST return a map\n     `{:published-serials Set :after-lock-fn (nilable IFn)}`:\n       * `:published-serials` — the Set of BigInteger serials it\n         committed (may be a strict subset of the input if some were\n         already in the published CRL by the time the lock was taken).\n       * `:after-lock-fn` — an arity-0 fn the writer runs OUTSIDE the\n         cluster lock after the lock releases; PE-44086 uses this for\n         the per-process infra-CRL splice. nil signals that this\n         cycle has no after-lock work.\n     See `regenerate-once!` for the post-lock sequencing and failure\n     handling.\n   - After a successful publish, `mark-pending-revocations-published!`\n     compacts the source-of-truth representation by the exact set of\n     serials we published. Entries appended to the pending log during\n     the writer's window are preserved by the compact-by-serial contract\n     pinned in PE-44084.\n\n   Request-side: there is no queue, no ack-promise, no 503-overflow path.\n   Request handlers commit to the source of truth, fire activity\n   reporting, signal the writer, and return immediately. The writer\n   catches up on its own schedule, bounded by `poll-interval-ms` (DSS)\n   or near-instantaneous (FSS, via the signal).\n\n   Failure surface (caller-visible):\n   - The writer never throws into the request thread. A regenerate\n     failure inside the writer is logged and the next cycle retries.\n   - At shutdown, `stop!` interrupts the writer thread and waits up to\n     `stop-join-timeout-ms` for it to exit cleanly."));
        // load copies this map onto the Namespace with resetMeta, replacing any metadata it had.
        nsMeta = (AFn)RT.map(RT.keyword(null, "doc"), (Object)"Single-writer CRL regeneration thread driven by storage events\n   (PE-44085 — replaces the PE-44071 queue+ack model).\n\n   Architecture:\n\n   - One daemon thread per CA process. Wakes on either an in-process\n     `Condition.signal()` (called by request handlers after a\n     `record-pending-revocations!` commit) or a fixed-interval timeout\n     (`poll-interval-ms`, default 5s — load-bearing on DSS where there\n     is no in-process signal from a peer CA process).\n   - On each wake, calls `(ca-storage/pending-revoked-serials storage)`\n     to see if there's work. If so, attempts the cluster-wide writer\n     lock via `(try-with-crl-writer-lock storage f)`. If another writer\n     holds the lock (`:crl-writer-lock-busy`), this cycle is a no-op\n     and the thread waits for the next trigger.\n   - Inside the writer lock, the body `f` runs the caller-supplied\n     `regenerate-fn` closure which splices the pending serials into the\n     full CRL and publishes it. `regenerate-fn` MUST return a map\n     `{:published-serials Set :after-lock-fn (nilable IFn)}`:\n       * `:published-serials` — the Set of BigInteger serials it\n         committed (may be a strict subset of the input if some were\n         already in the published CRL by the time the lock was taken).\n       * `:after-lock-fn` — an arity-0 fn the writer runs OUTSIDE the\n         cluster lock after the lock releases; PE-44086 uses this for\n         the per-process infra-CRL splice. nil signals that this\n         cycle has no after-lock work.\n     See `regenerate-once!` for the post-lock sequencing and failure\n     handling.\n   - After a successful publish, `mark-pending-revocations-published!`\n     compacts the source-of-truth representation by the exact set of\n     serials we published. Entries appended to the pending log during\n     the writer's window are preserved by the compact-by-serial contract\n     pinned in PE-44084.\n\n   Request-side: there is no queue, no ack-promise, no 503-overflow path.\n   Request handlers commit to the source of truth, fire activity\n   reporting, signal the writer, and return immediately. The writer\n   catches up on its own schedule, bounded by `poll-interval-ms` (DSS)\n   or near-instantaneous (FSS, via the signal).\n\n   Failure surface (caller-visible):\n   - The writer never throws into the request thread. A regenerate\n     failure inside the writer is logged and the next cycle retries.\n   - At shutdown, `stop!` interrupts the writer thread and waits up to\n     `stop-join-timeout-ms` for it to exit cleanly.");
        // An unqualified symbol, used only for the namespace comparison in load.
        clojureCoreSymbol = (AFn)Symbol.intern((String)null, (String)"clojure.core");
        // RT.var interns the var in the namespace, creating it if absent. It stays unbound until
        // load calls bindRoot.
        defaultPollIntervalMsVar = (Var)RT.var("galvotor.puppetserver.ca.crl-writer", "default-poll-interval-ms");
        // Holds :line, :column, :file and :doc entries but no :private key, so this setting is
        // public.
        defaultPollIntervalMsMeta = (AFn)RT.map(RT.keyword(null, "line"), (Object)55, RT.keyword(null, "column"), (Object)1, RT.keyword(null, "file"), (Object)"galvotor/puppetserver/ca/crl_writer.clj", RT.keyword(null, "doc"), (Object)"Default upper bound on the writer's wait between cycles. Five seconds\n   is comfortably inside the soft freshness contract for the published\n   CRL (clients tolerate gaps up to `nextUpdate`) and small enough that\n   a missed in-process signal — e.g. another CA process committing to\n   the same database — is recovered within one cycle.\n\n   Operators that want tighter convergence can lower this, accepting one\n   indexed SELECT per poll per process; raising it is fine for\n   filesystem-backed deployments where the in-process signal handles\n   the common case.");
        // The long literal is autoboxed to a Long because the field is typed Object.
        defaultPollIntervalMs = 5000L;
        stopJoinTimeoutMsVar = (Var)RT.var("galvotor.puppetserver.ca.crl-writer", "stop-join-timeout-ms");
        // Adds :private true alongside the position and doc entries.
        stopJoinTimeoutMsMeta = (AFn)RT.map(RT.keyword(null, "private"), (Object)Boolean.TRUE, RT.keyword(null, "line"), (Object)68, RT.keyword(null, "column"), (Object)1, RT.keyword(null, "file"), (Object)"galvotor/puppetserver/ca/crl_writer.clj", RT.keyword(null, "doc"), (Object)"Max time stop! waits for the writer thread to exit after .interrupt.\n   Sized larger than a single regenerate cycle but small enough to bound\n   shutdown latency for operators.");
        // Boxed Long, 30000 ms.
        stopJoinTimeoutMs = 30000L;
        awaitWakeVar = (Var)RT.var("galvotor.puppetserver.ca.crl-writer", "await-wake");
        // The lock and condition parameter symbols carry :tag metadata naming ReentrantLock and
        // Condition, which act as type hints for those arguments.
        awaitWakeMeta = (AFn)RT.map(RT.keyword(null, "private"), (Object)Boolean.TRUE, RT.keyword(null, "arglists"), (Object)PersistentList.create(Arrays.asList(Tuple.create(((IObj)Symbol.intern((String)null, (String)"lock")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern((String)null, (String)"ReentrantLock"))), ((IObj)Symbol.intern((String)null, (String)"condition")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern((String)null, (String)"Condition"))), Symbol.intern((String)null, (String)"!pending-signal?"), Symbol.intern((String)null, (String)"poll-interval-ms")))), RT.keyword(null, "doc"), (Object)"Block on the writer's condition for up to `poll-interval-ms` or until\n   `signal!` is called. Returns when either condition is satisfied; the\n   caller doesn't need to distinguish between the two — the next step in\n   the loop is to re-check the source of truth either way.\n\n   The `!pending-signal?` atom closes the missed-signal race that bare\n   `Condition.signal()` opens: if `signal!` runs between the writer\n   thread's last work cycle and its next `awaitNanos` call, the bare\n   condition swallows the signal and the writer parks for the full\n   poll interval. With the flag, signal! sets it true under the lock\n   before signalling; await-wake checks the flag under the lock and\n   skips the wait when it's set, consuming it on the way out.", RT.keyword(null, "line"), (Object)84, RT.keyword(null, "column"), (Object)1, RT.keyword(null, "file"), (Object)"galvotor/puppetserver/ca/crl_writer.clj");
        regenerateOnceVar = (Var)RT.var("galvotor.puppetserver.ca.crl-writer", "regenerate-once!");
        // Metadata entries: :private, :arglists, :doc, :line, :column and :file.
        regenerateOnceMeta = (AFn)RT.map(RT.keyword(null, "private"), (Object)Boolean.TRUE, RT.keyword(null, "arglists"), (Object)PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, (String)"storage"), Symbol.intern((String)null, (String)"regenerate-fn")))), RT.keyword(null, "doc"), (Object)"Run one CRL regenerate cycle under the cluster-wide writer lock.\n   Returns nil. Does nothing if there is no pending work or if another\n   writer holds the lock.\n\n   `regenerate-fn` is the storage-aware closure that does the full-CRL\n   splice + publish; it MUST return a map with two keys:\n\n     :published-serials  - the Set of BigInteger serials it committed to\n                           the published full CRL (or an empty set if it\n                           found nothing to do under the lock).\n     :after-lock-fn      - an arity-0 function the writer runs OUTSIDE\n                           the cluster-wide writer lock, after the lock\n                           releases. The infra-CRL splice lives here so\n                           it never blocks another writer's full-CRL\n                           cycle. May be nil to indicate no after-lock\n                           work.\n\n   Post-lock sequencing:\n     1. Compact the source-of-truth representation via\n        `mark-pending-revocations-published!`. The full CRL splice has\n        committed; the serials are durable and may be removed from the\n        pending log (FSS) or no-op'd (DSS).\n     2. Run `after-lock-fn` (if non-nil). Exceptions other than\n        `InterruptedException` are logged and swallowed: the\n        full CRL is already on disk, the pending log has been\n        compacted, and the loop must survive so the next cycle can\n        progress.\n\n   Failure semantics: on **both** backends `pending-revoked-serials` is\n   computed as a set-diff against the published full CRL. Once the\n   full splice commits, the set-diff returns ∅ on the next cycle and\n   the writer parks until a new revocation arrives. A failed after-lock\n   splice (e.g., a transient infra-CRL write error) therefore does NOT\n   self-heal — the infra CRL is stale until the next revocation\n   triggers another writer cycle. Operators must treat repeated\n   `CRL writer after-lock work failed` log entries as an indication\n   that the infra CRL is drifting from the full CRL, not a transient\n   that the writer will autonomously catch up on.\n\n   InterruptedException is re-thrown after restoring the interrupt flag\n   so the outer run-writer-loop exits cooperatively at shutdown.", RT.keyword(null, "line"), (Object)109, RT.keyword(null, "column"), (Object)1, RT.keyword(null, "file"), (Object)"galvotor/puppetserver/ca/crl_writer.clj");
        runWriterLoopVar = (Var)RT.var("galvotor.puppetserver.ca.crl-writer", "run-writer-loop");
        // This arglist is built with RT.vector, while the other arglists use Tuple.create. Both
        // yield a Clojure vector holding the parameter symbols.
        runWriterLoopMeta = (AFn)RT.map(RT.keyword(null, "private"), (Object)Boolean.TRUE, RT.keyword(null, "arglists"), (Object)PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, (String)"storage"), Symbol.intern((String)null, (String)"regenerate-fn"), Symbol.intern((String)null, (String)"!running?"), ((IObj)Symbol.intern((String)null, (String)"lock")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern((String)null, (String)"ReentrantLock"))), ((IObj)Symbol.intern((String)null, (String)"condition")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern((String)null, (String)"Condition"))), Symbol.intern((String)null, (String)"!pending-signal?"), Symbol.intern((String)null, (String)"poll-interval-ms")))), RT.keyword(null, "line"), (Object)210, RT.keyword(null, "column"), (Object)1, RT.keyword(null, "file"), (Object)"galvotor/puppetserver/ca/crl_writer.clj");
        signalLockTimeoutMsVar = (Var)RT.var("galvotor.puppetserver.ca.crl-writer", "signal-lock-timeout-ms");
        // Private, with position and doc entries, like the other setting vars bound in load.
        signalLockTimeoutMsMeta = (AFn)RT.map(RT.keyword(null, "private"), (Object)Boolean.TRUE, RT.keyword(null, "line"), (Object)284, RT.keyword(null, "column"), (Object)1, RT.keyword(null, "file"), (Object)"galvotor/puppetserver/ca/crl_writer.clj", RT.keyword(null, "doc"), (Object)"How long `signal!` waits to acquire the writer's condition lock\n   before giving up. The lock is held by `signal!` itself (sub-\n   microseconds) and by `await-wake` for one atom read + reset\n   (also sub-microseconds), so contention is vanishingly brief in\n   practice. The timeout exists only as defence-in-depth against a\n   future bug that holds the lock across I/O or throws between\n   `.lock` and `finally .unlock` — without it, every request-thread\n   `signal!` caller would be a candidate for indefinite blocking.");
        // Boxed Long, 5000 ms.
        signalLockTimeoutMs = 5000L;
    }
    static {
        // Runs first so that every field load reads is already set.
        __init0();
        // Pushes thread bindings for the current namespace and the class loader, taking the loader
        // from this class itself, so code run during load resolves classes through it.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.puppetserver.ca.crl_writer__init").getClassLoader());
        try {
            // Any exception from load propagates out of the static initializer, which makes class
            // initialization fail.
            crl_writer__init.load();
        } finally {
            // Runs in finally so the bindings pushed above are removed whether load returns or
            // throws.
            Var.popThreadBindings();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as-is,
        // checked or not, without wrapping.
        throw (T)t;
    }

    /**
     * Resolved by __init0 and invoked by load to enter the namespace before anything is bound.
     */
    public static Var inNsVar;
    /**
     * Typed AFn but holding a Symbol; load casts it back to Symbol for Namespace.find and the
     * equality check.
     */
    public static AFn nsSymbol;
    public static AFn nsMeta;
    public static AFn clojureCoreSymbol;
    /**
     * The Var fields below each pair with a metadata map that load applies before binding the
     * root.
     */
    public static Var defaultPollIntervalMsVar;
    public static AFn defaultPollIntervalMsMeta;
    /**
     * Root value for default-poll-interval-ms; typed Object because it holds a boxed Long.
     */
    public static Object defaultPollIntervalMs;
    public static Var stopJoinTimeoutMsVar;
    public static AFn stopJoinTimeoutMsMeta;
    /**
     * Boxed Long root for stop-join-timeout-ms.
     */
    public static Object stopJoinTimeoutMs;
    /**
     * Set once by __init0; load binds this var's root to a new function object.
     */
    public static Var awaitWakeVar;
    public static AFn awaitWakeMeta;
    public static Var regenerateOnceVar;
    public static AFn regenerateOnceMeta;
    public static Var runWriterLoopVar;
    public static AFn runWriterLoopMeta;
    public static Var signalLockTimeoutMsVar;
    public static AFn signalLockTimeoutMsMeta;
    /**
     * Boxed Long root for signal-lock-timeout-ms, assigned last in __init0.
     */
    public static Object signalLockTimeoutMs;
}
