/*
 * If the activity has a selected goods entry, opens PayDetailActivity with that entry's goods_id
 * and the jobId extra passed on from this activity's own intent. Otherwise it shows a toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import dy.activity.PayDetailActivity;
import dy.dz.SelectLuckMoneyActivity;

public class SelectLuckMoneyConfirmClickListener implements View.OnClickListener {
	final SelectLuckMoneyActivity activity;
	public SelectLuckMoneyConfirmClickListener(SelectLuckMoneyActivity selectLuckMoneyActivity) {
		activity=selectLuckMoneyActivity;
	}

	@Override
	public void onClick(View v) {
		if (SelectLuckMoneyActivity.getSelectedGoods(activity)!=null){
			Intent intent=new Intent(activity,PayDetailActivity.class);
			// A missing jobId extra is forwarded as null.
			intent.putExtra("jobId", activity.getIntent().getStringExtra("jobId"));	//职位ID
			intent.putExtra("goods_id", SelectLuckMoneyActivity.getSelectedGoods(activity).goods_id);						//套餐标识
			activity.startActivity(intent);
		}else{
			Toast.makeText(activity, "请选择一个套餐", Toast.LENGTH_SHORT).show();
		}
	}
}
