// Stand-in for org.droidupnp.model.upnp.IDeviceDiscoveryObserver (DroidUPnP, not served by any
// registry): told when discovery adds or removes a device.
package org.droidupnp.model.upnp;

public interface IDeviceDiscoveryObserver {

    void addedDevice(IUpnpDevice device);

    void removedDevice(IUpnpDevice device);
}
