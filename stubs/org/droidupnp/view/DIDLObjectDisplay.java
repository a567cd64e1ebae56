// Stand-in for org.droidupnp.view.DIDLObjectDisplay (DroidUPnP, not served by any registry): one
// entry of a browse result.
package org.droidupnp.view;

import org.droidupnp.model.upnp.didl.IDIDLObject;

public class DIDLObjectDisplay {

    private final IDIDLObject didl;

    public DIDLObjectDisplay(IDIDLObject didl) {
        this.didl = didl;
    }

    public IDIDLObject getDIDLObject() {
        return didl;
    }

    public String getTitle() {
        return didl.getTitle();
    }
}
