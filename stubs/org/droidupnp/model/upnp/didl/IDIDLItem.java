// Stand-in for org.droidupnp.model.upnp.didl.IDIDLItem (DroidUPnP, not served by any registry): a
// playable entry.
package org.droidupnp.model.upnp.didl;

public interface IDIDLItem extends IDIDLObject {
}
