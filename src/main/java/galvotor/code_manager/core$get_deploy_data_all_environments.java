/*
 * Lists the subdirectories of environmentdir and sorts them. It then calls get-deploy-data once
 * per directory, with environmentdir and the directory's simple name, and collects the results
 * into a vector in that sorted order.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;
import java.util.Arrays;

/**
 * Reads the r10k deploy data of every environment in environmentdir, in name order.
 */
public final class core$get_deploy_data_all_environments extends AFunction {
    public static final Var getDeployData = RT.var("galvotor.code-manager.core", "get-deploy-data");

    public static Object invokeStatic(Object environmentdir) {
        // listFiles returns null when the path is not a readable directory; the check below turns
        // that case into an empty vector.
        File[] dirs = new File((String) environmentdir).listFiles(File::isDirectory);
        PersistentVector result = PersistentVector.EMPTY;
        if (dirs == null) return result;
        // File ordering compares abstract pathnames lexicographically, e.g. dev comes before
        // production.
        Arrays.sort(dirs);
        for (File dir : dirs) {
            result = result.cons(((IFn) getDeployData.getRawRoot()).invoke(environmentdir, dir.getName()));
        }
        return result;
    }

    @Override
    public Object invoke(Object environmentdir) {
        return invokeStatic(environmentdir);
    }
}
