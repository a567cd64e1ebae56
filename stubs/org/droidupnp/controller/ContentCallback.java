// Stand-in for DroidUPnP's content callback (DroidUPnP, not served by any registry): what a browse
// found is set as its content before call() runs.
package org.droidupnp.controller;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.droidupnp.view.DIDLObjectDisplay;

public abstract class ContentCallback implements Callable<Void> {

    private List<DIDLObjectDisplay> content = new ArrayList<>();

    public void setContent(List<DIDLObjectDisplay> content) {
        this.content = content;
    }

    public List<DIDLObjectDisplay> getContent() {
        return content;
    }
}
