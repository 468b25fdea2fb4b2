// Stand-in for the game's NBTTagCompound: Minecraft is not served by any registry reachable here.
// Holds String, int and boolean (as byte) tags; a missing key reads "", 0 or false.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This stub stores and serializes only string, int and byte tags, and reading any other type
 * throws IOException. The game's NBTTagCompound also holds longs, floats, lists, nested compounds
 * and other types.
 */
public class NBTTagCompound {
    private static final byte END = 0, BYTE = 1, INT = 3, STRING = 8;
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    public String func_74779_i(String key) {
        Object value = tags.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public int func_74762_e(String key) {
        Object value = tags.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public boolean func_74767_n(String key) {
        return func_74762_e(key) != 0;
    }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> tag : tags.entrySet()) {
            Object value = tag.getValue();
            out.writeByte(value instanceof Byte ? BYTE : value instanceof Integer ? INT : STRING);
            out.writeUTF(tag.getKey());
            if (value instanceof Byte)
                out.writeByte((Byte) value);
            else if (value instanceof Integer)
                out.writeInt((Integer) value);
            else
                out.writeUTF((String) value);
        }
        out.writeByte(END);
    }

    public static NBTTagCompound read(DataInput in) throws IOException {
        NBTTagCompound compound = new NBTTagCompound();
        for (byte type = in.readByte(); type != END; type = in.readByte()) {
            String key = in.readUTF();
            if (type == BYTE)
                compound.tags.put(key, in.readByte());
            else if (type == INT)
                compound.tags.put(key, in.readInt());
            else if (type == STRING)
                compound.tags.put(key, in.readUTF());
            else
                throw new IOException("Unknown tag type " + type);
        }
        return compound;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && tags.equals(((NBTTagCompound) o).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
