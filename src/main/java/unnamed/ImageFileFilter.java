package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** The pictures (jpg, png, jpeg, gif) of a folder that ImageScanTask counts. */
class ImageFileFilter implements FilenameFilter {
    final ImageScanTask task;

    ImageFileFilter(ImageScanTask task) {
        this.task = task;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg") || filename.endsWith(".gif");
    }
}
