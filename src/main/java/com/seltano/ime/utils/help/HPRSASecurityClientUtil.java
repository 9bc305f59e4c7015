/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 and returns Base64 ciphertext.
 * The text is cut into chunks small enough for one RSA/PKCS#1 operation, each chunk is encrypted
 * separately, and the ciphertexts are joined before encoding. The key-decoding helpers turn X.509
 * or PKCS#8 key bytes into Java key objects.
 */
package com.seltano.ime.utils.help;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.lang.ArrayUtils;

public class HPRSASecurityClientUtil {
    private static final String KEY_ALGORITHM = "RSA";
    private static final int KEY_SIZE = 1024;
    /**
     * PKCS#1 v1.5 padding takes 11 bytes of each 128-byte block of a 1024-bit key, which leaves
     * 117 bytes of plaintext per block.
     */
    private static final int ENCRYPT_BlOCK_SIZE = KEY_SIZE / 8 - 11;

    public static String encrypt(String source, String pubKey) throws Exception {

        byte[] publicKey = decryptBASE64(pubKey);
        byte[] data = source.getBytes("UTF-8");
        //如果数据过长需要进行分块加密，避免数据过长的解密异常
        if (data.length <= ENCRYPT_BlOCK_SIZE) {
            return encryptBASE64(encrypt(data, publicKey));
        } else {
            // Rounds up: 300 bytes gives (299 / 117) + 1 = 3 blocks, at offsets 0, 117 and 234.
            int dirCount = (data.length - 1) / ENCRYPT_BlOCK_SIZE + 1;
            byte[] retData = null;
            for (int i = 0; i < dirCount; i++) {
                int offset = i * ENCRYPT_BlOCK_SIZE;
                // ArrayUtils.subarray limits the end to the array length, so the last block here
                // covers bytes 234 to 300 only.
                byte[] subData = ArrayUtils.subarray(data, offset, offset + ENCRYPT_BlOCK_SIZE);
                if (retData == null) {
                    retData = encrypt(subData, publicKey);
                } else {
                    // Each block encrypts to 128 bytes, so the 3-block example gives 384 bytes of
                    // ciphertext, which the server side splits again in 128-byte pieces.
                    retData = ArrayUtils.addAll(retData, encrypt(subData, publicKey));
                }
            }

            return  encryptBASE64(retData);
        }
    }
    public static byte[] encrypt(byte[] data, byte[] publicKey) throws Exception {

        PublicKey pubKey = codeToPublicKey(publicKey);
        // A new cipher is built for each block, with PKCS#1 v1.5 padding and ECB mode over single
        // blocks.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        return cipher.doFinal(data);
    }


    /**
     * Expects X.509 SubjectPublicKeyInfo bytes, the usual encoded form of an RSA public key.
     */
    public static PublicKey codeToPublicKey(byte[] keyBytes)
            throws Exception {
        X509EncodedKeySpec pkcs8KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PublicKey publicKey = keyFactory.generatePublic(pkcs8KeySpec);
        return publicKey;
    }

    /**
     * Expects PKCS#8 bytes.
     */
    public static PrivateKey codeToPrivateKey(byte[] keyBytes)throws Exception {
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
        return privateKey;

    }
    public static String encryptBASE64(byte[] key) throws Exception {
        return (new BASE64Encoder()).encodeBuffer(key);
    }

    public static byte[] decryptBASE64(String key) throws Exception {
        return (new BASE64Decoder()).decodeBuffer(key);
    }

    /**
     * Manual demo: encrypts a sample text long enough to need several blocks and prints the Base64
     * result.
     */
    public static void main(String args[]) throws Exception {
        String input = encrypt("askdfasfjas;lkjafkj;沙发上看的发生；的看askdfasfjas;lkjafkj;" +
                "沙发上看的发生；的看法空间阿达法空间阿达askdfasfjas;lkjafkj;" +
                "沙发上看的发生；的看法空间阿达" +
                "1441{\"message\":\"查询成功\",\"status\":\"success\",\"data\":" +
                "{\"dict\":{\"phone\":\"10000000000\",\"icon_url\":\"http://avatar.example/132\"" +
                ",\"username\":\"demo_user\",\"user_id\":\"00000001\"}},\"code\":200}", "" +
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCxwUxQ7KGeyC8vj84TKNy" +
                "/rySpXHlTvmoCJpWXO0d/PMU9f5pI0B0TbhdRpMnaZpIiKniLiKhaKx" +
                "QF0gutkFh3egyICWP+MEpVTr0wuO3HJ0ilJOwVsHZrfmXiKbtAuUZR1fdtPpQ13lCespZ+OqHqtnCF3V4DhcpKagGXdaHreQIDAQAB");
        System.out.println(input);
    }
}
