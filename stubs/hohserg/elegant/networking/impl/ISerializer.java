// Stand-in for ElegantNetworking's serializer: the library is not served by any registry reachable here.
// Writes the types the packet serializers call on Netty's ByteBuf and reads them back.
package hohserg.elegant.networking.impl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public interface ISerializer<T> {
    void serialize(T value, ByteBuf buf);

    T unserialize(ByteBuf buf);

    default void serialize_Int_Generic(int value, ByteBuf buf) {
        buf.writeInt(value);
    }

    default int unserialize_Int_Generic(ByteBuf buf) {
        return buf.readInt();
    }

    default void serialize_Long_Generic(long value, ByteBuf buf) {
        buf.writeLong(value);
    }

    default long unserialize_Long_Generic(ByteBuf buf) {
        return buf.readLong();
    }

    default void serialize_Boolean_Generic(boolean value, ByteBuf buf) {
        buf.writeBoolean(value);
    }

    default boolean unserialize_Boolean_Generic(ByteBuf buf) {
        return buf.readBoolean();
    }

    default void serialize_String_Generic(String value, ByteBuf buf) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    default void serialize_NBTTagCompound_Generic(NBTTagCompound value, ByteBuf buf) {
        buf.writeBoolean(value != null);
        if (value != null) {
            try {
                value.write(new ByteBufOutputStream(buf));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    default NBTTagCompound unserialize_NBTTagCompound_Generic(ByteBuf buf) {
        if (!buf.readBoolean())
            return null;
        try {
            return NBTTagCompound.read(new ByteBufInputStream(buf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    default void serialize_ItemStack_Generic(ItemStack value, ByteBuf buf) {
        buf.writeBoolean(value != null);
        if (value != null) {
            buf.writeInt(value.id);
            buf.writeInt(value.stackSize);
            buf.writeInt(value.damage);
        }
    }

    default ItemStack unserialize_ItemStack_Generic(ByteBuf buf) {
        return buf.readBoolean() ? new ItemStack(buf.readInt(), buf.readInt(), buf.readInt()) : null;
    }
}
