/*
 * Converts a PacketSyncReward to and from a Netty ByteBuf. The wire form is an int count followed
 * by each NBTTagCompound in list order. The public serialize and unserialize methods pass through
 * Generic and then Concretic layers down to the list helpers, so both directions must keep the
 * same layout.
 */
package ru.quateria.alapass.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;

@SerializerMark(packetClass = PacketSyncReward.class)
public class PacketSyncRewardSerializer implements ISerializer<PacketSyncReward> {

    /**
     * Writes the size first so the reader knows how many compounds follow, for example 3 and then
     * three compounds; an empty list writes only a zero count.
     */
    void serialize_ArrayList_of_NBTTagCompound_Generic(ArrayList<NBTTagCompound> tags, ByteBuf buf) {
        buf.writeInt(tags.size());
        for (NBTTagCompound nbtTagCompound : tags) {
            serialize_NBTTagCompound_Generic(nbtTagCompound, buf);
        }
    }

    /**
     * Expects the buffer to sit at the count written above, then reads exactly that many
     * compounds, in the same order they were written; a count of 0 returns an empty list.
     */
    ArrayList<NBTTagCompound> unserialize_ArrayList_of_NBTTagCompound_Generic(ByteBuf buf) {
        int count = buf.readInt();
        ArrayList<NBTTagCompound> tags = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            tags.add(unserialize_NBTTagCompound_Generic(buf));
        }
        return tags;
    }

    PacketSyncReward unserialize_PacketSyncReward_Concretic(ByteBuf buf) {
        return new PacketSyncReward(unserialize_ArrayList_of_NBTTagCompound_Generic(buf));
    }

    /**
     * The compound list is the packet's only serialized content, so the packet's wire form is
     * exactly the list encoding.
     */
    void serialize_PacketSyncReward_Concretic(PacketSyncReward packetSyncReward, ByteBuf buf) {
        serialize_ArrayList_of_NBTTagCompound_Generic(packetSyncReward.getNbtTagCompounds(), buf);
    }

    PacketSyncReward unserialize_PacketSyncReward_Generic(ByteBuf buf) {
        return unserialize_PacketSyncReward_Concretic(buf);
    }

    void serialize_PacketSyncReward_Generic(PacketSyncReward packetSyncReward, ByteBuf buf) {
        serialize_PacketSyncReward_Concretic(packetSyncReward, buf);
    }

    @Override
    public PacketSyncReward unserialize(ByteBuf buf) {
        return unserialize_PacketSyncReward_Generic(buf);
    }

    @Override
    public void serialize(PacketSyncReward packetSyncReward, ByteBuf buf) {
        serialize_PacketSyncReward_Generic(packetSyncReward, buf);
    }

}
