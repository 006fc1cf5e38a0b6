/*
 * Shows either the candidate list or its empty state from a resume reply. A non-empty list shows
 * the list layout and hands the reply to the activity for display. A null reply, null data, a null
 * list or an empty list each show the empty layout.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.AllResumeResp;
import dy.dz.CandidateActivity;

//候选人信息列表的处理
public class CandidateListHandler extends Handler
{
	final CandidateActivity activity;

    public CandidateListHandler(CandidateActivity paramCandidateActivity)
    {
        activity = paramCandidateActivity;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
        super.handleMessage(paramMessage);
        AllResumeResp resumeResp = (AllResumeResp)paramMessage.obj;
        if(resumeResp != null && resumeResp.data != null)
        {
            // Every branch sets both layouts, one visible and one gone, so the screen never shows
            // both at once.
            if(resumeResp.data.list != null && resumeResp.data.list.size() > 0)
            {
                CandidateActivity.getListLayout(activity).setVisibility(View.VISIBLE);
                CandidateActivity.getEmptyLayout(activity).setVisibility(View.GONE);
                CandidateActivity.showResumes(activity, resumeResp);
            } else
            {
                CandidateActivity.getListLayout(activity).setVisibility(View.GONE);
                CandidateActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
            }
        } else
        {
            CandidateActivity.getListLayout(activity).setVisibility(View.GONE);
            CandidateActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
        }
    }
}
