// Stand-in for Forge's Side: Forge is not served by any registry reachable here.
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
