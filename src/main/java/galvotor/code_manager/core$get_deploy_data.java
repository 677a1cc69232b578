/*
 * Loads the JSON file that r10k leaves in a deployed directory and parses it with keyword keys. On
 * any failure it returns a map whose only key is :error, built by deploy-data-error.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads the deploy data that r10k wrote for an environment or project (.r10k-deploy.json in its
 * dir), or returns {:error deploy-data-error} when it can't.
 */
public final class core$get_deploy_data extends AFunction {
    public static final Var readStr = RT.var("clojure.data.json", "read-str");
    public static final Var keyword = RT.var("clojure.core", "keyword");
    public static final Var dataError = RT.var("galvotor.code-manager.core", "deploy-data-error");
    public static final Keyword keyFn = RT.keyword(null, "key-fn");
    public static final Keyword error = RT.keyword(null, "error");

    public static Object invokeStatic(Object entity_dir, Object entity_name) {
        // Both arguments are cast to String, e.g. "/envs" and "prod" give
        // /envs/prod/.r10k-deploy.json.
        File file = new File(new File((String) entity_dir, (String) entity_name), ".r10k-deploy.json");
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // key-fn keyword turns JSON keys into keywords, e.g. {"signature":"x"} becomes
            // {:signature "x"}, which deploy->response reads.
            return ((IFn) readStr.getRawRoot()).invoke(text, keyFn, keyword.getRawRoot());
        } catch (Exception e) {
            // Missing files, read errors and malformed JSON all land here, since any Exception is
            // caught.
            return RT.mapUniqueKeys(error, ((IFn) dataError.getRawRoot()).invoke(e, file, entity_name));
        }
    }

    @Override
    public Object invoke(Object entity_dir, Object entity_name) {
        return invokeStatic(entity_dir, entity_name);
    }
}
