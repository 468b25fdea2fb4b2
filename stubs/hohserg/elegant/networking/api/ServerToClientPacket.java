// Stand-in for ElegantNetworking's server-to-client packet: the library is not served by any registry reachable here.
package hohserg.elegant.networking.api;

import net.minecraft.client.Minecraft;

public interface ServerToClientPacket extends IByteBufSerializable {
    void onReceive(Minecraft minecraft);
}
