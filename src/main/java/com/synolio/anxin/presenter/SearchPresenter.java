/*
 * Keeps a local history of search words in the wordRecord table and requests pages of goods search
 * results for the depot captured when the presenter was built. saveSearchWord works synchronously
 * on the database. loadSearchList goes through subscribeRequest and reports back in onResult.
 */
package com.synolio.anxin.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.service.AppDatabaseHelper;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.view.ToggleView;

import me.pelsatix.android.db.DatabaseManager;
import me.pelsatix.android.db.SqlExecutor;
import me.pelsatix.android.db.statement.InsertStatement;
import me.pelsatix.android.db.statement.QueryStatement;
import me.pelsatix.android.util.ToastUtils;

/**
 * search list presenter
 */
public class SearchPresenter extends BasePresenter<ToggleView> {

    private static final String GET_SEARCH_LIST_TASK = "GET_SEARCH_LIST_TASK";

    /**
     * Read once in the constructor, so a later depot change in CheckinState is not seen by this
     * presenter.
     */
    private int depotId;

    public SearchPresenter(Context context, ToggleView view) {
        super(context, view);
        this.depotId = CheckinState.getInstance().getDepotId();

        // Initialises DatabaseManager with the app helper before saveSearchWord calls getInstance
        // on it.
        DatabaseManager.init(new AppDatabaseHelper());
    }

    /**
     * save word into search history
     * @param word   search word
     */
    public void saveSearchWord(String word) {
        // Null or empty words are ignored; a word of only spaces passes this check and is trimmed
        // to an empty string.
        if (!TextUtils.isEmpty(word)) {
            QueryStatement query = new QueryStatement();
            query.table = "wordRecord";
            query.selection = "word = ?";
            // The lookup and the insert both use the trimmed word, so " tea" and "tea" count as
            // the same entry.
            query.selectionArgs = new String[]{word.trim()};
            // Only whether the word exists matters, so one row is enough.
            query.limit = "1";
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            Cursor cursor = null;
            try {
                cursor = SqlExecutor.query(database, query);
                // moveToFirst returns false when no matching row exists, and that is the only case
                // that inserts.
                boolean hasNext = cursor.moveToFirst();
                if (!hasNext) {
                    ContentValues values = new ContentValues();
                    values.put("word", word.trim());
                    InsertStatement insert = new InsertStatement();
                    insert.table = "wordRecord";
                    insert.values = values;
                    SqlExecutor.insert(database, insert);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                // Closed on every path after opening, including when the query or insert throws.
                DatabaseManager.getInstance().closeDatabase();
            }
        }
    }

    /**
     * load goods list
     * @param keyword keyword
     * @param type     key type
     * @param page     page
     */
    public void loadSearchList(String type, String keyword, int page) {
        RequestParams params = new RequestParams();
        params.addParam("type", type);
        params.addParam("keyword", keyword);
        params.addParam("auth", userSession.getAuth());
        params.addParam("page", String.valueOf(page));
        params.addParam("depot_id", String.valueOf(depotId));
        subscribeRequest(apiService.searchGoods(params.mallParams()), GET_SEARCH_LIST_TASK);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(GET_SEARCH_LIST_TASK)) {
                // The page data is passed on in its toString form, along with the result type and
                // the is_end flag used for paging.
                view.onPairChecked(result.getData().toString(), result.getType(), result.is_end());
            }
        } else {
            // Any failure calls onError2(null) before the toast.
            view.onError2(null);
            ToastUtils.showToast(context, result.getMsg());
        }
    }

}
