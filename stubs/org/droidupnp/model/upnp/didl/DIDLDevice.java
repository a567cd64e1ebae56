// Stand-in for org.droidupnp.model.upnp.didl.DIDLDevice (DroidUPnP, not served by any registry): a
// media server listed as an entry.
package org.droidupnp.model.upnp.didl;

import org.droidupnp.model.upnp.IUpnpDevice;

public class DIDLDevice implements IDIDLObject {

    private final IUpnpDevice device;

    public DIDLDevice(IUpnpDevice device) {
        this.device = device;
    }

    public IUpnpDevice getDevice() {
        return device;
    }

    @Override
    public String getTitle() {
        return device.getFriendlyName();
    }

    @Override
    public String getParentID() {
        return "";
    }

    @Override
    public String getId() {
        return "";
    }
}
