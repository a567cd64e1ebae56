package me.pelsatix.android.db.statement;

/**
 * Comment: a delete. whereClause holds "?" placeholders that whereArgs fill in; a null
 * whereClause deletes every row of table.
 */
public class DeleteStatement {

    public String table;
    public String whereClause;
    public String[] whereArgs;
}
