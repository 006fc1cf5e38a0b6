/*
 * Click handler that first dismisses the file browser's delete dialog, then removes the chosen
 * file or folder, reloads the listing, and posts a package-removed event carrying the file to the
 * default EventBus.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import dy.download.AppEvent;
import dy.download.FileDelete;
import dy.job.FileexActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class FileDeleteClickListener implements View.OnClickListener {

    final FileexActivity act;
    final File file;

    public FileDeleteClickListener(FileexActivity act, File file) {
        this.act = act;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        Log.i("tip", "返回应用程序");
        FileexActivity.getDeleteDialog(act).dismiss();
        // Plain files are deleted directly, and anything else, such as a directory, goes through
        // FileDelete.deleteFolder.
        if (file.isFile()) {
            file.delete();
        } else {
            FileDelete.deleteFolder(file);
        }
        act.refresh();
        EventBus.getDefault().post(new AppEvent.OnPkgRemovedEvent(file));
    }


}
