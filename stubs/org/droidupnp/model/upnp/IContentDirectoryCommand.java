// Stand-in for org.droidupnp.model.upnp.IContentDirectoryCommand (DroidUPnP, not served by any
// registry): browses a container of the selected media server and hands the entries to the
// callback.
package org.droidupnp.model.upnp;

import org.droidupnp.controller.ContentCallback;

public interface IContentDirectoryCommand {

    void browse(String directoryID, String parent, ContentCallback callback);
}
