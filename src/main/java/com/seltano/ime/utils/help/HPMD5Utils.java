/*
 * Provides MD5 digests as lowercase hex strings, for a file's bytes or for a string's UTF-8 bytes,
 * plus a helper that renders each character of a string as hex. Both md5 overloads get the raw
 * 16-byte digest from MessageDigest and pass it to toHexString(byte[]), which turns it into 32 hex
 * characters.
 */
package com.seltano.ime.utils.help;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HPMD5Utils extends HPUtilsBase {

    /**
     * Lookup table indexed by a 4-bit value (0 to 15) that gives the hex digit for one nibble.
     */
    private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static String toHexString(byte[] b) {
        if (b == null) return "";
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // The mask keeps only the high nibble even when the byte is negative; for example,
            // byte -1 shifts to -1, masks to 15 and yields 'f'.
            sb.append(hexDigits[(b[i] >> 4) & 0x0f]);
            sb.append(hexDigits[b[i] & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * 将字符串转换成Unicode编码
     */
    public static String toHexString(String str) {
        String strnew = "";
        for (int i = 0; i < str.length(); i++) {
            // Each char is appended as its code in hex with no padding or separator, so 'A' gives
            // "41" and a tab gives only "9".
            strnew += Integer.toHexString(str.charAt(i));
        }
        return strnew;
    }

    public static String md5(File file) throws IOException {
        MessageDigest digest = null;
        FileInputStream in=null;
        FileChannel ch=null;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            ch = in.getChannel();
            // Maps the whole file read-only so the digest can read it without an explicit read
            // loop.
            MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY,
                    0, file.length());
            digest.update(byteBuffer);
            return toHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } finally {
            // Both the stream and its channel are closed even when mapping or hashing throws.
            HPIOUtils.closeQuietly(in);
            HPIOUtils.closeQuietly(ch);
        }
    }
    public static String md5(String file){
    	try {
    	MessageDigest digest = MessageDigest.getInstance("MD5");
    	// Hashing the UTF-8 bytes makes the result independent of the platform's default charset.
    	return toHexString(digest.digest(file.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
        	throw new RuntimeException(e);
		}
    }
}
