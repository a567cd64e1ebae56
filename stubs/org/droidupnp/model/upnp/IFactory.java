// Stand-in for org.droidupnp.model.upnp.IFactory (DroidUPnP, not served by any registry): makes the
// service controller and the content directory commands.
package org.droidupnp.model.upnp;

import android.content.Context;

import org.droidupnp.controller.upnp.IUpnpServiceController;

public interface IFactory {

    IContentDirectoryCommand createContentDirectoryCommand();

    IUpnpServiceController createUpnpServiceController(Context context);
}
