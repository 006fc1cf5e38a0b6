/*
 * Queries the MediaStore for external JPEG, PNG and GIF images and builds one folder entry for
 * each distinct parent directory, holding that folder's first image path and its image count.
 * Paths and directories seen before are skipped through the activity's scanned-path and
 * scanned-dir sets. The running total and the largest folder are written back to the activity, and
 * an all-images entry is put at the front of the folder list. Finally the path set is cleared and
 * message 272 is sent to the activity's handler, so the folder list and totals are complete by the
 * time that message is posted.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import dy.job.EditPhotoSelectActivity;
import dy.view.ImageFloder;

import java.io.File;

public class ImageScanTask implements Runnable {
    final EditPhotoSelectActivity activity;

    public ImageScanTask(EditPhotoSelectActivity activity) {
        this.activity = activity;
    }

    public void run() {
        ImageFloder allImage = new ImageFloder();
        allImage.setDir("/所有图片");
        // The query fills its three MIME_TYPE placeholders from the three selection args and sorts
        // by DATE_MODIFIED with no direction given, which SQL treats as ascending.
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = activity.getContentResolver();
        // 只查询jpeg、png和gif的图片
        Cursor cursor = mContentResolver.query(mImageUri, null,
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?"
                        + " or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png", "image/gif"}, MediaStore.Images.Media.DATE_MODIFIED);
        Log.e("TAG", cursor.getCount() + "");
        String firstImage = null;
        String fImage = null;
        while (cursor.moveToNext()) {
            // 获取图片的路径
            String path = cursor.getString(cursor
                    .getColumnIndex(MediaStore.Images.Media.DATA));
            // A path seen before is skipped entirely, so it counts neither toward firstImage nor
            // toward any folder.
            if (!EditPhotoSelectActivity.getScannedPaths(activity).contains(path)) {
                // 过滤掉已扫描的图片
                EditPhotoSelectActivity.getScannedPaths(activity).add(path);
                Log.e("TAG", path);
                if (fImage == null)
                    fImage = path;
                // firstImage ends up as the first new path in cursor order and becomes the cover
                // of the all-images entry.
                if (firstImage == null)
                    firstImage = path;

                // 获取该图片的父路径名
                File parentFile = new File(path).getParentFile();
                // A path with no parent is skipped here, but only after it has already been
                // recorded as scanned.
                if (parentFile == null)
                    continue;
                String dirPath = parentFile.getAbsolutePath();
                ImageFloder imageFloder;
                // 利用一个HashSet防止多次扫描同一个文件夹
                if (EditPhotoSelectActivity.getScannedDirs(activity).contains(dirPath))
                    continue;
                // Reaching this line means the directory is new, so only the first image met in a
                // directory creates its entry and becomes its cover.
                EditPhotoSelectActivity.getScannedDirs(activity).add(dirPath);
                imageFloder = new ImageFloder();
                imageFloder.setDir(dirPath);
                imageFloder.setFirstImagePath(path);
                int picSize = 0;
                try {
                    // The count comes from listing the directory through ImageFileFilter, not from
                    // the cursor rows. If list returns null or anything throws, the catch leaves
                    // the count at 0.
                    picSize = parentFile.list(new ImageFileFilter(this)).length; //长度为文件个数
                } catch (Exception e) {
                    Log.e("aab", e.toString());
                    Cursor c = cursor;
                    picSize = 0;
                }
                // The total adds up the per-folder counts, so folders of 4 and 7 give 11 for the
                // all-images entry.
                EditPhotoSelectActivity.setTotalCount(activity, EditPhotoSelectActivity.getTotalCount(activity) + picSize);
                imageFloder.setCount(picSize);
                EditPhotoSelectActivity.getFolders(activity).add(imageFloder);
                // The comparison is strictly greater, so on a tie the folder found first stays the
                // largest.
                if (picSize > EditPhotoSelectActivity.getMaxFolderCount(activity)) {
                    EditPhotoSelectActivity.setMaxFolderCount(activity, picSize);
                    EditPhotoSelectActivity.setLargestFolderDir(activity, parentFile);
                }
            }
        }
        cursor.close();
        // 置HashSet为空
        EditPhotoSelectActivity.setScannedPaths(activity, null);
        allImage.setFirstImagePath(firstImage);
        allImage.setCount(EditPhotoSelectActivity.getTotalCount(activity));
        // Inserted at index 0 after the loop, so it comes before every directory entry.
        EditPhotoSelectActivity.getFolders(activity).add(0, allImage);
        //通知Handler扫描图片完成
        EditPhotoSelectActivity.getHandler(activity).sendEmptyMessage(272);
    }
}
