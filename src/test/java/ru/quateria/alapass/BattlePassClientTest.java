/*
 * JUnit tests that push each server packet through ClientExample's serialize-and-receive path into
 * a stub client. They then check ClientEvent's static state and the text the screen draws. Because
 * that state is static and shared, resetClient runs before every test: it empties the three lists,
 * zeroes both timers and builds a fresh client with a player. The screen test reads what was drawn
 * by capturing standard output, where the stub font renderer prints each line.
 */
package ru.quateria.alapass;

import static org.junit.jupiter.api.Assertions.*;
import static ru.quateria.alapass.ClientExample.deliver;
import static ru.quateria.alapass.ClientExample.list;
import static ru.quateria.alapass.ClientExample.reward;
import static ru.quateria.alapass.ClientExample.task;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.quateria.alapass.event.ClientEvent;
import ru.quateria.alapass.event.TaskClient;
import ru.quateria.alapass.event.reward.RewardInfo;
import ru.quateria.alapass.event.task.TaskType;
import ru.quateria.alapass.gui.GuiBattlePass;
import ru.quateria.alapass.packet.*;

class BattlePassClientTest {
    private Minecraft minecraft;

    @BeforeEach
    void resetClient() {
        ClientEvent.rewardInfoArrayList.clear();
        ClientEvent.taskClientArrayList.clear();
        ClientEvent.taskClientArrayListWeek.clear();
        ClientEvent.timeQuestLast = 0;
        ClientEvent.timeQuestWeekLast = 0;
        minecraft = new Minecraft();
        minecraft.field_71439_g = new EntityPlayer();
    }

    /**
     * Baseline used by several tests: Diamond worth 10 and not taken, Emerald worth 25 and taken.
     */
    private void syncRewards() {
        deliver(new PacketSyncReward(list(reward("Diamond", 10, false), reward("Emerald", 25, true))), minecraft);
    }

    @Test
    void syncRewardReplacesRewardsInOrder() {
        // A one-reward sync goes first so the size check below proves the second sync replaced the
        // list: 2 entries, not 3.
        deliver(new PacketSyncReward(list(reward("Old", 1, true))), minecraft);
        syncRewards();

        assertEquals(2, ClientEvent.rewardInfoArrayList.size());
        RewardInfo first = ClientEvent.rewardInfoArrayList.get(0), second = ClientEvent.rewardInfoArrayList.get(1);
        assertEquals("Diamond", first.getRewardObject().getName());
        assertEquals(10, first.getRewardObject().getPoint());
        assertFalse(first.isTaken());
        assertEquals("Emerald", second.getRewardObject().getName());
        assertTrue(second.isTaken());
    }

    @Test
    void syncOneRewardReloadsItsIndexAndIgnoresOutOfRange() {
        syncRewards();
        // Index 0 must be reloaded in place with the new points and taken flag.
        deliver(new PacketSyncOneReward(0, reward("Diamond", 12, true)), minecraft);
        // Indexes -1 and 2 fall outside the two-entry list; the test expects them to change
        // nothing and not throw.
        deliver(new PacketSyncOneReward(-1, reward("Below", 1, false)), minecraft);
        deliver(new PacketSyncOneReward(2, reward("Past", 1, false)), minecraft);

        assertEquals(2, ClientEvent.rewardInfoArrayList.size());
        assertEquals(12, ClientEvent.rewardInfoArrayList.get(0).getRewardObject().getPoint());
        assertTrue(ClientEvent.rewardInfoArrayList.get(0).isTaken());
        assertEquals("Emerald", ClientEvent.rewardInfoArrayList.get(1).getRewardObject().getName());
    }

    @Test
    void syncTaskReplacesOnlyTheChosenList() {
        deliver(new PacketSyncTask(list(task(1, TaskType.BREAK_BLOCK, "Break", 64, 12, 5, null)), false), minecraft);
        // The second daily sync must replace the first, and the weekly sync below (flag true) must
        // leave the daily list alone.
        deliver(new PacketSyncTask(list(task(2, TaskType.KILL_ENTITY, "Kill", 10, 3, 8, new ItemStack(4, 2, 1))), false), minecraft);
        deliver(new PacketSyncTask(list(task(3, TaskType.CRAFT_ITEM, "Craft", 5, 0, 2, null),
                task(4, TaskType.PLACE_BLOCK, "Place", 9, 1, 4, null)), true), minecraft);

        assertEquals(1, ClientEvent.taskClientArrayList.size());
        TaskClient daily = ClientEvent.taskClientArrayList.get(0);
        assertEquals(TaskType.KILL_ENTITY, daily.getTaskType());
        assertEquals("Kill", daily.getLocal());
        ItemStack itemStack = daily.getItemStack();
        // The item stack must survive the byte round trip field by field: id 4, size 2, damage 1.
        assertEquals(Arrays.asList(4, 2, 1), Arrays.asList(itemStack.id, itemStack.stackSize, itemStack.damage));
        assertEquals(Arrays.asList(3, 4), Arrays.asList(ClientEvent.taskClientArrayListWeek.get(0).getId(),
                ClientEvent.taskClientArrayListWeek.get(1).getId()));
    }

    @Test
    void timeLeftPacketsStoreTicks() {
        deliver(new PacketTimeLeftDay(3600), minecraft);
        deliver(new PacketTimeLeftWeek(86400), minecraft);

        // Both values are expected multiplied by 20: 3600 becomes 72000 and 86400 becomes 1728000.
        assertEquals(72000, ClientEvent.timeQuestLast);
        assertEquals(1728000, ClientEvent.timeQuestWeekLast);
    }

    @Test
    void openScreenShowsWhatEachSyncBrought() {
        // The screen opens before any sync, so the test expects the packets themselves to refresh
        // the open screen's lines.
        minecraft.func_147108_a(new GuiBattlePass());
        syncRewards();
        deliver(new PacketSyncTask(list(task(1, TaskType.BREAK_BLOCK, "Break stone", 64, 12, 5, null)), false), minecraft);
        deliver(new PacketSyncTask(list(task(2, TaskType.CRAFT_ITEM, "Craft torches", 128, 40, 20, null)), true), minecraft);
        // Marking reward 0 taken after the screen is open must reach the drawn text, so the first
        // expected line ends in "(taken)".
        deliver(new PacketSyncOneReward(0, reward("Diamond", 10, true)), minecraft);

        PrintStream out = System.out;
        ByteArrayOutputStream drawn = new ByteArrayOutputStream();
        // An autoflushing stream collects each printed line. The finally block restores the real
        // output even if drawing throws.
        System.setOut(new PrintStream(drawn, true));
        try {
            minecraft.field_71462_r.func_73863_a(0, 0, 0);
        } finally {
            System.setOut(out);
        }
        // Expected order follows the columns: rewards, then daily tasks, then weekly tasks. \R
        // matches any line break, so the platform's separator does not matter.
        assertEquals(Arrays.asList("Diamond - 10 points (taken)", "Emerald - 25 points (taken)",
                "Break stone 12/64 +5 points", "Craft torches 40/128 +20 points"),
                Arrays.asList(drawn.toString().split("\\R")));
    }
}
