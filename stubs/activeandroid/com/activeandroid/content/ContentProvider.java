// Small replacement for the ActiveAndroid ORM (not served): content://<package>/<table>[/<id>] gives a
// model table's rows to the app's CursorLoaders; the cursor follows the changes that Model.save/delete
// notify. Only query is offered.
package com.activeandroid.content;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.List;

public class ContentProvider extends android.content.ContentProvider {

    public static Uri createUri(Class<? extends Model> type, Long id) {
        Uri.Builder uri = new Uri.Builder().scheme("content")
                .authority(ActiveAndroid.getContext().getPackageName())
                .appendPath(ActiveAndroid.getTableInfo(type).getName());
        if (id != null) {
            uri.appendPath(id.toString());
        }
        return uri.build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        TableInfo info = ActiveAndroid.getTableInfo(path.get(0));
        if (path.size() > 1) {
            selection = DatabaseUtils.concatenateWhere(selection, TableInfo.quote(info.getIdName()) + " = ?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{path.get(1)});
        }
        Cursor cursor = ActiveAndroid.getDatabase().query(TableInfo.quote(info.getName()), projection,
                selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Gives null in this stub, unlike ActiveAndroid's provider, which answers a cursor MIME
        // type for the table.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert, update and delete all throw here, whereas ActiveAndroid's provider performs them
        // on the table.
        throw new UnsupportedOperationException("rows are written through Model.save");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("rows are removed through Model.delete");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("rows are written through Model.save");
    }
}
