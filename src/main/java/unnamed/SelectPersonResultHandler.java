/*
 * Handles the card-list response for SelectPersonFragment. When success is 1 and there are
 * entries, it copies each entry into a new CardListItem, appends it to the fragment's person items
 * and fills the person list view. A success of 1 with no entries shows the no-person view and
 * message. A success of 3 shows the no-person view only, and other codes change nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.CardListItem;
import dy.bean.CardListResp;
import dy.dz.fragment.SelectPersonFragment;

public class SelectPersonResultHandler extends Handler {
    final SelectPersonFragment fragment;

    public SelectPersonResultHandler(SelectPersonFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void handleMessage(Message msg) {
        // The response is stored before the checks, so the fragment holds the latest response
        // whatever its code.
        fragment.setCardListResult((CardListResp) msg.obj);
        if (fragment.getCardListResult().success == 1) {
            if (fragment.getCardListResult().list != null
                    && fragment.getCardListResult().list
                    .size() > 0) {
                fragment.getNoPersonView().setVisibility(
                        View.GONE);
                fragment.getSearchLayout().setVisibility(View.GONE);
                fragment.getPersonListView().setVisibility(View.VISIBLE);
                // Items are appended and the person items are not cleared here, so two responses
                // of 2 entries each leave 4 items.
                for (int i = 0; i < fragment.getCardListResult().list.size(); i++) {
                    // A new CardListItem per entry keeps the list elements distinct. After the
                    // loop, the current person is the copy of the last entry.
                    fragment.setCurrentPerson(new CardListItem());
                    fragment.getCurrentPerson().user_id = fragment.getCardListResult().list.get(
                            i).user_id;
                    fragment.getCurrentPerson().true_name = fragment.getCardListResult().list.get(
                            i).true_name;
                    fragment.getCurrentPerson().nick_name = fragment.getCardListResult().list.get(
                            i).nick_name;
                    fragment.getCurrentPerson().gender = fragment.getCardListResult().list.get(
                            i).gender;
                    fragment.getCurrentPerson().age = fragment.getCardListResult().list.get(
                            i).age;
                    fragment.getCurrentPerson().lat = fragment.getCardListResult().list.get(
                            i).lat;
                    fragment.getCurrentPerson().lng = fragment.getCardListResult().list.get(
                            i).lng;
                    fragment.getCurrentPerson().logo = fragment.getCardListResult().list.get(
                            i).logo;
                    fragment.getCurrentPerson().position_title = fragment.getCardListResult().list
                            .get(i).position_title;
                    fragment.getCurrentPerson().resume_logo = fragment.getCardListResult().list
                            .get(i).resume_logo;
                    fragment.getCurrentPerson().dist = fragment.getCardListResult().list
                            .get(i).dist;
                    fragment.getCurrentPerson().dist_num = fragment.getCardListResult().list
                            .get(i).dist_num;
                    fragment.getCurrentPerson().dist_unit = fragment.getCardListResult().list
                            .get(i).dist_unit;

                    fragment.getPersonItems().add(fragment.getCurrentPerson());
                }
                // fillData receives the whole accumulated list once, after all entries are copied.
                fragment.getPersonListView().fillData(
                        fragment.getPersonItems());
            } else {

                fragment.getNoPersonView().setVisibility(View.VISIBLE);
                fragment.getPersonListView().setVisibility(
                        View.GONE);
                fragment.getNoPersonText().setText("附近暂时没有可选择的人");
                // The search layout is hidden in both success-1 branches.
                fragment.getSearchLayout().setVisibility(View.GONE);
            }
        } else if (fragment.getCardListResult().success == 3) {
            // Code 3 changes only these two views and leaves the no-person text and search layout
            // as they were.
            fragment.getNoPersonView().setVisibility(
                    View.VISIBLE);
            fragment.getPersonListView().setVisibility(
                    View.GONE);
        }

    }

}
