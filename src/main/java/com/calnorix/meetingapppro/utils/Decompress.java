package com.calnorix.meetingapppro.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.Deque;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class Decompress {
    /**
     * Returns false on any failure; entries written before the failure remain on disk.
     */
    public static boolean unzip(File fileName, File fileOutput) {
        // Open the ZIP file; the try closes it, and the entry streams opened from it, whatever
        // the outcome
        try (ZipFile zf = new ZipFile(fileName)) {

            // Extract the ZIP file
            Enumeration<?> entries = zf.entries();
            // Canonical form resolves ".." and symbolic links, so the containment check below
            // compares real locations.
            String outputPath = fileOutput.getCanonicalPath();

            while (entries.hasMoreElements()) {
                // Get the element
                ZipEntry ze = (ZipEntry) entries.nextElement();

                // Create a file on disk with the name which is same
                // above
                File theFile = new File(fileOutput, ze.getName());

                // Refuse entries that would land outside the output folder
                String entryPath = theFile.getCanonicalPath();
                // The separator suffix prevents a sibling folder such as "out2" from passing as
                // inside "out".
                if (!entryPath.equals(outputPath) && !entryPath.startsWith(outputPath + File.separator)) {
                    throw new IOException("Zip entry outside of target folder: " + ze.getName());
                }

                if (ze.isDirectory()) {
                    // Make the directories. Notice the mkdirs for extracting
                    // directory
                    theFile.mkdirs();
                } else {
                    // Make the file
                    theFile.getParentFile().mkdirs();
                    InputStream in = zf.getInputStream(ze);
                    copy(in, theFile);
                    in.close();
                }

            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Walks the folder depth-first with a stack; entry names are relative to inputFile, so the
     * root itself is not added as an entry.
     */
    public static boolean backupfolder(File inputFile, File outputZipFile) {
        // The try closes the zip stream, also when an exception aborts the backup; a failure to
        // finish the zip on closing returns false
        try (ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(outputZipFile))) {
            URI base = inputFile.toURI();

            Deque<File> queue = new LinkedList<File>();
            queue.push(inputFile);

            while (!queue.isEmpty()) {

                // listFiles returns null for a folder that cannot be read, which throws here and
                // aborts the whole backup with false.
                for (File kid : queue.pop().listFiles()) {
                    String name = base.relativize(kid.toURI()).getPath();
                    if (kid.isDirectory()) {
                        queue.push(kid);
                        // The trailing slash marks the entry as a directory inside the zip.
                        name = name.endsWith("/") ? name : name + "/";
                        zout.putNextEntry(new ZipEntry(name));
                    } else {
                        zout.putNextEntry(new ZipEntry(name));
                        copy(kid, zout);
                        zout.closeEntry();
                    }
                }
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Copy bytes from an InputStream to an OutputStream.
     *
     * @param input  the InputStream to read from
     * @param output the OutputStream to write to
     * @throws IOException In case of an I/O problem
     */
    private static void copy(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int n = 0;
        // read returns -1 at end of stream; a 0 from read is written harmlessly and the loop
        // continues.
        while ((n = input.read(buffer)) >= 0) {
            output.write(buffer, 0, n);
        }
    }

    private static void copy(File file, OutputStream out) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            copy(in, out);
        } finally {
            in.close();
        }
    }

    private static void copy(InputStream in, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            copy(in, out);
        } finally {
            out.close();
        }
    }
}
