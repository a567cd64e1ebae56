/*
 * Shows a bottom-anchored dialog listing room types and reports the user's pick back to a
 * BookRoomView. The caller sets the room list, the preselected room and the listener before the
 * view is created, because onViewCreated copies them into the adapter only once. The adapter lives
 * from onCreate to the end of the fragment and keeps the selection while the dialog is open. On
 * confirm, confirmSelection reads the adapter's selection and passes it to the listener's
 * onRoomLoaded.
 */
package com.synolio.anxin.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.RoomTypeAdapter;
import com.synolio.anxin.model.BookRoomData;
import com.synolio.anxin.view.BookRoomView;

import java.util.List;

public class RoomTypeFragment extends DialogFragment {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    private List<BookRoomData> roomTypes;
    /**
     * Holds the preselected room going in and the last confirmed room afterwards, so reopening the
     * dialog highlights the previous choice.
     */
    private BookRoomData selectedRoomType;
    private RoomTypeAdapter adapter;

    private BookRoomView listener;

    @OnClick({R.id.id_cancel_button, R.id.id_confirm_button})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.id_cancel_button:
                dismiss();
                break;
            case R.id.id_confirm_button:
                // Dismissing first is harmless here, because confirmSelection reads the adapter
                // field, which outlives the view.
                dismiss();
                confirmSelection();
                break;
        }
    }

    private void confirmSelection(){
        // If no listener was set, confirm just closes the dialog and the current selection is not
        // read.
        if (listener != null){
            // Stores the pick back into selectedRoomType so the next onViewCreated preselects it.
            selectedRoomType = adapter.getSelectedRoom();
            listener.onRoomLoaded(selectedRoomType);
        }
    }

    public void showDialog(FragmentManager fragmentManager){
        if (!isAdded()){
            this.show(fragmentManager, "RoomTypeFragment");
            // Runs the show transaction at once, so isAdded is already true on return and a second
            // quick call to showDialog does not add the dialog twice.
            fragmentManager.executePendingTransactions();
        }
    }

    public void setSelectedRoomType(BookRoomData selectedRoomType) {
        this.selectedRoomType = selectedRoomType;
    }

    public void setListener(BookRoomView listener) {
        this.listener = listener;
    }

    public void setRoomTypes(List<BookRoomData> roomTypes) {
        this.roomTypes = roomTypes;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //实现dialog底部到头部显示
        Window window = getDialog().getWindow();
        // A transparent window background leaves only the layout's own drawing visible. The width,
        // height and gravity below make the dialog span the screen width and sit at the bottom.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is created here, not with the view, so it and its selection survive a view
        // rebuild and are still reachable in confirmSelection.
        adapter = new RoomTypeAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_type, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        //分割线
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);

        // The selection is set before the items, and a full refresh follows so every row draws
        // with the right checked state.
        adapter.setSelectedRoom(selectedRoomType);
        adapter.setItems(roomTypes);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter before the view is destroyed, so the adapter, which the fragment
        // keeps, no longer holds the old RecyclerView.
        mRecyclerView.setAdapter(null);
        super.onDestroyView();
        // Clears the bound view field after the view is gone.
        ButterKnife.unbind(this);
    }
}
