/*
 * The kinds of task tracked: breaking or placing blocks, crafting items and killing entities.
 */
package ru.quateria.alapass.event.task;

public enum TaskType {
    BREAK_BLOCK, PLACE_BLOCK, CRAFT_ITEM, KILL_ENTITY
}
