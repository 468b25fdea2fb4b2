// Stand-in for the game's I18n: Minecraft is not served by any registry reachable here.
// With no translation loaded the game answers the key itself, formatted with the args.
package net.minecraft.client.resources;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        return String.format(key, args);
    }
}
