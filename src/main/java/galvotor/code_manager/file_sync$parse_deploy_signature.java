package galvotor.code_manager;

import clojure.lang.AFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses the commit message to return the code-manager deploy signature (aka Git sha), or nil
 * when the message carries none.
 */
public final class file_sync$parse_deploy_signature extends AFunction {
    public static final Pattern const__0 = Pattern.compile("code-manager deploy signature: '([^']*)'");

    public static Object invokeStatic(Object commit_message) {
        // The cast means a nil message throws here. find takes the first match anywhere, and an
        // empty quoted signature gives "" rather than nil.
        Matcher m = const__0.matcher((CharSequence) commit_message);
        return m.find() ? m.group(1) : null;
    }

    @Override
    public Object invoke(Object commit_message) {
        return invokeStatic(commit_message);
    }
}
