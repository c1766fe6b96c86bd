/*
 * Produces a random 24-character code of digits and capital letters using one shared SecureRandom.
 * generateCode loops until a candidate passes, and the helpers do the rest: generatePrefix makes a
 * six-character digit and letter block, computeChecksum combines the parts, toBase36 and
 * parseBase36 convert between longs and uppercase base-36 text, and permute applies SHUFFLE_ORDER
 * to the joined parts.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class CodeGenerator {
    /**
     * Holds each index 0 to 23 exactly once, so permute moves all 24 characters without dropping
     * or repeating any.
     */
    private static final List<Integer> SHUFFLE_ORDER = new ArrayList<>(Arrays.asList(2, 9, 15, 22, 13, 1, 4, 3, 12, 8, 0, 20, 18, 11, 6, 16, 23, 17, 5, 10, 7, 19, 14, 21));
    private static Random random = new SecureRandom();

    private static String permute(String str, List<Integer> list) {
        String result = "";
        for (Integer index : list) {
            result = result.concat(String.valueOf(str.charAt(index.intValue())));
        }
        return result;
    }

    // Builds a code from a large prime, a scaled random number, a random digit/letter block and
    // their XOR checksum, all in base 36, then shuffles the characters.
    public static String generateCode() {
        while (true) {
            int randomValue = random.nextInt(Integer.MAX_VALUE) + 1;
            int highBit = (int) Math.pow(2.0d, 30.0d);
            // Setting bits 30 and 0 makes candidate odd and between 2^30 + 1 and 2^31 - 1; since
            // 36^5 = 60466176 is below 2^30 and 2^31 is below 36^6, its base-36 form has six
            // digits.
            int candidate = highBit | randomValue | 1;
            ArrayList primes = new ArrayList();
            primes.add(2);
            for (int number = 3; number < 1000000; number++) {
                boolean isPrime = true;
                int index = 0;
                while (true) {
                    if (((double) ((Integer) primes.get(index)).intValue()) > Math.sqrt((double) number) || index >= primes.size()) {
                        break;
                    } else if (number % ((Integer) primes.get(index)).intValue() == 0) {
                        isPrime = false;
                        break;
                    } else {
                        index++;
                    }
                }
                if (isPrime) {
                    primes.add(Integer.valueOf(number));
                }
            }
            // The list holds every prime up to sqrt(2^31 - 1), about 46341, so finding no divisor
            // proves candidate prime; a composite sends the outer loop round again, rebuilding the
            // list.
            boolean hasNoFactor = true;
            Iterator it = primes.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (candidate % ((Integer) it.next()).intValue() == 0) {
                        hasNoFactor = false;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (hasNoFactor) {
                String primePart = toBase36((long) candidate);
                // The factor runs from 151000 to 5355222, so the product is a multiple of 401 from
                // 60551000 to 2147444022, again six base-36 digits.
                String numberPart = toBase36((random.nextInt(5204223) + 151000) * 401L);
                String randomPart = generatePrefix();
                return permute(primePart + numberPart + randomPart + computeChecksum(primePart, numberPart, randomPart), SHUFFLE_ORDER);
            }
        }
    }

    /**
     * Three distinct positions of six get digits 1 to 9 and the rest letters 'A' to 'Y', e.g.
     * positions 0, 3, 5 might give "7QB2K5"; placed digits are never "0", so the scan finds only
     * untouched slots.
     */
    private static String generatePrefix() {
        int firstIndex = random.nextInt(6);
        while (true) {
            int secondIndex = random.nextInt(6);
            if (secondIndex != firstIndex) {
                int thirdIndex = random.nextInt(6);
                while (true) {
                    if (thirdIndex == secondIndex || thirdIndex == firstIndex) {
                        thirdIndex = random.nextInt(6);
                    } else {
                        List parts = new ArrayList(Arrays.asList(new String[]{"0", "0", "0", "0", "0", "0"}));
                        parts.set(firstIndex, String.valueOf(random.nextInt(9) + 1));
                        parts.set(secondIndex, String.valueOf(random.nextInt(9) + 1));
                        parts.set(thirdIndex, String.valueOf(random.nextInt(9) + 1));
                        for (int i = 0; i < parts.size(); i++) {
                            if (((String) parts.get(i)).equals("0")) {
                                parts.set(i, String.valueOf((char) (random.nextInt(25) + 65)));
                            }
                        }
                        String str = "";
                        Iterator it = parts.iterator();
                        while (it.hasNext()) {
                            str = str.concat((String) it.next());
                        }
                        return str;
                    }
                }
            }
        }
    }

    private static String computeChecksum(String first, String second, String third) {
        // XORing any three of the four parts gives back the fourth; all inputs are below 2^31, so
        // the result fits in six base-36 digits and the padding makes exactly six.
        String base36 = toBase36(parseBase36(second) ^ (parseBase36(first) ^ parseBase36(third)));
        while (base36.length() < 6) {
            base36 = "0".concat(base36);
        }
        return base36;
    }

    /**
     * Works from the last character leftward with a growing power of 36: '0' to '9' count 0 to 9,
     * any other character its code minus 55, so "1Z" is 1 * 36 + 35 = 71.
     */
    private static long parseBase36(String str) {
        long result = 0;
        int multiplier = 1;
        for (int length = str.length() - 1; length >= 0; length--) {
            int charAt = str.charAt(length);
            if (charAt < 48 || charAt > 57) {
                result += ((long) (charAt - 55)) * multiplier;
            } else {
                result += ((long) (charAt + -48)) * multiplier;
            }
            multiplier *= 36;
        }
        return result;
    }

    /**
     * Collects remainders of division by 36 lowest first, then reverses them; the do-while makes 0
     * yield "0". Example: 71 leaves 35 then 1, written "1Z".
     */
    private static String toBase36(long value) {
        String str = "";
        ArrayList digits = new ArrayList();
        do {
            digits.add(Long.valueOf(value % 36));
            value /= 36;
        } while (value != 0);
        Collections.reverse(digits);
        Iterator it = digits.iterator();
        while (it.hasNext()) {
            Long l = (Long) it.next();
            if (l.longValue() < 10) {
                str = str + l;
            } else {
                str = str + ((char) ((int) ((l.longValue() - 10) + 65)));
            }
        }
        return str;
    }
}
