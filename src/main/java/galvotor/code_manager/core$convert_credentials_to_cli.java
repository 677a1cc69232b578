/*
 * Turns deploy credentials into r10k command line options, leaving out each option that has no
 * value.
 */
package galvotor.code_manager;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * The r10k command line options for a deploy's credentials: the saved ssh key and the oauth token.
 */
public final class core$convert_credentials_to_cli extends AFunction {
    public static final Keyword oauthToken = RT.keyword(null, "oauth-token");

    public static Object invokeStatic(Object credentials, Object sshkey_path) {
        Object args = PersistentVector.EMPTY;
        // A nil key path adds nothing. Otherwise --private-key and the path are appended as two
        // elements, always before the token option.
        if (sshkey_path != null) {
            args = RT.conj(RT.conj((PersistentVector) args, "--private-key"), sshkey_path);
        }
        Object token = RT.get(credentials, oauthToken);
        // The token is read from :oauth-token of the credentials. With neither a key path nor a
        // token, the result is an empty vector.
        if (token != null) {
            args = RT.conj(RT.conj((PersistentVector) args, "--oauth-token"), token);
        }
        return args;
    }

    @Override
    public Object invoke(Object credentials, Object sshkey_path) {
        return invokeStatic(credentials, sshkey_path);
    }
}
