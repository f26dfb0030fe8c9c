package com.peltero.walletsdk.util;

import android.util.Base64;

import com.calmeto.sdk.util.yop.encrypt.AESEncrypter;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Decrypts the fields the wallet gateway sends encrypted (card, certificate, member and phone
 * numbers): Base64 text of AES/ECB/PKCS5 with the first 16 bytes of the key.
 */
public class AesUtil {
    public static String decryptAes(String cipherText, String key) throws Exception {
        // The key is cut or zero-padded to 16 UTF-8 bytes: "abc" gives 3 bytes, then 13 zeros.
        // Failures propagate to the caller.
        return new String(AESEncrypter.decrypt(Base64.decode(cipherText, Base64.NO_WRAP),
                Arrays.copyOf(key.getBytes(Charset.forName("UTF-8")), 16)), Charset.forName("UTF-8"));
    }
}
