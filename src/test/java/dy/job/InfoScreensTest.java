/*
 * Drives the app's information screens against the test server: the about-us links, the help list,
 * feedback, a recommended app download, the file browser, and posting a topic that is then read in
 * the academy. Each test seeds the server's info store with json maps, builds the screen with
 * Robolectric, and checks started intents, toasts and what the server recorded. The topic test
 * shares ChoosePicActivity.chosen, a static list, between the picker and the post screen. For that
 * reason it clears the list first and rebuilds the post screen after each change to it.
 */
package dy.job;

import static dy.server.BackendServer.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import dy.album.ChoosePicActivity;
import dy.album.ImageItem;
import dy.util.SharedPreferenceUtil;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** About us, help, feedback, a recommended app, files, and the academy's topics. */
public class InfoScreensTest extends ServerTestBase {

    @Test
    public void aboutUsLinksUseTheBackendsPagesOrTheFixedOnes() throws Exception {
        // Only one link is seeded, so the product-intro row gets its url while help has no link
        // and starts nothing.
        server.info.links.add(json("title", "简介", "url", "/intro"));
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        waitUntil(() -> AboutUsActivity.getAboutUsResp() != null);
        screen.findViewById(R.id.tv_product_intro).performClick();
        assertEquals("/intro", shadowOf(app).getNextStartedActivity().getStringExtra("url_string"));
        screen.findViewById(R.id.tv_help).performClick();
        assertNull("one link only: help does nothing", shadowOf(app).getNextStartedActivity());

        // With the server stopped, the load fails and help falls back to a fixed title and page.
        server.stop();
        AboutUsActivity offline = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // getAboutUsResp is static, so this wait checks that the failed load left it null instead
        // of keeping the earlier reply.
        waitUntil(() -> AboutUsActivity.getAboutUsResp() == null);
        offline.findViewById(R.id.tv_help).performClick();
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals("使用帮助", help.getStringExtra("title"));
        assertEquals("http://www.company.example/Index/userAgreementV2", help.getStringExtra("url_string"));
    }

    @Test
    public void helpKeepsOneAnswerOpen() throws Exception {
        server.info.questions.add(json("title", "怎么找工作", "answer", "搜索"));
        server.info.questions.add(json("title", "怎么发布", "answer", "点发布"));
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lv_help);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // Row views are built fresh from the adapter, so asking again for row 0 after opening row
        // 1 shows whether the adapter's own state collapsed the first answer.
        View first = list.getAdapter().getView(0, null, list);
        first.findViewById(R.id.helpfirstitem_title).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.helpfirstitem_answer_container).getVisibility());
        View second = list.getAdapter().getView(1, null, list);
        second.findViewById(R.id.helpfirstitem_title).performClick();
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.helpfirstitem_answer_container).getVisibility());
        assertEquals("搜索", ((TextView) first.findViewById(R.id.helpfirstitem_answer)).getText().toString());
    }

    @Test
    public void feedbackNeedsATextAndIsSent() throws Exception {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_content)).setText(" 闪退了 ");
        screen.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> !server.info.feedbacks.isEmpty());
        // Idling the main looper for 500 ms lets steps posted with a delay, such as finishing the
        // screen, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("闪退了", server.info.feedbacks.get(0).get("content"));
        // With no location known, the latitude is sent as 0.0.
        assertEquals("0.0", server.info.feedbacks.get(0).get("user_lat"));
    }

    @Test
    public void aRecommendedAppIsShownDownloadedAndInstalled() throws Exception {
        server.info.apps.put("a1", json("title", "小工具", "version", "2.0", "size", "3M", "des", "好用", "des_short", "工具",
                "url", "http://api.jobsite.example/Index/aboutUsLinks", "t_install", 0));
        RecommendAppActivity screen = Robolectric.buildActivity(RecommendAppActivity.class,
                new Intent(app, RecommendAppActivity.class).putExtra("app_id", "a1")).setup().get();
        waitUntil(() -> "小工具".equals(((TextView) screen.findViewById(R.id.tv_title)).getText().toString()));
        Button install = (Button) screen.findViewById(R.id.btn_install);
        assertEquals("下载", install.getText().toString());
        // Clicking the download button saves the app into the external files dir as its title plus
        // .apk, then starts a VIEW intent typed as an Android package.
        install.performClick();
        Intent installing = waitForStarted();
        assertEquals(Intent.ACTION_VIEW, installing.getAction());
        assertEquals("application/vnd.android.package-archive", installing.getType());
        assertTrue(new File(screen.getExternalFilesDir(null), "小工具.apk").exists());

        RecommendAppActivity missing = Robolectric.buildActivity(RecommendAppActivity.class,
                new Intent(app, RecommendAppActivity.class).putExtra("app_id", "a2")).setup().get();
        // An unknown app id only shows a toast, and the screen stays open.
        waitUntil(() -> "应用不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(missing.isFinishing());
    }

    @Test
    public void filesOpenFoldersAndAreDeletedAfterAsking() throws Exception {
        File root = Files.createTempDirectory("fileex").toFile();
        File apk = new File(new File(root, "apk"), "a.apk");
        // The temp tree holds one folder, apk, containing one file of a single byte.
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{1});
        FileexActivity screen = Robolectric.buildActivity(FileexActivity.class,
                new Intent(app, FileexActivity.class).putExtra("path", root.getPath())).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lv_files);
        // Item 0 is the apk folder. Opening it lists ".." first, so item 1 is a.apk, and clicking
        // a file starts a VIEW intent.
        shadowOf(list).performItemClick(0);
        assertEquals("..", FileexActivity.getFileNames(screen).get(0));
        shadowOf(list).performItemClick(1);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        // Delete asks first, and confirming the dialog removes the file, which leaves only the
        // ".." entry and a count of 1.
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_file_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertFalse(apk.exists());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aTopicIsPostedWithItsPicturesAndReadInTheAcademy() throws Exception {
        SharedPreferenceUtil.putInfoString(app, "address", "上海");
        ChoosePicActivity.chosen.clear();
        PostTopicActivity post = Robolectric.buildActivity(PostTopicActivity.class).setup().get();
        GridView grid = (GridView) post.findViewById(R.id.gv_images);
        // Item 0 of the empty grid opens the picker with fromPage naming the post screen.
        // Confirming with nothing picked returns there and finishes the picker.
        shadowOf(grid).performItemClick(0);
        Intent choose = shadowOf(app).getNextStartedActivity();
        assertEquals("PostTopicActivity", choose.getStringExtra("fromPage"));
        ChoosePicActivity picker = Robolectric.buildActivity(ChoosePicActivity.class, choose).setup().get();
        picker.findViewById(R.id.image_grid_confirm).performClick();
        assertEquals(PostTopicActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picker.isFinishing());

        File picture = File.createTempFile("pic", ".jpg");
        ImageItem item = new ImageItem();
        item.imagePath = picture.getPath();
        // One item is added to the static chosen list before the screen is rebuilt, which yields 2
        // grid cells.
        ChoosePicActivity.chosen.add(item);
        post = Robolectric.buildActivity(PostTopicActivity.class).setup().get();
        assertEquals(2, ((GridView) post.findViewById(R.id.gv_images)).getAdapter().getCount());
        EditText content = (EditText) post.findViewById(R.id.et_content);
        content.setText("你好");
        post.findViewById(R.id.tv_submit).performClick();
        // Content shorter than 6 characters is refused, and 你好 has 2.
        assertEquals("亲，请输入至少6个文字哦！", ShadowToast.getTextOfLatestToast());
        content.setText("今天找到了新工作");
        post.findViewById(R.id.tv_submit).performClick();
        // The picture file is still empty, under the 20 KB minimum, so nothing is sent, and
        // waitForReplies lets any reply settle before the check that no topic arrived.
        assertEquals("上传图片中含有小于20K的图片，请重新上传", ShadowToast.getTextOfLatestToast());
        waitForReplies();
        assertTrue(server.info.topics.isEmpty());
        // Writing exactly 20 * 1024 bytes meets the minimum, so the post goes through, clears
        // chosen, and records 1 image and group_id 100002.
        Files.write(picture.toPath(), new byte[20 * 1024]);
        post.findViewById(R.id.tv_submit).performClick();
        // post was reassigned above, so the lambda needs this effectively final copy.
        PostTopicActivity posted = post;
        waitUntil(() -> posted.isFinishing());
        assertTrue(ChoosePicActivity.chosen.isEmpty());
        assertEquals(1, server.info.topics.get(0).get("images"));
        assertEquals("100002", server.info.topics.get(0).get("group_id"));

        // The academy lists the one posted topic, and opening it shows its content and the address
        // saved in preferences before posting.
        AcademyActivity academy = Robolectric.buildActivity(AcademyActivity.class).setup().get();
        ListView topics = (ListView) academy.findViewById(R.id.lv_topics);
        waitUntil(() -> topics.getAdapter().getCount() == 1);
        shadowOf(topics).performItemClick(0);
        Intent open = shadowOf(app).getNextStartedActivity();
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, open).setup().get();
        waitUntil(() -> "今天找到了新工作".equals(((TextView) detail.findViewById(R.id.tv_content)).getText().toString()));
        assertEquals("上海", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
    }
}
