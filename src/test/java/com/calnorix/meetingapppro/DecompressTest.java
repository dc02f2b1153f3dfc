/*
 * Round-trips a folder tree through Decompress.backupfolder and Decompress.unzip and checks that
 * the file bytes and an empty subfolder survive. It then checks that unzip returns false for an
 * entry whose name climbs out of the target folder and that nothing is written outside it.
 */
package com.calnorix.meetingapppro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnorix.meetingapppro.utils.Decompress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DecompressTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void folderWithSubfolderGoesToZipAndBackUnchanged() throws Exception {
        File source = temp.newFolder("notes");
        // mkdirs also creates audio, so the tree has one file at the top, one file a level down
        // and an empty folder beside it.
        new File(source, "audio/empty").mkdirs();
        Files.write(new File(source, "minutes.txt").toPath(), "Agreed".getBytes());
        Files.write(new File(source, "audio/a.m4a").toPath(), new byte[]{1, 2, 3});
        File zip = new File(temp.getRoot(), "notes.zip");

        assertTrue(Decompress.backupfolder(source, zip));
        File restored = temp.newFolder("restored");
        assertTrue(Decompress.unzip(zip, restored));
        assertArrayEquals("Agreed".getBytes(), Files.readAllBytes(new File(restored, "minutes.txt").toPath()));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(restored, "audio/a.m4a").toPath()));
        assertTrue(new File(restored, "audio/empty").isDirectory());
    }

    @Test
    public void entryLeavingTheTargetFolderIsRefused() throws Exception {
        File zip = new File(temp.getRoot(), "evil.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Resolved against target, this name points into the temporary root, which is target's
            // parent; the last assertion checks that nothing lands there.
            out.putNextEntry(new ZipEntry("../outside.txt"));
            out.write(1);
            out.closeEntry();
        }
        File target = temp.newFolder("target");
        assertFalse(Decompress.unzip(zip, target));
        assertFalse(new File(temp.getRoot(), "outside.txt").exists());
    }
}
