/*
 * Renders a job-detail response onto the position details screen when a message reaches this
 * handler. handleMessage first stores the response in the activity and then reads it back through
 * the activity's static accessors. It fills in the nearby-person count, the urgency labels and the
 * ten-bar urgency meter, the statistics counters and, on the first detail load only, the welfare
 * tags. Two flags kept in the activity steer this work: one makes loadInitialData run once, and
 * the other limits welfare tag rendering to the first successful response and is cleared at the
 * end. A response whose code is not 1 is stored but changes nothing on screen.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.text.style.StyleSpan;

import dy.bean.merchantlist.JobDetailResp;
import dy.dz.PositionDetailsActivity;

/**
 * Handler bound to one PositionDetailsActivity. Each Message.obj must be a JobDetailResp, and all
 * the work goes through the activity's static getters and setters.
 */
public class PositionDetailHandler extends Handler
{
  /**
   * Screen whose views and state this handler reads and updates; it is set once, in the
   * constructor.
   */
  final PositionDetailsActivity activity;

  /**
   * The no-argument Handler constructor binds to the calling thread's Looper, so the view updates
   * in handleMessage need this object to be built on the UI thread.
   */
  public PositionDetailHandler(PositionDetailsActivity paramPositionDetailsActivity)
  {
    this.activity = paramPositionDetailsActivity;
  }

  @Override
  @TargetApi(16)
  public void handleMessage(Message paramMessage)
  {
    // The response is stored before anything else because every later step reads it back from the
    // activity. It stays stored even when the code check below returns early.
    PositionDetailsActivity.setJobDetailResp(this.activity, (JobDetailResp)paramMessage.obj);
    // Only code 1 counts as success; any other value leaves every view as the previous response
    // left it.
    if (PositionDetailsActivity.getJobDetailResp(this.activity).code != 1)
      return;
    // The count row is shown only when jobDetail exists and nearPersonHead is a non-empty string
    // whose integer value is above zero. The isEmpty test runs first, so parseInt is never given
    // null or an empty string. Example: "0" hides the row and "3" shows it.
    if ((PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail != null) && (!TextUtils.isEmpty(PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.nearPersonHead)) && (Integer.parseInt(PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.nearPersonHead) > 0))
    {
      // A fixed unit suffix is appended, so "3" is shown as "3个".
      PositionDetailsActivity.getNearPersonCountText(this.activity).setText(PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.nearPersonHead + "个");
      PositionDetailsActivity.getNearPersonLayout(this.activity).setVisibility(View.VISIBLE);
    }
    else
    {
      // This branch covers a missing jobDetail, an empty value, and any count of zero or less.
      PositionDetailsActivity.getNearPersonLayout(this.activity).setVisibility(View.GONE);
    }
    // Every step that reads jobDetail fields sits inside this check; the statistics block further
    // down runs whether or not it passes.
    if (PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail != null)
    {
      // The position id is stored before the one-time load below is triggered, so it is already
      // set when that call runs.
      PositionDetailsActivity.setPositionId(this.activity, PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.position_id);
      // The flag is set to true before loadInitialData is called, so any later response that
      // reaches this point skips the call while the flag stays set.
      if (!PositionDetailsActivity.isInitialLoadDone(this.activity))
      {
        PositionDetailsActivity.setInitialLoadDone(this.activity, true);
        PositionDetailsActivity.loadInitialData(this.activity);
      }
      // Only the value 1 changes the t2 label and icon; other values leave whatever an earlier
      // response set there.
      if (PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.is_canWeight_t2 == 1)
      {
        PositionDetailsActivity.getUrgentT2Text(this.activity).setText("今日已加急");
        PositionDetailsActivity.getUrgentT2Icon(this.activity).setImageDrawable(this.activity.getResources().getDrawable(R.drawable.urgent_t2_done));
      }
      // The t1 label and icon follow the same rule, checked independently of t2.
      if (PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.is_canWeight_t1 == 1)
      {
        PositionDetailsActivity.getUrgentT1Text(this.activity).setText("今日已加急");
        PositionDetailsActivity.getUrgentT1Icon(this.activity).setImageDrawable(this.activity.getResources().getDrawable(R.drawable.urgent_t1_done));
      }
      // Title and subtitle are overwritten on every successful response with jobDetail present,
      // unlike the urgent labels above.
      PositionDetailsActivity.getTitleText(this.activity).setText(PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.title);
      PositionDetailsActivity.getSubtitleText(this.activity).setText(PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.subtitle);
      // This plain-number text is replaced a few lines later by the styled version built from the
      // same weight.
      PositionDetailsActivity.getWeightText(this.activity).setText(String.valueOf(PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight));
      // The label is followed by a space and the weight. For weight 350 the string is "紧急度 350",
      // seven characters long.
      SpannableString localSpannableString = new SpannableString("紧急度 " + PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight);
      // Each span starts one past the index of "度". For "紧急度 350" that index is 2, so every span
      // covers positions 3 to 7, the space and the digits, while the label keeps its default look.
      localSpannableString.setSpan(new ForegroundColorSpan(this.activity.getResources().getColor(R.color.weight_value)), 1 + localSpannableString.toString().indexOf("度"), localSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // Style value 1 is Typeface.BOLD, so the number is drawn bold. Its INCLUSIVE_EXCLUSIVE flag
      // differs from the other two spans only for text inserted at the span start, which cannot
      // happen because the text of a SpannableString is fixed.
      localSpannableString.setSpan(new StyleSpan(1), 1 + localSpannableString.toString().indexOf("度"), localSpannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      // The second argument, true, makes 25 a size in density-independent pixels rather than raw
      // pixels.
      localSpannableString.setSpan(new AbsoluteSizeSpan(25, true), 1 + localSpannableString.toString().indexOf("度"), localSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The styled label and value replace the plain number set above.
      PositionDetailsActivity.getWeightText(this.activity).setText(localSpannableString);
      // The weight title is copied straight from the response, next to the styled weight.
      PositionDetailsActivity.getWeightTitleText(this.activity).setText(PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weightTitle);
      // Each 100 points of urgency lights up one more level bar
      if (PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight <= 100)
      {
        // A weight of 100 or less, including zero or negative values, lights only the first bar,
        // so the meter never shows fully empty. Every branch writes all ten views, which turns off
        // bars left lit by an earlier response with a higher weight.
        PositionDetailsActivity.getWeightLevelView1(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_1));
        PositionDetailsActivity.getWeightLevelView2(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView3(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView4(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView5(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView6(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView7(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView8(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView9(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView10(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
      }
      else if ((PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight >= 101) && (PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight <= 200))
      {
        // A weight of 101 to 200 lights two bars. A lit bar N always uses its own colour,
        // weight_level_N, and unlit bars use weight_level_off.
        PositionDetailsActivity.getWeightLevelView1(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_1));
        PositionDetailsActivity.getWeightLevelView2(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_2));
        PositionDetailsActivity.getWeightLevelView3(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView4(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView5(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView6(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView7(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView8(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView9(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView10(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
      }
      else if ((PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight >= 201) && (PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight <= 300))
      {
        // A weight of 201 to 300 lights three bars. Example: weight 250 fails the first two tests
        // and matches here, which leaves bars 4 to 10 off.
        PositionDetailsActivity.getWeightLevelView1(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_1));
        PositionDetailsActivity.getWeightLevelView2(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_2));
        PositionDetailsActivity.getWeightLevelView3(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_3));
        PositionDetailsActivity.getWeightLevelView4(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView5(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView6(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView7(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView8(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView9(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView10(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
      }
      else if ((PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight >= 301) && (PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight <= 400))
      {
        // A weight of 301 to 400 lights four bars; the example weight 350 from the label above
        // lands here.
        PositionDetailsActivity.getWeightLevelView1(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_1));
        PositionDetailsActivity.getWeightLevelView2(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_2));
        PositionDetailsActivity.getWeightLevelView3(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_3));
        PositionDetailsActivity.getWeightLevelView4(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_4));
        PositionDetailsActivity.getWeightLevelView5(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView6(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView7(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView8(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView9(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView10(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
      }
      else if ((PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight >= 401) && (PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight <= 500))
      {
        // A weight of 401 to 500 lights five bars, with bars 6 to 10 off.
        PositionDetailsActivity.getWeightLevelView1(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_1));
        PositionDetailsActivity.getWeightLevelView2(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_2));
        PositionDetailsActivity.getWeightLevelView3(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_3));
        PositionDetailsActivity.getWeightLevelView4(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_4));
        PositionDetailsActivity.getWeightLevelView5(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_5));
        PositionDetailsActivity.getWeightLevelView6(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView7(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView8(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView9(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView10(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
      }
      else if ((PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight >= 501) && (PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight <= 600))
      {
        // A weight of 501 to 600 lights six bars, with bars 7 to 10 off.
        PositionDetailsActivity.getWeightLevelView1(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_1));
        PositionDetailsActivity.getWeightLevelView2(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_2));
        PositionDetailsActivity.getWeightLevelView3(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_3));
        PositionDetailsActivity.getWeightLevelView4(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_4));
        PositionDetailsActivity.getWeightLevelView5(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_5));
        PositionDetailsActivity.getWeightLevelView6(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_6));
        PositionDetailsActivity.getWeightLevelView7(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView8(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView9(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView10(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
      }
      else if ((PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight >= 601) && (PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight <= 700))
      {
        // A weight of 601 to 700 lights seven bars, with bars 8 to 10 off.
        PositionDetailsActivity.getWeightLevelView1(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_1));
        PositionDetailsActivity.getWeightLevelView2(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_2));
        PositionDetailsActivity.getWeightLevelView3(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_3));
        PositionDetailsActivity.getWeightLevelView4(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_4));
        PositionDetailsActivity.getWeightLevelView5(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_5));
        PositionDetailsActivity.getWeightLevelView6(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_6));
        PositionDetailsActivity.getWeightLevelView7(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_7));
        PositionDetailsActivity.getWeightLevelView8(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView9(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView10(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
      }
      else if ((PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight >= 701) && (PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight <= 800))
      {
        // A weight of 701 to 800 lights eight bars, with bars 9 and 10 off.
        PositionDetailsActivity.getWeightLevelView1(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_1));
        PositionDetailsActivity.getWeightLevelView2(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_2));
        PositionDetailsActivity.getWeightLevelView3(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_3));
        PositionDetailsActivity.getWeightLevelView4(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_4));
        PositionDetailsActivity.getWeightLevelView5(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_5));
        PositionDetailsActivity.getWeightLevelView6(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_6));
        PositionDetailsActivity.getWeightLevelView7(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_7));
        PositionDetailsActivity.getWeightLevelView8(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_8));
        PositionDetailsActivity.getWeightLevelView9(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
        PositionDetailsActivity.getWeightLevelView10(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
      }
      else if ((PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight >= 801) && (PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight <= 900))
      {
        // A weight of 801 to 900 lights nine bars, with only bar 10 off.
        PositionDetailsActivity.getWeightLevelView1(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_1));
        PositionDetailsActivity.getWeightLevelView2(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_2));
        PositionDetailsActivity.getWeightLevelView3(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_3));
        PositionDetailsActivity.getWeightLevelView4(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_4));
        PositionDetailsActivity.getWeightLevelView5(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_5));
        PositionDetailsActivity.getWeightLevelView6(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_6));
        PositionDetailsActivity.getWeightLevelView7(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_7));
        PositionDetailsActivity.getWeightLevelView8(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_8));
        PositionDetailsActivity.getWeightLevelView9(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_9));
        PositionDetailsActivity.getWeightLevelView10(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_off));
      }
      else if (PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.weight >= 901)
      {
        // A weight of 901 or more, with no upper limit, lights all ten bars. For whole-number
        // weights the ranges leave no gaps, so each value matches exactly one branch.
        PositionDetailsActivity.getWeightLevelView1(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_1));
        PositionDetailsActivity.getWeightLevelView2(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_2));
        PositionDetailsActivity.getWeightLevelView3(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_3));
        PositionDetailsActivity.getWeightLevelView4(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_4));
        PositionDetailsActivity.getWeightLevelView5(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_5));
        PositionDetailsActivity.getWeightLevelView6(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_6));
        PositionDetailsActivity.getWeightLevelView7(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_7));
        PositionDetailsActivity.getWeightLevelView8(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_8));
        PositionDetailsActivity.getWeightLevelView9(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_9));
        PositionDetailsActivity.getWeightLevelView10(this.activity).setBackgroundColor(this.activity.getResources().getColor(R.color.weight_level_10));
      }
    }
    // Statistics are read even when jobDetail is null. Each of the three counts is a string that
    // is shown as it is unless it matches its empty marker.
    if (PositionDetailsActivity.getJobDetailResp(this.activity).data.statistics != null)
    {
      // A resume count of exactly "0" is shown as a dash in the count_empty colour. equals is
      // called on the literal, so a null count goes to the else branch instead of throwing.
      if ("0".equals(PositionDetailsActivity.getJobDetailResp(this.activity).data.statistics.resume))
      {
        PositionDetailsActivity.getResumeCountText(this.activity).setText("-");
        PositionDetailsActivity.getResumeCountText(this.activity).setTextColor(this.activity.getResources().getColor(R.color.count_empty));
      }
      else
      {
        // This path sets only the text, so a count_empty colour set by an earlier response stays
        // in place.
        PositionDetailsActivity.getResumeCountText(this.activity).setText(PositionDetailsActivity.getJobDetailResp(this.activity).data.statistics.resume);
      }
      // The interview count follows the same rule: "0" becomes a dash in the count_empty colour.
      if ("0".equals(PositionDetailsActivity.getJobDetailResp(this.activity).data.statistics.interview))
      {
        PositionDetailsActivity.getInterviewCountText(this.activity).setText("-");
        PositionDetailsActivity.getInterviewCountText(this.activity).setTextColor(this.activity.getResources().getColor(R.color.count_empty));
      }
      else
      {
        PositionDetailsActivity.getInterviewCountText(this.activity).setText(PositionDetailsActivity.getJobDetailResp(this.activity).data.statistics.interview);
      }
      // The merchant count is tested against "-" rather than "0". A "-" from the response gets the
      // count_empty colour, while "0" is displayed as the digit.
      if ("-".equals(PositionDetailsActivity.getJobDetailResp(this.activity).data.statistics.merchant))
      {
        PositionDetailsActivity.getMerchantCountText(this.activity).setText("-");
        PositionDetailsActivity.getMerchantCountText(this.activity).setTextColor(this.activity.getResources().getColor(R.color.count_empty));
      }
      else
      {
        // Any value other than "-", including null, is passed to setText unchanged.
        PositionDetailsActivity.getMerchantCountText(this.activity).setText(PositionDetailsActivity.getJobDetailResp(this.activity).data.statistics.merchant);
      }
    }
    // Welfare tags are built only while the first-load flag is set. The flag is cleared at the end
    // of this method, so later successful responses leave the tags as first drawn.
    if (PositionDetailsActivity.isFirstDetailLoad(this.activity))
    {
      if ((PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail != null) && (!TextUtils.isEmpty(PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.welfare_tags)))
      {
        // The placeholder is hidden as soon as the tag string is non-empty, before it is split.
        // Example: "a,b，c" becomes "a，b，c" and splits into ["a", "b", "c"].
        PositionDetailsActivity.getNoWelfareView(this.activity).setVisibility(View.GONE);
        // Tags may be separated by ASCII or full-width commas
        String[] arrayOfString = PositionDetailsActivity.getJobDetailResp(this.activity).data.jobDetail.welfare_tags.replaceAll(",", "，").split("，");
        // String.split never returns null, but it can return an empty array. A value made only of
        // commas, such as ",", splits to length 0 because trailing empty strings are dropped, so
        // no tags are shown and the placeholder stays hidden. A leading comma yields an empty
        // first tag.
        if ((arrayOfString != null) && (arrayOfString.length > 0))
          PositionDetailsActivity.showWelfareTags(this.activity, arrayOfString);
      }
      else
      {
        PositionDetailsActivity.getNoWelfareView(this.activity).setVisibility(View.VISIBLE);
      }
    }
    // This line is reached only after a code-1 response, so a failed first response keeps the flag
    // set and the next successful one still draws the tags.
    PositionDetailsActivity.setFirstDetailLoad(this.activity, false);
  }
}
