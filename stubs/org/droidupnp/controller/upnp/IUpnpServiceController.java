// Stand-in for org.droidupnp.controller.upnp.IUpnpServiceController (DroidUPnP, not served by any
// registry): the selected renderer and content directory, their observers, device discovery and
// the service's pause/resume.
package org.droidupnp.controller.upnp;

import android.app.Activity;

import java.util.Observer;

import org.droidupnp.model.upnp.ContentDirectoryDiscovery;
import org.droidupnp.model.upnp.IServiceListener;
import org.droidupnp.model.upnp.IUpnpDevice;

public interface IUpnpServiceController {

    void setSelectedRenderer(IUpnpDevice renderer, boolean force);

    void setSelectedContentDirectory(IUpnpDevice contentDirectory, boolean force);

    IUpnpDevice getSelectedContentDirectory();

    void addSelectedContentDirectoryObserver(Observer o);

    void delSelectedContentDirectoryObserver(Observer o);

    IServiceListener getServiceListener();

    ContentDirectoryDiscovery getContentDirectoryDiscovery();

    void pause();

    void resume(Activity activity);
}
