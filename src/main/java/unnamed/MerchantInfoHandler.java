/*
 * Applies the merchant details reply to the edit screen. The reply is first stored on the
 * activity, then its text fields, address, coordinates, industry id and mgIds are copied into the
 * activity's state and views, and finally two photo lists, headPhotos and hjPhotos, are laid out
 * into fixed view slots chosen by list size. All state, views and image loaders live in the
 * activity and are reached through its static accessors; the handler itself keeps only the
 * activity reference. A failed reply only shows the server's message and changes nothing else.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import dy.bean.GetMerchantResp;
import dy.bean.UpdatePhoto;
import dy.dz.EditMerchantActivity;
import dy.util.Common;

import java.util.ArrayList;

public class MerchantInfoHandler extends Handler {
    /**
     * The activity whose static accessors expose every view, loader and field used below; assigned
     * once in the constructor and never replaced.
     */
    final EditMerchantActivity merchantActivity;

    public MerchantInfoHandler(EditMerchantActivity mActivity) {
        merchantActivity = mActivity;
    }

    /**
     * msg.obj must be a GetMerchantResp, since it is cast without a check. The no-argument Handler
     * constructor ties this handler to the Looper of the thread that creates it, so it has to be
     * created on the UI thread, because every successful branch below changes views.
     */
    @Override
    public void handleMessage(Message msg) {
        // Storing the reply first replaces any earlier one, so every later getResponse call in
        // this method reads this reply, and other code on the activity sees it too.
        EditMerchantActivity.setResponse(merchantActivity, (GetMerchantResp) msg.obj);
        // Any success value other than 1 is a failure; the server's msg is shown and no view or
        // field is touched, so the screen keeps what it showed before.
        if (EditMerchantActivity.getResponse(merchantActivity).success != 1) {
            Toast.makeText(merchantActivity, EditMerchantActivity.getResponse(merchantActivity).msg, Toast.LENGTH_SHORT).show();
        } else {//successed
            // Each text field is written only when the reply value is non-empty, so a null or
            // empty value leaves the view's current text, such as a layout default, in place.
            if (!TextUtils.isEmpty(EditMerchantActivity.getResponse(merchantActivity).list.company_title))
                EditMerchantActivity.getCompanyTitleView(merchantActivity).setText(EditMerchantActivity.getResponse(merchantActivity).list.company_title);
            if (!TextUtils.isEmpty(EditMerchantActivity.getResponse(merchantActivity).list.title))
                EditMerchantActivity.getTitleView(merchantActivity).setText(EditMerchantActivity.getResponse(merchantActivity).list.title);
            // The address is the only text value also kept in activity state, and that state is
            // likewise left untouched when the reply holds no address.
            if (!TextUtils.isEmpty(EditMerchantActivity.getResponse(merchantActivity).list.address)) {
                EditMerchantActivity.setAddress(merchantActivity, EditMerchantActivity.getResponse(merchantActivity).list.address);
                // The view gets the same string that was just stored, so screen and state agree
                // after any reply that carries an address.
                EditMerchantActivity.getAddressView(merchantActivity).setText(EditMerchantActivity.getResponse(merchantActivity).list.address);
            }
            if (!TextUtils.isEmpty(EditMerchantActivity.getResponse(merchantActivity).list.merchant_type))
                EditMerchantActivity.getMerchantTypeView(merchantActivity).setText(EditMerchantActivity.getResponse(merchantActivity).list.merchant_type);

            // Unlike the text fields, the coordinates, industry id and mgIds are copied with no
            // emptiness check, so a reply missing them overwrites earlier values with whatever the
            // reply holds, null included.
            EditMerchantActivity.setLat(merchantActivity, EditMerchantActivity.getResponse(merchantActivity).list.m_lat);
            EditMerchantActivity.setLng(merchantActivity, EditMerchantActivity.getResponse(merchantActivity).list.m_lng);
            // These lines only write to the log under the tag aab; nothing below depends on them.
            Log.i("aab", "1ArgsKeyList.CURRENTLAT=" + EditMerchantActivity.getCurrentLat(merchantActivity));
            Log.i("aab", "1ArgsKeyList.CURRENTLNG=" + EditMerchantActivity.getCurrentLng(merchantActivity));
            // industry_id and mgIds are stored in the activity only; no view is updated from them
            // here.
            EditMerchantActivity.setIndustryId(merchantActivity, EditMerchantActivity.getResponse(merchantActivity).list.industry_id);
            EditMerchantActivity.setMgIds(merchantActivity, EditMerchantActivity.getResponse(merchantActivity).list.mgIds);

            // a photo without photo_id is loaded from a local file path
            EditMerchantActivity.setMerchantItems(merchantActivity, (ArrayList<UpdatePhoto>) EditMerchantActivity.getResponse(merchantActivity).list.headPhotos);
            // A null list and an empty list are treated alike and both take the no-photo layout at
            // the bottom of this block.
            if (EditMerchantActivity.getMerchantItems(merchantActivity) != null
                    && EditMerchantActivity.getMerchantItems(merchantActivity).size() > 0) {
                // -1 is LinearLayout.LayoutParams.MATCH_PARENT, so the container spans the full
                // width; its height is 66dp converted to pixels when photos exist, against 46dp
                // for the empty state, and these params replace any set before.
                android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(-1, Common.dip2px(merchantActivity, 66));
                EditMerchantActivity.getPhotoContainer(merchantActivity).setLayoutParams(lp);
                // Each count from 1 to 3 has its own branch with its own set of loader objects, so
                // slot one may be filled by a different loader depending on how many photos came
                // back. For example, 2 photos use the double loaders A and B for slots one and two
                // and hide slot three.
                if (EditMerchantActivity.getMerchantItems(merchantActivity).size() == 1) {
                    // INVISIBLE, not GONE, keeps the placeholder's space in the layout while the
                    // photos are shown.
                    EditMerchantActivity.getPhotoPlaceholder(merchantActivity).setVisibility(View.INVISIBLE);
                    // An empty url skips loading only; the slot is still made visible below,
                    // showing whatever image the view held before.
                    if (!TextUtils.isEmpty(EditMerchantActivity.getMerchantItems(merchantActivity).get(0).url)) {
                        if (!TextUtils.isEmpty(EditMerchantActivity.getMerchantItems(merchantActivity).get(0).photo_id)) {
                            // getDefaultImageOptions is shared by every load call in this handler,
                            // so a change to it affects all photo slots of both lists.
                            EditMerchantActivity.getSingleRemoteLoader(merchantActivity).displayImage(
                                    EditMerchantActivity.getMerchantItems(merchantActivity).get(0).url, EditMerchantActivity.getPhoto1View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        } else {
                            EditMerchantActivity.getSingleLocalLoader(merchantActivity).displayImage(
                                    "file://" + EditMerchantActivity.getMerchantItems(merchantActivity).get(0).url, EditMerchantActivity.getPhoto1View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        }
                    }
                    // Visibility is set after the load call, and unused slots are set to GONE so
                    // they take no space; this also hides slots left visible by an earlier, larger
                    // reply.
                    EditMerchantActivity.getPhoto1View(merchantActivity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getPhoto2View(merchantActivity).setVisibility(View.GONE);
                    EditMerchantActivity.getPhoto3View(merchantActivity).setVisibility(View.GONE);
                } else if (EditMerchantActivity.getMerchantItems(merchantActivity).size() == 2) {
                    EditMerchantActivity.getPhotoPlaceholder(merchantActivity).setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(EditMerchantActivity.getMerchantItems(merchantActivity).get(0).url)) {
                        // These logs print the first photo's url and photo_id before the choice
                        // between remote and local loading; they change nothing.
                        Log.i("aab", "merchantItems.get(0).url = " + EditMerchantActivity.getMerchantItems(merchantActivity).get(0).url);
                        Log.i("aab", "merchantItems.get(0).photo_id = " + EditMerchantActivity.getMerchantItems(merchantActivity).get(0).photo_id);
                        if (!TextUtils.isEmpty(EditMerchantActivity.getMerchantItems(merchantActivity).get(0).photo_id)) {
                            EditMerchantActivity.getDoubleRemoteLoaderA(merchantActivity).displayImage(
                                    EditMerchantActivity.getMerchantItems(merchantActivity).get(0).url, EditMerchantActivity.getPhoto1View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        } else {
                            EditMerchantActivity.getDoubleLocalLoaderA(merchantActivity).displayImage(
                                    "file://" + EditMerchantActivity.getMerchantItems(merchantActivity).get(0).url, EditMerchantActivity.getPhoto1View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        }
                    }
                    // Slot two is checked independently of slot one, so an empty url in the first
                    // item does not stop the second from loading.
                    if (!TextUtils.isEmpty(EditMerchantActivity.getMerchantItems(merchantActivity).get(1).url)) {
                        Log.i("aab", "merchantItems.get(1).url = " + EditMerchantActivity.getMerchantItems(merchantActivity).get(1).url);
                        if (!TextUtils.isEmpty(EditMerchantActivity.getMerchantItems(merchantActivity).get(1).photo_id)) {
                            EditMerchantActivity.getDoubleRemoteLoaderB(merchantActivity).displayImage(
                                    EditMerchantActivity.getMerchantItems(merchantActivity).get(1).url, EditMerchantActivity.getPhoto2View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        } else {
                            EditMerchantActivity.getDoubleLocalLoaderB(merchantActivity).displayImage(
                                    "file://" + EditMerchantActivity.getMerchantItems(merchantActivity).get(1).url, EditMerchantActivity.getPhoto2View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        }
                    }
                    // Both slots are shown even if one url was empty, and slot three is hidden so
                    // a third photo from an earlier reply disappears.
                    EditMerchantActivity.getPhoto1View(merchantActivity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getPhoto2View(merchantActivity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getPhoto3View(merchantActivity).setVisibility(View.GONE);
                } else if (EditMerchantActivity.getMerchantItems(merchantActivity).size() == 3) {
                    EditMerchantActivity.getPhotoPlaceholder(merchantActivity).setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(EditMerchantActivity.getMerchantItems(merchantActivity).get(0).url)) {
                        if (!TextUtils.isEmpty(EditMerchantActivity.getMerchantItems(merchantActivity).get(0).photo_id)) {
                            EditMerchantActivity.getTripleRemoteLoaderA(merchantActivity).displayImage(
                                    EditMerchantActivity.getMerchantItems(merchantActivity).get(0).url, EditMerchantActivity.getPhoto1View(merchantActivity),  EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        } else {
                            EditMerchantActivity.getTripleLocalLoaderA(merchantActivity).displayImage(
                                    "file://" + EditMerchantActivity.getMerchantItems(merchantActivity).get(0).url, EditMerchantActivity.getPhoto1View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        }
                    }
                    if (!TextUtils.isEmpty(EditMerchantActivity.getMerchantItems(merchantActivity).get(1).url)) {
                        if (!TextUtils.isEmpty(EditMerchantActivity.getMerchantItems(merchantActivity).get(1).photo_id)) {
                            EditMerchantActivity.getTripleRemoteLoaderB(merchantActivity).displayImage(
                                    EditMerchantActivity.getMerchantItems(merchantActivity).get(1).url, EditMerchantActivity.getPhoto2View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        } else {
                            EditMerchantActivity.getTripleLocalLoaderB(merchantActivity).displayImage(
                                    "file://" + EditMerchantActivity.getMerchantItems(merchantActivity).get(1).url, EditMerchantActivity.getPhoto2View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        }
                    }
                    // Item 2 goes into the third view, so list order maps directly onto slot
                    // order.
                    if (!TextUtils.isEmpty(EditMerchantActivity.getMerchantItems(merchantActivity).get(2).url)) {
                        if (!TextUtils.isEmpty(EditMerchantActivity.getMerchantItems(merchantActivity).get(2).photo_id)) {
                            EditMerchantActivity.getTripleRemoteLoaderC(merchantActivity).displayImage(
                                    EditMerchantActivity.getMerchantItems(merchantActivity).get(2).url, EditMerchantActivity.getPhoto3View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        } else {
                            EditMerchantActivity.getTripleLocalLoaderC(merchantActivity).displayImage(
                                    "file://" + EditMerchantActivity.getMerchantItems(merchantActivity).get(2).url, EditMerchantActivity.getPhoto3View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        }
                    }
                    // All three slots are shown; no view is hidden in this branch, since every
                    // slot holds an item.
                    EditMerchantActivity.getPhoto1View(merchantActivity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getPhoto2View(merchantActivity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getPhoto3View(merchantActivity).setVisibility(View.VISIBLE);
                }
            } else {
                // No photos: the container shrinks to 46dp, the placeholder is shown and all three
                // photo slots are hidden, which also clears slots left from an earlier reply.
                android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                        -1, Common.dip2px(merchantActivity, 46));
                EditMerchantActivity.getPhotoContainer(merchantActivity).setLayoutParams(lp);

                // Here the placeholder becomes VISIBLE, reversing the INVISIBLE set by the
                // branches above on an earlier reply.
                EditMerchantActivity.getPhotoPlaceholder(merchantActivity).setVisibility(View.VISIBLE);
                EditMerchantActivity.getPhoto1View(merchantActivity).setVisibility(View.GONE);
                EditMerchantActivity.getPhoto2View(merchantActivity).setVisibility(View.GONE);
                EditMerchantActivity.getPhoto3View(merchantActivity).setVisibility(View.GONE);
            }

            // The hjPhotos list repeats the same null, empty and per-count layout with its own
            // container, placeholder and loaders, but it has four views and an extra branch for
            // more than three photos.
            EditMerchantActivity.setHjPhotos(merchantActivity, (ArrayList<UpdatePhoto>) EditMerchantActivity.getResponse(merchantActivity).list.hjPhotos);
            if (EditMerchantActivity.getHjPhotos(merchantActivity) != null && EditMerchantActivity.getHjPhotos(merchantActivity).size() > 0) {
                android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(-1, Common.dip2px(merchantActivity, 66));
                // Same full width and 66dp height as the head-photo container when photos exist.
                EditMerchantActivity.getHjPhotoContainer(merchantActivity).setLayoutParams(lp);
                if (EditMerchantActivity.getHjPhotos(merchantActivity).size() == 1) {
                    // As in the head-photo block, INVISIBLE keeps the placeholder's space while
                    // any photos are shown.
                    EditMerchantActivity.getHjPlaceholder(merchantActivity).setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(0).url)) {
                        if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(0).photo_id)) {
                            EditMerchantActivity.getHjSingleRemoteLoader(merchantActivity).displayImage(
                                    EditMerchantActivity.getHjPhotos(merchantActivity).get(0).url, EditMerchantActivity.getHjPhoto1View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        } else {
                            EditMerchantActivity.getHjSingleLocalLoader(merchantActivity).displayImage(
                                    "file://" + EditMerchantActivity.getHjPhotos(merchantActivity).get(0).url, EditMerchantActivity.getHjPhoto1View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        }
                    }
                    // The fourth view is hidden in every branch with three or fewer photos, so its
                    // count text only appears for longer lists.
                    EditMerchantActivity.getHjPhoto1View(merchantActivity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjPhoto2View(merchantActivity).setVisibility(View.GONE);
                    EditMerchantActivity.getHjPhoto3View(merchantActivity).setVisibility(View.GONE);
                    EditMerchantActivity.getHjPhoto4View(merchantActivity).setVisibility(View.GONE);
                } else if (EditMerchantActivity.getHjPhotos(merchantActivity).size() == 2) {
                    EditMerchantActivity.getHjPlaceholder(merchantActivity).setVisibility(View.INVISIBLE);
                    // Each slot checks its own url, so one empty entry leaves just that slot
                    // without a new image.
                    if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(0).url)) {
                        if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(0).photo_id)) {
                            EditMerchantActivity.getHjDoubleRemoteLoaderA(merchantActivity).displayImage(
                                    EditMerchantActivity.getHjPhotos(merchantActivity).get(0).url, EditMerchantActivity.getHjPhoto1View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        } else {
                            EditMerchantActivity.getHjDoubleLocalLoaderA(merchantActivity).displayImage(
                                    "file://" + EditMerchantActivity.getHjPhotos(merchantActivity).get(0).url, EditMerchantActivity.getHjPhoto1View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        }
                    }
                    if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(1).url)) {
                        if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(1).photo_id)) {
                            EditMerchantActivity.getHjDoubleRemoteLoaderB(merchantActivity).displayImage(
                                    EditMerchantActivity.getHjPhotos(merchantActivity).get(1).url, EditMerchantActivity.getHjPhoto2View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        } else {
                            EditMerchantActivity.getHjDoubleLocalLoaderB(merchantActivity).displayImage(
                                    "file://" + EditMerchantActivity.getHjPhotos(merchantActivity).get(1).url, EditMerchantActivity.getHjPhoto2View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        }
                    }
                    // Two hjPhotos show slots one and two and hide slots three and four.
                    EditMerchantActivity.getHjPhoto1View(merchantActivity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjPhoto2View(merchantActivity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjPhoto3View(merchantActivity).setVisibility(View.GONE);
                    EditMerchantActivity.getHjPhoto4View(merchantActivity).setVisibility(View.GONE);
                } else if (EditMerchantActivity.getHjPhotos(merchantActivity).size() == 3) {
                    EditMerchantActivity.getHjPlaceholder(merchantActivity).setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(0).url)) {
                        if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(0).photo_id)) {
                            EditMerchantActivity.getHjTripleRemoteLoaderA(merchantActivity).displayImage(
                                    EditMerchantActivity.getHjPhotos(merchantActivity).get(0).url, EditMerchantActivity.getHjPhoto1View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        } else {
                            EditMerchantActivity.getHjTripleLocalLoaderA(merchantActivity).displayImage(
                                    "file://" + EditMerchantActivity.getHjPhotos(merchantActivity).get(0).url, EditMerchantActivity.getHjPhoto1View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        }
                    }
                    if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(1).url)) {
                        if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(1).photo_id)) {
                            EditMerchantActivity.getHjTripleRemoteLoaderB(merchantActivity).displayImage(
                                    EditMerchantActivity.getHjPhotos(merchantActivity).get(1).url, EditMerchantActivity.getHjPhoto2View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        } else {
                            EditMerchantActivity.getHjTripleLocalLoaderB(merchantActivity).displayImage(
                                    "file://" + EditMerchantActivity.getHjPhotos(merchantActivity).get(1).url, EditMerchantActivity.getHjPhoto2View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        }
                    }
                    // Item 2 goes to the third view, as with head photos; nothing is loaded into
                    // the fourth view in this branch.
                    if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(2).url)) {
                        if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(2).photo_id)) {
                            EditMerchantActivity.getHjTripleRemoteLoaderC(merchantActivity).displayImage(
                                    EditMerchantActivity.getHjPhotos(merchantActivity).get(2).url, EditMerchantActivity.getHjPhoto3View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        } else {
                            EditMerchantActivity.getHjTripleLocalLoaderC(merchantActivity).displayImage(
                                    "file://" + EditMerchantActivity.getHjPhotos(merchantActivity).get(2).url, EditMerchantActivity.getHjPhoto3View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        }
                    }
                    // Three hjPhotos fill the first three slots and still hide the fourth, since
                    // it only carries the count text for longer lists.
                    EditMerchantActivity.getHjPhoto1View(merchantActivity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjPhoto2View(merchantActivity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjPhoto3View(merchantActivity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjPhoto4View(merchantActivity).setVisibility(View.GONE);
                } else if (EditMerchantActivity.getHjPhotos(merchantActivity).size() > 3) {
                    EditMerchantActivity.getHjPlaceholder(merchantActivity).setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(0).url)) {
                        if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(0).photo_id)) {
                            // The More loaders are used here instead of the Triple ones, even
                            // though the same three slots are filled.
                            EditMerchantActivity.getHjMoreRemoteLoaderA(merchantActivity).displayImage(
                                    EditMerchantActivity.getHjPhotos(merchantActivity).get(0).url, EditMerchantActivity.getHjPhoto1View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        } else {
                            EditMerchantActivity.getHjMoreLocalLoaderA(merchantActivity).displayImage(
                                    "file://" + EditMerchantActivity.getHjPhotos(merchantActivity).get(0).url, EditMerchantActivity.getHjPhoto1View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        }
                    }
                    // Slot two in this branch follows the same empty-url and photo_id checks as
                    // every other slot.
                    if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(1).url)) {
                        if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(1).photo_id)) {
                            EditMerchantActivity.getHjMoreRemoteLoaderB(merchantActivity).displayImage(
                                    EditMerchantActivity.getHjPhotos(merchantActivity).get(1).url, EditMerchantActivity.getHjPhoto2View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        } else {
                            EditMerchantActivity.getHjMoreLocalLoaderB(merchantActivity).displayImage(
                                    "file://" + EditMerchantActivity.getHjPhotos(merchantActivity).get(1).url, EditMerchantActivity.getHjPhoto2View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        }
                    }
                    if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(2).url)) {
                        if (!TextUtils.isEmpty(EditMerchantActivity.getHjPhotos(merchantActivity).get(2).photo_id)) {
                            EditMerchantActivity.getHjMoreRemoteLoaderC(merchantActivity).displayImage(
                                    EditMerchantActivity.getHjPhotos(merchantActivity).get(2).url, EditMerchantActivity.getHjPhoto3View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        } else {
                            EditMerchantActivity.getHjMoreLocalLoaderC(merchantActivity).displayImage(
                                    "file://" + EditMerchantActivity.getHjPhotos(merchantActivity).get(2).url, EditMerchantActivity.getHjPhoto3View(merchantActivity), EditMerchantActivity.getDefaultImageOptions(merchantActivity));
                        }
                    }
                    // All four views become visible here, the fourth carrying text rather than an
                    // image.
                    EditMerchantActivity.getHjPhoto1View(merchantActivity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjPhoto2View(merchantActivity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjPhoto3View(merchantActivity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjPhoto4View(merchantActivity).setVisibility(View.VISIBLE);
                    // The text uses the full list size, so 5 photos give 等5张, counting the two
                    // items that were not loaded.
                    EditMerchantActivity.getHjPhoto4View(merchantActivity).setText("等" + EditMerchantActivity.getHjPhotos(merchantActivity).size() + "张");
                }
            } else {
                // An empty or null hjPhotos list shrinks the container to 46dp, shows the
                // placeholder and hides all four views, including the count text.
                android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                        -1, Common.dip2px(merchantActivity, 46));
                EditMerchantActivity.getHjPhotoContainer(merchantActivity).setLayoutParams(lp);

                // The hjPhotos placeholder becomes visible again only in this empty case.
                EditMerchantActivity.getHjPlaceholder(merchantActivity).setVisibility(View.VISIBLE);
                EditMerchantActivity.getHjPhoto1View(merchantActivity).setVisibility(View.GONE);
                EditMerchantActivity.getHjPhoto2View(merchantActivity).setVisibility(View.GONE);
                EditMerchantActivity.getHjPhoto3View(merchantActivity).setVisibility(View.GONE);
                EditMerchantActivity.getHjPhoto4View(merchantActivity).setVisibility(View.GONE);
            }
        }
    }
}
