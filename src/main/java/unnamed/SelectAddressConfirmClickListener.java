/*
 * Collects every selected position from the activity's list, joining titles with full-width commas
 * and job ids with ASCII commas. It then opens SelectLuckyMoneyNumberActivity with the joined
 * titles, the joined ids and the count. If nothing is selected, it shows a toast instead.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import dy.bean.PositionItem;
import dy.dz.SelectAddressActivity;
import dy.dz.SelectLuckyMoneyNumberActivity;

import java.util.ArrayList;

public class SelectAddressConfirmClickListener implements View.OnClickListener {
	final SelectAddressActivity activity;
	public SelectAddressConfirmClickListener(SelectAddressActivity selectAddressActivity) {
		activity=selectAddressActivity;
	}

	@Override
	public void onClick(View v) {
		String title="";
		String job_id="";
		int count=0;
		for (PositionItem item:(ArrayList<PositionItem>) SelectAddressActivity.getPositionList(activity)){
			if (item.isSelect){
				title+=item.job_title+"，";
				job_id+=item.job_id+",";
				count+=1;
			}
		}
		
		// Each selected item adds at least a comma, so title is empty only when none is selected;
		// picks A and B with ids 1 and 2 give "A，B" and "1,2".
		if (TextUtils.isEmpty(title)){
			Toast.makeText(activity, "请至少选择一个职位", Toast.LENGTH_SHORT).show();
		}else{
			title=title.substring(0, title.length()-1);		//去逗号
			job_id=job_id.substring(0, job_id.length()-1);	//去逗号
			Log.i("aab", "title = "+title);
			Log.i("aab", "job_id = "+job_id);
			Intent intent=new Intent(activity, SelectLuckyMoneyNumberActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("jobId", job_id);
			intent.putExtra("count", count);
			activity.startActivity(intent);
		}
	}

}
