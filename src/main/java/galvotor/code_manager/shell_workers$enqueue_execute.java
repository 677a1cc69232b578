package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Records a queued deploy of env-name and queues it as the job, unless a job for env-name is queued
 * already (then the new record is dropped and that job stands); has the pool run a worker. Returns
 * the queued job, a deploy record.
 */
public final class shell_workers$enqueue_execute extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "shell-workers");
    public static final Keyword const__1 = RT.keyword(null, "deploys");
    public static final Var const__2 = RT.var("galvotor.code-manager.deploys", "new-deploy");
    public static final Var const__3 = RT.var("galvotor.code-manager.deploys", "add-deploy!");
    public static final Keyword const__4 = RT.keyword(null, "status");
    public static final Keyword const__5 = RT.keyword(null, "queued");
    public static final Keyword const__6 = RT.keyword(null, "id");
    public static final Var const__9 = RT.var("galvotor.code-manager.worker-queue", "enqueue");
    public static final Var const__10 = RT.var("galvotor.code-manager.deploys", "remove-deploys!");
    public static final Var const__11 = RT.var("galvotor.code-manager.shell-workers", "execute-deploy");

    public static Object invokeStatic(Object context, Object env_name, Object deploy_fn, Object deploy_type, Object cleanup_fn) {
        Object worker_state = RT.nth(RT.get(context, const__0), 1);
        Object deploys = RT.get(context, const__1);
        // The record is marked :queued before it is stored, so anyone reading the deploys sees it
        // as waiting.
        Object deploy = RT.assoc(((IFn) const__2.getRawRoot()).invoke(deploy_type, env_name), const__4, const__5);
        Object id = RT.get(deploy, const__6);
        ((IFn) const__3.getRawRoot()).invoke(deploys, deploy);
        // enqueue returns the job now queued for this environment: either this deploy or an
        // earlier one still waiting.
        Object job = ((IFn) const__9.getRawRoot()).invoke(deploy, worker_state);
        // A different id means an earlier job for the environment stands. The record just added is
        // removed, so at most one queued record per environment remains. A worker is still
        // requested afterwards.
        if (!Util.equiv(id, RT.get(job, const__6))) {
            ((IFn) const__10.getRawRoot()).invoke(deploys, RT.vector(id));
        }
        ((IFn) const__11.getRawRoot()).invoke(context, deploy_fn, cleanup_fn);
        // Callers get the surviving job, so a repeated request reports the deploy that will
        // actually run.
        return job;
    }

    @Override
    public Object invoke(Object context, Object env_name, Object deploy_fn, Object deploy_type, Object cleanup_fn) {
        return invokeStatic(context, env_name, deploy_fn, deploy_type, cleanup_fn);
    }
}
