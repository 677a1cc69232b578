/*
 * Validates a file sync config with schema.core/validate and turns a schema failure into this
 * program's config error. Only an ExceptionInfo whose data has :type :schema.core/error is
 * converted. Any other ExceptionInfo is rethrown unchanged, and other exceptions pass through
 * uncaught.
 */
package galvotor.enterprise;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Checks file-sync-config against schema-to-check and returns it; a mismatch throws a config
 * error (file-sync-errors) that names what does not match.
 */
public final class file_sync_common$validate_config extends AFunction {
    public static final Var const__0 = RT.var("schema.core", "validate");
    public static final Keyword const__1 = RT.keyword("schema.core", "error");
    public static final Keyword const__2 = RT.keyword(null, "type");
    public static final Keyword const__3 = RT.keyword(null, "error");
    public static final Var const__4 = RT.var("galvotor.enterprise.file-sync-errors", "config-error");
    public static final Var const__5 = RT.var("galvotor.enterprise.file-sync-errors", "throw-error!");
    public static final Var const__6 = RT.var("clojure.core", "pr-str");

    public static Object invokeStatic(Object file_sync_config, Object schema_to_check) {
        try {
            // On success, validate returns the config itself, so the caller gets back the value it
            // passed in.
            return ((IFn) const__0.getRawRoot()).invoke(schema_to_check, file_sync_config);
        } catch (ExceptionInfo e) {
            if (!Util.equiv(const__1, RT.get(e.getData(), const__2))) {
                throw e;
            }
            // The :error entry of the exception data describes the mismatch; pr-str renders it as
            // readable text after the fixed prefix.
            String msg = "Invalid file sync configuration: "
                    + ((IFn) const__6.getRawRoot()).invoke(RT.get(e.getData(), const__3));
            return ((IFn) const__5.getRawRoot()).invoke(((IFn) const__4.getRawRoot()).invoke(msg));
        }
    }

    @Override
    public Object invoke(Object file_sync_config, Object schema_to_check) {
        return invokeStatic(file_sync_config, schema_to_check);
    }
}
