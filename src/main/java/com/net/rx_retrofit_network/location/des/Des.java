/*
 * DES in ECB mode with PKCS5 padding, keyed from the UTF-8 bytes of a string. encode turns UTF-8
 * text into unwrapped Base64 ciphertext, and decode reverses both steps. Both share doFinal, which
 * builds a new cipher on each call.
 */
package com.net.rx_retrofit_network.location.des;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加解密，密文用Base64表示
 */
public class Des {

    public static String encode(String key, String text) {
        byte[] bytes = doFinal(Cipher.ENCRYPT_MODE, key, text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String decode(String key, String text) {
        byte[] bytes = doFinal(Cipher.DECRYPT_MODE, key, Base64.decode(text, Base64.NO_WRAP));
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] doFinal(int mode, String key, byte[] input) {
        try {
            // DESKeySpec takes the first 8 key bytes and throws InvalidKeyException when fewer are
            // given, so a key shorter than 8 UTF-8 bytes fails here.
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            // Checked crypto failures, such as bad padding after decoding with the wrong key,
            // reach the caller as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
