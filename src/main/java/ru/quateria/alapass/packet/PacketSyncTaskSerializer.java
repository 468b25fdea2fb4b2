/*
 * Writes and reads a PacketSyncTask as an int task count, each TaskClient in list order, and then
 * the week flag. A TaskClient is written as id, task type as a one-byte ordinal, local, max count,
 * current count, reward point and item stack. unserialize reads back in exactly this order, so any
 * change to one side must be mirrored on the other. The public entry points go through Generic and
 * then Concretic layers before reaching these field helpers.
 */
package ru.quateria.alapass.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import ru.quateria.alapass.event.TaskClient;
import ru.quateria.alapass.event.task.TaskType;

@SerializerMark(packetClass = PacketSyncTask.class)
public class PacketSyncTaskSerializer implements ISerializer<PacketSyncTask> {

    /**
     * Reads the count prefix written by serialize_ArrayList_of_TaskClient_Generic and then that
     * many tasks; a count of 0 gives an empty list.
     */
    ArrayList<TaskClient> unserialize_ArrayList_of_TaskClient_Generic(ByteBuf buf) {
        int count = buf.readInt();
        ArrayList<TaskClient> taskClients = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            taskClients.add(unserialize_TaskClient_Generic(buf));
        }
        return taskClients;
    }

    TaskType unserialize_TaskType_Generic(ByteBuf buf) {
        // The byte is used directly as an index into TaskType.values(), so both sides need the
        // same enum constant order. For example, ordinal 2 is written as byte 2 and read back as
        // values()[2]. Since readByte is signed, only ordinals 0 to 127 round-trip.
        return TaskType.values()[buf.readByte()];
    }

    TaskClient unserialize_TaskClient_Concretic(ByteBuf buf) {
        // The setters run in the same field order that serialize_TaskClient_Concretic writes.
        // Swapping any two reads would misalign every later field in the stream.
        TaskClient taskClient = new TaskClient();
        taskClient.setId(unserialize_Int_Generic(buf));
        taskClient.setTaskType(unserialize_TaskType_Generic(buf));
        taskClient.setLocal(unserialize_String_Generic(buf));
        taskClient.setMaxCount(unserialize_Int_Generic(buf));
        taskClient.setCurrentCount(unserialize_Int_Generic(buf));
        taskClient.setRewardPoint(unserialize_Int_Generic(buf));
        taskClient.setItemStack(unserialize_ItemStack_Generic(buf));
        return taskClient;
    }

    PacketSyncTask unserialize_PacketSyncTask_Concretic(ByteBuf buf) {
        // Java evaluates arguments left to right, so the list is read before the boolean, matching
        // the write order in serialize_PacketSyncTask_Concretic.
        return new PacketSyncTask(unserialize_ArrayList_of_TaskClient_Generic(buf), unserialize_Boolean_Generic(buf));
    }

    void serialize_TaskClient_Concretic(TaskClient taskClient, ByteBuf buf) {
        serialize_Int_Generic(taskClient.getId(), buf);
        serialize_TaskType_Generic(taskClient.getTaskType(), buf);
        serialize_String_Generic(taskClient.getLocal(), buf);
        serialize_Int_Generic(taskClient.getMaxCount(), buf);
        serialize_Int_Generic(taskClient.getCurrentCount(), buf);
        serialize_Int_Generic(taskClient.getRewardPoint(), buf);
        serialize_ItemStack_Generic(taskClient.getItemStack(), buf);
    }

    void serialize_ArrayList_of_TaskClient_Generic(ArrayList<TaskClient> taskClients, ByteBuf buf) {
        // The size goes first so the reader knows how many TaskClient records follow.
        buf.writeInt(taskClients.size());
        for (TaskClient taskClient : taskClients) {
            serialize_TaskClient_Generic(taskClient, buf);
        }
    }

    TaskClient unserialize_TaskClient_Generic(ByteBuf buf) {
        return unserialize_TaskClient_Concretic(buf);
    }

    PacketSyncTask unserialize_PacketSyncTask_Generic(ByteBuf buf) {
        return unserialize_PacketSyncTask_Concretic(buf);
    }

    void serialize_TaskType_Generic(TaskType taskType, ByteBuf buf) {
        // writeByte keeps only the low 8 bits of the ordinal.
        buf.writeByte(taskType.ordinal());
    }

    void serialize_PacketSyncTask_Concretic(PacketSyncTask packetSyncTask, ByteBuf buf) {
        serialize_ArrayList_of_TaskClient_Generic(packetSyncTask.getTaskClients(), buf);
        serialize_Boolean_Generic(packetSyncTask.isWeek(), buf);
    }

    void serialize_TaskClient_Generic(TaskClient taskClient, ByteBuf buf) {
        serialize_TaskClient_Concretic(taskClient, buf);
    }

    void serialize_PacketSyncTask_Generic(PacketSyncTask packetSyncTask, ByteBuf buf) {
        serialize_PacketSyncTask_Concretic(packetSyncTask, buf);
    }

    @Override
    public PacketSyncTask unserialize(ByteBuf buf) {
        return unserialize_PacketSyncTask_Generic(buf);
    }

    @Override
    public void serialize(PacketSyncTask packetSyncTask, ByteBuf buf) {
        serialize_PacketSyncTask_Generic(packetSyncTask, buf);
    }

}
