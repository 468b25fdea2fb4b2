// Stand-in for Cutter's Invoke: Cutter is not served by any registry reachable here.
// This stand-in is the client side, so a client action runs at once.
package ru.justagod.cutter.invoke;

public class Invoke {
    public static void client(Runnable action) {
        action.run();
    }
}
