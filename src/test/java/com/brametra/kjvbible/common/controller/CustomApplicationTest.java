/*
 * Checks that app start runs CustomApplication.onCreate. It confirms the application class is
 * used, that the static context is the running instance, and that the database file then exists.
 */
package com.brametra.kjvbible.common.controller;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric boots the app from its manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomApplicationTest {

    @Test
    public void startsAndInstallsTheDatabase() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof CustomApplication);
        assertSame(app, CustomApplication.getContext());
        // No test code creates this file, so its presence comes from onCreate.
        assertTrue(app.getDatabasePath("bible_latino.sqlite").isFile());
    }
}
