/*
 * AES encryption and decryption for byte arrays, with string wrappers that Base64-decode the key
 * and carry ciphertext as Base64 text. The string methods delegate to the byte methods. The byte
 * methods require a 16-byte key and wrap every crypto failure in a RuntimeException.
 */
package com.calmeto.sdk.util.yop.encrypt;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrypter {

    /**
     * The ciphertext's bytes come from the platform default charset, and the key is Base64-decoded
     * from its UTF-8 bytes. The method returns null only if UTF-8 is unsupported; other failures
     * surface as a RuntimeException from the byte method.
     */
    public static String decrypt(String ciphertext, String key) {
        String plaintext = null;
        try {
            plaintext = new String(AESEncrypter.decrypt(Base64.decode(ciphertext.getBytes()), Base64.decode(key.getBytes("UTF-8"))), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return plaintext;
    }

    public static byte[] decrypt(byte[] ciphertext, byte[] secretKey) {
        if (secretKey.length != 16){
            throw new RuntimeException("Invalid AES key length (must be 16 bytes)");
        }

        try {
            byte[] encoded = new SecretKeySpec(secretKey, "AES").getEncoded();
            SecretKeySpec skeySpec = new SecretKeySpec(encoded, "AES");
            // Only the algorithm name is given, so the mode and padding are the provider's
            // defaults. encrypt resolves the same name, which is what lets the two round-trip.
            Cipher df = Cipher.getInstance("AES");
            df.init(Cipher.DECRYPT_MODE, skeySpec);
            return df.doFinal(ciphertext);
        } catch (Exception e) {
            throw new RuntimeException("decrypt fail!", e);
        }
    }

    /**
     * The output is the Base64 of the ciphertext, read as UTF-8 text, so it can go straight to
     * decrypt(String, String) with the same key.
     */
    public static String encrypt(String plaintext, String key) {
        String ciphertext = null;
        try {
            ciphertext = new String(Base64.encode(AESEncrypter.encrypt(plaintext.getBytes("UTF-8"), Base64.decode(key.getBytes("UTF-8")))), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ciphertext;
    }

    public static byte[] encrypt(byte[] plaintext, byte[] secretKey) {
        if (secretKey.length != 16){
            throw new RuntimeException("Invalid AES key length (must be 16 bytes)");
        }
        try {
            byte[] encoded = new SecretKeySpec(secretKey, "AES").getEncoded();
            SecretKeySpec skeySpec = new SecretKeySpec(encoded, "AES");
            Cipher cf = Cipher.getInstance("AES");
            cf.init(Cipher.ENCRYPT_MODE, skeySpec);
            return cf.doFinal(plaintext);
        } catch (Exception e) {
            throw new RuntimeException("encrypt fail!", e);
        }
    }

    public static String genarateRandomKey() {
        //生成秘钥
        KeyGenerator kgen = null;
        try {
            kgen = KeyGenerator.getInstance("AES");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(" genarateRandomKey fail!", e);
        }
        // The key size is left to the provider's default, and the byte methods accept the result
        // only when it is 16 bytes long.
        kgen.init(new SecureRandom());
        SecretKey key = kgen.generateKey();
        return new String(Base64.encode(key.getEncoded()));
    }

}
