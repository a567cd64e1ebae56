/*
 * Search entry screen showing server-supplied hot search tags and a locally stored history of past
 * queries. WordPresenter supplies both: loadHotWords answers through onLoaded, while
 * getSearchHistory is read again on every resume. Pressing search, or receiving a word in
 * onMessage, saves the word through the presenter and opens the result screen with the type from
 * the launching intent. onFailed removes one history word and onEmpty removes all of them, both
 * from the list on screen and from storage.
 */
package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.synolio.anxin.R;
import com.synolio.anxin.adapter.SearchWordAdapter;
import com.synolio.anxin.base.BaseActivity;
import com.synolio.anxin.navigation.Navigator;
import com.synolio.anxin.presenter.WordPresenter;
import com.synolio.anxin.view.ActionView2;
import com.synolio.anxin.widget.UISearchLayout;
import com.synolio.anxin.widget.UISearchView;

import java.util.Arrays;
import java.util.List;

import me.pelsatix.android.util.KeyboardUtils;

/**
 * @class 搜索主页面
 */
public class SearchActivity extends BaseActivity implements ActionView2, UISearchView.SearchButtonListener {

    @Bind(R.id.id_title_itemView)
    UISearchView mTitleView;
    @Bind(R.id.id_hot_search_view)
    View mHotSearchItemView;
    @Bind(R.id.id_tag_itemView)
    UISearchLayout mSearchLayout;
    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Search category read from the launching intent and passed unchanged to the result screen; it
     * is null if the intent carries none.
     */
    private String type;

    private WordPresenter presenter;
    private SearchWordAdapter adapter;

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                this, linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ll_divide_item_drawable));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new SearchWordAdapter(this);
        // The adapter and both title widgets report back into this activity, which implements
        // their listener interfaces.
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        mTitleView.setButtonClickListener(this);
        mSearchLayout.setmSearchViewTask(this);
        presenter = new WordPresenter(this, this);
        // Hot words load once per creation; history is loaded separately in onResume.
        presenter.loadHotWords();
    }

    /*
    * 加载和更新历史记录列表
    * */
    private void loadHistory() {
        // Re-read from storage on each resume, so a word saved by onSearch or onMessage appears
        // after returning from the result screen.
        List<String> words = presenter.getSearchHistory();
        adapter.setItems(words);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEmpty() {
        adapter.clear();
        adapter.notifyDataSetChanged();
        presenter.deleteSearchWord(null);
    }

    @Override
    public void onLoaded(String result) {
        // An empty or null reply leaves the hot-search section hidden. For example, a JSON array
        // of two strings becomes two tags and makes the section visible.
        if (!TextUtils.isEmpty(result)) {
            JSONArray array = JSON.parseArray(result);
            String[] items = new String[array.size()];
            array.toArray(items);
            mSearchLayout.setTags(Arrays.asList(items));
            mHotSearchItemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearch() {
        CharSequence content = mTitleView.getTextContent();
        // A blank query does nothing: the keyboard stays, nothing is saved and no screen opens.
        if (!TextUtils.isEmpty(content)) {
            KeyboardUtils.hideKeyboard(getCurrentFocus());
            presenter.saveSearchWord(content.toString());
            Navigator.openSearchResult(this, type, content.toString());
        }
    }

    @Override
    public void onFailed(String error) {
        // The string here is a history word, not error text; it is dropped from the visible list
        // and then from storage.
        adapter.removeItem(error);
        adapter.notifyDataSetChanged();
        presenter.deleteSearchWord(error);
    }

    @Override
    public void onMessage(String content) {
        // Unlike onSearch, this path does not check for empty text. It copies the word into the
        // search box before saving it and opening results.
        mTitleView.setContentText(content);
        presenter.saveSearchWord(content);
        Navigator.openSearchResult(this, type, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Views must be bound before initViews uses them.
        ButterKnife.bind(this);
        // Read before initViews so type is already set when any search can start.
        type = getIntent().getStringExtra("type");
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadHistory();
    }
}
