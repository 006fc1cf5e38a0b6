/*
 * Renders a merchant-details reply onto EditMerchantActivity. The reply arrives as msg.obj and is
 * stored on the activity. On success it drives two independent photo rows, first the head row and
 * then the hj row. Every view, loader, list and display option is reached through static accessors
 * on the activity, so the activity reference is the only state this handler keeps. For each row
 * the photo count sets the row height, which of three image slots show, whether the add view shows
 * and, for the hj row only, a count label; a failed reply only shows its message.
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

/**
 * Expects each message's obj to be a GetMerchantResp; it writes only the activity's stored reply,
 * its two photo lists and view properties.
 */
public class MerchantDataHandler extends Handler
{
    final EditMerchantActivity activity;

    /**
     * The implicit super() is Handler's no-arg constructor, which binds this handler to the Looper
     * of the creating thread, so it must be built on the UI thread because every branch below
     * touches views.
     */
    public MerchantDataHandler(EditMerchantActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Runs once per message and never looks at msg.what, so any message posted to this handler is
     * treated as a merchant reply.
     */
    @Override
    public void handleMessage(Message msg)
    {
        // Stored first because every later step re-reads the reply through getMerchantResp; an obj
        // of another type fails this cast with ClassCastException.
        EditMerchantActivity.setMerchantResp(activity, (GetMerchantResp)msg.obj);

        // Only success equal to 1 updates the photo rows; any other value falls through to the
        // toast at the end.
        if (EditMerchantActivity.getMerchantResp(activity).success == 1)
        {
            // The activity's head list is replaced with the reply's list before rendering, so the
            // save listener's at-least-one-photo check then sees the server's photos; the raw
            // ArrayList cast throws ClassCastException if the list object is another List type.
            EditMerchantActivity.setHeadPhotos(activity, (ArrayList)EditMerchantActivity.getMerchantResp(activity).list.headPhotos);

            // A null or empty list takes the else branch, which shrinks the row and shows only the
            // add view.
            if (EditMerchantActivity.getHeadPhotos(activity) != null && EditMerchantActivity.getHeadPhotos(activity).size() > 0)
            {
                // Width -1 is LayoutParams.MATCH_PARENT and the height is Common.dip2px of 66,
                // against 46 for an empty row. Every non-empty count gets this height, including
                // counts above three, which match none of the branches below and so leave slot and
                // add-view visibility as they were.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, Common.dip2px(activity, 66.0F));
                EditMerchantActivity.getHeadPhotoLayout(activity).setLayoutParams(params);

                // Counts 1, 2 and 3 each have their own branch with their own loader object per
                // slot; the branches differ only in how many slots are filled and shown.
                if (EditMerchantActivity.getHeadPhotos(activity).size() == 1)
                {
                    // INVISIBLE rather than GONE hides the add view while keeping its space in the
                    // layout.
                    EditMerchantActivity.getHeadAddView(activity).setVisibility(View.INVISIBLE);

                    // A photo with an empty url loads nothing, yet its slot is still made visible
                    // below, so it keeps whatever image it showed before.
                    if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(0)).url))
                    {
                        if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(0)).photo_id))
                        {
                            // Remote case: the url is loaded as is into the first slot with the
                            // activity's shared display options.
                            EditMerchantActivity.getHeadLoaderSingleRemote(activity).displayImage(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(0)).url, EditMerchantActivity.getHeadImageFirst(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                        else
                        {
                            EditMerchantActivity.getHeadLoaderSingleLocal(activity).displayImage("file://" + ((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(0)).url, EditMerchantActivity.getHeadImageFirst(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                    }

                    // One slot shown, the other two GONE so they take no space.
                    EditMerchantActivity.getHeadImageFirst(activity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHeadImageSecond(activity).setVisibility(View.GONE);
                    EditMerchantActivity.getHeadImageThird(activity).setVisibility(View.GONE);

                }
                else if (EditMerchantActivity.getHeadPhotos(activity).size() == 2)
                {
                    EditMerchantActivity.getHeadAddView(activity).setVisibility(View.INVISIBLE);

                    // Same per-photo rule as the single case, applied to items 0 and 1 with the
                    // pair loaders; get(1) is in range because this branch requires exactly two
                    // items.
                    if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(0)).url))
                    {
                        // Logs item 0's url and photo_id at info level under tag aab; no other
                        // head branch logs.
                        Log.i("aab", "merchantItems.get(0).url = " + ((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(0)).url);
                        Log.i("aab", "merchantItems.get(0).photo_id = " + ((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(0)).photo_id);

                        if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(0)).photo_id))
                        {
                            EditMerchantActivity.getHeadLoaderPairFirstRemote(activity).displayImage(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(0)).url, EditMerchantActivity.getHeadImageFirst(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                        else
                        {
                            EditMerchantActivity.getHeadLoaderPairFirstLocal(activity).displayImage("file://" + ((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(0)).url, EditMerchantActivity.getHeadImageFirst(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                    }

                    // Item 1 follows the same rule into the second slot; only its url is logged,
                    // not its photo_id.
                    if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(1)).url))
                    {
                        Log.i("aab", "merchantItems.get(1).url = " + ((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(1)).url);

                        if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(1)).photo_id))
                        {
                            EditMerchantActivity.getHeadLoaderPairSecondRemote(activity).displayImage(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(1)).url, EditMerchantActivity.getHeadImageSecond(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                        else
                        {
                            EditMerchantActivity.getHeadLoaderPairSecondLocal(activity).displayImage("file://" + ((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(1)).url, EditMerchantActivity.getHeadImageSecond(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                    }

                    // Two slots shown, the third GONE.
                    EditMerchantActivity.getHeadImageFirst(activity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHeadImageSecond(activity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHeadImageThird(activity).setVisibility(View.GONE);

                }
                else if (EditMerchantActivity.getHeadPhotos(activity).size() == 3)
                {
                    EditMerchantActivity.getHeadAddView(activity).setVisibility(View.INVISIBLE);

                    // Three photos fill all three slots, each with its own triple loader, by the
                    // same url and photo_id rule.
                    if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(0)).url))
                    {

                        if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(0)).photo_id))
                        {
                            EditMerchantActivity.getHeadLoaderTripleFirstRemote(activity).displayImage(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(0)).url, EditMerchantActivity.getHeadImageFirst(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                        else
                        {
                            EditMerchantActivity.getHeadLoaderTripleFirstLocal(activity).displayImage("file://" + ((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(0)).url, EditMerchantActivity.getHeadImageFirst(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                    }

                    if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(1)).url))
                    {
                        if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(1)).photo_id))
                        {
                            EditMerchantActivity.getHeadLoaderTripleSecondRemote(activity).displayImage(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(1)).url, EditMerchantActivity.getHeadImageSecond(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                        else
                        {
                            EditMerchantActivity.getHeadLoaderTripleSecondLocal(activity).displayImage("file://" + ((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(1)).url, EditMerchantActivity.getHeadImageSecond(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                    }

                    // Item 2 fills the third slot through the third triple loader.
                    if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(2)).url))
                    {
                        if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(2)).photo_id))
                        {
                            EditMerchantActivity.getHeadLoaderTripleThirdRemote(activity).displayImage(((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(2)).url, EditMerchantActivity.getHeadImageThird(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                        else
                        {
                            EditMerchantActivity.getHeadLoaderTripleThirdLocal(activity).displayImage("file://" + ((UpdatePhoto)EditMerchantActivity.getHeadPhotos(activity).get(2)).url, EditMerchantActivity.getHeadImageThird(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                    }

                    // All three slots shown; the head row has no count label.
                    EditMerchantActivity.getHeadImageFirst(activity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHeadImageSecond(activity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHeadImageThird(activity).setVisibility(View.VISIBLE);

                }
            }
            else
            {
                // Null or empty list: row height drops to dip2px of 46 at MATCH_PARENT width, the
                // add view becomes VISIBLE and all three slots GONE.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, Common.dip2px(activity, 46.0F));
                EditMerchantActivity.getHeadPhotoLayout(activity).setLayoutParams(params);
                EditMerchantActivity.getHeadAddView(activity).setVisibility(View.VISIBLE);

                EditMerchantActivity.getHeadImageFirst(activity).setVisibility(View.GONE);
                EditMerchantActivity.getHeadImageSecond(activity).setVisibility(View.GONE);
                EditMerchantActivity.getHeadImageThird(activity).setVisibility(View.GONE);
            }

            // The hj row is rendered after the head row whatever the head count, from the reply's
            // hjPhotos list stored back onto the activity, with the same raw ArrayList cast.
            EditMerchantActivity.setHjPhotos(activity, (ArrayList)EditMerchantActivity.getMerchantResp(activity).list.hjPhotos);

            // Same null-or-empty test as the head row, with the same 66 and 46 heights.
            if (EditMerchantActivity.getHjPhotos(activity) != null && EditMerchantActivity.getHjPhotos(activity).size() > 0)
            {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, Common.dip2px(activity, 66.0F));
                EditMerchantActivity.getHjPhotoLayout(activity).setLayoutParams(params);

                // Unlike the head row, the hj row also handles more than three photos and has a
                // count label that every branch sets.
                if (EditMerchantActivity.getHjPhotos(activity).size() == 1)
                {
                    // Add view hidden but keeping its space, as in the head row.
                    EditMerchantActivity.getHjAddView(activity).setVisibility(View.INVISIBLE);

                    if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).url))
                    {
                        if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).photo_id))
                        {
                            EditMerchantActivity.getHjLoaderSingleRemote(activity).displayImage(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).url, EditMerchantActivity.getHjImageFirst(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                        else
                        {
                            EditMerchantActivity.getHjLoaderSingleLocal(activity).displayImage("file://" + ((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).url, EditMerchantActivity.getHjImageFirst(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                    }

                    // One slot shown, the others GONE.
                    EditMerchantActivity.getHjImageFirst(activity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjImageSecond(activity).setVisibility(View.GONE);
                    EditMerchantActivity.getHjImageThird(activity).setVisibility(View.GONE);
                    // The count label is hidden for one to three photos; only the more-than-three
                    // branch shows it.
                    EditMerchantActivity.getHjMoreText(activity).setVisibility(View.GONE);
                }
                else if (EditMerchantActivity.getHjPhotos(activity).size() == 2)
                {
                    EditMerchantActivity.getHjAddView(activity).setVisibility(View.INVISIBLE);

                    // Two photos use the hj pair loaders for the first and second slots by the
                    // same photo_id rule.
                    if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).url))
                    {
                        if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).photo_id))
                        {
                            EditMerchantActivity.getHjLoaderPairFirstRemote(activity).displayImage(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).url, EditMerchantActivity.getHjImageFirst(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                        else
                        {
                            EditMerchantActivity.getHjLoaderPairFirstLocal(activity).displayImage("file://" + ((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).url, EditMerchantActivity.getHjImageFirst(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                    }

                    if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(1)).url))
                    {
                        if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(1)).photo_id))
                        {
                            EditMerchantActivity.getHjLoaderPairSecondRemote(activity).displayImage(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(1)).url, EditMerchantActivity.getHjImageSecond(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                        else
                        {
                            EditMerchantActivity.getHjLoaderPairSecondLocal(activity).displayImage("file://" + ((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(1)).url, EditMerchantActivity.getHjImageSecond(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                    }

                    // Two slots shown, the third GONE and the label hidden.
                    EditMerchantActivity.getHjImageFirst(activity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjImageSecond(activity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjImageThird(activity).setVisibility(View.GONE);
                    EditMerchantActivity.getHjMoreText(activity).setVisibility(View.GONE);
                }
                else if (EditMerchantActivity.getHjPhotos(activity).size() == 3)
                {
                    EditMerchantActivity.getHjAddView(activity).setVisibility(View.INVISIBLE);

                    // Three photos use the hj triple loaders, one per slot.
                    if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).url))
                    {
                        if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).photo_id))
                        {
                            EditMerchantActivity.getHjLoaderTripleFirstRemote(activity).displayImage(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).url, EditMerchantActivity.getHjImageFirst(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                        else
                        {
                            EditMerchantActivity.getHjLoaderTripleFirstLocal(activity).displayImage("file://" + ((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).url, EditMerchantActivity.getHjImageFirst(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                    }

                    if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(1)).url))
                    {
                        if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(1)).photo_id))
                        {
                            EditMerchantActivity.getHjLoaderTripleSecondRemote(activity).displayImage(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(1)).url, EditMerchantActivity.getHjImageSecond(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                        else
                        {
                            EditMerchantActivity.getHjLoaderTripleSecondLocal(activity).displayImage("file://" + ((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(1)).url, EditMerchantActivity.getHjImageSecond(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                    }

                    if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(2)).url))
                    {
                        if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(2)).photo_id))
                        {
                            EditMerchantActivity.getHjLoaderTripleThirdRemote(activity).displayImage(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(2)).url, EditMerchantActivity.getHjImageThird(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                        else
                        {
                            EditMerchantActivity.getHjLoaderTripleThirdLocal(activity).displayImage("file://" + ((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(2)).url, EditMerchantActivity.getHjImageThird(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                    }

                    // All three slots shown and the label hidden, because the count is exactly
                    // three.
                    EditMerchantActivity.getHjImageFirst(activity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjImageSecond(activity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjImageThird(activity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjMoreText(activity).setVisibility(View.GONE);
                }
                else if (EditMerchantActivity.getHjPhotos(activity).size() > 3)
                {
                    // The add view stays hidden for more than three photos too.
                    EditMerchantActivity.getHjAddView(activity).setVisibility(View.INVISIBLE);

                    if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).url))
                    {
                        if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).photo_id))
                        {
                            EditMerchantActivity.getHjLoaderManyFirstRemote(activity).displayImage(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).url, EditMerchantActivity.getHjImageFirst(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                        else
                        {
                            EditMerchantActivity.getHjLoaderManyFirstLocal(activity).displayImage("file://" + ((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(0)).url, EditMerchantActivity.getHjImageFirst(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                    }

                    if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(1)).url))
                    {
                        if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(1)).photo_id))
                        {
                            EditMerchantActivity.getHjLoaderManySecondRemote(activity).displayImage(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(1)).url, EditMerchantActivity.getHjImageSecond(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                        else
                        {
                            EditMerchantActivity.getHjLoaderManySecondLocal(activity).displayImage("file://" + ((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(1)).url, EditMerchantActivity.getHjImageSecond(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                    }

                    // Item 2 goes to the third slot; items from index 3 on are never loaded.
                    if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(2)).url))
                    {
                        if (!TextUtils.isEmpty(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(2)).photo_id))
                        {
                            EditMerchantActivity.getHjLoaderManyThirdRemote(activity).displayImage(((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(2)).url, EditMerchantActivity.getHjImageThird(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                        else
                        {
                            EditMerchantActivity.getHjLoaderManyThirdLocal(activity).displayImage("file://" + ((UpdatePhoto)EditMerchantActivity.getHjPhotos(activity).get(2)).url, EditMerchantActivity.getHjImageThird(activity), EditMerchantActivity.getDisplayOptions(activity));
                        }
                    }

                    // The three slots show the first three photos, and the label is made visible
                    // next to them.
                    EditMerchantActivity.getHjImageFirst(activity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjImageSecond(activity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjImageThird(activity).setVisibility(View.VISIBLE);
                    EditMerchantActivity.getHjMoreText(activity).setVisibility(View.VISIBLE);
                    // The text is 等, then the full list size, then 张, so five photos give 等5张; the
                    // number counts every photo, not just the ones not shown.
                    EditMerchantActivity.getHjMoreText(activity).setText("等" + EditMerchantActivity.getHjPhotos(activity).size() + "张");
                }
            }
            else
            {
                // Null or empty hj list: short 46 row, add view VISIBLE, all slots and the count
                // label GONE.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, Common.dip2px(activity, 46.0F));
                EditMerchantActivity.getHjPhotoLayout(activity).setLayoutParams(params);
                EditMerchantActivity.getHjAddView(activity).setVisibility(View.VISIBLE);

                EditMerchantActivity.getHjImageFirst(activity).setVisibility(View.GONE);
                EditMerchantActivity.getHjImageSecond(activity).setVisibility(View.GONE);
                EditMerchantActivity.getHjImageThird(activity).setVisibility(View.GONE);
                EditMerchantActivity.getHjMoreText(activity).setVisibility(View.GONE);
            }
        }
        else
        {
            // Failure path: the reply stays stored on the activity, but neither photo list is
            // replaced and no view changes; only its msg is shown as a short toast.
            Toast.makeText(activity, EditMerchantActivity.getMerchantResp(activity).msg, Toast.LENGTH_SHORT).show();
        }
    }
}
