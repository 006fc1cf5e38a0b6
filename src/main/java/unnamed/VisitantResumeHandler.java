/*
 * Stores the resume preview reply on the visitor activity before checking it, so the stored value
 * is replaced even when the request fails; only a success code of 1 renders the resume.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import dy.bean.MyResumePreviewInfoResp;
import dy.dz.DzVisitantActivity;

public class VisitantResumeHandler extends Handler
{
	DzVisitantActivity activity;

	public VisitantResumeHandler(DzVisitantActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		DzVisitantActivity.setResumeResp(activity, (MyResumePreviewInfoResp) msg.obj);
		if (DzVisitantActivity.getResumeResp(activity).success == 1)
		{
			DzVisitantActivity.showResume(activity, DzVisitantActivity.getResumeResp(activity));
		}
	}
}
