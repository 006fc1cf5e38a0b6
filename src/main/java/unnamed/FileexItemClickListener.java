/*
 * Item-click handler for the file browser list. It looks up the tapped row's path in the
 * activity's path list and takes one of three branches. A row whose path equals the fixed string
 * in the first test rebuilds the list adapter, and a directory becomes the selected path and is
 * opened. Any other file becomes the selected path and, if it ends in .apk, goes to the system
 * package installer through an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import dy.job.FileexActivity;

import java.io.File;

public class FileexItemClickListener implements AdapterView.OnItemClickListener {

    final FileexActivity activity;

    public FileexItemClickListener(FileexActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(
            AdapterView<?> parent, View view, int position, long id) {
        // position indexes the path list directly, so that list must stay aligned with the rows on
        // screen. On a match, a new adapter is built from the current name and path lists.
        if (FileexActivity.getFilePaths(activity).get(position).toString().equals("!.02un")) {
            FileexActivity.getFileListView(activity).setAdapter(activity.new MyAdapter(activity, FileexActivity.getFileNames(activity)
                    , FileexActivity.getFilePaths(activity)));
        } else if (new File(FileexActivity.getFilePaths(activity).get(position)).isDirectory()) {
            activity.getResources().getDrawable(R.drawable.file_folder);
            // For a directory, the selected path is stored first and then handed to openDirectory.
            FileexActivity.setSelectedPath(activity, FileexActivity.getFilePaths(activity).get(position));
            FileexActivity.openDirectory(activity, FileexActivity.getFilePaths(activity).get(position));
        } else {
            FileexActivity.setSelectedPath(activity, FileexActivity.getFilePaths(activity).get(position));
            // The extension test lowercases the path first, so both Setup.APK and setup.apk match.
            // Any other file only updates the selected path.
            if (FileexActivity.getSelectedPath(activity).toLowerCase().endsWith(".apk")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.fromFile(new File(FileexActivity.getSelectedPath(activity)));
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                activity.startActivity(intent);
            }
        }
    }


}
