// Stand-in for the game's ItemStack: Minecraft is not served by any registry reachable here.
package net.minecraft.item;

public class ItemStack {
    public final int id;
    public final int stackSize;
    public final int damage;

    public ItemStack(int id, int stackSize, int damage) {
        this.id = id;
        this.stackSize = stackSize;
        this.damage = damage;
    }
}
