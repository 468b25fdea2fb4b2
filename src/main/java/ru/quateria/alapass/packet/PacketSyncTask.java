/*
 * Carries a list of tasks from server to client, with week choosing which client-side list they
 * replace. On the client, onReceive overwrites the matching static list in ClientEvent and, if
 * mc.field_71462_r is a GuiBattlePass, rebuilds that screen's matching task view. Lombok makes
 * both fields private and final, generates the getters the serializer calls, and generates a
 * constructor taking taskClients then week in declaration order. toString is assembled from
 * TO_STRING_PARTS, which the static initializer fills through decodeXor and decodeDes before any
 * instance exists.
 */
package ru.quateria.alapass.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.AccessLevel;
import lombok.Data;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import net.minecraft.client.Minecraft;

import ru.quateria.alapass.event.ClientEvent;
import ru.quateria.alapass.event.TaskClient;
import ru.quateria.alapass.gui.GuiBattlePass;

@ElegantPacket
@Data
@RequiredArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public final class PacketSyncTask implements ServerToClientPacket {

    // Pieces of toString(), decoded once when the class loads
    private static final String[] TO_STRING_PARTS = {
            decodeXor("", ""),
            decodeXor("", ""),
            decodeDes("", "")
    };

    /**
     * Declared before week, so the generated constructor takes the list first, which matches the
     * order the serializer reads them.
     */
    ArrayList<TaskClient> taskClients;
    boolean week;

    @Override
    public String toString() {
        return TO_STRING_PARTS[0] + getTaskClients() + TO_STRING_PARTS[1] + isWeek() + TO_STRING_PARTS[2];
    }

    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft mc) {
        // Clearing and then calling addAll replaces the contents of the existing list rather than
        // appending. The list object stays the same, so any code holding a reference to it sees
        // the new tasks.
        if (!week) {
            ClientEvent.taskClientArrayList.clear();
            ClientEvent.taskClientArrayList.addAll(taskClients);
        } else {
            ClientEvent.taskClientArrayListWeek.clear();
            ClientEvent.taskClientArrayListWeek.addAll(taskClients);
        }
        // The screen is refreshed only when mc.field_71462_r holds a GuiBattlePass. The init call
        // chosen matches the list that was just replaced: initTaskWeek for the week list, initTask
        // otherwise.
        if (mc.field_71462_r instanceof GuiBattlePass) {
            GuiBattlePass guiBattlePass = (GuiBattlePass) mc.field_71462_r;
            if (week)
                guiBattlePass.initTaskWeek();
            else
                guiBattlePass.initTask();
        }
    }

    // Base64 text XOR-ed with the repeating key
    private static String decodeXor(String encoded, String key) {
        // The input is first Base64-decoded and read as UTF-8 text, and the XOR runs over that
        // text rather than the raw Base64.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // The key repeats by index modulo its length; with a 3-char key, characters 0, 3 and 6
            // are all XORed with keyChars[0].
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    // Base64 text encrypted with DES, the key being the first 8 bytes of the key string's digest
    private static String decodeDes(String encoded, String key) {
        try {
            // The key is the digest of the key string's UTF-8 bytes, cut to its first 8 bytes
            // because DES takes an 8-byte key.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On any failure this prints the trace and returns null. The TO_STRING_PARTS entry
            // then holds null, and string concatenation in toString renders it as "null".
            e.printStackTrace();
            return null;
        }
    }
}
