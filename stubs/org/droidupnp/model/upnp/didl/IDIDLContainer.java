// Stand-in for org.droidupnp.model.upnp.didl.IDIDLContainer (DroidUPnP, not served by any registry):
// a folder entry.
package org.droidupnp.model.upnp.didl;

public interface IDIDLContainer extends IDIDLObject {
}
