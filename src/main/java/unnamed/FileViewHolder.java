/*
 * A plain holder whose view fields the constructor leaves null, so the caller must assign them
 * before use. Only the owning adapter reference is fixed at construction.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import dy.job.FileexActivity;

/**
 * Holds the views of one file list row.
 */
public class FileViewHolder {
    public TextView nameView;
    public TextView sizeView;
    public TextView dateView;
    public ImageView iconView;
    public Button actionButton;

    final FileexActivity.MyAdapter adapter;

    public FileViewHolder(FileexActivity.MyAdapter adapter) {
        this.adapter = adapter;
    }
}
