// Stand-in for the game's player: Minecraft is not served by any registry reachable here.
package net.minecraft.entity.player;

public class EntityPlayer {
}
