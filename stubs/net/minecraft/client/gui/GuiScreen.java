// Stand-in for the game's GuiScreen: Minecraft is not served by any registry reachable here.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen {
    protected FontRenderer field_146289_q;
    public int field_146294_l;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }
}
