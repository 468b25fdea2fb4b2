/*
 * Converts durations in milliseconds to text and parses short duration strings back into
 * milliseconds. A static initializer first fills an index table and then a string table, whose
 * entries come from three decoding helpers. Every public method reads its separators, suffixes,
 * translation keys and fallback values from that string table through the index table.
 * toStringTimeEng builds day, hour, minute and second parts from fixed table text, and
 * toStringTime builds day, hour and minute parts with localized suffixes via Minecraft's I18n.
 * toMilliSec splits text into an amount and a suffix, then multiplies the amount by the matching
 * unit constant.
 */
package ru.quateria.alapass.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.resources.I18n;

public final class TimeUtils {

    /**
     * All unit fields are in milliseconds; mo is 2,592,000,000, which is 30 days of 86,400,000
     * each. The fields are public and non-final, so changing one affects both formatters and the
     * parser.
     */
    public static long mo;

    public static long week;
    public static long day;
    public static long hour;
    public static long minute;
    public static long sec;
    private static int[] indices;
    private static String[] strings;

    static {
        // indices must be filled before initStrings, because initStrings and the decoding helpers
        // index into it; the unit constants can come after, since nothing in initStrings reads
        // them.
        initIndices();
        initStrings();
        mo = 2592000000L;
        week = 604800000L;
        day = 1000L * 60 * 60 * 24;
        hour = 1000L * 60 * 60;
        minute = 1000L * 60;
        sec = 1000L;
    }

    private TimeUtils() {
        // The message comes from the string table, which is already filled because the static
        // initializer runs before any constructor.
        throw new UnsupportedOperationException(strings[indices[27]]);
    }

    private static void initIndices() {
        // Slot 0 holds 0, slot 1 holds 1, slot 2 holds -1, and each slot k from 3 on holds k-1, so
        // indices[3] is 2, indices[9] is 8 and indices[28] is 27.
        indices = new int[29];
        indices[0] = 0;
        indices[1] = 1;
        indices[2] = -1;
        indices[3] = 2;
        indices[4] = 3;
        indices[5] = 4;
        indices[6] = 5;
        indices[7] = 6;
        indices[8] = 7;
        indices[9] = 8;
        indices[10] = 9;
        indices[11] = 10;
        indices[12] = 11;
        indices[13] = 12;
        indices[14] = 13;
        indices[15] = 14;
        indices[16] = 15;
        indices[17] = 16;
        indices[18] = 17;
        indices[19] = 18;
        indices[20] = 19;
        indices[21] = 20;
        indices[22] = 21;
        indices[23] = 22;
        indices[24] = 23;
        indices[25] = 24;
        indices[26] = 25;
        indices[27] = 26;
        indices[28] = 27;
    }

    // String table, decrypted once at class load
    private static void initStrings() {
        // The table gets 27 slots, and the assignments below fill each of slots 0 through 26
        // exactly once.
        strings = new String[indices[28]];
        strings[indices[0]] = decryptDes("", "");
        strings[indices[1]] = decryptWithDigestKey("", "");
        strings[indices[3]] = decryptXor("", "");
        strings[indices[4]] = decryptXor("", "");
        strings[indices[5]] = decryptXor("", "");
        strings[indices[6]] = decryptDes("", "");
        strings[indices[7]] = decryptWithDigestKey("", "");
        strings[indices[8]] = decryptXor("", "");
        strings[indices[9]] = decryptWithDigestKey("", "");
        strings[indices[10]] = decryptDes("", "");
        strings[indices[11]] = decryptWithDigestKey("", "");
        strings[indices[12]] = decryptDes("", "");
        strings[indices[13]] = decryptWithDigestKey("", "");
        strings[indices[14]] = decryptDes("", "");
        strings[indices[15]] = decryptDes("", "");
        strings[indices[16]] = decryptWithDigestKey("", "");
        strings[indices[17]] = decryptDes("", "");
        strings[indices[18]] = decryptXor("", "");
        strings[indices[19]] = decryptDes("", "");
        strings[indices[20]] = decryptDes("", "");
        strings[indices[21]] = decryptDes("", "");
        strings[indices[22]] = decryptXor("", "");
        strings[indices[23]] = decryptXor("", "");
        strings[indices[24]] = decryptXor("", "");
        strings[indices[25]] = decryptWithDigestKey("", "");
        strings[indices[26]] = decryptDes("", "");
        strings[indices[27]] = decryptWithDigestKey("", "");
    }

    /**
     * These helpers just wrap != and <; boolean tests elsewhere are turned into 1 or 0 and passed
     * to isNonZero.
     */
    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    private static String decryptWithDigestKey(final String s, final String s2) {
        try {
            // The key bytes are the message digest of the UTF-8 second argument, and the first
            // argument is Base64 text holding the ciphertext.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // indices[3] is 2, the value of Cipher.DECRYPT_MODE.
            instance.init(indices[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // Any failure, such as malformed Base64 or a wrong key, is printed and leaves a null
            // table entry.
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isAtLeast(final long n, final long n2) {
        return n >= n2;
    }

    public static String toStringTimeEng(long time) {
        final ArrayList<String> list = new ArrayList<String>();
        // Each unit takes out whole units and passes the remainder on. Example: 90,061,000 ms
        // gives 1 day leaving 3,661,000, then 1 hour leaving 61,000, 1 minute leaving 1,000, and 1
        // second, so four parts. Units with a zero count are skipped, and milliseconds below a
        // second are dropped.
        if (isAtLeast(time, day)) {
            final int days = (int) (time / day);
            list.add(String.valueOf(new StringBuilder().append(days).append(strings[indices[20]])));
            time %= day;
        }
        if (isAtLeast(time, hour)) {
            final int hours = (int) (time / hour);
            time %= hour;
            list.add(String.valueOf(new StringBuilder().append(hours).append(strings[indices[21]])));
        }
        if (isAtLeast(time, minute)) {
            final int minutes = (int) (time / minute);
            time %= minute;
            list.add(String.valueOf(new StringBuilder().append(minutes).append(strings[indices[22]])));
        }
        if (isAtLeast(time, sec)) {
            list.add(String.valueOf(new StringBuilder().append((int) (time / sec)).append(strings[indices[23]])));
        }
        // A time below one second, including zero or a negative value, leaves the list empty, so a
        // fixed table entry is returned instead.
        if (isNonZero(list.isEmpty() ? 1 : 0)) {
            return strings[indices[24]];
        }
        // Starts from a table prefix and appends the parts in order, adding the separator entry
        // after every part except the last. With three parts, the separator follows parts 0 and 1
        // only.
        String s = strings[indices[25]];
        for (int i = indices[0]; lessThan(i, list.size()); ++i) {
            String s2 = String.valueOf(new StringBuilder().append(s).append(list.get(i)));
            if (notEqual(i + indices[1], list.size())) {
                s2 = String.valueOf(new StringBuilder().append(s2).append(strings[indices[26]]));
            }
            s = s2;
        }
        return s;
    }

    public static String toStringTime(long time) {
        final ArrayList<String> list = new ArrayList<String>();
        // Unlike toStringTimeEng, every unit adds a part. It is a count with a localized suffix
        // when at least one unit remains, and otherwise a fixed table entry followed by a
        // localized key. The result therefore always has exactly three parts and never shows
        // seconds.
        if (isAtLeast(time, day)) {
            final int days = (int) (time / day);
            time %= day;
            // I18n.func_135052_a receives a translation key from the table and an empty argument
            // array, since indices[0] is 0.
            list.add(String.valueOf(new StringBuilder().append(days).append(I18n.func_135052_a(strings[indices[8]], new Object[indices[0]]))));
        } else {
            list.add(String.valueOf(new StringBuilder().append(strings[indices[9]]).append(I18n.func_135052_a(strings[indices[10]], new Object[indices[0]]))));
        }
        if (isAtLeast(time, hour)) {
            final int hours = (int) (time / hour);
            time %= hour;
            list.add(String.valueOf(new StringBuilder().append(hours).append(I18n.func_135052_a(strings[indices[11]], new Object[indices[0]]))));
        } else {
            list.add(String.valueOf(new StringBuilder().append(strings[indices[12]]).append(I18n.func_135052_a(strings[indices[13]], new Object[indices[0]]))));
        }
        if (isAtLeast(time, minute)) {
            final int minutes = (int) (time / minute);
            time %= minute;
            list.add(String.valueOf(new StringBuilder().append(minutes).append(I18n.func_135052_a(strings[indices[14]], new Object[indices[0]]))));
        } else {
            list.add(String.valueOf(new StringBuilder().append(strings[indices[15]]).append(I18n.func_135052_a(strings[indices[16]], new Object[indices[0]]))));
        }
        if (isNonZero(list.isEmpty() ? 1 : 0)) {
            return strings[indices[17]];
        }
        // Joins the parts the same way as toStringTimeEng, but with its own prefix and separator
        // entries.
        String s = strings[indices[18]];
        for (int i = indices[0]; lessThan(i, list.size()); ++i) {
            String s2 = String.valueOf(new StringBuilder().append(s).append(list.get(i)));
            if (notEqual(i + indices[1], list.size())) {
                s2 = String.valueOf(new StringBuilder().append(s2).append(strings[indices[19]]));
            }
            s = s2;
        }
        return s;
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            // DES takes an 8-byte key, so the digest is cut to its first indices[9] = 8 bytes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), indices[9]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(indices[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String s, final String s2) {
        // Base64-decodes the first argument to text, then XORs each character with the key
        // character at position n modulo the key length, so the key repeats: a 3-character key is
        // applied at positions 0, 1, 2, 0, 1, 2 and so on.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = indices[0];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = indices[0]; i < length; ++i) {
            sb.append((char) (charArray2[i] ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    public static long toMilliSec(final String text) {
        // Lower-casing makes suffix matching case-insensitive. String.split treats strings[0] as a
        // regular expression; the first piece is the amount and the second is the suffix.
        final String[] split = text.toLowerCase().split(strings[indices[0]]);
        // A non-numeric amount throws NumberFormatException, and text that yields fewer than two
        // pieces throws ArrayIndexOutOfBoundsException at split[1].
        final long amount = Long.parseLong(split[indices[0]]);
        final String suffix = split[indices[1]];
        // Stays -1 when no suffix matches, which sends the second switch to its default.
        int unit = indices[2];
        // Map the unit suffix to an index into the multiplier switch below
        switch (suffix.hashCode()) {
            // Case labels are String.hashCode values of the accepted suffixes, and each equals
            // check rules out other strings with the same hash. The resulting units are: 115 gives
            // 0 (seconds), 109 gives 1 (minutes), 104 gives 2 (hours), 100 gives 3 (days), 119
            // gives 4 (weeks), and 3490 gives 5 (mo).
            case 100:
                if (isNonZero(suffix.equals(strings[indices[5]]) ? 1 : 0)) {
                    unit = indices[4];
                }
                break;
            case 104:
                if (isNonZero(suffix.equals(strings[indices[4]]) ? 1 : 0)) {
                    unit = indices[3];
                }
                break;
            case 109:
                if (isNonZero(suffix.equals(strings[indices[3]]) ? 1 : 0)) {
                    unit = indices[1];
                }
                break;
            case 115:
                if (isNonZero(suffix.equals(strings[indices[1]]) ? 1 : 0)) {
                    unit = indices[0];
                }
                break;
            case 119:
                if (isNonZero(suffix.equals(strings[indices[6]]) ? 1 : 0)) {
                    unit = indices[5];
                }
                break;
            case 3490:
                if (isNonZero(suffix.equals(strings[indices[7]]) ? 1 : 0)) {
                    unit = indices[6];
                }
                break;
            default:
                break;
        }
        // Example: an amount of 90 with the suffix mapped to unit 1 returns 90 × 60,000 =
        // 5,400,000. The multiplication is plain long arithmetic, so amounts whose product exceeds
        // Long.MAX_VALUE wrap around.
        switch (unit) {
            case 0: {
                return amount * sec;
            }
            case 1: {
                return amount * minute;
            }
            case 2: {
                return amount * hour;
            }
            case 3: {
                return amount * day;
            }
            case 4: {
                return amount * week;
            }
            case 5: {
                return amount * mo;
            }
            default: {
                // Returned for any suffix that did not match above.
                return -1L;
            }
        }
    }
}
