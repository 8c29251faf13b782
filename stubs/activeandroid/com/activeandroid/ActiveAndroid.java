// Small replacement for the ActiveAndroid ORM (not served): one SQLite file ("Application.db"); a model's
// table is made from its @Table/@Column annotations the first time the class is used. When the file is
// made, the SQL scripts in assets/migrations run.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ActiveAndroid {
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static final Map<Class<?>, TableInfo> sTables = new HashMap<>();
    private static final Map<String, TableInfo> sTablesByName = new HashMap<>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        dispose();
        sContext = context.getApplicationContext();
        sHelper = new SQLiteOpenHelper(sContext, "Application.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                executeMigrations(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Runs the SQL scripts of assets/migrations in name order ("1.sql", …), as ActiveAndroid does
     * when it makes the database; statements end with ';', lines starting with "--" are comments.
     */
    private static void executeMigrations(SQLiteDatabase db) {
        try {
            String[] files = sContext.getAssets().list("migrations");
            Arrays.sort(files);
            for (String file : files) {
                StringBuilder script = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        sContext.getAssets().open("migrations/" + file), "UTF-8"));
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.trim().startsWith("--")) {
                        script.append(line).append('\n');
                    }
                }
                reader.close();
                for (String sql : script.toString().split(";")) {
                    if (!sql.trim().isEmpty()) {
                        db.execSQL(sql);
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static synchronized void dispose() {
        if (sHelper != null) {
            sHelper.close();
            sHelper = null;
        }
        sTables.clear();
        sTablesByName.clear();
    }

    public static Context getContext() {
        return sContext;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        return sHelper.getWritableDatabase();
    }

    /** The table of a model class; its table and indexes are created on first use. */
    public static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo info = sTables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            SQLiteDatabase db = getDatabase();
            db.execSQL(info.createSql());
            for (String sql : info.indexSql()) {
                db.execSQL(sql);
            }
            sTables.put(type, info);
            sTablesByName.put(info.getName(), info);
        }
        return info;
    }

    /** A table already used through getTableInfo(Class), or null. */
    public static synchronized TableInfo getTableInfo(String name) {
        return sTablesByName.get(name);
    }
}
