// Stand-in for org.droidupnp.controller.cling.ContentDirectoryCommand (DroidUPnP, not served by any
// registry): there is no media server, so every browse answers an empty list at once.
package org.droidupnp.controller.cling;

import java.util.ArrayList;

import org.droidupnp.controller.ContentCallback;
import org.droidupnp.model.upnp.IContentDirectoryCommand;
import org.droidupnp.view.DIDLObjectDisplay;

public class ContentDirectoryCommand implements IContentDirectoryCommand {

    @Override
    public void browse(String directoryID, String parent, ContentCallback callback) {
        if (callback == null) {
            return;
        }
        try {
            callback.setContent(new ArrayList<DIDLObjectDisplay>());
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
