/*
 * Finishes the candidate list screen when its close control is clicked; nothing is saved or reset
 * first.
 */
package unnamed;

import android.view.View;

import dy.dz.CandidateActivity;

//“简历列表”的关闭按钮点击事件
public class CandidateCloseListener implements View.OnClickListener
{
	final CandidateActivity activity;
    public CandidateCloseListener(CandidateActivity paramCandidateActivity)
    {
        activity = paramCandidateActivity;
    }

    @Override
    public void onClick(View paramView)
    {
       activity.finish();
    }
}
