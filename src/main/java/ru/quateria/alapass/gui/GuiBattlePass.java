/*
 * Client screen that draws the battle pass as three text columns: rewards, then the daily tasks,
 * then the weekly tasks. Display strings are cached from ClientEvent's static lists when the
 * screen initializes. initTask and initTaskWeek rebuild a single task column without touching the
 * rewards. Drawing only prints the cached lines.
 */
package ru.quateria.alapass.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

import ru.quateria.alapass.event.ClientEvent;
import ru.quateria.alapass.event.TaskClient;
import ru.quateria.alapass.event.reward.RewardInfo;

@SideOnly(Side.CLIENT)
public class GuiBattlePass extends GuiScreen {
    private final List<String> rewardLines = new ArrayList<>();
    private final List<String> taskLines = new ArrayList<>();
    private final List<String> taskWeekLines = new ArrayList<>();

    @Override
    public void func_73866_w_() {
        // Clearing first stops a repeated init from appending duplicate lines.
        rewardLines.clear();
        for (RewardInfo rewardInfo : ClientEvent.rewardInfoArrayList) {
            // For example, a taken reward Diamond worth 10 gives "Diamond - 10 points (taken)",
            // and an untaken one drops the suffix.
            rewardLines.add(rewardInfo.getRewardObject().getName() + " - " + rewardInfo.getRewardObject().getPoint()
                    + " points" + (rewardInfo.isTaken() ? " (taken)" : ""));
        }
        initTask();
        initTaskWeek();
    }

    public void initTask() {
        fillTaskLines(taskLines, ClientEvent.taskClientArrayList);
    }

    public void initTaskWeek() {
        fillTaskLines(taskWeekLines, ClientEvent.taskClientArrayListWeek);
    }

    /**
     * Shared by both task columns. A task "Break stone" at 12 of 64 with 5 reward points becomes
     * "Break stone 12/64 +5 points".
     */
    private static void fillTaskLines(List<String> lines, List<TaskClient> tasks) {
        lines.clear();
        for (TaskClient task : tasks) {
            lines.add(task.getLocal() + " " + task.getCurrentCount() + "/" + task.getMaxCount()
                    + " +" + task.getRewardPoint() + " points");
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Integer division of the screen width into thirds: a width of 854 gives 284, so the
        // columns start at x 10, 294 and 578.
        int columnWidth = field_146294_l / 3;
        drawLines(rewardLines, 10);
        drawLines(taskLines, 10 + columnWidth);
        drawLines(taskWeekLines, 10 + columnWidth * 2);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    private void drawLines(List<String> lines, int x) {
        // Each line sits 12 pixels below the previous one, starting at y 20, drawn in white.
        for (int i = 0; i < lines.size(); i++)
            field_146289_q.func_78276_b(lines.get(i), x, 20 + i * 12, 0xFFFFFF);
    }
}
