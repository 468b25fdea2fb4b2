// Stand-in for ElegantNetworking's packet provider: the library is not served by any registry reachable here.
package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.IByteBufSerializable;

public interface IPacketProvider {
    String modid();

    Class<? extends IByteBufSerializable> getPacketClass();
}
