/*
 * Holds the client's battle-pass state in static fields shared by every reader: the rewards, the
 * daily and weekly task lists, and both time-left counters.
 */
package ru.quateria.alapass.event;

import java.util.ArrayList;

import ru.quateria.alapass.event.reward.RewardInfo;

public class ClientEvent {
    public static ArrayList<RewardInfo> rewardInfoArrayList = new ArrayList<>();
    public static ArrayList<TaskClient> taskClientArrayList = new ArrayList<>();
    public static ArrayList<TaskClient> taskClientArrayListWeek = new ArrayList<>();
    public static long timeQuestLast;
    public static long timeQuestWeekLast;
}
