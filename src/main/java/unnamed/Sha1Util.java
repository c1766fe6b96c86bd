/*
 * Hashes a string with SHA-1 over its ISO-8859-1 bytes and returns the 20-byte digest as 40 hex
 * characters.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha1Util {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String sha1Hex(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest instance = MessageDigest.getInstance("SHA-1");
        // ISO-8859-1 encodes one byte per char, so str.length() equals the byte count.
        instance.update(str.getBytes("iso-8859-1"), 0, str.length());
        byte[] digest = instance.digest();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            // Writes the high nibble, then the low nibble, as lowercase hex digits.
            int nibble = (digest[i] >>> 4) & 15;
            // half counts passes: 0 for the high nibble, 1 for the low, after which the loop ends.
            int half = 0;
            while (true) {
                if (nibble >= 0 && nibble <= 9) {
                    sb.append((char) (nibble + 48));
                } else {
                    sb.append((char) ((nibble - 10) + 97));
                }
                // The & 15 drops sign extension: byte 0xA3 is -93, yet (-93 >>> 4) & 15 is 10,
                // giving 'a', and -93 & 15 is 3, so "a3".
                int lowNibble = digest[i] & 15;
                int nextHalf = half + 1;
                if (half > 0) {
                    break;
                }
                nibble = lowNibble;
                half = nextHalf;
            }
        }
        return sb.toString();
    }
}
