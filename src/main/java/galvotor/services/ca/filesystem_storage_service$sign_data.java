/*
 * Signs a byte array with a private key through the JCA Signature API, creating a fresh Signature
 * on each call so no signer state is shared between threads.
 */
package galvotor.services.ca;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.security.PrivateKey;
import java.security.Signature;

/**
 * Signs the byte array data with private-key and the JCA algorithm; returns the signature bytes.
 */
public final class filesystem_storage_service$sign_data extends AFunction {
    public static Object invokeStatic(Object private_key, Object algorithm, Object data) {
        try {
            Signature s = Signature.getInstance((String) algorithm);
            s.initSign((PrivateKey) private_key);
            s.update((byte[]) data);
            return s.sign();
        } catch (Exception e) {
            // sneakyThrow rethrows checked failures such as NoSuchAlgorithmException,
            // InvalidKeyException or SignatureException as they are, without wrapping them and
            // without a throws clause.
            throw Util.sneakyThrow(e);
        }
    }

    @Override
    public Object invoke(Object private_key, Object algorithm, Object data) {
        return invokeStatic(private_key, algorithm, data);
    }
}
