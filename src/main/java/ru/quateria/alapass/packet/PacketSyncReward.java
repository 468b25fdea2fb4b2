/*
 * Replaces the client's whole reward list with one RewardInfo per NBT compound sent by the server.
 * Through Invoke.client, onReceive clears ClientEvent.rewardInfoArrayList and rebuilds it in the
 * order of the received list. Each entry is built from minecraft.field_71439_g and a RewardObject
 * made from a decoded string, then loads its compound. A GuiBattlePass in minecraft.field_71462_r
 * then has func_73866_w_ called. PacketSyncOneReward later patches single entries of this list by
 * index, so the order set here fixes those indices.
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

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alapass.event.ClientEvent;
import ru.quateria.alapass.event.reward.RewardInfo;
import ru.quateria.alapass.event.reward.RewardObject;
import ru.quateria.alapass.gui.GuiBattlePass;

@ElegantPacket
public final class PacketSyncReward implements ServerToClientPacket {
    /**
     * Order matters: position i here becomes index i in ClientEvent.rewardInfoArrayList, which
     * PacketSyncOneReward addresses by id.
     */
    private final ArrayList<NBTTagCompound> nbtTagCompounds;
    /**
     * Decoded once at class load: the first two frame toString, and the third is passed to every
     * new RewardObject.
     */
    private static String[] strings;

    static {
        strings = new String[3];
        // The slots use two different decoders; a decoder that throws leaves null in its slot.
        strings[0] = decryptWithDigestKey("", "");
        strings[1] = decryptDes("", "");
        strings[2] = decryptDes("", "");
    }

    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> {
            // Clearing first means the list ends up holding exactly the received entries; an empty
            // packet leaves it empty.
            ClientEvent.rewardInfoArrayList.clear();
            for (NBTTagCompound tagCompound : nbtTagCompounds) {
                // Each entry gets its own RewardObject, all built from the same string.
                RewardInfo rewardInfo = new RewardInfo(minecraft.field_71439_g, new RewardObject(strings[2]));
                rewardInfo.loadData(tagCompound);
                ClientEvent.rewardInfoArrayList.add(rewardInfo);
            }
            // Because this sits inside the same lambda, the GUI call comes only after the list is
            // fully rebuilt.
            if (minecraft.field_71462_r instanceof GuiBattlePass)
                ((GuiBattlePass) minecraft.field_71462_r).func_73866_w_();
        });
    }

    /**
     * Returns the stored list itself, not a copy, so callers share it with equals, hashCode and
     * the serializer.
     */
    public ArrayList<NBTTagCompound> getNbtTagCompounds() {
        return nbtTagCompounds;
    }

    // DES-decrypts Base64 text with the first 8 bytes of the key's digest
    private static String decryptDes(String encoded, String key) {
        try {
            // A DES key is 8 bytes long, so the digest is cut to its first 8 bytes; Arrays.copyOf
            // would zero-pad a shorter digest.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures are printed and reported as null instead of aborting class initialisation.
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts Base64 text with a key derived from the digest of the given key
    private static String decryptWithDigestKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }




    public @Override String toString() {
        return strings[0] + this.getNbtTagCompounds() + strings[1];
    }

    public @Override boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PacketSyncReward)) return false;
        final PacketSyncReward other = (PacketSyncReward) o;
        final Object nbtTagCompounds = this.getNbtTagCompounds(), otherNbtTagCompounds = other.getNbtTagCompounds();
        // ArrayList.equals compares element by element with NBTTagCompound.equals, so the same
        // tags in a different order are unequal.
        if (nbtTagCompounds == null ? otherNbtTagCompounds != null : !nbtTagCompounds.equals(otherNbtTagCompounds)) return false;
        return true;
    }

    public @Override int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object nbtTagCompounds = this.getNbtTagCompounds();
        result = result * PRIME + (nbtTagCompounds == null ? 43 : nbtTagCompounds.hashCode());
        return result;
    }

    public PacketSyncReward(final ArrayList<NBTTagCompound> nbtTagCompounds) {
        this.nbtTagCompounds = nbtTagCompounds;
    }
}
