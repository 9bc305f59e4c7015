/*
 * Decrypts Base64 RSA ciphertext with a private key. decrypt(String) takes the key from the system
 * property KEY_PRIVATE_KEY or from the PRIVATE_KEY constant, splits the ciphertext into 128-byte
 * blocks that match the client's output, decrypts each block and joins them. Only then is the
 * result decoded as UTF-8 text.
 */
package com.seltano.ime.utils.help;

import com.umeng.socialize.net.utils.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.lang.ArrayUtils;

public class HPRSASecurityServerUtil {

    private static final String KEY_ALGORITHM = "RSA";

    private static final int KEY_SIZE = 1024;

    private static final String PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    /**
     * Setting (a system property) with the private key (PKCS#8, Base64) of the server the app is
     * pointed at, e.g. the backend stand-in's; unset, PRIVATE_KEY is used.
     */
    public static final String KEY_PRIVATE_KEY = "lt.rsa.private_key";

    /**
     * A 1024-bit key gives exactly 128 bytes of ciphertext per block.
     */
    private static final int DECRYPT_BLOCK_SIZE = KEY_SIZE / 8;



    public static String decrypt(String source) throws Exception {
        // The property is read on every call, so it can be changed at runtime; the value must be
        // PKCS#8 bytes in Base64.
        byte[] privatekey =Base64.decodeBase64(System.getProperty(KEY_PRIVATE_KEY, PRIVATE_KEY));
        byte[] data = Base64.decodeBase64(source);
        // Ciphertext of 128 bytes or less is treated as one block.
        if(data.length <= DECRYPT_BLOCK_SIZE) {
            return new String(decrypt(data, privatekey), "UTF-8");
        } else {

            // For example, 384 bytes gives (383 / 128) + 1 = 3 blocks.
            int dirCount = (data.length - 1) / DECRYPT_BLOCK_SIZE + 1;
            byte[] retData = null;
            for(int i = 0; i < dirCount;++i) {
                int offset = i * DECRYPT_BLOCK_SIZE;
                // Limits the last block to the array end; input whose length is not a multiple of
                // 128 leaves a short final block, and decrypting that block fails.
                int end = offset + DECRYPT_BLOCK_SIZE > data.length ? data.length :
                        offset + DECRYPT_BLOCK_SIZE;
                byte[] subData = ArrayUtils.subarray(data, offset, end);
                if(retData == null) {
                    retData = decrypt(subData, privatekey);
                } else {
                    retData = ArrayUtils.addAll(retData, decrypt(subData, privatekey));
                }
            }

            // Decoding only after joining keeps a multi-byte UTF-8 character intact when the
            // client split it across two 117-byte blocks.
            return new String(retData, "UTF-8");
        }


    }

    /**
     * Single-block variant with a caller-supplied PKCS#8 key; it does no chunking, so it only
     * accepts one 128-byte block.
     */
    public static String decrypt(String source, byte[] key) throws Exception {
        PrivateKey privateKey = codeToPrivateKey(key);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] bt = cipher.doFinal(Base64.decodeBase64(source));
        return new String(bt, "UTF-8");
    }

    // 用私钥解密
    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {

        // The key is parsed again for every block.
        PrivateKey privateKey = codeToPrivateKey(key);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(data);
    }
    public static PublicKey codeToPublicKey(byte[] keyBytes) throws Exception {
        X509EncodedKeySpec pkcs8KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PublicKey publicKey = keyFactory.generatePublic(pkcs8KeySpec);
        return publicKey;
    }

    public static PrivateKey codeToPrivateKey(byte[] keyBytes)throws Exception {
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
        return privateKey;

    }
}
