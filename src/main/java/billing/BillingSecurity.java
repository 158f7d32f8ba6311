/*
 * Checks purchase signatures for BillingManager. loadPublicKey turns a Base64 X.509 RSA public key
 * held in the code into a PublicKey. verifyPurchase uses that key to check a Base64 SHA1withRSA
 * signature over the UTF-8 bytes of the signed data. Bad input gives false and a log line, while a
 * missing algorithm throws RuntimeException.
 */
package billing;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import java.nio.charset.StandardCharsets;

public final class BillingSecurity {

    /**
     * A malformed key spec is logged and rethrown as IOException, which BillingManager counts as a
     * failed check; flag 0 is Base64.DEFAULT.
     */
    public static PublicKey loadPublicKey() throws IOException {
        try {
            byte[] decodedKey = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAh40e/VrmEGrQbla6d2zKUbVhnF9QpuWlQpJcULQ8hgWYyFcGUiVQsWugagnt6Eil+K4c7ksEY5GeV5SfnELmC+FFGtxw1dsuOmsaQausjgLgxsG/JdfFp76f+KigrNv/D4Eg3lsPttyHr7VIjENYTt93Rmkc6FUjw0Ks/rGlahVp89u9o/8e4yV2ZthLbxLpc1hto57HEHzyNfhP/g8Hm9wfR9VvKt1FKurNPOCBiE6tcywH9bKoC2U6fiN1USvP/BQga/4xGm2Am1d9Ho4LpwcKm0JbZFm6aWF2OpCgi2+Hf7VQ02JUXwwn/SvBrLy2OZYE+5j6ZwfKWVu/p5JpMQIDAQAB", 0);
            PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
            return generatePublic;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException keySpecException) {
            String concat = "Invalid key specification: ".concat(keySpecException.toString());
            Log.w("BillingSecurity", concat);
            throw new IOException(concat);
        }
    }

    /**
     * Returns true only when the signature decodes and verifies; undecodable Base64 returns false
     * before any signature work.
     */
    public static boolean verifyPurchase(PublicKey publicKey, String signedData, String signatureBase64) {
        byte[] signatureBytes;
        String message;
        try {
            signatureBytes = Base64.decode(signatureBase64, 0);
            // The message starts as the SignatureException text. The InvalidKeyException handler
            // replaces it, and the empty SignatureException handler keeps it, so both reach the
            // shared log and return false.
            message = "Signature exception.";
        } catch (IllegalArgumentException e) {
            Log.w("BillingSecurity", "Base64 decoding failed.");
            return false;
        }
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(publicKey);
            byte[] bytes = signedData.getBytes(StandardCharsets.UTF_8);
            signature.update(bytes);
            if (signature.verify(signatureBytes)) {
                return true;
            }
            Log.w("BillingSecurity", "Signature verification failed.");
            return false;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            message = "Invalid key specification.";
        } catch (SignatureException e) {
        }
        Log.w("BillingSecurity", message);
        return false;
    }
}
