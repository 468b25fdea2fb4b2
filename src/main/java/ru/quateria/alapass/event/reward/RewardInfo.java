/*
 * Pairs a reward with its player and a taken flag. loadData overwrites the wrapped reward's name
 * and points in place and sets the flag from an NBT compound. A missing key gives empty text, zero
 * or false.
 */
package ru.quateria.alapass.event.reward;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class RewardInfo {
    private final EntityPlayer player;
    @Getter
    private final RewardObject rewardObject;
    @Getter
    private boolean taken;

    public RewardInfo(EntityPlayer player, RewardObject rewardObject) {
        this.player = player;
        this.rewardObject = rewardObject;
    }

    public void loadData(NBTTagCompound tagCompound) {
        rewardObject.setName(tagCompound.func_74779_i("name"));
        rewardObject.setPoint(tagCompound.func_74762_e("point"));
        taken = tagCompound.func_74767_n("taken");
    }
}
