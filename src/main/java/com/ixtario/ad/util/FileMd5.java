/*
 * Computes a file's MD5 as uppercase hex and uses it to tell whether the file at a path is
 * missing, empty or differs from an expected digest.
 */
package com.ixtario.ad.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

class FileMd5 {
    public static String fileMd5(String path) {
        String md5 = "";
        // A null or empty path, or any read or digest error, leaves the result as the empty
        // string.
        if (path != null && path.length() > 0) {
            try {
                InputStream fin = new FileInputStream(path);
                try {
                    byte[] buffer = new byte[1024];
                    MessageDigest md5Calc = MessageDigest.getInstance("MD5");
                    int length = -1;
                    // read returns -1 at end of file, which stops the loop once every byte has
                    // gone into the digest.
                    while ((length = fin.read(buffer)) > 0) {
                        md5Calc.update(buffer, 0, length);
                    }
                    md5 = toHex(md5Calc.digest());
                } finally {
                    fin.close();
                }
            } catch (Exception e) {
                System.out.println("error");
            }
        }
        return md5;
    }

    public static String toHex(byte[] buffer) {
        char[] hexChars = new char[]{
                '0',
                '1',
                '2',
                '3',
                '4',
                '5',
                '6',
                '7',
                '8',
                '9',
                'A',
                'B',
                'C',
                'D',
                'E',
                'F'
        };

        final StringBuilder sb = new StringBuilder(2 * buffer.length);

        for (final byte b : buffer) {
            // The masks drop sign extension, so byte -89 (0xA7) gives indexes 10 and 7, written
            // "A7".
            sb.append(hexChars[(b & 0xF0) >>> 4]).append(hexChars[b & 0x0F]);
        }
        return sb.toString();
    }

    public static boolean needsUpdate(String dest, String md5) {
        if (!FileMd5.fileExists(dest)) {
            return true;
        }
        String current = FileMd5.fileMd5(dest);
        // Case is ignored, and a failed hash gives "", which never equals a non-empty md5.
        return current.compareToIgnoreCase(md5) != 0;
    }

    public static boolean fileExists(String path) {
        boolean exists = false;
        try {
            // A null path throws inside the try, so it reports false like a missing or zero-length
            // file.
            File file = new File(path);
            long size = file.length();
            exists = file.exists() && size > 0;
        } catch (Exception ex) {
        }
        return exists;
    }
}
