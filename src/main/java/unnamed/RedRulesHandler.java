/*
 * Handler that applies the red-packet rules response to the number-selection activity. It stores
 * the response, and when success is 1 sizes the seek bar from the first and last rule, writes four
 * rules into the people and subtitle labels, highlights the first in red, and preselects the first
 * rule's people and formatted price. Any other success value is stored but changes no view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.RedRulesResp;
import dy.dz.SelectLuckyMoneyNumberActivity;

public class RedRulesHandler extends Handler {

    final SelectLuckyMoneyNumberActivity activity;

    public RedRulesHandler(SelectLuckyMoneyNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Stored before the check, and every later read goes back through getRedRules, so the
        // activity's copy is what gets shown.
        SelectLuckyMoneyNumberActivity.setRedRules(activity, (RedRulesResp) msg.obj);
        if (SelectLuckyMoneyNumberActivity.getRedRules(activity).success == 1) {
            int count = SelectLuckyMoneyNumberActivity.getRedRules(activity).list.ruls.size();
            // The last rule's people sets the maximum and the first rule's the start; both strings
            // go through Integer.valueOf, so a non-numeric value throws NumberFormatException.
            SelectLuckyMoneyNumberActivity.getSeekBar(activity).setMaxValues(Integer.valueOf(SelectLuckyMoneyNumberActivity.getRedRules(activity).list.ruls.get(count - 1).people));
            SelectLuckyMoneyNumberActivity.getSeekBar(activity).setCurrentValues(Integer.valueOf(SelectLuckyMoneyNumberActivity.getRedRules(activity).list.ruls.get(0).people));
            SelectLuckyMoneyNumberActivity.getTipsText(activity).setText(SelectLuckyMoneyNumberActivity.getRedRules(activity).list.tips);

            // Rules are read at indexes 0 to 3 directly, so the list must hold at least four
            // entries or get throws IndexOutOfBoundsException.
            SelectLuckyMoneyNumberActivity.getPeopleText1(activity).setText(SelectLuckyMoneyNumberActivity.getRedRules(activity).list.ruls.get(0).people);
            SelectLuckyMoneyNumberActivity.getSubtitleText1(activity).setText(SelectLuckyMoneyNumberActivity.getRedRules(activity).list.ruls.get(0).subtitle);

            SelectLuckyMoneyNumberActivity.getPeopleText2(activity).setText(SelectLuckyMoneyNumberActivity.getRedRules(activity).list.ruls.get(1).people);
            SelectLuckyMoneyNumberActivity.getSubtitleText2(activity).setText(SelectLuckyMoneyNumberActivity.getRedRules(activity).list.ruls.get(1).subtitle);

            SelectLuckyMoneyNumberActivity.getPeopleText3(activity).setText(SelectLuckyMoneyNumberActivity.getRedRules(activity).list.ruls.get(2).people);
            SelectLuckyMoneyNumberActivity.getSubtitleText3(activity).setText(SelectLuckyMoneyNumberActivity.getRedRules(activity).list.ruls.get(2).subtitle);

            SelectLuckyMoneyNumberActivity.getPeopleText4(activity).setText(SelectLuckyMoneyNumberActivity.getRedRules(activity).list.ruls.get(3).people);
            SelectLuckyMoneyNumberActivity.getSubtitleText4(activity).setText(SelectLuckyMoneyNumberActivity.getRedRules(activity).list.ruls.get(3).subtitle);

            // Only the first label pair and the highlight text turn red, matching the first rule
            // being the initial choice.
            SelectLuckyMoneyNumberActivity.getPeopleText1(activity).setTextColor(activity.getResources().getColor(R.color.textRed));
            SelectLuckyMoneyNumberActivity.getSubtitleText1(activity).setTextColor(activity.getResources().getColor(R.color.textRed));
            SelectLuckyMoneyNumberActivity.getHighlightText(activity).setTextColor(activity.getResources().getColor(R.color.textRed));

            SelectLuckyMoneyNumberActivity.getDetailLayout(activity).setVisibility(View.VISIBLE);
            SelectLuckyMoneyNumberActivity.getBottomButton(activity).setBackgroundResource(R.drawable.button_bottom_2);

            SelectLuckyMoneyNumberActivity.getPriceText(activity).setText(SelectLuckyMoneyNumberActivity.getRedRules(activity).list.ruls.get(0).price);
            SelectLuckyMoneyNumberActivity.getDescriptionText(activity).setText(SelectLuckyMoneyNumberActivity.getRedRules(activity).list.ruls.get(0).description);

            // The first rule's price string is parsed to a Double and formatted with the
            // activity's price format to become the total price.
            Double price = Double.valueOf(SelectLuckyMoneyNumberActivity.getRedRules(activity).list.ruls.get(0).price);
            SelectLuckyMoneyNumberActivity.setSelectedPeople(activity, SelectLuckyMoneyNumberActivity.getRedRules(activity).list.ruls.get(0).people);
            SelectLuckyMoneyNumberActivity.setTotalPrice(activity, SelectLuckyMoneyNumberActivity.getPriceFormat(activity).format(price));
            SelectLuckyMoneyNumberActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
        }
    }
}
