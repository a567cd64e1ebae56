// Stand-in for org.droidupnp.Main (DroidUPnP, not served by any registry): the holder of the UPnP
// factory and service controller. init creates them once; the stand-in controller finds no device.
package org.droidupnp;

import android.content.Context;

import org.droidupnp.controller.cling.Factory;
import org.droidupnp.controller.upnp.IUpnpServiceController;
import org.droidupnp.model.upnp.IFactory;

public final class Main {

    public static IUpnpServiceController upnpServiceController = null;
    public static IFactory factory = null;

    private Main() {
    }

    public static void init(Context context) {
        if (factory == null) {
            factory = new Factory();
        }
        if (upnpServiceController == null) {
            upnpServiceController = factory.createUpnpServiceController(context);
        }
    }
}
