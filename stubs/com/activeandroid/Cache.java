// Stand-in for ActiveAndroid (not served by any registry here): holds the app's context and its
// SQLite database, and maps each model class to its table, which is created on first use.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Cache {
    private static final String DATABASE_NAME = "Application.db";
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    private Cache() {
    }

    static synchronized void initialize(Context newContext) {
        Context applicationContext = newContext.getApplicationContext();
        if (applicationContext == context && database != null && database.isOpen()) {
            return;
        }
        if (database != null) {
            database.close();
        }
        context = applicationContext;
        database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        createdTables.clear();
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized SQLiteDatabase openDatabase() {
        if (database == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) has not run");
        }
        return database;
    }

    /** Returns the model's table name, creating the table the first time it is used. */
    public static synchronized String tableFor(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        String name = table != null ? table.name() : type.getSimpleName();
        // Each model's table is created the first time that class is used, whereas ActiveAndroid
        // creates all model tables when it creates the database.
        if (createdTables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name)
                    .append("\" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                Column column = field.getAnnotation(Column.class);
                sql.append(", \"").append(columnName(field)).append("\" ").append(sqlType(field.getType()));
                if (column.unique()) {
                    sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
                }
            }
            openDatabase().execSQL(sql.append(')').toString());
        }
        return name;
    }

    /** The @Column fields of the class and its superclasses that SQLite can hold. */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Fields of other types, such as dates or references to other models, are skipped
                // and never stored, whereas ActiveAndroid stores those through type serializers
                // and foreign keys.
                if (field.isAnnotationPresent(Column.class) && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    public static String columnName(Field field) {
        String name = field.getAnnotation(Column.class).name();
        return name.isEmpty() ? field.getName() : name;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }
}
