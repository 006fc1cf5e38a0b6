/*
 * Click handler for a file row that asks the file browser to show its delete dialog for that row's
 * file. It reaches the activity through the adapter.
 */
package unnamed;

import android.view.View;

import dy.job.FileexActivity;

import java.io.File;

public class FileOpenClickListener implements View.OnClickListener {

    final FileexActivity.MyAdapter adapter;
    final File file;

    public FileOpenClickListener(FileexActivity.MyAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        FileexActivity.showDeleteDialog(adapter.activity, file);
    }
}
