// Stand-in for org.droidupnp.model.upnp.ContentDirectoryDiscovery (DroidUPnP, not served by any
// registry): the discovery of media servers. There is no network search here, so its observers
// are kept but never told of a device.
package org.droidupnp.model.upnp;

import java.util.ArrayList;
import java.util.List;

public class ContentDirectoryDiscovery {

    private final List<IDeviceDiscoveryObserver> observers = new ArrayList<>();

    public void addObserver(IDeviceDiscoveryObserver o) {
        if (!observers.contains(o)) {
            observers.add(o);
        }
    }

    public void removeObserver(IDeviceDiscoveryObserver o) {
        observers.remove(o);
    }
}
