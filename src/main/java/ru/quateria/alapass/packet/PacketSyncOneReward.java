/*
 * Carries one reward's index and NBT data from server to client and applies it to the matching
 * entry of ClientEvent.rewardInfoArrayList. The serializer writes the id and then the tag. On
 * receipt, onReceive updates that entry in place through RewardInfo.loadData. It then calls
 * func_73866_w_ on a GuiBattlePass held in minecraft.field_71462_r. Equality and hashing cover
 * both fields, and toString joins them with three strings built once in the static block.
 */
package ru.quateria.alapass.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;

import ru.quateria.alapass.event.ClientEvent;
import ru.quateria.alapass.event.reward.RewardInfo;
import ru.quateria.alapass.gui.GuiBattlePass;

@ElegantPacket
public final class PacketSyncOneReward implements ServerToClientPacket {
    /**
     * Index into ClientEvent.rewardInfoArrayList; negative or out-of-range values are ignored on
     * receipt.
     */
    private final int id;
    private final NBTTagCompound tagCompound;
    /**
     * Shared by all instances and filled once when the class loads; toString reads all three
     * slots.
     */
    private static String[] strings;

    static {
        strings = new String[3];
        strings[0] = decrypt("", "");
        strings[1] = decrypt("", "");
        strings[2] = decrypt("", "");
    }

    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft minecraft) {
        // The bounds check stops a stale or bad index from throwing. For example, id 5 with a
        // 3-entry list skips the update but still reaches the GUI call below.
        if (id>=0&&id<ClientEvent.rewardInfoArrayList.size()) {
            RewardInfo rewardInfo = ClientEvent.rewardInfoArrayList.get(id);
            // A null entry is skipped rather than loaded.
            if (rewardInfo != null) {
                rewardInfo.loadData(tagCompound);
            }
        }
        // This runs whether or not an entry was updated, so the GUI call also happens for an
        // ignored id.
        if (minecraft.field_71462_r instanceof GuiBattlePass)
            ((GuiBattlePass) minecraft.field_71462_r).func_73866_w_();
    }

    public int getId() {
        return id;
    }

    public NBTTagCompound getTagCompound() {
        return tagCompound;
    }

    // Base64-decodes the text, then XORs it with the key characters in turn
    private static String decrypt(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // The key repeats by index modulo its length; with a 3-character key, the 4th text
            // character pairs with key character 0.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }




    public @Override String toString() {
        return strings[0] + this.getId() + strings[1] + this.getTagCompound() + strings[2];
    }

    public @Override boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PacketSyncOneReward)) return false;
        final PacketSyncOneReward other = (PacketSyncOneReward) o;
        if (this.getId() != other.getId()) return false;
        final Object tagCompound = this.getTagCompound(), otherTagCompound = other.getTagCompound();
        // Two null tags count as equal; otherwise NBTTagCompound.equals decides.
        if (tagCompound == null ? otherTagCompound != null : !tagCompound.equals(otherTagCompound)) return false;
        return true;
    }

    public @Override int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getId();
        final Object tagCompound = this.getTagCompound();
        // A null tag contributes the constant 43 in place of a hash code.
        result = result * PRIME + (tagCompound == null ? 43 : tagCompound.hashCode());
        return result;
    }

    public PacketSyncOneReward(final int id, final NBTTagCompound tagCompound) {
        this.id = id;
        this.tagCompound = tagCompound;
    }
}
