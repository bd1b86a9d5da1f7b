/*
 * Copies one file into a directory, creating the directory first when needed.
 */
package fileio;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies a file into a folder under its own name.
 */
public class FileCopier {

    public static void copyFileToDirectory(File source, File destDir) throws IOException {
        // A destDir that exists as a plain file fails both tests and throws.
        if (!destDir.isDirectory() && !destDir.mkdirs()) {
            throw new IOException("Cannot create " + destDir);
        }
        Files.copy(source.toPath(), new File(destDir, source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
