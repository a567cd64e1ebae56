package me.pelsatix.android.db.statement;

import android.content.ContentValues;

/**
 * Comment: inserts one row made of values (column name to value) into table.
 */
public class InsertStatement {

    public String table;
    public ContentValues values;
}
