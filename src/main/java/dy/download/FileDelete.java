/*
 * Deletes depth-first, children before their folder, because a directory must be empty to be
 * deleted. listFiles is null for a plain file or an unreadable folder, which is then deleted on
 * its own.
 */
package dy.download;

import java.io.File;

/** Deletes a folder with everything in it. */
public class FileDelete {

    public static void deleteFolder(File folder) {
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteFolder(child);
                } else {
                    child.delete();
                }
            }
        }
        folder.delete();
    }
}
