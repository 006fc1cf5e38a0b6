/*
 * Handles the recommended-person response on the handler's thread. A code of 1 with a non-empty
 * list shows the content and footer and hands the response to the fragment. An empty list or any
 * other code instead makes sure the fragment's person list ends with a placeholder, binds or
 * refreshes the adapter, and hides the content, footer and empty views. Both fallback paths run
 * the same steps.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import dy.bean.FriendInfo;
import dy.bean.RecommendPersonResp;
import dy.dz.fragment.RecruitNewFragment;

import java.util.ArrayList;

public class RecommendPersonHandler3 extends Handler {
    final RecruitNewFragment fragment;

    public RecommendPersonHandler3(RecruitNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a RecommendPersonResp, and on code 1 resp.data must be non-null for the
        // list check.
        RecommendPersonResp resp = (RecommendPersonResp) msg.obj;
        if (resp.code == 1) {
            if (resp.data.list != null
                    && resp.data.list.size() > 0) {
                fragment.getContentView().setVisibility(View.VISIBLE);
                fragment.getFooterView().setVisibility(View.VISIBLE);
                fragment.getEmptyView().setVisibility(View.GONE);
                // On this path the handler does not touch the person list or adapter, and
                // setRecommendResult takes the response from here.
                fragment.setRecommendResult(resp);

            } else {

                // The list is created on first use, and an empty response appends a
                // placeholder unless the last row already is one.
                if (fragment.getPersonList() == null) {
                    fragment.setPersonList(new ArrayList<FriendInfo>());
                }
                // an item without user_id is shown as the "get more" row
                if (fragment.getPersonList().isEmpty()
                        || fragment.getPersonList().get(fragment.getPersonList().size() - 1).user_id != null) {
                    FriendInfo addPerson = new FriendInfo();
                    addPerson.user_id = null;
                    fragment.getPersonList().add(addPerson);
                }
                // The adapter is created and attached once; later calls reuse it because it wraps
                // the same list object, and notify it of the change.
                if (fragment.getPersonAdapter() == null) {
                    fragment.setPersonAdapter(new RecommendPersonAdapter2(
                            fragment, fragment.context,
                            R.layout.recruit_recommend_person_item2,
                            fragment.getPersonList()));
                    fragment.getPersonListView().setAdapter(
                            fragment.getPersonAdapter());
                } else {
                    fragment.getPersonAdapter().notifyDataSetChanged();
                }
                // The empty view is hidden as well, so no-result responses show no empty-state
                // view.
                fragment.getContentView().setVisibility(View.GONE);
                fragment.getFooterView().setVisibility(View.GONE);
                fragment.getEmptyView().setVisibility(View.GONE);
            }
        } else {
            // Any code other than 1 takes the same path as an empty list, so a failed request ends
            // in the same state as no results.
            if (fragment.getPersonList() == null) {
                fragment.setPersonList(new ArrayList<FriendInfo>());
            }
            if (fragment.getPersonList().isEmpty()
                    || fragment.getPersonList().get(fragment.getPersonList().size() - 1).user_id != null) {
                FriendInfo addPerson = new FriendInfo();
                addPerson.user_id = null;
                fragment.getPersonList().add(addPerson);
            }
            if (fragment.getPersonAdapter() == null) {
                fragment.setPersonAdapter(new RecommendPersonAdapter2(
                        fragment, fragment.context,
                        R.layout.recruit_recommend_person_item2,
                        fragment.getPersonList()));
                fragment.getPersonListView().setAdapter(
                        fragment.getPersonAdapter());
            } else {
                fragment.getPersonAdapter().notifyDataSetChanged();
            }
            fragment.getContentView().setVisibility(View.GONE);
            fragment.getFooterView().setVisibility(View.GONE);
            fragment.getEmptyView().setVisibility(View.GONE);
        }
    }

}
