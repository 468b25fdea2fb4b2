/*
 * Converts PacketTimeLeftDay to and from a ByteBuf for the networking library. Each direction
 * passes from a Generic method into a Concretic one, which writes or reads the packet's only
 * field, a single long, through serialize_Long_Generic and unserialize_Long_Generic.
 */
package ru.quateria.alapass.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketTimeLeftDay.class)
public class PacketTimeLeftDaySerializer implements ISerializer<PacketTimeLeftDay> {

    void serialize_PacketTimeLeftDay_Generic(final PacketTimeLeftDay packet, final ByteBuf buf) {
        this.serialize_PacketTimeLeftDay_Concretic(packet, buf);
    }

    PacketTimeLeftDay unserialize_PacketTimeLeftDay_Generic(final ByteBuf buf) {
        return this.unserialize_PacketTimeLeftDay_Concretic(buf);
    }

    @Override
    public void serialize(final PacketTimeLeftDay packetTimeLeftDay, final ByteBuf byteBuf) {
        this.serialize_PacketTimeLeftDay_Generic(packetTimeLeftDay, byteBuf);
    }

    @Override
    public PacketTimeLeftDay unserialize(final ByteBuf byteBuf) {
        return this.unserialize_PacketTimeLeftDay_Generic(byteBuf);
    }

    PacketTimeLeftDay unserialize_PacketTimeLeftDay_Concretic(final ByteBuf buf) {
        // Reads exactly one long and builds the packet from it, matching what serialize writes, so
        // a change on one side needs the same change on the other.
        return new PacketTimeLeftDay(this.unserialize_Long_Generic(buf));
    }

    void serialize_PacketTimeLeftDay_Concretic(final PacketTimeLeftDay packet, final ByteBuf buf) {
        this.serialize_Long_Generic(packet.getTimeDay(), buf);
    }
}
