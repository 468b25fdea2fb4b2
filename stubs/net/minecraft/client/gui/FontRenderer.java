// Stand-in for the game's FontRenderer: Minecraft is not served by any registry reachable here.
// It prints each drawn text on a line of standard output, which is how a screen is looked at here.
package net.minecraft.client.gui;

public class FontRenderer {
    public int func_78276_b(String text, int x, int y, int color) {
        System.out.println(text);
        return x + text.length() * 6;
    }
}
