/*
 * Handles a click on the update notice by building the local path of the advertised APK from the
 * external storage root and the version. It then either opens the existing file in the package
 * installer or starts a fresh download from the activity's APK URL, and closes the update notice
 * dialog in every case. A file counts as complete only when its length equals the advertised size.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import dy.activity.SplashActivity;
import dy.bean.AppsItem;

import java.io.File;

public class ApkDownloadClickListener implements View.OnClickListener {
	final SplashActivity activity;
	
	public ApkDownloadClickListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
    	String root_path = Environment.getExternalStorageDirectory().getAbsolutePath();
    	
    	// The path is stored on the activity before it is used; for version 2.1 it becomes
    	// <root>/recruitapp/recruitapp_dy_apk/2.1dy.apk.
    	SplashActivity.setApkPath(activity, root_path + "/recruitapp/recruitapp_dy_apk/" + 
    			SplashActivity.getUpdateResp(activity).list.version + "dy" + ".apk");
    	File f = new File(SplashActivity.getApkPath(activity));
    	boolean flag = f.exists();
    	long size = SplashActivity.getUpdateResp(activity).list.size;
    	
    	// a complete file is installed, a partial one is downloaded again
    	if (flag && size == f.length()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(f), 
					"application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
			activity.startActivity(intent);
    	}else if(flag && size != f.length()){
			// A file of the wrong length is deleted before the new download starts.
			f.delete();
			
			AppsItem downloadItem = new AppsItem();
			downloadItem.url = SplashActivity.getApkUrl(activity);
			downloadItem.title = "店长急聘";
			SplashActivity.startApkDownload(activity, downloadItem);
    	}else{
			AppsItem downloadItem = new AppsItem();
			downloadItem.url = SplashActivity.getApkUrl(activity);
			downloadItem.title = "店长急聘";
			SplashActivity.startApkDownload(activity, downloadItem);
    	}
    	SplashActivity.getUpdateNoticeDialog(activity).dismiss();
	}

}
