package ru.quateria.alapass.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketTimeLeftWeek.class)
public class PacketTimeLeftWeekSerializer implements ISerializer<PacketTimeLeftWeek> {

    void serialize_PacketTimeLeftWeek_Generic(final PacketTimeLeftWeek $instance, final ByteBuf $buffer) {
        this.serialize_PacketTimeLeftWeek_Concretic($instance, $buffer);
    }

    PacketTimeLeftWeek unserialize_PacketTimeLeftWeek_Generic(final ByteBuf buffer) {
        return this.unserialize_PacketTimeLeftWeek_Concretic(buffer);
    }

    @Override
    public void serialize(final PacketTimeLeftWeek packetTimeLeftWeek, final ByteBuf byteBuf) {
        this.serialize_PacketTimeLeftWeek_Generic(packetTimeLeftWeek, byteBuf);
    }

    @Override
    public PacketTimeLeftWeek unserialize(final ByteBuf byteBuf) {
        return this.unserialize_PacketTimeLeftWeek_Generic(byteBuf);
    }

    void serialize_PacketTimeLeftWeek_Concretic(final PacketTimeLeftWeek $instance, final ByteBuf $buffer) {
        this.serialize_Long_Generic($instance.getTimeWeek(), $buffer);
    }

    PacketTimeLeftWeek unserialize_PacketTimeLeftWeek_Concretic(final ByteBuf $buffer) {
        return new PacketTimeLeftWeek(this.unserialize_Long_Generic($buffer));
    }

    public PacketTimeLeftWeekSerializer() {
        super();
    }
}
