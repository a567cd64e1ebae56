package me.pelsatix.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.pelsatix.android.db.statement.DeleteStatement;
import me.pelsatix.android.db.statement.InsertStatement;
import me.pelsatix.android.db.statement.QueryStatement;

/**
 * Comment: runs statements on a database. Values travel as arguments and content values, never
 * inside the SQL text.
 */
public final class SqlExecutor {

    private SqlExecutor() {
    }

    public static Cursor query(SQLiteDatabase database, QueryStatement statement) {
        return database.query(statement.table, statement.columns, statement.selection,
                statement.selectionArgs, null, null, null, statement.limit);
    }

    /**
     * @return the row id of the new row, or -1 on failure
     */
    public static long insert(SQLiteDatabase database, InsertStatement statement) {
        return database.insert(statement.table, null, statement.values);
    }

    /**
     * @return the number of rows deleted
     */
    public static int delete(SQLiteDatabase database, DeleteStatement statement) {
        return database.delete(statement.table, statement.whereClause, statement.whereArgs);
    }
}
