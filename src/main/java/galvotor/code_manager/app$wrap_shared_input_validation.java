/*
 * Wraps handler to correct and then authorize the :deploy-list of a request. The invalid-branches
 * option is read from opts once, when the handler is wrapped. Only the exact string "correct"
 * makes each name go through correct-environment-name. validate-permission then receives the names
 * with a one-argument predicate that calls permitted_fn with the request's subject. The handler
 * gets the request with the resulting names put back under :deploy-list.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * With invalid-branches "correct", corrects the names of :deploy-list; then checks with
 * permitted-fn (of the request's subject and a name) that every one may be deployed.
 */
public final class app$wrap_shared_input_validation extends AFunction {
    public static final Var const__0 = RT.var("galvotor.code-manager.app", "validate-permission");
    public static final Var const__1 = RT.var("galvotor.code-manager.deploys", "correct-environment-name");
    public static final Var const__2 = RT.var("clojure.core", "mapv");
    public static final Keyword const__3 = RT.keyword(null, "invalid-branches");
    public static final Keyword const__4 = RT.keyword(null, "deploy-list");
    public static final Keyword const__5 = RT.keyword(null, "subject");

    /** The handler behind the name correction and permission check. */
    public static final class fn__55981 extends AFunction {
        final Object handler;
        final Object invalid_branches;
        final Object permitted_fn;

        public fn__55981(Object handler, Object invalid_branches, Object permitted_fn) {
            this.handler = handler;
            this.invalid_branches = invalid_branches;
            this.permitted_fn = permitted_fn;
        }

        /** Whether the request's subject may deploy one name. */
        public static final class fn__55983 extends AFunction {
            final Object permitted_fn;
            final Object subject;

            public fn__55983(Object permitted_fn, Object subject) {
                this.permitted_fn = permitted_fn;
                this.subject = subject;
            }

            @Override
            public Object invoke(Object name) {
                // Binding the subject lets validate-permission test each name on its own.
                return ((IFn) permitted_fn).invoke(subject, name);
            }
        }

        @Override
        public Object invoke(Object request) {
            Object names = RT.get(request, const__4);
            // A keyword :correct would not match, since equiv compares against the string.
            if (Util.equiv(invalid_branches, "correct")) {
                names = ((IFn) const__2.getRawRoot()).invoke(const__1.getRawRoot(), names);
            }
            ((IFn) const__0.getRawRoot()).invoke(names, new fn__55983(permitted_fn, RT.get(request, const__5)));
            // The result of validate-permission is unused, so it can stop a request only by
            // throwing. It checks the corrected names, which are the same ones the handler
            // receives here even when unchanged.
            return ((IFn) handler).invoke(RT.assoc(request, const__4, names));
        }
    }

    public static Object invokeStatic(Object handler, Object opts, Object permitted_fn) {
        return new fn__55981(handler, RT.get(opts, const__3), permitted_fn);
    }

    @Override
    public Object invoke(Object handler, Object opts, Object permitted_fn) {
        return invokeStatic(handler, opts, permitted_fn);
    }
}
