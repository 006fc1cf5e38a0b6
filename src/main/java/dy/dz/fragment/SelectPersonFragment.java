/*
 * Presents nearby people as a swipeable card stack and reports each swipe to the server.
 * onCreateView wires the panel's listener and requests the first page through loadPersons. The
 * listener asks for the next page when the shown card is the third from the end, and it posts an
 * interest status for each card that vanishes. List replies go to listHandler and swipe replies go
 * to interestHandler, both built with this fragment. The getters and setters expose the views, the
 * shared personItems list and the last response.
 */
package dy.dz.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dy.bean.BaseBean;
import dy.bean.CardListItem;
import dy.bean.CardListResp;
import dy.card.CardSlidePanel;
import dy.controller.CommonController;
import dy.job.R;
import dy.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.SelectPersonBaseHandler;
import unnamed.SelectPersonResultHandler;

/** The people nearby as a stack of cards: swiped left is "not interested", right is "liked"; more are loaded near the end. */
public class SelectPersonFragment extends Fragment {

    private CardSlidePanel personListView;
    private View noPersonView, searchLayout;
    private TextView noPersonText;
    private CardListResp cardListResult;
    private CardListItem currentPerson;
    /**
     * onCardVanish looks up the swiped person by the panel's card index, so this list is read as
     * being in the panel's order; the list object itself is final and shared through
     * getPersonItems.
     */
    private final List<CardListItem> personItems = new ArrayList<CardListItem>();
    /**
     * Only onShow changes this, by incrementing it, and it is never reset here, so a rebuilt
     * view's first loadPersons asks for the last page reached rather than page 1.
     */
    private int pageId = 1;
    private final Handler listHandler = new SelectPersonResultHandler(this);
    private final Handler interestHandler = new SelectPersonBaseHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_person, container, false);
        personListView = (CardSlidePanel) view.findViewById(R.id.image_slide_panel);
        noPersonView = view.findViewById(R.id.rl_no_person);
        noPersonText = (TextView) view.findViewById(R.id.tv_no_person);
        searchLayout = view.findViewById(R.id.ll_search);
        personListView.setCardSwitchListener(new CardSlidePanel.CardSwitchListener() {
            @Override
            public void onShow(int index) {
                // Prefetch trigger: with 10 items, showing index 7 bumps pageId and requests more.
                // It fires only on that exact index, so with fewer than 3 items (target index
                // below 0) no next page is ever requested.
                if (index == personItems.size() - 3) {
                    pageId++;
                    loadPersons();
                }
            }

            @Override
            public void onCardVanish(int index, int type) {
                LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                // The company id is read from preferences on every swipe and sent as from_user_id;
                // the swiped card's own user_id is the target.
                params.put("from_user_id", SharedPreferenceUtil.getInfoString(getActivity(), "companyid"));
                params.put("user_id", personItems.get(index).user_id);
                // Only type 1 sends status "1"; every other type value, not just one, sends "2".
                params.put("status", type == 1 ? "1" : "2");
                params.put("channel_type", getString(R.string.channeltype));
                // Sent without a progress dialog; the reply is parsed as BaseBean and delivered to
                // interestHandler.
                CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/company/addInterestResume", params,
                        getActivity(), interestHandler, BaseBean.class);
            }

            @Override
            public void onItemClick(View cardView, int index) {
            }
        });
        loadPersons();
        return view;
    }

    private void loadPersons() {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("company_id", SharedPreferenceUtil.getInfoString(getActivity(), "companyid"));
        params.put("pageId", "" + pageId);
        params.put("channel_type", getString(R.string.channeltype));
        // Unlike the swipe report, this uses the post with a progress dialog; the reply is parsed
        // as CardListResp and handed to listHandler.
        CommonController.getInstance().post("http://api.recruit.example/company/showNearbyUser", params, getActivity(), listHandler, CardListResp.class);
    }

    public CardListResp getCardListResult() {
        return cardListResult;
    }

    public void setCardListResult(CardListResp resp) {
        cardListResult = resp;
    }

    public CardListItem getCurrentPerson() {
        return currentPerson;
    }

    public void setCurrentPerson(CardListItem item) {
        currentPerson = item;
    }

    public List<CardListItem> getPersonItems() {
        return personItems;
    }

    public CardSlidePanel getPersonListView() {
        return personListView;
    }

    public View getNoPersonView() {
        return noPersonView;
    }

    public TextView getNoPersonText() {
        return noPersonText;
    }

    public View getSearchLayout() {
        return searchLayout;
    }
}
