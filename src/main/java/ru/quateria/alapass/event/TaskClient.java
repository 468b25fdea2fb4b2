/*
 * Holds one task as the client sees it, with a current/max progress count and reward points;
 * Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package ru.quateria.alapass.event;

import lombok.Data;

import net.minecraft.item.ItemStack;

import ru.quateria.alapass.event.task.TaskType;

@Data
public class TaskClient {
    private int id;
    private TaskType taskType;
    private String local;
    private int maxCount;
    private int currentCount;
    private int rewardPoint;
    private ItemStack itemStack;
}
