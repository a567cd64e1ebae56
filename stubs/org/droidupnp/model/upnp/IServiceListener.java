// Stand-in for org.droidupnp.model.upnp.IServiceListener (DroidUPnP, not served by any registry):
// the connection to the UPnP service.
package org.droidupnp.model.upnp;

import android.content.ServiceConnection;

public interface IServiceListener {

    ServiceConnection getServiceConnexion();
}
