package com.quabevik.libmarsview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The README's example: what a host app does to show a page in the library. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarsExampleTest {

    @Test
    public void hostInitsLogsInAndOpensPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // the host's part: init once (the callback runs when a page asks to log in), log in, open a page
        MarsConfig.initMarsView(host, "my-channel", context -> MarsConfig.login("42", "13800000000", "sign"));
        MarsConfig.login("42", "13800000000", "sign");
        MarsActivity.openMarsView(host, "https://h5.example/loan");

        Intent started = shadowOf(host).getNextStartedActivity();
        MarsActivity page = Robolectric.buildActivity(MarsActivity.class, started).setup().get();
        MarsView view = (MarsView) page.findViewById(R.id.mars_content);
        String loaded = shadowOf((android.webkit.WebView) view.getMarsCore().getView()).getLastLoadedUrl();
        System.out.println("MarsActivity loaded " + loaded);
        assertTrue(loaded.startsWith("https://h5.example/loan?marsInfo="));
    }
}
