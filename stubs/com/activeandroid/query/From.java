// Stand-in for ActiveAndroid (not served by any registry here): runs a Select or Delete on one
// table, with an optional where clause whose values always go as parameters.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private String[] arguments;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        where = clause;
        arguments = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            arguments[i] = args[i] == null ? null : args[i].toString();
        }
        return this;
    }

    /** The selected rows as model objects in insertion order; a Delete returns null. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        String table = Cache.tableFor(type);
        SQLiteDatabase database = Cache.openDatabase();
        if (delete) {
            database.delete(table, where, arguments);
            return null;
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database.query(table, null, where, arguments, null, null, "Id")) {
            while (cursor.moveToNext()) {
                rows.add((T) Model.load(type, cursor));
            }
        }
        return rows;
    }
}
