/*
 * A dialog anchored to the bottom of the screen that lets the user pick a bed count from 1 up to a
 * set maximum. The caller sets the maximum, the current selection and a listener, then shows the
 * dialog. onViewCreated builds the numbered list from those values. Confirming dismisses the
 * dialog and reports the adapter's selection to the listener's showDays; cancelling only
 * dismisses.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.anxin.R;
import com.synolio.anxin.adapter.RoomBedListAdapter;
import com.synolio.anxin.view.BookTimeView;

import java.util.ArrayList;
import java.util.List;

public class RoomBedFragment extends DialogFragment {

    @Bind(R.id.id_title_textView)
    TextView mTitleTextView;

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in onCreate, so the adapter and its selection outlive a recreated view of this
     * fragment.
     */
    private RoomBedListAdapter bedAdapter;

    private BookTimeView listener;

    /**
     * The highest number offered, set through setBedCount before showing; 0 or less gives an empty
     * list.
     */
    private int bedCount;

    /**
     * The selection handed to the adapter when the list is built, and updated on confirm.
     */
    private int selectedBed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bedAdapter = new RoomBedListAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_room_type, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Setting a null adapter unregisters the RecyclerView from the adapter kept in this
        // fragment, so the adapter no longer points at the old view.
        mRecyclerView.setAdapter(null);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleTextView.setText(R.string.string_book_room_bed_count_text);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(bedAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(decoration);
        List<Integer> list = new ArrayList<>();
        // Numbers run from 1 to bedCount inclusive; with bedCount 3 the list is [1, 2, 3].
        for (int i = 1; i <= bedCount; i++) {
            list.add(i);
        }
        bedAdapter.setItems(list);
        bedAdapter.setSelectedBedCount(selectedBed);
        bedAdapter.notifyDataSetChanged();
    }

    private void confirmSelection() {
        if (listener != null) {
            // The value is read at confirm time and stored back, so reopening the same instance
            // preselects it.
            selectedBed = bedAdapter.getSelectedBedCount();
            listener.showDays(selectedBed);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog's window exists by this point. A transparent background, full width and
        // bottom gravity make the layout sit flush at the bottom edge.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @OnClick({R.id.id_confirm_button, R.id.id_cancel_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_confirm_button:
                // The dialog is dismissed before the result is reported to the listener.
                dismiss();
                confirmSelection();
                break;
            case R.id.id_cancel_button:
                dismiss();
                break;
        }
    }

    public void setBedCount(int bedCount) {
        this.bedCount = bedCount;
    }

    public void showIfNotAdded(FragmentManager fragmentManager) {
        // The isAdded check stops a second show on the same instance. Running pending transactions
        // makes the add take effect right away, so a quick repeat call already sees isAdded as
        // true.
        if (!this.isAdded()) {
            show(fragmentManager, "RoomBedFragment");
            fragmentManager.executePendingTransactions();
        }
    }

    public void setListener(BookTimeView listener) {
        this.listener = listener;
    }

    public void setSelectedBed(int selectedBed) {
        this.selectedBed = selectedBed;
    }

}
