// Stand-in for Decoder.BASE64Decoder (the old sun.misc-style Base64 decoder), on java.util.Base64.
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    /** Decodes Base64 text; line breaks and other whitespace are skipped. */
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
