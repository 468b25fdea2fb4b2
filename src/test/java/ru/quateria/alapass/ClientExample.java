/*
 * Test helpers and a runnable demo for the client. A static block maps each packet class to a
 * serializer instance, taking the packet class from the serializer's SerializerMark. deliver
 * writes a packet into a fresh heap buffer with that serializer, reads a new packet back, and
 * calls onReceive on the copy. Each handler therefore sees only what survives the byte format.
 * list, reward and task build packet contents. main prints each provider's packet class and mod
 * id, then drives a sample sync into an open screen and draws it.
 */
package ru.quateria.alapass;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.api.ServerToClientPacket;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.quateria.alapass.event.ClientEvent;
import ru.quateria.alapass.event.TaskClient;
import ru.quateria.alapass.event.task.TaskType;
import ru.quateria.alapass.gui.GuiBattlePass;
import ru.quateria.alapass.packet.*;

/**
 * Does the host's part that the game and ElegantNetworking do for the mod: registers the packet
 * providers, finds each packet's serializer by its mark, and delivers server packets to a client.
 */
public class ClientExample {
    /**
     * Keyed by exact packet class. Every packet passed to deliver must have its runtime class
     * mapped here, or the lookup returns null.
     */
    static final Map<Class<?>, ISerializer<IByteBufSerializable>> SERIALIZERS = new HashMap<>();

    static {
        // A new packet needs its serializer class added to this list. Each serializer needs a
        // public no-argument constructor and a SerializerMark annotation.
        for (Class<?> serializerClass : Arrays.asList(PacketSyncRewardSerializer.class, PacketSyncOneRewardSerializer.class,
                PacketSyncTaskSerializer.class, PacketTimeLeftDaySerializer.class, PacketTimeLeftWeekSerializer.class)) {
            try {
                @SuppressWarnings("unchecked")
                ISerializer<IByteBufSerializable> serializer = (ISerializer<IByteBufSerializable>) serializerClass.newInstance();
                SERIALIZERS.put(serializerClass.getAnnotation(SerializerMark.class).packetClass(), serializer);
            } catch (ReflectiveOperationException e) {
                // Thrown from a static initializer, this surfaces as ExceptionInInitializerError
                // and leaves the class unusable for the rest of the run.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Sends the packet through its serializer into a ByteBuf and back, then lets the client receive it. */
    static void deliver(ServerToClientPacket packet, Minecraft minecraft) {
        ISerializer<IByteBufSerializable> serializer = SERIALIZERS.get(packet.getClass());
        ByteBuf buf = Unpooled.buffer();
        // The object received is the unserialized copy, not the original, so any field the
        // serializer skips arrives at its default.
        serializer.serialize(packet, buf);
        ((ServerToClientPacket) serializer.unserialize(buf)).onReceive(minecraft);
    }

    @SafeVarargs
    static <T> ArrayList<T> list(T... items) {
        // Copies into a resizable ArrayList, because Arrays.asList alone is fixed-size and backed
        // by the varargs array.
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Writes the name, point and taken keys that RewardInfo.loadData reads back; taken is stored
     * as a byte.
     */
    static NBTTagCompound reward(String name, int point, boolean taken) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("name", name);
        tag.func_74768_a("point", point);
        tag.func_74757_a("taken", taken);
        return tag;
    }

    /**
     * Fills every TaskClient field through the Lombok setters. itemStack may be null, which the
     * serializer sends as a false presence flag.
     */
    static TaskClient task(int id, TaskType type, String local, int max, int current, int point, ItemStack itemStack) {
        TaskClient task = new TaskClient();
        task.setId(id);
        task.setTaskType(type);
        task.setLocal(local);
        task.setMaxCount(max);
        task.setCurrentCount(current);
        task.setRewardPoint(point);
        task.setItemStack(itemStack);
        return task;
    }

    /**
     * Demo run: syncs three rewards and then marks Emerald at index 1 taken. It then sends two
     * daily tasks, two weekly tasks and both timers, and draws the screen to standard output.
     */
    public static void main(String[] args) {
        for (IPacketProvider provider : Arrays.asList(new PacketSyncRewardProvider(), new PacketSyncOneRewardProvider(),
                new PacketSyncTaskProvider(), new PacketTimeLeftDayProvider(), new PacketTimeLeftWeekProvider())) {
            System.out.println("Registered " + provider.getPacketClass().getSimpleName() + " for mod id " + provider.modid());
        }

        Minecraft minecraft = new Minecraft();
        minecraft.field_71439_g = new EntityPlayer();
        // The draw at the end reads field_71462_r, which stays null until a screen is opened here.
        minecraft.func_147108_a(new GuiBattlePass());

        deliver(new PacketSyncReward(list(
                reward("Diamond", 10, false), reward("Emerald", 25, false), reward("Netherstar", 50, false))), minecraft);
        deliver(new PacketSyncOneReward(1, reward("Emerald", 25, true)), minecraft);
        deliver(new PacketSyncTask(list(
                task(1, TaskType.BREAK_BLOCK, "Break stone", 64, 12, 5, new ItemStack(1, 1, 0)),
                task(2, TaskType.KILL_ENTITY, "Kill zombies", 10, 3, 8, null)), false), minecraft);
        deliver(new PacketSyncTask(list(
                task(3, TaskType.CRAFT_ITEM, "Craft torches", 128, 40, 20, new ItemStack(50, 4, 0)),
                task(4, TaskType.PLACE_BLOCK, "Place planks", 256, 100, 30, null)), true), minecraft);
        deliver(new PacketTimeLeftDay(3600), minecraft);
        deliver(new PacketTimeLeftWeek(86400), minecraft);

        // Prints 72000 and 1728000, the tick values the time-left test expects for these inputs.
        System.out.println("Daily tasks end in " + ClientEvent.timeQuestLast + " ticks, weekly in " + ClientEvent.timeQuestWeekLast);
        minecraft.field_71462_r.func_73863_a(0, 0, 0);
    }
}
