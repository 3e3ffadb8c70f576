package com.cyvara.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Process;

import com.sp.speedcontrol.vs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The start: Robolectric launches the app's activity. The stand-in substrate library is not the
 * original, so the integrity check ends the start, which Robolectric records as a kill.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Where the package installer puts the app's copy of substrate, and the check reads it. */
    public static final File INSTALLED_SUBSTRATE = new File("/data/data/com.snjwzhbsbt.rzhuandaqian/lib/libsubstrate.so");

    public static void installSubstrate() throws Exception {
        INSTALLED_SUBSTRATE.getParentFile().mkdirs();
        Files.copy(new File("target/native/libsubstrate.so").toPath(), INSTALLED_SUBSTRATE.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
    }

    @After
    public void uninstallSubstrate() {
        INSTALLED_SUBSTRATE.delete();
    }

    @Test
    public void startLoadsLibrariesWritesConfigAndEndsAtIntegrityCheck() throws Exception {
        ShadowLog.stream = System.out;
        installSubstrate();
        // Every device's shared storage has the folder Android; the app makes Android/data and its own.
        new File(Environment.getExternalStorageDirectory(), "Android").mkdirs();
        new File(vs.configPath).delete();

        Robolectric.buildActivity(UnityPlayerActivity.class).create();

        System.out.println("integrity check killed the process: " + ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(new File(vs.configPath).isFile());
        assertEquals(1.0, vs.readSpeed(vs.configPath), 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
