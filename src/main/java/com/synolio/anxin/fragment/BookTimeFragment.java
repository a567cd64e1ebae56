/*
 * Shows a dialog anchored to the bottom of the screen with a three-column grid of arrival times,
 * and reports the confirmed time to a BookTimeView. Callers set the times, the current selection,
 * the CheckTime and the listener through the setters, then call showDialog. onViewCreated copies
 * those values into the adapter made in onCreate, so setter calls after the view exists do not
 * reach the grid. Confirm reads the adapter's selection and passes it to showArriveTime.
 */
package com.synolio.anxin.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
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
import com.synolio.anxin.adapter.BookTimeAdapter;
import com.synolio.anxin.model.BookArriveTime;
import com.synolio.anxin.model.CheckTime;
import com.synolio.anxin.view.BookTimeView;

import java.util.List;

public class BookTimeFragment extends DialogFragment {
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    private List<BookArriveTime> arriveTimes;
    private BookArriveTime selectedArriveTime;
    private CheckTime checkTime;
    private BookTimeAdapter adapter;

    /**
     * Optional; when it is null, confirming only dismisses the dialog.
     */
    private BookTimeView listener;

    @OnClick({R.id.id_confirm_button, R.id.id_cancel_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_confirm_button:
                // Both buttons dismiss the dialog, and only confirm then hands the adapter's
                // selection to the listener.
                dismiss();
                confirmSelection();
                break;
            case R.id.id_cancel_button:
                dismiss();
                break;
        }
    }

    private void confirmSelection() {
        if (listener != null) {
            selectedArriveTime = adapter.getSelectedTime();
            listener.showArriveTime(selectedArriveTime);
        }
    }

    public void showDialog(FragmentManager fm) {
        // isAdded prevents a second show while the dialog is up. executePendingTransactions
        // commits the show at once, so a quick second call already sees the dialog as added.
        if (!isAdded()) {
            show(fm, "BookTimeFragment");
            fm.executePendingTransactions();
        }
    }

    public void setSelectedArriveTime(BookArriveTime selectedArriveTime) {
        this.selectedArriveTime = selectedArriveTime;
    }

    public void setCheckTime(CheckTime checkTime) {
        this.checkTime = checkTime;
    }

    public void setListener(BookTimeView listener) {
        this.listener = listener;
    }

    public void setArriveTimes(List<BookArriveTime> arriveTimes) {
        this.arriveTimes = arriveTimes;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is styled here, once the dialog exists: transparent background, full screen
        // width, a height that wraps the grid, and anchored to the bottom edge.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new BookTimeAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_book_room_time, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Three arrival times per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // The items, selection and CheckTime all come from the setters, and notifyDataSetChanged
        // redraws the grid with them.
        adapter.setItems(arriveTimes);
        adapter.setSelectedTime(selectedArriveTime);
        adapter.setCheckin(checkTime);
        adapter.notifyDataSetChanged();
    }
}
