// Small replacement for the ActiveAndroid ORM (not served): a model class's table name, id column and
// @Column fields (the class's own and inherited ones), and the SQL that creates the table.
package com.activeandroid;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {
    private final Class<? extends Model> mType;
    private final String mName;
    private final String mIdName;
    private final Map<Field, String> mColumns = new LinkedHashMap<>();
    private final List<String> mIndexed = new ArrayList<>();

    TableInfo(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        mType = type;
        mName = table.name();
        mIdName = table.id();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    String name = column.name().isEmpty() ? field.getName() : column.name();
                    field.setAccessible(true);
                    mColumns.put(field, name);
                    if (column.index()) {
                        mIndexed.add(name);
                    }
                }
            }
        }
    }

    public Class<? extends Model> getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    public String getIdName() {
        return mIdName;
    }

    public Map<Field, String> getColumns() {
        return mColumns;
    }

    String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(mName))
                .append(" (").append(quote(mIdName)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<Field, String> column : mColumns.entrySet()) {
            // Each column gets only its name and type; ActiveAndroid also adds a REFERENCES clause
            // for Model-typed fields, which this stub leaves out.
            sql.append(", ").append(quote(column.getValue())).append(' ').append(sqlType(column.getKey().getType()));
        }
        return sql.append(')').toString();
    }

    List<String> indexSql() {
        List<String> sql = new ArrayList<>();
        for (String column : mIndexed) {
            sql.add("CREATE INDEX IF NOT EXISTS " + quote("index_" + mName + "_" + column) + " ON "
                    + quote(mName) + " (" + quote(column) + ")");
        }
        return sql;
    }

    /** Double-quoted identifier, so names such as "desc" work as columns. */
    public static String quote(String name) {
        return '"' + name + '"';
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == BigDecimal.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        // integers, booleans, java.util.Date (milliseconds) and Model references (row id)
        return "INTEGER";
    }
}
