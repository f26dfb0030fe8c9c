package com.peltero.walletsdk.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the fields the wallet gateway sends encrypted (card, certificate, member and phone
 * numbers): Base64 text of AES/ECB/PKCS5 with the first 16 bytes of the key.
 */
public class AesUtil {
    public static String decryptAes(String cipherText, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
                Arrays.copyOf(key.getBytes(Charset.forName("UTF-8")), 16), "AES"));
        return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), Charset.forName("UTF-8"));
    }
}
