// Stand-in for org.droidupnp.controller.cling.ServiceController (DroidUPnP, not served by any
// registry): no UPnP service is bound, so discovery finds nothing. The selections still work:
// setting a different content directory (or forcing it) tells its observers.
package org.droidupnp.controller.cling;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Observable;
import java.util.Observer;

import org.droidupnp.controller.upnp.IUpnpServiceController;
import org.droidupnp.model.upnp.ContentDirectoryDiscovery;
import org.droidupnp.model.upnp.IServiceListener;
import org.droidupnp.model.upnp.IUpnpDevice;

/**
 * Renderer selection, pause, resume and the service connection's callbacks do nothing here; only
 * the content directory selection is kept, and it notifies observers unless a non-null device
 * equal to a non-null current one is set without force.
 */
public class ServiceController implements IUpnpServiceController {

    private final SelectionObservable contentDirectoryObservable = new SelectionObservable();
    private final ContentDirectoryDiscovery contentDirectoryDiscovery = new ContentDirectoryDiscovery();
    private final IServiceListener serviceListener = new IServiceListener() {
        private final ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        @Override
        public ServiceConnection getServiceConnexion() {
            return connection;
        }
    };

    private IUpnpDevice contentDirectory;

    private static class SelectionObservable extends Observable {
        void notifyChanged() {
            setChanged();
            notifyObservers();
        }
    }

    @Override
    public void setSelectedRenderer(IUpnpDevice renderer, boolean force) {
    }

    @Override
    public void setSelectedContentDirectory(IUpnpDevice contentDirectory, boolean force) {
        if (!force && contentDirectory != null && this.contentDirectory != null
                && this.contentDirectory.equals(contentDirectory)) {
            return;
        }
        this.contentDirectory = contentDirectory;
        contentDirectoryObservable.notifyChanged();
    }

    @Override
    public IUpnpDevice getSelectedContentDirectory() {
        return contentDirectory;
    }

    @Override
    public void addSelectedContentDirectoryObserver(Observer o) {
        contentDirectoryObservable.addObserver(o);
    }

    @Override
    public void delSelectedContentDirectoryObserver(Observer o) {
        contentDirectoryObservable.deleteObserver(o);
    }

    @Override
    public IServiceListener getServiceListener() {
        return serviceListener;
    }

    @Override
    public ContentDirectoryDiscovery getContentDirectoryDiscovery() {
        return contentDirectoryDiscovery;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume(Activity activity) {
    }
}
