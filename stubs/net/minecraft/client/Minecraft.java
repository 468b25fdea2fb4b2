// Stand-in for the game's client: Minecraft is not served by any registry reachable here.
// An 854x480 display with a FontRenderer; no window, no world.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {
    public final int displayWidth = 854;
    public final int displayHeight = 480;
    public GuiScreen field_71462_r;
    public EntityPlayer field_71439_g;
    public FontRenderer field_71466_p = new FontRenderer();

    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null)
            screen.func_146280_a(this, displayWidth, displayHeight);
    }
}
