/*
 * Registers PacketTimeLeftWeek with the networking library. getPacketClass names that packet type,
 * and modid returns one string decoded once, at class initialization, by Base64 and a repeating
 * XOR key. This decoding catches nothing, so bad input fails class initialization instead of
 * yielding null.
 */
package ru.quateria.alapass.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class PacketTimeLeftWeekProvider implements IPacketProvider {

    private static String[] strings;

    static {
        initStrings();
    }

    private static void initStrings() {
        strings = new String[1];
        strings[0] = decodeXor("", "");
    }

    // Base64-decodes the text and XORs it with the repeated key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // A text of n chars consumes n key positions, wrapping back to key[0] after the last
            // key char.
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketTimeLeftWeek.class;
    }

    @Override
    public String modid() {
        return strings[0];
    }
}
