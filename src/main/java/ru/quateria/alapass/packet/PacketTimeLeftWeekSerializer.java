/*
 * Converts PacketTimeLeftWeek to and from a ByteBuf for the networking library. Each direction
 * passes from a Generic method into a Concretic one, which writes or reads the packet's only
 * field, a single long, through serialize_Long_Generic and unserialize_Long_Generic.
 */
package ru.quateria.alapass.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketTimeLeftWeek.class)
public class PacketTimeLeftWeekSerializer implements ISerializer<PacketTimeLeftWeek> {

    void serialize_PacketTimeLeftWeek_Generic(final PacketTimeLeftWeek packet, final ByteBuf buf) {
        this.serialize_PacketTimeLeftWeek_Concretic(packet, buf);
    }

    PacketTimeLeftWeek unserialize_PacketTimeLeftWeek_Generic(final ByteBuf buf) {
        return this.unserialize_PacketTimeLeftWeek_Concretic(buf);
    }

    @Override
    public void serialize(final PacketTimeLeftWeek packetTimeLeftWeek, final ByteBuf byteBuf) {
        this.serialize_PacketTimeLeftWeek_Generic(packetTimeLeftWeek, byteBuf);
    }

    @Override
    public PacketTimeLeftWeek unserialize(final ByteBuf byteBuf) {
        return this.unserialize_PacketTimeLeftWeek_Generic(byteBuf);
    }

    void serialize_PacketTimeLeftWeek_Concretic(final PacketTimeLeftWeek packet, final ByteBuf buf) {
        this.serialize_Long_Generic(packet.getTimeWeek(), buf);
    }

    PacketTimeLeftWeek unserialize_PacketTimeLeftWeek_Concretic(final ByteBuf buf) {
        // Reads one long, mirroring serialize_PacketTimeLeftWeek_Concretic. The byte layout is
        // just that value, so reader and writer must change together.
        return new PacketTimeLeftWeek(this.unserialize_Long_Generic(buf));
    }
}
