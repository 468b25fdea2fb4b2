package ru.quateria.alapass.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketTimeLeftDay.class)
public class PacketTimeLeftDaySerializer implements ISerializer<PacketTimeLeftDay> {

    void serialize_PacketTimeLeftDay_Generic(final PacketTimeLeftDay $instance, final ByteBuf $buffer) {
        this.serialize_PacketTimeLeftDay_Concretic($instance, $buffer);
    }

    PacketTimeLeftDay unserialize_PacketTimeLeftDay_Generic(final ByteBuf buffer) {
        return this.unserialize_PacketTimeLeftDay_Concretic(buffer);
    }

    @Override
    public void serialize(final PacketTimeLeftDay packetTimeLeftDay, final ByteBuf byteBuf) {
        this.serialize_PacketTimeLeftDay_Generic(packetTimeLeftDay, byteBuf);
    }

    @Override
    public PacketTimeLeftDay unserialize(final ByteBuf byteBuf) {
        return this.unserialize_PacketTimeLeftDay_Generic(byteBuf);
    }

    PacketTimeLeftDay unserialize_PacketTimeLeftDay_Concretic(final ByteBuf $buffer) {
        return new PacketTimeLeftDay(this.unserialize_Long_Generic($buffer));
    }

    public PacketTimeLeftDaySerializer() {
        super();
    }

    void serialize_PacketTimeLeftDay_Concretic(final PacketTimeLeftDay $instance, final ByteBuf $buffer) {
        this.serialize_Long_Generic($instance.getTimeDay(), $buffer);
    }
}
