/*
 * Carries one long from server to client; on arrival the client stores it, multiplied by 20, in
 * ClientEvent.timeQuestLast. Equality and hashing depend on that long alone, so two packets with
 * the same value are interchangeable. Two static strings are built once, when the class is
 * initialized, and only toString uses them, placing the value between them.
 */
package ru.quateria.alapass.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import ru.quateria.alapass.event.ClientEvent;

@ElegantPacket
public final class PacketTimeLeftDay implements ServerToClientPacket {

    /**
     * The only payload field. The serializer reads it through getTimeDay and rebuilds the packet
     * through the constructor.
     */
    private final long timeDay;
    private static String[] strings;

    static {
        // Runs once, when the class is first initialized. An exception escaping decodeXor here
        // surfaces as ExceptionInInitializerError and leaves the class unusable.
        initStrings();
    }

    private static void initStrings() {
        strings = new String[2];
        strings[0] = decodeXor("", "");
        strings[1] = decrypt("", "");
    }

    // Base64-decodes the text and XORs it with the repeated key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // The key repeats through the modulo, so with a two-char key the third char reuses
            // key[0]. Any non-empty text therefore needs a non-empty key.
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    // Decrypts Base64 text with a key derived from the digest of the given key string
    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and yields null, which toString would then render as the text
            // "null".
            e.printStackTrace();
            return null;
        }
    }

    public long getTimeDay() {
        return this.timeDay;
    }

    @Override
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        final long timeDay = this.getTimeDay();
        // Folds the long's high and low halves together. For 5 the fold is 5, so the hash is 59 +
        // 5 = 64.
        result = result * prime + (int) (timeDay >>> 32 ^ timeDay);
        return result;
    }

    @Override
    public String toString() {
        return strings[0] + this.getTimeDay() + strings[1];
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PacketTimeLeftDay)) {
            return false;
        }
        final PacketTimeLeftDay other = (PacketTimeLeftDay) o;
        if (this.getTimeDay() != other.getTimeDay()) {
            return false;
        }
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(final Minecraft minecraft) {
        // Multiplies the received value by 20, so 3600 is stored as 72000.
        ClientEvent.timeQuestLast = this.timeDay * 0x14L;
    }

    public PacketTimeLeftDay(final long timeDay) {
        this.timeDay = timeDay;
    }
}
