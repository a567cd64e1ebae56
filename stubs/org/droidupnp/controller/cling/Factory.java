// Stand-in for org.droidupnp.controller.cling.Factory (DroidUPnP, not served by any registry): the
// factory of the stand-in controller and content directory command, which reach no network.
package org.droidupnp.controller.cling;

import android.content.Context;

import org.droidupnp.controller.upnp.IUpnpServiceController;
import org.droidupnp.model.upnp.IContentDirectoryCommand;
import org.droidupnp.model.upnp.IFactory;

public class Factory implements IFactory {

    @Override
    public IContentDirectoryCommand createContentDirectoryCommand() {
        return new ContentDirectoryCommand();
    }

    @Override
    public IUpnpServiceController createUpnpServiceController(Context context) {
        return new ServiceController();
    }
}
