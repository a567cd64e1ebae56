/*
 * Browses the media of the selected UPnP content directory in a swipe-to-refresh list and plays
 * the chosen video. refresh issues a browse on a new content directory command. Root loads run
 * through LoadListTask, while reloads of the current container run through UpdateListTask, which
 * puts the results into the adapter on the UI thread. Opening a container pushes its parent ID
 * onto containerStack and navigateBack pops it, so the stack drives both reloading and back
 * navigation. The fragment observes the service controller and refreshes on its notifications from
 * onActivityCreated until onDestroy.
 */
package com.synolio.anxin.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.UpnpListAdapter;
import com.synolio.anxin.model.AppInfoData;
import com.synolio.anxin.service.VideoAppFinder;
import com.synolio.anxin.storage.PreferenceStore;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.LinkedList;
import java.util.List;
import java.util.Observer;

import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.util.IntentUtils;
import me.pelsatix.android.view.recycler.click.ItemClickSupport;
import me.pelsatix.android.view.recycler.click.OnItemClickListener;
import me.pelsatix.android.view.recycler.click.OnItemLongClickListener;

import org.droidupnp.model.upnp.IContentDirectoryCommand;
import org.droidupnp.model.upnp.IUpnpDevice;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 展示局域网媒体列表
 */

public class ContentDirectoryFragment extends BaseFragment implements Observer, OnItemClickListener, OnItemLongClickListener {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * The container ID that refresh reloads while containerStack is not empty.
     */
    private String currentContainerId;
    /**
     * Holds the parent IDs of the containers entered, most recent first, since push and pop both
     * work on the head. It stays null until the first refresh that sees a new device and is reset
     * to empty whenever the selected device changes.
     */
    private LinkedList<String> containerStack = null;
    private IContentDirectoryCommand controller;
    /**
     * The content directory this fragment last loaded from; refresh compares it with the selected
     * one to tell a device switch from a reload.
     */
    private IUpnpDevice device;

    private UpnpListAdapter adapter;

    private void openVideo(Context context, String videoUrl, String title) {
        AppInfoData videoData = PreferenceStore.getVideoInfo(context);
        if (videoData == null) {
            openVideoPlayer(context, videoUrl, title);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.putExtra("title", title);
            intent.setDataAndType(Uri.parse(videoUrl), "video/*");
            intent.setClassName(videoData.getPackageName(), videoData.getClassName());
            if (IntentUtils.isIntentAvailable(context, intent)) {
                context.startActivity(intent);
            } else {
                openVideoPlayer(context, videoUrl, title);
            }
        }
    }

    /**
     * Only the first entry whose title matches the given text is used; its node id is loaded with
     * UpdateListTask. If nothing matches, the root "0" is loaded with UpdateListTask instead.
     */
    private void loadVideoItems(final List<org.droidupnp.view.DIDLObjectDisplay> items) {
        Observable.from(items)
                .takeFirst(new Func1<org.droidupnp.view.DIDLObjectDisplay, Boolean>() {
                    @Override
                    public Boolean call(org.droidupnp.view.DIDLObjectDisplay item) {
                        return TextUtils.equals(item.getTitle(), "\u52a8\u753b");
                    }
                })
                .flatMap(new Func1<org.droidupnp.view.DIDLObjectDisplay, Observable<org.droidupnp.model.upnp.didl.IDIDLObject>>() {
                    @Override
                    public Observable<org.droidupnp.model.upnp.didl.IDIDLObject> call(org.droidupnp.view.DIDLObjectDisplay item) {
                        return Observable.just(item.getDIDLObject());
                    }
                })
                .map(new Func1<org.droidupnp.model.upnp.didl.IDIDLObject, String>() {
                    @Override
                    public String call(org.droidupnp.model.upnp.didl.IDIDLObject item) {
                        return item.getId();
                    }
                })
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String nodeId) {
                        controller.browse(nodeId, null, new UpdateListTask());
                    }
                })
                .isEmpty()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean empty) {
                        // isEmpty emits once after the stream completes, so exactly one browse
                        // runs: either the one for the matching entry in doOnNext or this root
                        // browse.
                        if (empty) {
                            controller.browse("0", null, new UpdateListTask());
                        }
                    }
                });
    }

    /**
     * Plays the URL of the item's first resource; an item with no resource is ignored.
     */
    private void playMediaItem(org.droidupnp.model.cling.didl.ClingDIDLObject item) {
        org.fourthline.cling.support.model.DIDLObject containerItem = item.getObject();
        org.fourthline.cling.support.model.Res resource = containerItem.getFirstResource();
        if (resource != null) {
            String videoUrl = resource.getValue();
            openVideo(activity, videoUrl, containerItem.getTitle());
            LogUtil.debug("videoURL : " + videoUrl);
        }
    }

    /**
     * When apps are found for the URL, the child VideoFragment lets the user pick one; when the
     * result is null or empty, the built-in player opens full screen.
     */
    private void openVideoPlayer(Context context, String videoUrl, String title) {
        List<AppInfoData> appInfos = VideoAppFinder.queryVideoApps(videoUrl);
        if (appInfos != null && appInfos.size() > 0) {
            VideoFragment videoFragment = new VideoFragment();
            videoFragment.setCategory(videoUrl);
            videoFragment.setAppList(appInfos);
            videoFragment.showIfNotAdded(getChildFragmentManager());
        } else {
            JCVideoPlayerStandard.startFullscreen(context, JCVideoPlayerStandard.class, videoUrl, title);
        }
    }

    /**
     * Synchronized, so refresh calls from swipes, clicks, back navigation and the observer run one
     * at a time. The spinner turns on first and is turned off only in UpdateListTask or
     * onDestroyView.
     */
    public synchronized void refresh() {
        mRefreshLayout.setRefreshing(true);
        controller = org.droidupnp.Main.factory.createContentDirectoryCommand();
        if (controller != null) {
            // A null device on the first run, or a different selected directory, counts as a
            // switch: the stack is reset and the root is loaded.
            boolean isShow = device != null && device.equals(org.droidupnp.Main.upnpServiceController.getSelectedContentDirectory());
            if (!isShow) {
                device = org.droidupnp.Main.upnpServiceController.getSelectedContentDirectory();
                containerStack = new LinkedList<>();
                controller.browse("0", null, new LoadListTask());
            } else {
                // With an empty stack the root is loaded through LoadListTask whatever
                // currentContainerId holds, for example after navigateBack pops the last entry.
                if (containerStack != null && containerStack.size() > 0) {
                    controller.browse(currentContainerId, null, new UpdateListTask());
                } else {
                    controller.browse("0", null, new LoadListTask());
                }
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        org.droidupnp.model.upnp.didl.IDIDLObject item = (org.droidupnp.model.upnp.didl.IDIDLObject) view.getTag();
        try {
            // A device entry selects that device as the content directory, so the refresh that
            // follows treats it as a switch and loads that device's root.
            if (item instanceof org.droidupnp.model.upnp.didl.DIDLDevice) {
                org.droidupnp.Main.upnpServiceController.setSelectedContentDirectory(((org.droidupnp.model.upnp.didl.DIDLDevice) item).getDevice(), false);
                refresh();
            } else if (item instanceof org.droidupnp.model.upnp.didl.IDIDLContainer) {
                activity.setTitle(item.getTitle());
                // A parent container entry goes back one level by popping the stack; any other
                // container is entered by pushing its parent ID and showing its own ID. Popping an
                // empty LinkedList throws NoSuchElementException, which the catch below only
                // prints.
                if (item instanceof org.droidupnp.model.upnp.didl.IDIDLParentContainer) {
                    currentContainerId = containerStack.pop();
                } else {
                    currentContainerId = item.getId();
                    containerStack.push(item.getParentID());
                }
                refresh();
            } else if (item instanceof org.droidupnp.model.upnp.didl.IDIDLItem) {
                playMediaItem((org.droidupnp.model.cling.didl.ClingDIDLObject) item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemLongClick(RecyclerView parent, View view, int position, long id) {
        org.droidupnp.model.upnp.didl.IDIDLObject item = (org.droidupnp.model.upnp.didl.IDIDLObject) view.getTag();
        // A long press skips the saved video app and goes straight to the app chooser or the
        // built-in player.
        if (item instanceof org.droidupnp.model.upnp.didl.IDIDLItem) {
            org.fourthline.cling.support.model.DIDLObject containerItem = ((org.droidupnp.model.cling.didl.ClingDIDLObject) item).getObject();
            org.fourthline.cling.support.model.Res resource = containerItem.getFirstResource();
            if (resource != null) {
                String videoUrl = resource.getValue();
                openVideoPlayer(activity, videoUrl, item.getTitle());
            }
        }
    }

    /**
     * Returns true when there is no level left to go back to, so the caller can leave; otherwise
     * it pops one parent ID, reloads and returns false.
     */
    public boolean navigateBack() {
        boolean isExit = true;
        if (containerStack != null && !containerStack.isEmpty()) {
            isExit = false;
            currentContainerId = containerStack.pop();
            refresh();
        }
        return isExit;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        org.droidupnp.Main.upnpServiceController.addSelectedContentDirectoryObserver(this);
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new UpnpListAdapter(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.droidupnp.Main.upnpServiceController.delSelectedContentDirectoryObserver(this);
    }

    @Override
    public void onDestroyView() {
        // The spinner is stopped while the bound view still exists, before the base class tears
        // the view down.
        mRefreshLayout.setRefreshing(false);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The casts pick the click and long-click setters; both listeners are this fragment, which
        // reads the item from each row's tag.
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener((OnItemClickListener) this);
        ItemClickSupport.addTo(mRecyclerView).setOnItemLongClickListener((OnItemLongClickListener) this);
    }

    /**
     * Observer callback registered with the service controller in onActivityCreated; any
     * notification simply triggers a refresh.
     */
    @Override
    public void update(java.util.Observable observable, Object data) {
        refresh();
    }

    /**
     * Root loads never fill the list directly; they search for the matching entry and chain into
     * UpdateListTask, which shows the root itself when nothing matches.
     */
    private class LoadListTask extends org.droidupnp.controller.ContentCallback {
        @Override
        public Void call() throws Exception {
            loadVideoItems(getContent());
            return null;
        }
    }

    private class UpdateListTask extends org.droidupnp.controller.ContentCallback {
        @Override
        public Void call() throws Exception {
            // runOnUiThread makes the spinner change and the adapter update happen on the UI
            // thread, whichever thread runs call.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.setRefreshing(false);
                    adapter.setItems(UpdateListTask.this.getContent());
                    adapter.notifyDataSetChanged();
                }
            });
            return null;
        }
    }
}
