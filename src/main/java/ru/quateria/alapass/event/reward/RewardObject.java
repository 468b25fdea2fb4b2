/*
 * A mutable reward: a name set at construction and a point value that starts at zero.
 */
package ru.quateria.alapass.event.reward;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RewardObject {
    private String name;
    private int point;

    public RewardObject(String name) {
        this.name = name;
    }
}
