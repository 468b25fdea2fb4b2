// Stand-in for ElegantNetworking's packet mark: the library is not served by any registry reachable here.
package hohserg.elegant.networking.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ElegantPacket {
}
