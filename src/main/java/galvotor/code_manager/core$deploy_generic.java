/*
 * Runs one deploy job end to end against the shared deploys atom held in the context. It marks the
 * deploy as deploying, writes the project yaml for projects, and runs inner-deploy under an r10k
 * timer. It then reads the deploy data and commits to file sync, each step only while no error has
 * been recorded. The outcome, or an error map built from any exception, is stored via
 * update-result before the deploy is reread, hooks run and promises are delivered.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import com.codahale.metrics.Timer;

/**
 * Deploys the job's environment or project with r10k, commits it into file sync and records the result in
 * deploys; then runs the post-environment hooks and delivers its promises. Returns the finished deploy.
 */
public final class core$deploy_generic extends AFunction {
    public static final Var getDeploy = RT.var("galvotor.code-manager.deploys", "get-deploy");
    public static final Var assocInDeploy = RT.var("galvotor.code-manager.deploys", "assoc-in-deploy");
    public static final Var deploysUpdateResult = RT.var("galvotor.code-manager.deploys", "update-result");
    public static final Var deliverDone = RT.var("galvotor.code-manager.deploys", "deliver-done!");
    public static final Var deliverSynced = RT.var("galvotor.code-manager.deploys", "deliver-synced!");
    public static final Var getTimer = RT.var("galvotor.code-manager.status", "get-timer");
    public static final Var commitDeploy = RT.var("galvotor.code-manager.file-sync", "commit-deploy!");
    public static final Var writeProjectYaml = RT.var("galvotor.code-manager.core", "write-project-yaml");
    public static final Var innerDeploy = RT.var("galvotor.code-manager.core", "inner-deploy");
    public static final Var getDeployData = RT.var("galvotor.code-manager.core", "get-deploy-data");
    public static final Var entityDir = RT.var("galvotor.code-manager.core", "entity-dir");
    public static final Var updateResult = RT.var("galvotor.code-manager.core", "update-result");
    public static final Var runHooks = RT.var("galvotor.code-manager.core", "run-environment-hooks");
    public static final Var errorMap = RT.var("galvotor.code-manager.core", "error-map");
    public static final Var merge = RT.var("clojure.core", "merge");
    public static final Keyword deploys = RT.keyword(null, "deploys");
    public static final Keyword config = RT.keyword(null, "config");
    public static final Keyword metrics = RT.keyword(null, "metrics");
    public static final Keyword services = RT.keyword(null, "services");
    public static final Keyword fileSync = RT.keyword(null, "file-sync");
    public static final Keyword fileSyncClients = RT.keyword(null, "file-sync-clients");
    public static final Keyword id = RT.keyword(null, "id");
    public static final Keyword ref = RT.keyword(null, "ref");
    public static final Keyword remote = RT.keyword(null, "remote");
    public static final Keyword type = RT.keyword(null, "type");
    public static final Keyword project = RT.keyword(null, "project");
    public static final Keyword environment = RT.keyword(null, "environment");
    public static final Keyword correctedName = RT.keyword(null, "corrected-name");
    public static final Keyword status = RT.keyword(null, "status");
    public static final Keyword deploying = RT.keyword(null, "deploying");
    public static final Keyword complete = RT.keyword(null, "complete");
    public static final Keyword deployOutput = RT.keyword(null, "deploy-output");
    public static final Keyword deployData = RT.keyword(null, "deploy-data");
    public static final Keyword stderr = RT.keyword(null, "stderr");
    public static final Keyword error = RT.keyword(null, "error");
    public static final Keyword r10kDeploy = RT.keyword(null, "r10k-deploy");

    public static Object invokeStatic(Object context, Object job, Object flags) {
        // The same atom is passed to every deploys call, so all reads and writes of this deploy go
        // through one shared store.
        Object deploysAtom = RT.get(context, deploys);
        Object cfg = RT.get(context, config);
        Object deployId = RT.get(job, id);
        // The deploy is read from the store, so name, type, ref and remote come from the stored
        // entry; the job only supplies the id.
        Object deploy = ((IFn) getDeploy.getRawRoot()).invoke(deploysAtom, deployId);
        Object name = RT.get(deploy, correctedName);
        ((IFn) assocInDeploy.getRawRoot()).invoke(deployId, RT.vector(status), deploying, deploysAtom);
        // result is assigned on every path, either inside the try block or in the catch.
        Object result;
        try {
            if (project.equals(RT.get(deploy, type))) {
                // A ref or remote in flags overrides the stored one for this run; only a nil flag
                // falls back to the deploy's value.
                Object r = RT.get(flags, ref) != null ? RT.get(flags, ref) : RT.get(deploy, ref);
                Object rem = RT.get(flags, remote) != null ? RT.get(flags, remote) : RT.get(deploy, remote);
                ((IFn) writeProjectYaml.getRawRoot()).invoke(cfg, name, r, rem);
            }
            // The timer context is stopped only when get-timer returned one, so a nil return skips
            // timing.
            Timer.Context timer = (Timer.Context) ((IFn) getTimer.getRawRoot()).invoke(RT.get(context, metrics), r10kDeploy);
            Object out = ((IFn) innerDeploy.getRawRoot()).invoke(deploy, cfg, flags);
            if (timer != null) timer.stop();
            // Only stderr and the error are kept from the r10k output; the error is nil on
            // success.
            result = RT.mapUniqueKeys(deployOutput, RT.get(out, stderr), error, RT.get(out, error));
            IFn update = (IFn) updateResult.getRawRoot();
            // Each later step runs only while :error is still nil; the step's value is passed with
            // its key to update-result, which produces the new result.
            if (RT.get(result, error) == null) {
                Object dir = ((IFn) entityDir.getRawRoot()).invoke(cfg, deploy);
                result = update.invoke(result, deployData, ((IFn) getDeployData.getRawRoot()).invoke(dir, name));
            }
            if (RT.get(result, error) == null) {
                // File sync receives the stored deploy merged with the result so far, with the
                // result's keys winning, such as the fresh deploy-data.
                Object deployed = ((IFn) merge.getRawRoot()).invoke(deploy, result);
                result = update.invoke(result, fileSync, ((IFn) commitDeploy.getRawRoot()).invoke(
                        RT.get(RT.get(context, services), fileSync), cfg, deployed));
            }
            // The status becomes complete even when a step above recorded :error, since this assoc
            // runs unconditionally once the try body reaches it.
            result = RT.assoc(result, status, complete);
        } catch (Exception e) {
            // Any exception replaces the whole result with a single :error entry, so this path
            // carries no :status of complete.
            result = RT.mapUniqueKeys(error, ((IFn) errorMap.getRawRoot()).invoke(RT.keyword("galvotor.code-manager", "deploy-error"),
                    "Deploy of " + name + " failed: " + e.getMessage(), RT.mapUniqueKeys(correctedName, name)));
        }
        ((IFn) deploysUpdateResult.getRawRoot()).invoke(deployId, result, deploysAtom);
        // The deploy is reread after update-result so the hooks, promises and return value all see
        // the stored entry.
        Object finished = ((IFn) getDeploy.getRawRoot()).invoke(deploysAtom, deployId);
        // completed is true only when the stored status is complete.
        boolean completed = complete.equals(RT.get(finished, status));
        // Hooks run only for completed environment deploys; projects never trigger them.
        if (completed && environment.equals(RT.get(finished, type))) {
            ((IFn) runHooks.getRawRoot()).invoke(finished, cfg);
        }
        ((IFn) deliverDone.getRawRoot()).invoke(finished);
        Object clients = RT.get(context, fileSyncClients);
        // The clients may be held in a reference such as an atom; derefing gives the current
        // collection, while a plain collection is used as it is.
        if (clients instanceof IDeref) clients = ((IDeref) clients).deref();
        // synced is delivered at once when the deploy did not complete or there are no file sync
        // clients; otherwise this method leaves it undelivered.
        if (!completed || RT.seq(clients) == null) {
            ((IFn) deliverSynced.getRawRoot()).invoke(finished);
        }
        return finished;
    }

    @Override
    public Object invoke(Object context, Object job, Object flags) {
        return invokeStatic(context, job, flags);
    }
}
