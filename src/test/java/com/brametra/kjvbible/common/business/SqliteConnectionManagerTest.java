/*
 * Runs SqliteConnectionManager on Robolectric against the bundled asset database and the stored
 * preference holding its installed version. Files left in the app's database folder carry over
 * between tests, so each test sets up the state it checks. One clears the file and preference to
 * get a first install. Another edits the installed copy to tell keeping it from replacing it.
 */
package com.brametra.kjvbible.common.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Each test constructs its own manager: the app's singleton may belong to an earlier test's data
 * folder.
 */
@RunWith(RobolectricTestRunner.class)
public class SqliteConnectionManagerTest {
    private static final String NAME = "bible_latino.sqlite";

    private Application app;
    private SharedPreferences prefs;
    private File dbFile;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        dbFile = app.getDatabasePath(NAME);
    }

    @Test
    public void firstInstallCopiesTheAssetAndStoresTheVersion() throws IOException {
        // Removing both the file and the stored version makes the constructor see a first install.
        app.deleteDatabase(NAME);
        prefs.edit().clear().commit();

        new SqliteConnectionManager(app);

        byte[] asset;
        try (InputStream in = app.getAssets().open(NAME)) {
            asset = in.readAllBytes();
        }
        assertArrayEquals(asset, Files.readAllBytes(dbFile.toPath()));
        // 3 is the version recorded for this asset; the default 0 would mean nothing was stored.
        assertEquals(3, prefs.getInt("db_ver", 0));
    }

    @Test
    public void currentFileIsKeptAndOutdatedOneReplaced() throws IOException {
        new SqliteConnectionManager(app);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The extra row marks the installed copy, raising the asset's three rows to four only if
        // the file is kept.
        db.execSQL("INSERT INTO texts(text) VALUES ('added by the user')");
        db.close();

        new SqliteConnectionManager(app);
        assertEquals(4, countTexts());

        // A stored version of 2 counts as outdated, so the next constructor copies the asset over
        // the file and the added row is lost.
        prefs.edit().putInt("db_ver", 2).commit();
        new SqliteConnectionManager(app);
        assertEquals(3, countTexts());
        assertEquals(3, prefs.getInt("db_ver", 0));
    }

    @Test
    public void opensTheInstalledDatabaseAndCloses() {
        SqliteConnectionManager manager = new SqliteConnectionManager(app);

        assertTrue(manager.openDataBase());
        SQLiteDatabase db = manager.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT text FROM texts ORDER BY _id", null);
        assertTrue(c.moveToFirst());
        assertEquals("First sample line of the bundled book.", c.getString(0));
        c.close();

        manager.close();
        // Closing the manager also closes the handle returned by getReadableDatabase.
        assertFalse(db.isOpen());
    }

    private int countTexts() {
        // Opens and closes its own read-only connection, so no handle stays open when the next
        // manager is constructed.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM texts", null);
        c.moveToFirst();
        int count = c.getInt(0);
        c.close();
        db.close();
        return count;
    }
}
