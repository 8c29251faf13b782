// Small replacement for the ActiveAndroid ORM (not served): the FROM part of a Select or Delete. where()
// takes a clause with ? marks and its values; execute() gives the matching rows as models (a Delete also
// removes them and notifies the table's ContentProvider URI).
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;
import com.activeandroid.content.ContentProvider;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> mType;
    private final boolean mDelete;
    private String mWhere;
    private String[] mArgs;
    private String mOrderBy;

    From(Class<? extends Model> type, boolean delete) {
        mType = type;
        mDelete = delete;
    }

    public From where(String clause, Object... args) {
        mWhere = clause;
        mArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            mArgs[i] = String.valueOf(args[i]);
        }
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        String table = TableInfo.quote(ActiveAndroid.getTableInfo(mType).getName());
        String where = mWhere == null ? "" : " WHERE " + mWhere;
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        List<T> models = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM " + table + where
                + (mOrderBy == null ? "" : " ORDER BY " + mOrderBy), mArgs);
        try {
            while (cursor.moveToNext()) {
                T model = (T) mType.getDeclaredConstructor().newInstance();
                model.loadFromCursor(cursor);
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        // ActiveAndroid runs only the DELETE for a Delete and returns null, while this stub first
        // reads the matching rows and returns them.
        if (mDelete) {
            db.execSQL("DELETE FROM " + table + where, mArgs == null ? new String[0] : mArgs);
            ActiveAndroid.getContext().getContentResolver().notifyChange(ContentProvider.createUri(mType, null), null);
        }
        return models;
    }

    /**
     * No LIMIT 1 is added, unlike ActiveAndroid, so every matching row is read, and for a Delete
     * every matching row is removed.
     */
    public <T extends Model> T executeSingle() {
        List<T> models = execute();
        return models.isEmpty() ? null : models.get(0);
    }
}
