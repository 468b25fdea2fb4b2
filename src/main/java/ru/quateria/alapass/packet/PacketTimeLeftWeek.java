/*
 * Carries one long from server to client; on arrival the client stores it, multiplied by 20, in
 * ClientEvent.timeQuestWeekLast. Equality and hashing rest on that long alone. Two static strings,
 * one DES-decrypted and one decoded by Base64 and a repeating XOR, are built once when the class
 * is initialized, and only toString uses them, putting the value between them.
 */
package ru.quateria.alapass.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import ru.quateria.alapass.event.ClientEvent;

@ElegantPacket
public final class PacketTimeLeftWeek implements ServerToClientPacket {

    private final long timeWeek;
    private static String[] strings;

    static {
        // Runs once, at class initialization. An exception escaping decodeXor, such as one from
        // malformed Base64, surfaces as ExceptionInInitializerError.
        initStrings();
    }

    private static void initStrings() {
        strings = new String[2];
        strings[0] = decryptDes("", "");
        strings[1] = decodeXor("", "");
    }

    // Base64-decodes the text and XORs it with the repeated key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // The key repeats through the modulo, so with a three-char key the fourth char reuses
            // key[0]. Any non-empty text needs a non-empty key.
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    // Decrypts Base64 text with DES, the key being the first 8 bytes of the key string's digest
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and yields null, which toString would render as "null".
            e.printStackTrace();
            return null;
        }
    }

    public long getTimeWeek() {
        return this.timeWeek;
    }

    @Override
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        final long timeWeek = this.getTimeWeek();
        // For 2^32 + 1 the high half is 1, and XORing it with the whole value gives 2^32. Its int
        // cast is 0, so the hash is 59.
        result = result * prime + (int) (timeWeek >>> 32 ^ timeWeek);
        return result;
    }

    @Override
    public String toString() {
        return strings[0] + this.getTimeWeek() + strings[1];
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PacketTimeLeftWeek)) {
            return false;
        }
        final PacketTimeLeftWeek other = (PacketTimeLeftWeek) o;
        // Only the long is compared, which matches hashCode, so equal packets always hash alike.
        if (this.getTimeWeek() != other.getTimeWeek()) {
            return false;
        }
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(final Minecraft minecraft) {
        // Multiplies by 20, so a received 7 becomes 140.
        ClientEvent.timeQuestWeekLast = this.timeWeek * 0x14L;
    }

    public PacketTimeLeftWeek(final long timeWeek) {
        this.timeWeek = timeWeek;
    }
}
