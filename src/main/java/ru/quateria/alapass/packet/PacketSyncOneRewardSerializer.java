/*
 * Writes PacketSyncOneReward to a ByteBuf and reads it back. serialize passes through the Generic
 * and Concretic layers to write the int id and then the NBT compound. unserialize reads them in
 * that same order to build a new packet. The int and NBT helpers it calls come from the
 * ISerializer interface it implements.
 */
package ru.quateria.alapass.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketSyncOneReward.class)
public class PacketSyncOneRewardSerializer implements ISerializer<PacketSyncOneReward> {
    void serialize_PacketSyncOneReward_Generic(PacketSyncOneReward packet, ByteBuf buf) {
        serialize_PacketSyncOneReward_Concretic(packet, buf);
    }

    void serialize_PacketSyncOneReward_Concretic(PacketSyncOneReward packet, ByteBuf buf) {
        serialize_Int_Generic(packet.getId(), buf);
        serialize_NBTTagCompound_Generic(packet.getTagCompound(), buf);
    }

    @Override
    public void serialize(PacketSyncOneReward packet, ByteBuf buf) {
        serialize_PacketSyncOneReward_Generic(packet, buf);
    }

    PacketSyncOneReward unserialize_PacketSyncOneReward_Generic(ByteBuf buf) {
        return unserialize_PacketSyncOneReward_Concretic(buf);
    }

    @Override
    public PacketSyncOneReward unserialize(ByteBuf buf) {
        return unserialize_PacketSyncOneReward_Generic(buf);
    }

    PacketSyncOneReward unserialize_PacketSyncOneReward_Concretic(ByteBuf buf) {
        // Java evaluates arguments left to right, so the id is read before the compound, matching
        // the write order above. Swapping them would misread the stream.
        return new PacketSyncOneReward(unserialize_Int_Generic(buf), unserialize_NBTTagCompound_Generic(buf));
    }
}
