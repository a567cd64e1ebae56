// Stand-in for org.droidupnp.model.upnp.ContentDirectoryDiscovery (DroidUPnP, not served by any
// registry): the discovery of media servers. There is no network search here, so no observer is
// ever told of a device and none needs keeping.
package org.droidupnp.model.upnp;

public class ContentDirectoryDiscovery {

    public void addObserver(IDeviceDiscoveryObserver o) {
    }

    public void removeObserver(IDeviceDiscoveryObserver o) {
    }
}
