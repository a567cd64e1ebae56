/*
 * Manages the local search history in the wordRecord table and requests hot words from the server.
 * Reading, deleting and saving words happen synchronously. Each database method opens the database
 * through DatabaseManager and closes it before returning. Hot words arrive in onResult and reach
 * the view as a string.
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
import com.synolio.anxin.view.ActionView2;

import me.pelsatix.android.db.DatabaseManager;
import me.pelsatix.android.db.SqlExecutor;
import me.pelsatix.android.db.statement.DeleteStatement;
import me.pelsatix.android.db.statement.InsertStatement;
import me.pelsatix.android.db.statement.QueryStatement;
import me.pelsatix.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * word presenter
 * - search history and hot word
 */
public class WordPresenter extends BasePresenter<ActionView2> {

    private static final String GET_HOT_WORD_TASK = "GET_HOT_WORD_TASK";

    public WordPresenter(Context context, ActionView2 view) {
        super(context, view);

        // DatabaseManager must be initialised before the history methods call getInstance.
        DatabaseManager.init(new AppDatabaseHelper());
    }

    /**
     * get search history
     * @return   search history
     */
    public List<String> getSearchHistory() {
        // Every stored word is returned, in whatever order the cursor yields them since no
        // ordering is set; an empty table gives an empty list.
        List<String> history = new ArrayList<String>();
        QueryStatement query = new QueryStatement();
        query.table = "wordRecord";
        query.columns = new String[]{"word"};
        Cursor cursor = SqlExecutor.query(DatabaseManager.getInstance().openDatabase(), query);
        // A fresh cursor sits before the first row, so moveToNext visits each row once.
        while (cursor.moveToNext()) {
            history.add(cursor.getString(cursor.getColumnIndex("word")));
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return history;
    }

    /**
     * delete word from search history
     * @param word search word
     */
    public void deleteSearchWord(String word) {
        DeleteStatement delete = new DeleteStatement();
        delete.table = "wordRecord";
        // A null or empty word leaves the where clause unset, so the delete is not limited to one
        // word.
        if (!TextUtils.isEmpty(word)) {
            delete.whereClause = "word = ?";
            delete.whereArgs = new String[]{word.trim()};
        }
        SqlExecutor.delete(DatabaseManager.getInstance().openDatabase(), delete);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * save word into search history
     * @param word   search word
     */
    public void saveSearchWord(String word) {
        QueryStatement query = new QueryStatement();
        query.table = "wordRecord";
        query.selection = "word = ?";
        // This method has no empty check: a null word throws NullPointerException at trim, and a
        // word of only spaces is stored as an empty string.
        query.selectionArgs = new String[]{word.trim()};
        query.limit = "1";
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = SqlExecutor.query(database, query);
        boolean hasNext = cursor.moveToFirst();
        // The cursor is closed right after the existence check, but the database stays open for
        // the insert.
        cursor.close();
        if (!hasNext) {
            ContentValues values = new ContentValues();
            values.put("word", word.trim());
            InsertStatement insert = new InsertStatement();
            insert.table = "wordRecord";
            insert.values = values;
            SqlExecutor.insert(database, insert);
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * load hot words
     */
    public void loadHotWords() {
        RequestParams params = new RequestParams();
        subscribeRequest(apiService.getHotWords(params.mallParams()), GET_HOT_WORD_TASK);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(GET_HOT_WORD_TASK)) {
                // The hot words data is passed on in its toString form.
                view.onLoaded(result.getData().toString());
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }

}
