/*
 * Provides one shared SQLiteOpenHelper whose database is a prebuilt file copied from the app's
 * assets rather than built with SQL. Constructing the helper runs the setup at once. It compares
 * the version saved in default shared preferences with the code's version, deletes a stale file,
 * copies the asset when no file is present, and then records the new version. Callers then reach
 * the data through openDataBase or the inherited helper methods, and close releases both handles.
 */
package com.brametra.kjvbible.common.business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.brametra.kjvbible.common.controller.CustomApplication;
import com.brametra.kjvbible.common.util.AESCrypt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SqliteConnectionManager extends SQLiteOpenHelper {
    private static SqliteConnectionManager mInstance = null;
    private static final String DATABASE_NAME = "bible_latino.sqlite";
    /**
     * Raising this value makes the next start delete the installed file and copy the asset again,
     * because initialize compares it with the number stored under SP_KEY_DB_VER.
     */
    private static final int DATABASE_VERSION = 3;
    /**
     * Preference key that holds the version of the copy on disk; a missing entry is read as 1.
     */
    private static final String SP_KEY_DB_VER = "db_ver";

    private static String TAG = "DataBaseHelper";

    private SQLiteDatabase mDataBase;
    /**
     * Directory that holds the database file, ending in a slash so the file name can be appended
     * directly.
     */
    private String dbPath;

    public SqliteConnectionManager(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // From API 17 the path comes from the application's data directory; older releases build
        // the conventional /data/data path from the package name. Both branches use
        // CustomApplication's context, not the constructor argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dbPath = CustomApplication.getContext().getApplicationInfo().dataDir + "/databases/";
        } else {
            dbPath = "/data/data/" + CustomApplication.getContext().getPackageName() + "/databases/";
        }
        // Runs inside the constructor, so the file is checked and copied before getInstance
        // returns the helper to any caller.
        initialize();
    }

    /**
     * Must be called before database is accessed
     */
    private void initialize(){
        // A missing entry reads as 1, so an existing file with nothing stored counts as outdated.
        // In that case 3 != 1, so the file is deleted and copied again below, and then 3 is
        // stored.
        final int oldVersion = PreferenceManager
                .getDefaultSharedPreferences(CustomApplication.getContext())
                .getInt(SP_KEY_DB_VER, 1);

        // Delete existing database if version is updated
        if (checkDataBase() && DATABASE_VERSION != oldVersion) {
            File db = CustomApplication.getContext().getDatabasePath(DATABASE_NAME);
            if (db != null && !db.delete()) {
                Log.w(TAG, "Unable to update database");
            }
        }

        // Checked again because the block above may have just deleted the file.
        if (!checkDataBase()) {
            try {
                createDataBase();
                // Reached only when createDataBase returns normally, so the stored version changes
                // only after a finished copy.
                saveDbVersion();
            } catch (IOException ex) {
            }
        }
    }

    /**
     * Stores the database version in Shared Preferences
     */
    private void saveDbVersion() {
        // commit() writes synchronously, so the new version is saved before initialize returns.
        PreferenceManager.getDefaultSharedPreferences(CustomApplication.getContext())
                .edit().putInt(SP_KEY_DB_VER, DATABASE_VERSION).commit();
    }

    public void createDataBase() throws IOException {
        if (!checkDataBase()) {
            // Opening and then closing the helper makes SQLite create the databases directory and
            // an empty file there. That gives FileOutputStream a place to write, and the copy then
            // overwrites the file.
            this.getReadableDatabase();
            this.close();
            try {
                copyDataBase();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException mIOException) {
                // An IOException from the copy surfaces as an Error, not as the declared
                // IOException.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    private boolean checkDataBase() {
        // Tests only that a file exists at the path, not that it holds a complete database.
        File dbFile = new File(dbPath + DATABASE_NAME);
        return dbFile.exists();
    }

    /**
     * Copies the bundled asset byte for byte over any file already at the path, in chunks of up to
     * 1024 bytes. Both streams are closed either way, and a copy that fails is deleted.
     */
    private void copyDataBase() throws IOException {
        InputStream mInput = CustomApplication.getContext().getAssets().open(DATABASE_NAME);
        String outFileName = dbPath + DATABASE_NAME;
        OutputStream mOutput = null;
        boolean copied = false;
        try {
            mOutput = new FileOutputStream(outFileName);
            byte[] mBuffer = new byte[1024];
            int mLength;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((mLength = mInput.read(mBuffer)) > 0) {
                mOutput.write(mBuffer, 0, mLength);
            }
            mOutput.flush();
            copied = true;
        } finally {
            if (mOutput != null) {
                mOutput.close();
            }
            mInput.close();
            if (!copied) {
                new File(outFileName).delete();
            }
        }
    }

    private void encrypt() {
        SQLiteDatabase db = getWritableDatabase();
        String[] whereArgs;
        Cursor c = db.query("texts", null, null, null, null, null, null);
        if (c == null || c.getCount() <= 0) {
            return;
        }

        c.moveToFirst();
        do {
            String text = c.getString(c.getColumnIndex("text"));
            try {
                ContentValues values = new ContentValues();
                values.put("text", new AESCrypt("YOUR_AES_KEY").encrypt(text));
                whereArgs = new String[]{c.getString(c.getColumnIndex("_id"))};
                db.update("texts", values, "_id= ?;", whereArgs);
            } catch (Exception ex) {

            }
        } while (c.moveToNext());
        c.close();
        db.close();
    }

    public boolean openDataBase() throws SQLException {
        //Open the database
        String myPath = dbPath + DATABASE_NAME;
        // CREATE_IF_NECESSARY creates an empty database when the file is missing instead of
        // failing. The handle is kept in mDataBase so that close can release it.
        mDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);

        return mDataBase != null;
    }

    @Override
    public synchronized void close() {
        // mDataBase is set only by openDataBase. The check covers calls made before it was ever
        // opened, as when createDataBase closes the helper.
        if (mDataBase != null) {
            mDataBase.close();
        }

        super.close();
    }

    /**
     * Creates the single instance lazily on the first call. Later calls return that same object,
     * and their context argument goes unused.
     */
    public static SQLiteOpenHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SqliteConnectionManager(context);
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
