// Stand-in for Decoder.BASE64Encoder (the old sun.misc-style Base64 encoder), on java.util.Base64.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {

    /** Base64 of the bytes, broken into lines of at most 76 characters, each ending with '\n'. */
    public String encodeBuffer(byte[] data) {
        String all = Base64.getEncoder().encodeToString(data);
        StringBuilder sb = new StringBuilder(all.length() + all.length() / 76 + 2);
        for (int i = 0; i < all.length(); i += 76) {
            sb.append(all, i, Math.min(all.length(), i + 76)).append('\n');
        }
        return sb.toString();
    }
}
