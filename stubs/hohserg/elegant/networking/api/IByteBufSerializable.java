// Stand-in for ElegantNetworking's packet type: the library is not served by any registry reachable here.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
