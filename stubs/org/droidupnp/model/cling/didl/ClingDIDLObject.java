// Stand-in for org.droidupnp.model.cling.didl.ClingDIDLObject (DroidUPnP, not served by any
// registry): an entry backed by a Cling DIDL object.
package org.droidupnp.model.cling.didl;

import org.droidupnp.model.upnp.didl.IDIDLObject;
import org.fourthline.cling.support.model.DIDLObject;

public class ClingDIDLObject implements IDIDLObject {

    protected DIDLObject item;

    public ClingDIDLObject(DIDLObject item) {
        this.item = item;
    }

    public DIDLObject getObject() {
        return item;
    }

    @Override
    public String getTitle() {
        return item.getTitle();
    }

    @Override
    public String getParentID() {
        return item.getParentID();
    }

    @Override
    public String getId() {
        return item.getId();
    }
}
