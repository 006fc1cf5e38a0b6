/*
 * Shows recommended apps as grid cells, each with a title, a progress bar and an action button
 * whose label depends on t_install. It also runs each app's download and install.
 * handleNotInstalled sets state 2 and downloads into the app's external files dir as
 * "<title>.apk". Every download callback updates the item and then posts a refresh to the
 * main-thread handler. Finishing sets state 3 and opens the installer on that file, and cancelling
 * sets state 4. The handle methods are static and take the adapter.
 */
package dy.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import dy.bean.AppsItem;
import dy.download.DownloadUtils;
import dy.job.R;
import dy.util.MentionUtil;
import unnamed.GridItemClickListener;
import unnamed.GridViewHolder;

/**
 * 推荐应用格子。t_install：0/4 未安装，1 已安装，2 下载中，3 已下载
 */
public class GridAdapter extends BaseAdapter {

    /**
     * Indexed by t_install. States 0 and 4 share the first label, and 1, 2 and 3 follow in order.
     */
    private static final String[] ACTIONS = {"下载", "已安装", "下载中", "安装", "下载"};

    public List<AppsItem> items;
    private Context context;
    /**
     * Bound to the main looper, so posted refreshes run on the main thread whatever thread the
     * download callbacks use.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public GridAdapter(Context context, List<AppsItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The download and the install intent both build the path here, so they always agree. Apps
     * with the same title share one file.
     */
    private File apkFile(AppsItem item) {
        return new File(context.getExternalFilesDir(null), item.title + ".apk");
    }

    public static void handleNotInstalled(final GridAdapter adapter, final AppsItem item) {
        // State and progress are reset and the grid is redrawn before the download starts, so the
        // bar appears at 0 right away. The direct notifyDataSetChanged call means this must run on
        // the main thread.
        item.t_install = 2;
        item.progress = 0;
        adapter.notifyDataSetChanged();
        DownloadUtils.start(adapter.context, adapter.apkFile(item), item.url, new DownloadUtils.DownloadListener() {
            @Override
            public void onStart(int total) {
            }

            @Override
            public void onProgress(int progress, float percent) {
                // Truncated for the progress bar, e.g. 42.7 becomes 42.
                item.progress = (int) percent;
                adapter.handler.post(adapter::notifyDataSetChanged);
            }

            @Override
            public void onFinish() {
                // Both fields are set before posting, so the refresh inside handleDownloaded
                // already shows the state-3 label and a full bar.
                item.t_install = 3;
                item.progress = 100;
                adapter.handler.post(() -> handleDownloaded(adapter, item));
            }

            @Override
            public void onCancel() {
                // State 4 gets the same label as 0, and the progress bar is hidden again.
                item.t_install = 4;
                adapter.handler.post(adapter::notifyDataSetChanged);
            }
        });
    }

    /**
     * Only shows a toast and leaves the item unchanged.
     */
    public static void handleInstalled(GridAdapter adapter, AppsItem item) {
        MentionUtil.showToast(adapter.context, item.title + "已安装");
    }

    /**
     * Only shows a toast. The running download and the item state are left as they are.
     */
    public static void handleDownloading(GridAdapter adapter, AppsItem item) {
        MentionUtil.showToast(adapter.context, item.title + "正在下载");
    }

    public static void handleDownloaded(GridAdapter adapter, AppsItem item) {
        adapter.notifyDataSetChanged();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(adapter.apkFile(item)), "application/vnd.android.package-archive");
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_app, parent, false);
            holder = new GridViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.grid_app_title);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.grid_app_progress);
            holder.actionButton = (Button) convertView.findViewById(R.id.grid_app_action);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        AppsItem item = items.get(position);
        holder.titleView.setText(item.title);
        holder.progressBar.setProgress(item.progress);
        // Progress is always written but only shown in state 2, so switching to state 2 needs just
        // a redraw.
        holder.progressBar.setVisibility(item.t_install == 2 ? View.VISIBLE : View.GONE);
        // A t_install outside 0 to 4 gets an empty label instead of an index error.
        holder.actionButton.setText(item.t_install >= 0 && item.t_install < ACTIONS.length ? ACTIONS[item.t_install] : "");
        // Replaced on each bind so the button acts on the current position after recycling.
        holder.actionButton.setOnClickListener(new GridItemClickListener(this, position));
        return convertView;
    }
}
