// Stand-in for org.droidupnp.model.upnp.IUpnpDevice (DroidUPnP, not served by any registry): a UPnP
// device. The stand-in never finds one.
package org.droidupnp.model.upnp;

public interface IUpnpDevice {

    String getFriendlyName();

    boolean equals(IUpnpDevice otherDevice);
}
