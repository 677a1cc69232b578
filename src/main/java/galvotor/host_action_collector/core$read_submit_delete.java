/*
 * Runs one sweep of a spool directory. The .json files under location are split into batches of
 * files-per-submission. For each batch, read-events fills fresh successful and failed atoms while
 * the events are gathered, the failed files go to storage set-aside!, and the batch's events are
 * posted to the collector URL. The readable files of a batch are deleted when the batch had no
 * events or the post got a 2xx answer; otherwise they stay for a later sweep. Last, the
 * directories that held the files, other than location, are deleted if they are now empty.
 */
package galvotor.host_action_collector;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * (read-submit-delete location client collector-host-url): one sweep of the spool. Posts the
 * events of the spooled files to the collector in batches of files-per-submission, deletes the
 * files of each accepted batch, sets aside the files that can't be read, and removes the spool
 * directories left empty.
 */
public final class core$read_submit_delete extends AFunction {
    public static final Var const__0 = RT.var("galvotor.host-action-collector.core", "collect-json-files-in-directory");
    public static final Var const__1 = RT.var("clojure.core", "partition-all");
    public static final Var const__2 = RT.var("galvotor.host-action-collector.core", "files-per-submission");
    public static final Var const__3 = RT.var("clojure.core", "atom");
    public static final Var const__4 = RT.var("galvotor.host-action-collector.core", "read-events");
    public static final Var const__5 = RT.var("galvotor.host-action-collector.storage", "set-aside!");
    public static final Var const__6 = RT.var("galvotor.host-action-collector.core", "delete-files");
    public static final Var const__7 = RT.var("galvotor.host-action-collector.core", "endpoint-path");
    public static final Var const__8 = RT.var("galvotor.http.client.async", "post");
    public static final Keyword const__9 = RT.keyword(null, "body");
    public static final Keyword const__10 = RT.keyword(null, "headers");
    public static final Var const__11 = RT.var("clojure.data.json", "write-str");
    public static final Var const__12 = RT.var("galvotor.host-action-collector.core", "work-timeout-ms");
    public static final Keyword const__13 = RT.keyword(null, "status");
    public static final Keyword const__14 = RT.keyword(null, "error");
    public static final Var const__15 = RT.var("galvotor.host-action-collector.core", "directory-empty?");
    public static final Var const__16 = RT.var("galvotor.host-action-collector.core", "delete-directories");
    public static final Var const__17 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var const__18 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__19 = RT.var("clojure.tools.logging", "log*");
    public static final Keyword const__20 = RT.keyword(null, "warn");
    public static final Var const__21 = RT.var("clojure.core", "deref");
    public static final Var const__22 = RT.var("clojure.core", "vec");
    public static final Var const__23 = RT.var("clojure.core", "mapcat");
    public static final Var const__24 = RT.var("clojure.core", "partial");
    public static final Var const__25 = RT.var("clojure.core", "set");
    public static final Var const__26 = RT.var("clojure.core", "filter");
    public static final Var const__27 = RT.var("clojure.core", "run!");

    public static Object invokeStatic(Object location, Object client, Object collector_host_url) {
        Object files = ((IFn) const__0.getRawRoot()).invoke(location);
        // The two strings are joined with no separator added or removed.
        String url = String.valueOf(collector_host_url) + const__7.getRawRoot();
        // partition-all leaves a short final batch: 25 files with files-per-submission of 10 make
        // batches of 10, 10 and 5.
        Object batches = ((IFn) const__1.getRawRoot()).invoke(const__2.getRawRoot(), files);
        for (ISeq b = RT.seq(batches); b != null; b = b.next()) {
            // Fresh atoms per batch keep deletions and set-asides limited to that batch's files.
            Object successful = ((IFn) const__3.getRawRoot()).invoke(PersistentVector.EMPTY);
            Object failed = ((IFn) const__3.getRawRoot()).invoke(PersistentVector.EMPTY);
            // mapcat is lazy; vec forces it, so every read-events call and its swap! has run
            // before either atom is dereferenced below.
            Object events = ((IFn) const__22.getRawRoot()).invoke(((IFn) const__23.getRawRoot()).invoke(
                    ((IFn) const__24.getRawRoot()).invoke(const__4.getRawRoot(), successful, failed), b.first()));
            ((IFn) const__27.getRawRoot()).invoke(const__5.getRawRoot(), ((IFn) const__21.getRawRoot()).invoke(failed));
            // The || short-circuits: with no events, whether from empty files or all-unreadable
            // ones, nothing is posted and the readable files are deleted. On a rejected post they
            // are kept, so their events are read and posted again on the next sweep.
            if (RT.count(events) == 0 || submitted(client, url, events)) {
                ((IFn) const__6.getRawRoot()).invoke(((IFn) const__21.getRawRoot()).invoke(successful));
            }
        }
        // The parents of every collected file are considered, including files kept for the next
        // sweep, so directory-empty? is what spares directories still holding files. The set
        // removes duplicates, and only immediate parents are checked.
        return ((IFn) const__16.getRawRoot()).invoke(((IFn) const__25.getRawRoot()).invoke(((IFn) const__26.getRawRoot())
                .invoke(const__15.getRawRoot(), PersistentHashSet.create(parents(files, (Path) location)))));
    }

    /** The directories holding the files, other than location itself. */
    static List<Object> parents(Object files, Path location) {
        List<Object> dirs = new ArrayList<>();
        for (ISeq f = RT.seq(files); f != null; f = f.next()) {
            Path parent = ((Path) f.first()).getParent();
            // Excluding location keeps the spool root itself from being deleted. Because the files
            // come from walking location, a file directly inside it has a parent equal to
            // location.
            if (!parent.equals(location)) {
                dirs.add(parent);
            }
        }
        return dirs;
    }

    /** Posts the events and waits for the answer; true when the collector accepted them. */
    static boolean submitted(Object client, String url, Object events) {
        // The events are JSON-encoded into the body and sent as application/json.
        Object promise = ((IFn) const__8.getRawRoot()).invoke(client, url, RT.mapUniqueKeys(
                const__9, ((IFn) const__11.getRawRoot()).invoke(events),
                const__10, RT.mapUniqueKeys("content-type", "application/json")));
        // The three-argument deref waits at most work-timeout-ms and yields nil on timeout, which
        // counts as not accepted.
        Object response = ((IFn) const__21.getRawRoot()).invoke(promise, const__12.getRawRoot(), null);
        Object status = RT.get(response, const__13);
        // Accepted means a status from 200 through 299: 204 passes, while 302, 500 and a missing
        // status do not.
        if (status != null && Numbers.gte(status, 200L) && Numbers.lt(status, 300L)) {
            return true;
        }
        // The response's :error, nil when absent, is logged as the cause; a nil response is
        // reported as no answer in time.
        Object logger = ((IFn) const__17.getRawRoot()).invoke(const__18.get(), "galvotor.host-action-collector.core");
        ((IFn) const__19.getRawRoot()).invoke(logger, const__20, RT.get(response, const__14),
                "The host-action collector at " + url + " did not accept " + RT.count(events) + " events ("
                        + (response == null ? "no answer in time" : "status " + status) + "); their files stay for the next sweep");
        return false;
    }

    @Override
    public Object invoke(Object location, Object client, Object collector_host_url) {
        return invokeStatic(location, client, collector_host_url);
    }
}
