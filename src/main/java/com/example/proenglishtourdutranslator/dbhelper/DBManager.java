/*
 * Manages a SQLite database that starts as a copy of a packaged asset file and holds recent and
 * favorite translations. createDataBase copies the asset into the app's database path in two
 * cases: when no database opens there, or when the version stored in preferences is at most
 * DATABASE_VERSION. It then records DATABASE_VERSION + 1, so later calls skip the copy. The
 * recents and favorites tables share one layout (id, word, translation, language) and are created
 * on first insert. Every read first checks sqlite_master and returns an empty list or false while
 * its table is missing. The insert, delete and list methods each get a database from the shared
 * helper and close it when done, and they swallow any exception.
 */
package com.example.proenglishtourdutranslator.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.proenglishtourdutranslator.datamodel.TranslationModel;
import com.example.proenglishtourdutranslator.preferences.SettingsSharedPref;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBManager {

    /**
     * Column names shared by both tables and by the readers in getAllRecents and getAllFavorites.
     */
    public static final String FLD_TRANSLATION = "translation";
    public static final String FLD_WORD = "word";

    private final Context context;

    public static final String FLD_LANGUAGE = "language";
    public static final String FLD_ID = "id";
    /**
     * Both the file under the app's database folder and the asset copied into it use this name.
     */
    private static final String DATABASE_NAME = "translation_db";
    /**
     * Passed to the helper and also the base for the version kept in preferences: after a copy,
     * DATABASE_VERSION + 1, that is 2, is saved.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Created by addFavorite on first insert, not in onCreate.
     */
    private String TBL_FAVORITES = "fav_table";
    private String TBL_RECENTS = "recent_table";

    private DatabaseHelper DBHelper;
    private SQLiteDatabase db;

    public DBManager(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * onCreate and onUpgrade do nothing because the schema arrives with the copied asset and the
     * two tables are built on demand; the helper only opens and closes the file.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }


    /**
     * Returns this so a caller can chain open() after the constructor.
     */
    public DBManager open() throws SQLException {
        db = DBHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        DBHelper.close();
    }


    /**
     * A copy replaces the whole file, so rows added earlier by addRecent or addFavorite are gone
     * once it runs.
     */
    public void createDataBase() throws IOException {
        SettingsSharedPref pref = new SettingsSharedPref(context);
        boolean dbExist = checkDataBase();
        int chkDbVersion = pref.chkDbVersion();

        if (dbExist) {

            // Example: a stored version of 1 is at most DATABASE_VERSION 1, so the asset is copied
            // again and 2 is saved; on the next call 2 fails this test and the file is left as it
            // is.
            if (chkDbVersion <= DATABASE_VERSION) {
                copyDataBase();

                pref.setDbVersion(DATABASE_VERSION + 1);

            } else if (DATABASE_VERSION > chkDbVersion) {
                pref.setDbVersion(DATABASE_VERSION + 1);
            }

        } else {
            // Opening through the helper creates the database file and its folder, so
            // FileOutputStream has a path to write over; closing it leaves no connection on the
            // file that the copy replaces.
            DBHelper.getReadableDatabase();
            DBHelper.close();
            try {
                copyDataBase();
                pref.setDbVersion(DATABASE_VERSION + 1);
            } catch (IOException e) {
                // Error is unchecked and not an Exception, so callers catching Exception or
                // IOException will not stop it.
                throw new Error("Error copying database");
            }
        }


    }


    /**
     * True only if the file at the database path opens read-only; the connection is closed at once
     * so it does not hold the file during a copy.
     */
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;
        try {
            String path = context.getDatabasePath(DATABASE_NAME).getPath();
            checkDB = SQLiteDatabase.openDatabase(path, null,
                    SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException e) {
            // database doesn't exist yet.
        }

        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }


    public void copyDataBase() throws IOException {


        //Open your local db as the input stream
        String path = context.getDatabasePath(DATABASE_NAME).getPath();
        // AssetManager.open throws IOException when no asset of this name is packaged, which
        // createDataBase passes on or turns into an Error.
        InputStream myInput = context.getAssets().open(DATABASE_NAME);

        //Open the just created empty db as the output stream
        OutputStream myOutput = new FileOutputStream(path);
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
        // just read, so the last partial buffer is not padded.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }


    public void addRecent(TranslationModel m) {


        // If creating the table fails, that failure is ignored and the insert below then fails and
        // is ignored too, so nothing is stored.
        if (!isTableExists(TBL_RECENTS)) {
            try {
                String sql = "CREATE TABLE " + TBL_RECENTS + "(" + FLD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + FLD_WORD + " TEXT," + FLD_TRANSLATION + " TEXT," + FLD_LANGUAGE + " TEXT)";

                SQLiteDatabase database = DBHelper.getWritableDatabase();
                database.execSQL(sql);
                database.close();
            } catch (Exception e) {
            }
        }


        try {

            // replacing the quotes as it gives error while parsing
            m.setWord(m.getWord().replace("'", "''"));
            m.setTranslation(m.getTranslation().replace("'", "''"));

            // The language flag is concatenated as its string form, and getAllRecents turns it
            // back into a boolean by comparing it with "true".
            String sql = "INSERT INTO " + TBL_RECENTS + "(" + FLD_WORD + "," + FLD_TRANSLATION + "," + FLD_LANGUAGE + ") " +
                    "VALUES" + "(" + "'" + m.getWord() + "'" + "," + "'" + m.getTranslation() + "'" + "," + "'" + m.isLanguage() + "'" + ")";

            SQLiteDatabase database = DBHelper.getWritableDatabase();
            database.execSQL(sql);
            database.close();
        } catch (Exception e) {
        }

    }


    public void clearRecent() {

        try {

            // Deletes every row but keeps the table, so isTableExists stays true afterwards; with
            // no table yet, execSQL throws and the exception is swallowed.
            String sql = "delete from " + TBL_RECENTS;

            SQLiteDatabase database = DBHelper.getWritableDatabase();
            database.execSQL(sql);
            database.close();
        } catch (Exception e) {
        }


    }

    /**
     * Same steps as addRecent against the favorites table; no uniqueness check is made, so adding
     * the same pair twice gives two rows.
     */
    public void addFavorite(TranslationModel m) {

        if (!isTableExists(TBL_FAVORITES)) {

            try {
                String sql = "CREATE TABLE " + TBL_FAVORITES + "(" + FLD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + FLD_WORD + " TEXT," + FLD_TRANSLATION + " TEXT," + FLD_LANGUAGE + " TEXT)";

                SQLiteDatabase database = DBHelper.getWritableDatabase();
                database.execSQL(sql);
                database.close();
            } catch (Exception e) {
            }
        }

        try {


            // replacing the quotes as it gives error while parsing
            m.setWord(m.getWord().replace("'", "''"));
            m.setTranslation(m.getTranslation().replace("'", "''"));


            String sql = "INSERT INTO " + TBL_FAVORITES + "(" + FLD_WORD + "," + FLD_TRANSLATION + "," + FLD_LANGUAGE + ") " +
                    "VALUES" + "(" + "'" + m.getWord() + "'" + "," + "'" + m.getTranslation() + "'" + "," + "'" + m.isLanguage() + "'" + ")";

            SQLiteDatabase database = DBHelper.getWritableDatabase();
            database.execSQL(sql);
            database.close();
        } catch (Exception e) {
        }
    }


    public void deleteFavorite(TranslationModel m) {

        try {
            // replacing the quotes as it gives error while parsing
            String word = m.getWord().replace("'", "''");
            String translation = m.getTranslation().replace("'", "''");
            // Matches word and translation together, so every row with that pair is removed,
            // whatever its language.
            String sql = "delete from " + TBL_FAVORITES +
                    " where word='" + word + "'" + " and translation ='" + translation + "'";

            SQLiteDatabase database = DBHelper.getWritableDatabase();
            database.execSQL(sql);
            database.close();
        } catch (Exception e) {
        }
    }


    public ArrayList<TranslationModel> getAllRecents() {

        // Returns an empty list instead of running a query against a table that does not exist
        // yet.
        if (!isTableExists(TBL_RECENTS)) return new ArrayList<>();

        ArrayList<TranslationModel> array = new ArrayList<>();
        try {
            String sql = "select * from " + TBL_RECENTS;

            SQLiteDatabase database = DBHelper.getReadableDatabase();
            Cursor cursor = database.rawQuery(sql, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {

                        TranslationModel m = new TranslationModel();
                        // The id column is read as text and parsed back to an int.
                        m.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(FLD_ID))));
                        m.setWord(cursor.getString(cursor.getColumnIndex(FLD_WORD)));
                        m.setTranslation(cursor.getString(cursor.getColumnIndex(FLD_TRANSLATION)));
                        // Any stored value other than "true", in any letter case, reads back as
                        // false.
                        m.setLanguage(cursor.getString(cursor.getColumnIndex(FLD_LANGUAGE)).equalsIgnoreCase("true"));


                        array.add(m);

                    } while (cursor.moveToNext());
                }
            }
            cursor.close();

            database.close();
        } catch (Exception e) {
        }
        // If a row fails to convert, the exception is swallowed and the list holds only the rows
        // read before it.
        return array;
    }

    public ArrayList<TranslationModel> getAllFavorites() {

        if (!isTableExists(TBL_FAVORITES)) return new ArrayList<>();

        ArrayList<TranslationModel> array = new ArrayList<>();

        try {
            String sql = "select * from " + TBL_FAVORITES;

            SQLiteDatabase database = DBHelper.getReadableDatabase();
            Cursor cursor = database.rawQuery(sql, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {

                        TranslationModel m = new TranslationModel();
                        m.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(FLD_ID))));
                        m.setWord(cursor.getString(cursor.getColumnIndex(FLD_WORD)));
                        m.setTranslation(cursor.getString(cursor.getColumnIndex(FLD_TRANSLATION)));
                        m.setLanguage(cursor.getString(cursor.getColumnIndex(FLD_LANGUAGE)).equalsIgnoreCase("true"));


                        array.add(m);

                    } while (cursor.moveToNext());
                }
            }
            cursor.close();

            database.close();
        } catch (Exception e) {
        }
        return array;
    }


    /**
     * Matches on word alone, whatever the translation. False while the favorites table has not
     * been created yet.
     */
    public boolean isFavorite(String word) {
        if (!isTableExists(TBL_FAVORITES)) return false;

        // replacing the quotes as it gives error while parsing
        word = word.replace("'", "''");

        String sql = "select * from " + TBL_FAVORITES + " where word='" + word + "'";

        SQLiteDatabase database = DBHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(sql, null);

        // Any row with this word counts, so one stored pair is enough to mark the word.
        boolean fav = cursor.getCount() > 0;

        cursor.close();
        database.close();

        return fav;
    }


    /**
     * Looks the name up in sqlite_master; the cursor is closed by try-with-resources, but the
     * database from the helper is left open.
     */
    public boolean isTableExists(String tableName) {

        try (Cursor cursor = DBHelper.getReadableDatabase().rawQuery("select DISTINCT tbl_name from " +
                "sqlite_master where tbl_name = '" + tableName + "'", null)) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    return true;
                }
            }
            return false;

        }
    }
}
