/*
 * Encrypts and decrypts strings with DES. The UTF-8 bytes of the key string form the DES key, and
 * ciphertext is carried as Base64 text. Both methods return null, rather than throwing, on null
 * input or any failure.
 */
package com.Valrolio.protectedcontactslist;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {
    private String charsetName = "UTF8";
    private String algorithm = "DES";
    private int base64Flags = Base64.DEFAULT;

    public String encrypt(String key, String message) {
        if (key == null || message == null) {
            return null;
        }
        try {
            // DESKeySpec reads only the first 8 bytes of the key. A key under 8 UTF-8 bytes throws
            // and so yields null; a longer key uses only its first 8 bytes.
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(this.charsetName));
            SecretKey secret = SecretKeyFactory.getInstance(this.algorithm).generateSecret(keySpec);
            byte[] cleartext = message.getBytes(this.charsetName);
            Cipher cipher = Cipher.getInstance(this.algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, secret);
            // Base64.DEFAULT wraps long output and ends it with a newline, so stored values stay
            // comparable only if they are always produced by this same method.
            return Base64.encodeToString(cipher.doFinal(cleartext), this.base64Flags);
        } catch (Exception e) {
            return null;
        }
    }

    public String decrypt(String key, String message) {
        if (key == null || message == null) {
            return null;
        }
        try {
            byte[] encrypted = Base64.decode(message, this.base64Flags);
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(this.charsetName));
            SecretKey secret = SecretKeyFactory.getInstance(this.algorithm).generateSecret(keySpec);
            Cipher cipher = Cipher.getInstance(this.algorithm);
            cipher.init(Cipher.DECRYPT_MODE, secret);
            // With a wrong key, the padding check usually fails and the catch returns null rather
            // than garbage text.
            return new String(cipher.doFinal(encrypted));
        } catch (Exception e) {
            return null;
        }
    }
}
