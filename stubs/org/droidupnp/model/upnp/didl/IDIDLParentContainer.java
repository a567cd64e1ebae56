// Stand-in for org.droidupnp.model.upnp.didl.IDIDLParentContainer (DroidUPnP, not served by any
// registry): the entry that leads back to the parent folder.
package org.droidupnp.model.upnp.didl;

public interface IDIDLParentContainer extends IDIDLContainer {
}
