/*
 * Browses a folder tree that starts at the "path" extra or at a fixed folder on external storage,
 * one row per entry. openDirectory rebuilds the parallel name and path lists for a folder and sets
 * a new MyAdapter on them, and refresh reruns it on currentPath. Row taps go to
 * FileexItemClickListener. showDeleteDialog opens a MyDialog that runs FileDeleteClickListener,
 * and selectedPath plus the accessors share state with those classes.
 */
package dy.job;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import dy.view.MyDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CloseActivityClickListener3;
import unnamed.FileDeleteClickListener;
import unnamed.FileOpenClickListener;
import unnamed.FileViewHolder;
import unnamed.FileexItemClickListener;
import unnamed.RefreshClickListener2;

/**
 * The app's downloaded files (extra "path", default the app's folder on the card): a folder opens,
 * an .apk installs, a row's button deletes after asking.
 */
public class FileexActivity extends BaseActivity {

    private ListView fileListView;
    /**
     * Index i of fileNames and filePaths describes the same row. openDirectory replaces both lists
     * together, so a reference taken earlier still points at the old folder.
     */
    private List<String> fileNames = new ArrayList<String>();
    private List<String> filePaths = new ArrayList<String>();
    /**
     * The top folder; ".." is never offered here.
     */
    private String rootPath;
    private String currentPath;
    private String selectedPath;
    private MyDialog deleteDialog;

    public static ListView getFileListView(FileexActivity a) {
        return a.fileListView;
    }

    public static List<String> getFileNames(FileexActivity a) {
        return a.fileNames;
    }

    public static List<String> getFilePaths(FileexActivity a) {
        return a.filePaths;
    }

    public static String getSelectedPath(FileexActivity a) {
        return a.selectedPath;
    }

    public static String setSelectedPath(FileexActivity a, String path) {
        return a.selectedPath = path;
    }

    public static MyDialog getDeleteDialog(FileexActivity a) {
        return a.deleteDialog;
    }

    public static void showDeleteDialog(FileexActivity a, File file) {
        // The dialog is kept in deleteDialog so other classes can reach it through
        // getDeleteDialog.
        a.deleteDialog = new MyDialog(a, "提示", "确定删除" + file.getName() + "吗？", new FileDeleteClickListener(a, file));
        a.deleteDialog.show();
    }

    /** Lists a folder, its parent first (as "..") below the starting folder. */
    public static void openDirectory(FileexActivity a, String path) {
        a.currentPath = path;
        a.fileNames = new ArrayList<String>();
        a.filePaths = new ArrayList<String>();
        // Below the root, row 0 is ".." with the parent path, so opening it moves up one level.
        if (!path.equals(a.rootPath)) {
            a.fileNames.add("..");
            a.filePaths.add(new File(path).getParent());
        }
        File[] files = new File(path).listFiles();
        // listFiles returns null when the path is not a readable folder. The list then holds only
        // the ".." row, or nothing at all at the root.
        if (files != null) {
            for (File file : files) {
                a.fileNames.add(file.getName());
                a.filePaths.add(file.getPath());
            }
        }
        // The adapter is built over the new lists; "a.new" makes the given activity its outer
        // instance.
        a.fileListView.setAdapter(a.new MyAdapter(a, a.fileNames, a.filePaths));
    }

    public void refresh() {
        openDirectory(this, currentPath);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.activity_fileex);
    }

    @Override
    public void init() {
        fileListView = (ListView) findViewById(R.id.lv_files);
        findViewById(R.id.iv_back).setOnClickListener(new CloseActivityClickListener3(this));
        findViewById(R.id.tv_refresh).setOnClickListener(new RefreshClickListener2(this));
        fileListView.setOnItemClickListener(new FileexItemClickListener(this));
        rootPath = getIntent().getStringExtra("path");
        if (rootPath == null) {
            // With no extra, the root is the external storage directory plus "/recruitapp".
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/recruitapp";
        }
        openDirectory(this, rootPath);
    }

    /** One row a file: name, size, date and a delete button; ".." has no button. */
    public class MyAdapter extends BaseAdapter {

        public final FileexActivity activity;
        private final List<String> names;
        private final List<String> paths;

        public MyAdapter(FileexActivity activity, List<String> names, List<String> paths) {
            this.activity = activity;
            this.names = names;
            this.paths = paths;
        }

        @Override
        public int getCount() {
            // The count comes from paths; names is built alongside it and has the same length.
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FileViewHolder holder;
            // A new row inflates its views once and keeps them in the tag; a reused row takes them
            // back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_fileex, parent, false);
                holder = new FileViewHolder(this);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_file_name);
                holder.sizeView = (TextView) convertView.findViewById(R.id.tv_file_size);
                holder.dateView = (TextView) convertView.findViewById(R.id.tv_file_date);
                holder.iconView = (ImageView) convertView.findViewById(R.id.iv_file_icon);
                holder.actionButton = (Button) convertView.findViewById(R.id.btn_file_delete);
                convertView.setTag(holder);
            } else {
                holder = (FileViewHolder) convertView.getTag();
            }
            File file = new File(paths.get(position));
            // The parent row is recognised by its name "..", not by its path.
            boolean parentEntry = "..".equals(names.get(position));
            holder.nameView.setText(names.get(position));
            // Integer division: a 1500-byte file shows "1K" and a file under 1024 bytes shows
            // "0K"; folders show no size.
            holder.sizeView.setText(file.isFile() ? file.length() / 1024 + "K" : "");
            holder.dateView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(file.lastModified())));
            holder.iconView.setImageResource(file.isDirectory() ? R.drawable.file_folder : R.drawable.file_plain);
            // The button is hidden only on the ".." row. Its listener is set again on every bind,
            // because a reused view may carry another file's listener.
            holder.actionButton.setVisibility(parentEntry ? View.GONE : View.VISIBLE);
            holder.actionButton.setOnClickListener(new FileOpenClickListener(this, file));
            return convertView;
        }
    }
}
