package me.pelsatix.android.db.statement;

/**
 * Comment: a query. selection holds "?" placeholders that selectionArgs fill in; null columns
 * select all, null selection all rows, null limit no limit.
 */
public class QueryStatement {

    public String table;
    public String[] columns;
    public String selection;
    public String[] selectionArgs;
    public String limit;
}
