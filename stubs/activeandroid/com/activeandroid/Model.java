// Small replacement for the ActiveAndroid ORM (not served): base class of a table row. save() inserts or
// updates the row, delete() removes it, loadFromCursor reads one row back; a Model-typed column holds the
// referenced row's id and loads that row again. Saves and deletes notify the ContentProvider's URIs.
package com.activeandroid;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.content.ContentProvider;
import com.activeandroid.query.Select;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public abstract class Model implements Serializable {
    private Long mId;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        TableInfo info = ActiveAndroid.getTableInfo(getClass());
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        StringBuilder sets = new StringBuilder();
        for (String name : info.getColumns().values()) {
            String separator = names.length() == 0 ? "" : ", ";
            names.append(separator).append(TableInfo.quote(name));
            marks.append(separator).append('?');
            sets.append(separator).append(TableInfo.quote(name)).append(" = ?");
        }
        String table = TableInfo.quote(info.getName());
        SQLiteStatement statement = ActiveAndroid.getDatabase().compileStatement(mId == null
                ? "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")"
                : "UPDATE " + table + " SET " + sets + " WHERE " + TableInfo.quote(info.getIdName()) + " = ?");
        try {
            int index = 1;
            for (Field field : info.getColumns().keySet()) {
                bind(statement, index++, sqlValue(field.get(this)));
            }
            if (mId == null) {
                mId = statement.executeInsert();
            } else {
                statement.bindLong(index, mId);
                statement.executeUpdateDelete();
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            statement.close();
        }
        notifyChange();
        return mId;
    }

    public final void delete() {
        TableInfo info = ActiveAndroid.getTableInfo(getClass());
        ActiveAndroid.getDatabase().delete(TableInfo.quote(info.getName()),
                TableInfo.quote(info.getIdName()) + " = ?", new String[]{String.valueOf(mId)});
        notifyChange();
    }

    public final void loadFromCursor(Cursor cursor) {
        TableInfo info = ActiveAndroid.getTableInfo(getClass());
        int idIndex = cursor.getColumnIndex(info.getIdName());
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            mId = cursor.getLong(idIndex);
        }
        try {
            for (Map.Entry<Field, String> column : info.getColumns().entrySet()) {
                Field field = column.getKey();
                int index = cursor.getColumnIndex(column.getValue());
                if (index < 0 || cursor.isNull(index) && field.getType().isPrimitive()) {
                    continue;
                }
                field.set(this, cursor.isNull(index) ? null : read(cursor, index, field.getType()));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private void notifyChange() {
        ActiveAndroid.getContext().getContentResolver()
                .notifyChange(ContentProvider.createUri(getClass(), mId), null);
    }

    /** A field value as SQLite stores it: null, Long, Double or String. */
    private static Object sqlValue(Object value) {
        if (value == null || value instanceof String || value instanceof Double || value instanceof Float) {
            return value;
        }
        if (value instanceof BigDecimal) {
            return value.toString();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Model) {
            return ((Model) value).getId();
        }
        // Types with no case here throw, while ActiveAndroid first converts a value through a
        // registered TypeSerializer; this stub consults none.
        throw new IllegalArgumentException("No column type for " + value.getClass());
    }

    private static void bind(SQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Long) {
            statement.bindLong(index, (Long) value);
        } else if (value instanceof Number) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else {
            statement.bindString(index, (String) value);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == BigDecimal.class) {
            return new BigDecimal(cursor.getString(index));
        } else if (type == Date.class) {
            return new Date(cursor.getLong(index));
        } else if (Model.class.isAssignableFrom(type)) {
            Class<? extends Model> modelType = (Class<? extends Model>) type;
            // Always runs a fresh Select, unlike ActiveAndroid, which first looks the row up in
            // its entity cache and reuses that instance, so here each loaded reference is a
            // separate new object.
            return new Select().from(modelType)
                    .where(TableInfo.quote(ActiveAndroid.getTableInfo(modelType).getIdName()) + " = ?", cursor.getLong(index))
                    .executeSingle();
        }
        throw new IllegalArgumentException("No column type for " + type);
    }
}
