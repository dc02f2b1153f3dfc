// Stand-in for ActiveAndroid (not served by any registry here): a row of the model's table.
// Serializable, so that models can travel through Intents.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;
import java.lang.reflect.Field;

public abstract class Model implements Serializable {
    private Long mId;

    public final Long getId() {
        return mId;
    }

    /** Inserts the row the first time, updates it afterwards; returns the row id. */
    public final Long save() {
        String table = Cache.tableFor(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : Cache.columns(getClass())) {
                Object value = field.get(this);
                String name = Cache.columnName(field);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (mId == null) {
            // Unlike ActiveAndroid's save, no content change notification follows the insert or
            // update.
            mId = Cache.openDatabase().insert(table, null, values);
        } else {
            Cache.openDatabase().update(table, values, "Id = ?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    public final void delete() {
        // Only the row is removed; ActiveAndroid also drops the object from its entity cache and
        // notifies content observers.
        Cache.openDatabase().delete(Cache.tableFor(getClass()), "Id = ?", new String[]{String.valueOf(mId)});
    }

    /** Builds a model object from the cursor's current row. */
    public static <T extends Model> T load(Class<T> type, Cursor cursor) {
        try {
            // Each load builds a new object, while ActiveAndroid hands back the object it has
            // cached for that id.
            T model = type.getDeclaredConstructor().newInstance();
            ((Model) model).mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field field : Cache.columns(type)) {
                int index = cursor.getColumnIndexOrThrow(Cache.columnName(field));
                Class<?> fieldType = field.getType();
                if (cursor.isNull(index)) {
                    if (!fieldType.isPrimitive()) {
                        field.set(model, null);
                    }
                } else if (fieldType == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (fieldType == int.class || fieldType == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (fieldType == long.class || fieldType == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (fieldType == boolean.class || fieldType == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else if (fieldType == double.class || fieldType == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else {
                    field.set(model, cursor.getFloat(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
