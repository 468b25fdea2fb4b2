/*
 * Registers PacketSyncTask with the networking library under the mod id in MODID. MODID is
 * computed once by decodeXor when the class loads and is returned unchanged by every modid call.
 */
package ru.quateria.alapass.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class PacketSyncTaskProvider implements IPacketProvider {
    private static final String MODID = decodeXor("", "");

    public String modid() {
        return MODID;
    }

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSyncTask.class;
    }

    // Base64 text XOR-ed with the repeating key
    private static String decodeXor(String encoded, String key) {
        // Uses the same decoding as PacketSyncTask.decodeXor: Base64 to UTF-8 text, then each char
        // XORed with keyChars[index % length].
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }
}
