/*
 * Registers PacketTimeLeftDay with the networking library. getPacketClass names that packet type,
 * and modid returns a string that is DES-decrypted once, when the class is initialized. If
 * decryption fails, the error is printed and modid returns null instead of throwing.
 */
package ru.quateria.alapass.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@PacketProviderMark
public class PacketTimeLeftDayProvider implements IPacketProvider {

    private static String[] strings;

    static {
        initStrings();
    }

    private static void initStrings() {
        strings = new String[1];
        strings[0] = decryptDes("", "");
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
            e.printStackTrace();
            return null;
        }
    }

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketTimeLeftDay.class;
    }

    public String modid() {
        // Returns the same cached string on every call; nothing recomputes it.
        return strings[0];
    }
}
