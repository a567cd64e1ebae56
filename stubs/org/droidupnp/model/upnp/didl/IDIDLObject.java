// Stand-in for org.droidupnp.model.upnp.didl.IDIDLObject (DroidUPnP, not served by any registry): an
// entry of a media server's content directory.
package org.droidupnp.model.upnp.didl;

public interface IDIDLObject {

    String getTitle();

    String getParentID();

    String getId();
}
