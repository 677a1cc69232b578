/*
 * Initialises the galvotor.enterprise.services.analytics.analytics-core namespace on class load.
 * It follows the same three steps: intern Vars and keywords in __init0, push loading bindings,
 * then run load and pop the bindings. load binds three schemas, for local server analytics,
 * checkin requirements and the version-check response. It binds two functions,
 * check-for-update-and-log-errors and send-analytics-and-log-errors, and runs other setup steps in
 * between. CheckinRequirements embeds schema Vars from analytics-client and analytics-utils as
 * well as LocalPuppetServerAnalytics from this namespace.
 */
package galvotor.enterprise.services.analytics;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class analytics_core__init {
    public static Var inNs;
    public static AFn nsSymbol;
    public static AFn coreSymbol;
    public static Var localPuppetServerAnalytics;
    public static AFn localPuppetServerAnalyticsMeta;
    public static Keyword autosignKeyword;
    public static Var strSchema;
    public static Keyword puppetserverMaxRequestsKeyword;
    public static Var maybeVar;
    public static Var intSchema;
    public static Keyword versionedCodeDeploysKeyword;
    public static Var boolSchema;
    public static Var checkinRequirements;
    public static AFn checkinRequirementsMeta;
    public static Keyword analyticsConfigKeyword;
    public static Var analyticsConfigVar;
    public static Keyword localPuppetserverAnalyticsKeyword;
    public static Keyword puppetserverUsageOptsKeyword;
    public static Var puppetServerUsageOptsVar;
    public static Keyword deploymentOptsKeyword;
    public static Var deploymentOptsVar;
    public static Keyword versionCheckOptsKeyword;
    public static Var versionCheckOptsVar;
    public static Var checkVersionResponse;
    public static AFn checkVersionResponseMeta;
    public static Keyword messageKeyword;
    public static Keyword linkKeyword;
    public static Var anySchema;
    public static Var checkForUpdateAndLogErrors;
    public static AFn checkForUpdateAndLogErrorsMeta;
    public static Var sendAnalyticsAndLogErrors;
    public static AFn sendAnalyticsAndLogErrorsMeta;

    /**
     * Erasure of T lets the caught Throwable escape without wrapping; returning RuntimeException
     * lets the catch block use throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        // Static fields must be filled before load reads them.
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.enterprise.services.analytics.analytics_core__init").getClassLoader());
        try {
            load();
        }
        finally {
            // Always pops the bindings pushed above, even if load fails, so the thread's namespace
            // binding is restored.
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn)inNs.getRawRoot()).invoke(nsSymbol);
            ((IFn)new analytics_core$loading__6814__auto____24764()).invoke();
            // nsSymbol names analytics-core, not clojure.core, so equals is false, false ^ true is
            // true, and the transaction always runs here.
            if (((Symbol)nsSymbol).equals(coreSymbol) ^ true) {
                LockingTransaction.runInTransaction((Callable)new analytics_core$fn__25781());
            }
            Var var = localPuppetServerAnalytics;
            var.setMeta((IPersistentMap)localPuppetServerAnalyticsMeta);
            // autosign must be a string, puppetserver-max-requests-per-instance may be nil or an
            // integer, and versioned-code-deploys must be a boolean; all three keys are required.
            var.bindRoot(RT.mapUniqueKeys((Object)autosignKeyword, (Object)strSchema.getRawRoot(), (Object)puppetserverMaxRequestsKeyword, (Object)((IFn)maybeVar.getRawRoot()).invoke((Object)intSchema.getRawRoot()), (Object)versionedCodeDeploysKeyword, (Object)boolSchema.getRawRoot()));
            var = checkinRequirements;
            var.setMeta((IPersistentMap)checkinRequirementsMeta);
            // Reads the root of LocalPuppetServerAnalytics just bound above, and the roots of Vars
            // from other namespaces. Those Vars must already hold their schemas when this runs, or
            // the raw root stored here will not be the intended schema.
            var.bindRoot(RT.mapUniqueKeys((Object)analyticsConfigKeyword, (Object)analyticsConfigVar.getRawRoot(), (Object)localPuppetserverAnalyticsKeyword, (Object)localPuppetServerAnalytics.getRawRoot(), (Object)puppetserverUsageOptsKeyword, (Object)puppetServerUsageOptsVar.getRawRoot(), (Object)deploymentOptsKeyword, (Object)deploymentOptsVar.getRawRoot(), (Object)versionCheckOptsKeyword, (Object)versionCheckOptsVar.getRawRoot()));
            var = checkVersionResponse;
            var.setMeta((IPersistentMap)checkVersionResponseMeta);
            // RT.map is used instead of mapUniqueKeys because the third key is a value read at run
            // time, not a known distinct keyword. With an Any key and Any value the schema accepts
            // extra entries beside the required message and link strings.
            var.bindRoot(RT.map((Object)messageKeyword, (Object)strSchema.getRawRoot(), (Object)linkKeyword, (Object)strSchema.getRawRoot(), (Object)anySchema.getRawRoot(), (Object)anySchema.getRawRoot()));
            ((IFn)new analytics_core$fn__25788()).invoke();
            ((IFn)new analytics_core$fn__25811()).invoke();
            ((IFn)new analytics_core$fn__25840()).invoke();
            ((IFn)new analytics_core$fn__25863()).invoke();
            var = checkForUpdateAndLogErrors;
            var.setMeta((IPersistentMap)checkForUpdateAndLogErrorsMeta);
            // Bound after the four steps before it and before fn__25903, so that step and later
            // ones run with check-for-update-and-log-errors already defined.
            var.bindRoot((Object)new analytics_core$check_for_update_and_log_errors());
            ((IFn)new analytics_core$fn__25903()).invoke();
            var = sendAnalyticsAndLogErrors;
            var.setMeta((IPersistentMap)sendAnalyticsAndLogErrorsMeta);
            // Bound last among the named Vars; the two remaining steps run after it.
            var.bindRoot((Object)new analytics_core$send_analytics_and_log_errors());
            ((IFn)new analytics_core$fn__25933()).invoke();
            ((IFn)new analytics_core$fn__25960()).invoke();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void __init0() {
        inNs = (Var)RT.var("clojure.core", "in-ns");
        nsSymbol = (clojure.lang.AFn)Symbol.intern((String)null, "galvotor.enterprise.services.analytics.analytics-core");
        coreSymbol = (clojure.lang.AFn)Symbol.intern((String)null, "clojure.core");
        localPuppetServerAnalytics = (Var)RT.var("galvotor.enterprise.services.analytics.analytics-core", "LocalPuppetServerAnalytics");
        localPuppetServerAnalyticsMeta = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "line"), 16, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/analytics_core.clj");
        autosignKeyword = (Keyword)RT.keyword((String)null, "autosign");
        strSchema = (Var)RT.var("schema.core", "Str");
        puppetserverMaxRequestsKeyword = (Keyword)RT.keyword((String)null, "puppetserver-max-requests-per-instance");
        maybeVar = (Var)RT.var("schema.core", "maybe");
        intSchema = (Var)RT.var("schema.core", "Int");
        versionedCodeDeploysKeyword = (Keyword)RT.keyword((String)null, "versioned-code-deploys");
        boolSchema = (Var)RT.var("schema.core", "Bool");
        checkinRequirements = (Var)RT.var("galvotor.enterprise.services.analytics.analytics-core", "CheckinRequirements");
        checkinRequirementsMeta = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "line"), 21, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/analytics_core.clj", RT.keyword((String)null, "doc"), "These are various file paths and variables required\n  to create a checkin.");
        analyticsConfigKeyword = (Keyword)RT.keyword((String)null, "analytics-config");
        // Vars from other namespaces are only interned here; load reads their roots, so those
        // namespaces must have bound them by the time CheckinRequirements is built.
        analyticsConfigVar = (Var)RT.var("galvotor.analytics-client.core", "AnalyticsConfig");
        localPuppetserverAnalyticsKeyword = (Keyword)RT.keyword((String)null, "local-puppetserver-analytics");
        puppetserverUsageOptsKeyword = (Keyword)RT.keyword((String)null, "puppetserver-usage-opts");
        puppetServerUsageOptsVar = (Var)RT.var("galvotor.enterprise.services.analytics.analytics-utils", "PuppetServerUsageOpts");
        deploymentOptsKeyword = (Keyword)RT.keyword((String)null, "deployment-opts");
        deploymentOptsVar = (Var)RT.var("galvotor.enterprise.services.analytics.analytics-utils", "DeploymentOpts");
        versionCheckOptsKeyword = (Keyword)RT.keyword((String)null, "version-check-opts");
        versionCheckOptsVar = (Var)RT.var("galvotor.enterprise.services.analytics.analytics-utils", "VersionCheckOpts");
        checkVersionResponse = (Var)RT.var("galvotor.enterprise.services.analytics.analytics-core", "CheckVersionResponse");
        checkVersionResponseMeta = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "line"), 30, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/analytics_core.clj", RT.keyword((String)null, "doc"), "The response map returned from Dujour when checking the PE version");
        messageKeyword = (Keyword)RT.keyword((String)null, "message");
        linkKeyword = (Keyword)RT.keyword((String)null, "link");
        anySchema = (Var)RT.var("schema.core", "Any");
        checkForUpdateAndLogErrors = (Var)RT.var("galvotor.enterprise.services.analytics.analytics-core", "check-for-update-and-log-errors");
        // Arglists metadata records two positional parameters, query-params and update-server-url;
        // it describes the call shape only.
        checkForUpdateAndLogErrorsMeta = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList((Object[])new Object[] { Tuple.create((Object)Symbol.intern((String)null, "query-params"), (Object)Symbol.intern((String)null, "update-server-url")) })), RT.keyword((String)null, "line"), 108, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/analytics_core.clj");
        sendAnalyticsAndLogErrors = (Var)RT.var("galvotor.enterprise.services.analytics.analytics-core", "send-analytics-and-log-errors");
        // This function takes config first and query-params second.
        sendAnalyticsAndLogErrorsMeta = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList((Object[])new Object[] { Tuple.create((Object)Symbol.intern((String)null, "config"), (Object)Symbol.intern((String)null, "query-params")) })), RT.keyword((String)null, "line"), 137, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/enterprise/services/analytics/analytics_core.clj");
    }
}
