/*
 * Shows a bottom-anchored list for picking one entry: a sex, or one of the cards' names when a
 * card list is given. setListener supplies the callback, the preselected name and the optional
 * cards. It must come before the view is created, because onViewCreated builds the rows from them.
 * Confirm closes the dialog and reports the adapter's selected name to the callback, while cancel
 * only closes it.
 */
package com.synolio.anxin.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
import com.synolio.anxin.adapter.CustomerSexAdapter;
import com.synolio.anxin.model.company.CardData;
import com.synolio.anxin.model.company.SexData;
import com.synolio.anxin.view.OrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：性别选择窗口
 */
public class CustomerSexFragment extends DialogFragment {

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Receives the result. When null, confirming only closes the dialog.
     */
    private OrderView listener;
    private CustomerSexAdapter adapter;

    private List<SexData> sexList;
    /**
     * The name to preselect on entry, overwritten with the confirmed choice.
     */
    private String selectedSex;
    /**
     * Two parallel arrays read from resources, where entry i of each describes the same sex.
     */
    private String[] chineseSexNames, englishSexNames;
    /**
     * Papers types offered instead of the sexes; the choice then goes to onDeleted.
     */
    private List<CardData> cards;

    public void setListener(OrderView listener, String selected, List<CardData> cards) {
        this.listener = listener;
        this.selectedSex = selected;
        this.cards = cards;
    }

    private void confirmSelection() {
        if (listener != null) {
            // The adapter tracks the current pick, and this reads it at confirm time.
            selectedSex = adapter.getSelectedName();
            // A null card list means sex mode, so the choice goes to onSubmitted.
            if (cards == null) {
                listener.onSubmitted(selectedSex);
            } else {
                listener.onDeleted(selectedSex);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle args) {
        super.onActivityCreated(args);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and wrap height, anchored to the bottom of the screen, with the transparent
        // background set above.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @OnClick({R.id.id_confirm_button, R.id.id_cancel_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_confirm_button:
                // Dismiss comes first, then the callback runs with the chosen name.
                dismiss();
                confirmSelection();
                break;
            case R.id.id_cancel_button:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is made once per fragment instance, before any view exists, and
        // onViewCreated attaches it.
        adapter = new CustomerSexAdapter(getActivity());
        chineseSexNames = getResources().getStringArray(R.array.chinese_sex);
        englishSexNames = getResources().getStringArray(R.array.english_sex);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_book_sex, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getActivity(), manager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(itemDecoration);

        sexList = new ArrayList<>();
        // The cards check sits in each loop condition, so only one loop adds rows. With no cards,
        // there is one row per Chinese name, paired with the English name at the same index, so
        // the English array needs at least as many entries.
        for (int i = 0; cards == null && i < chineseSexNames.length; i++) {
            sexList.add(new SexData(englishSexNames[i], chineseSexNames[i]));
        }
        for (int i = 0; cards != null && i < cards.size(); i++) {
            // Card rows use the card's name for both SexData fields.
            sexList.add(new SexData(cards.get(i).getName(), cards.get(i).getName()));
        }
        adapter.setItems(sexList);
        // The rows are set before the selected name, then one full redraw shows both.
        adapter.setSelectedName(selectedSex);
        adapter.notifyDataSetChanged();
    }
}
