package com.quabevik.libmarsview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.quabevik.libmarsview.webview.CustomWebChromeClient;
import com.quabevik.libmarsview.webview.MarsWebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<MarsActivity>> opened = new ArrayList<>();
    private final List<Context> loginAsked = new ArrayList<>();

    @Before
    public void setUp() {
        EventBus.getDefault().removeAllStickyEvents();
        MarsConfig.initMarsView(app, "chan", context -> loginAsked.add(context));
        MarsConfig.loginOut();
    }

    @After
    public void tearDown() {
        for (ActivityController<MarsActivity> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private MarsActivity open(String url) {
        Intent intent = new Intent(app, MarsActivity.class);
        if (url != null) {
            intent.putExtra("url", url);
        }
        ActivityController<MarsActivity> c = Robolectric.buildActivity(MarsActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static MarsWebView web(Activity a) {
        return ((MarsView) a.findViewById(R.id.mars_content)).getMarsCore();
    }

    private static String lastUrl(Activity a) {
        return shadowOf((android.webkit.WebView) web(a).getView()).getLastLoadedUrl();
    }

    /** Splits "base?…marsInfo=X" into base and the decoded marsInfo JSON. */
    private static JSONObject marsInfo(String url, String expectedPrefix) throws Exception {
        assertTrue(url, url.startsWith(expectedPrefix + "marsInfo="));
        assertFalse(url, url.contains("\n"));
        String encoded = url.substring(expectedPrefix.length() + "marsInfo=".length());
        return new JSONObject(new String(Base64.decode(encoded, Base64.URL_SAFE), "UTF-8"));
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void loadsUrlWithMarsInfoAndSeparatorRules() throws Exception {
        MarsConfig.login("u1", "", "");
        JSONObject info = marsInfo(lastUrl(open("http://h.example/p")), "http://h.example/p?");
        assertEquals("u1", info.getString("userId"));
        assertEquals("chan", info.getString("channel"));
        assertFalse(info.has("phoneNumber"));
        assertFalse(info.has("sign"));

        MarsConfig.login("u1", "13800000000", "s1");
        info = marsInfo(lastUrl(open("http://h.example/p?a=1")), "http://h.example/p?a=1&");
        assertEquals("13800000000", info.getString("phoneNumber"));
        assertEquals("s1", info.getString("sign"));

        MarsConfig.loginOut();
        info = marsInfo(lastUrl(open("http://h.example/p?")), "http://h.example/p?");
        assertEquals("", info.getString("userId"));

        MarsActivity a = open("http://h.example/p");
        a.findViewById(R.id.tv_title_bar_back).performClick();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.tv_title_bar_close).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyUrlFinishes() {
        assertTrue(open("").isFinishing());
        assertTrue(open(null).isFinishing());
    }

    @Test
    public void loginWhileOpenReloadsWithNewUser() throws Exception {
        MarsActivity a = open("http://h.example/p");
        assertEquals("", marsInfo(lastUrl(a), "http://h.example/p?").getString("userId"));

        MarsConfig.login("", "139", "x");
        assertEquals("", marsInfo(lastUrl(a), "http://h.example/p?").getString("userId"));

        MarsConfig.login("u2", "139", "s2");
        JSONObject info = marsInfo(lastUrl(a), "http://h.example/p?");
        assertEquals("u2", info.getString("userId"));
        assertEquals("139", info.getString("phoneNumber"));
        assertEquals("s2", info.getString("sign"));
    }

    @Test
    public void bridgeHandlersAnswerPageCalls() throws Exception {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG);
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new RowsProvider("Ann", "555-1"));
        ShadowContentResolver.registerProviderInternal("call_log", new RowsProvider("555-1", "1", "1700000000000", "42"));
        MarsConfig.login("u3", "", "sg");
        MarsActivity a = open("http://h.example/p");
        assertNull(shadowOf(a).getLastRequestedPermission());
        MarsWebView w = web(a);

        // navigation-style call
        assertTrue(w.getWebClient().shouldOverrideUrlLoading(w, "mars://marsinfo?callback=info"));
        assertEquals("javascript:info({\"userId\":\"u3\",\"channel\":\"chan\",\"sign\":\"sg\"})", lastUrl(a));

        // alert-style call; the position is the one the location manager reported
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.5);
        here.setLongitude(121.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        ((CustomWebChromeClient) w.getWebChromeClient()).onJsAlert(w, "http://h.example/p", "mars://location?callback=loc",
                new JsResult() {
                    public void cancel() {
                    }

                    public void confirm() {
                    }
                });
        assertEquals("javascript:loc({\"latitude\":31.5,\"longitude\":121.25})", lastUrl(a));

        w.getWebClient().shouldOverrideUrlLoading(w, "mars://login");
        assertSame(a, loginAsked.get(0));

        w.getWebClient().shouldOverrideUrlLoading(w, "mars://addressbook?callback=book");
        assertEquals("javascript:book({\"contacts\":[{\"name\":\"Ann\",\"phone\":\"555-1\"}],"
                + "\"calls\":[{\"phone\":\"555-1\",\"type\":\"1\",\"date\":\"1700000000000\",\"duration\":\"42\"}]})", lastUrl(a));

        w.getWebClient().shouldOverrideUrlLoading(w, "mars://emergencycontact?index=1&callback=ec");
        ShadowActivity sa = shadowOf(a);
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(48049, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        sa.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));
        assertEquals("javascript:ec({\"index\":1,\"name\":\"Ann\",\"phone\":\"555-1\"})", lastUrl(a));
    }

    @Test
    public void permissionGrantRoutesToRequester() {
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new RowsProvider("Bo", "555-2"));
        ShadowContentResolver.registerProviderInternal("call_log", new RowsProvider());
        MarsActivity a = open("http://h.example/p");
        ShadowActivity sa = shadowOf(a);
        MarsWebView w = web(a);

        // location chain: coarse (48052) asked on open, its grant asks fine (48053)
        assertEquals(48052, granted(a, Manifest.permission.ACCESS_COARSE_LOCATION));
        assertEquals(48053, sa.getLastRequestedPermission().requestCode);

        // emergency contact: the grant opens the picker for the slot that asked
        w.getWebClient().shouldOverrideUrlLoading(w, "mars://emergencycontact?callback=ec");
        assertEquals(48048, granted(a, Manifest.permission.READ_CONTACTS));
        assertEquals(48048, sa.getNextStartedActivityForResult().requestCode);

        // address book: contacts are held now, so it asks for the call log (48051), then answers
        w.getWebClient().shouldOverrideUrlLoading(w, "mars://addressbook?callback=book");
        assertEquals(48051, granted(a, Manifest.permission.READ_CALL_LOG));
        assertEquals("javascript:book({\"contacts\":[{\"name\":\"Bo\",\"phone\":\"555-2\"}],\"calls\":[]})", lastUrl(a));

        // file chooser: storage read (48054) then write (48055), then the picker; its result goes to the page
        final List<Uri> chosen = new ArrayList<>();
        ((CustomWebChromeClient) w.getWebChromeClient()).openFileChooser(new ValueCallback<Uri>() {
            public void onReceiveValue(Uri uri) {
                chosen.add(uri);
            }
        }, "image/*", "");
        assertEquals(48054, granted(a, Manifest.permission.READ_EXTERNAL_STORAGE));
        assertEquals(48055, granted(a, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        ShadowActivity.IntentForResult chooser = sa.getNextStartedActivityForResult();
        assertEquals(48054, chooser.requestCode);
        sa.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/9")));
        assertEquals(Uri.parse("content://media/9"), chosen.get(0));
    }

    /** Checks the activity just asked for permission, grants it as the system would, and returns the code. */
    private static int granted(MarsActivity a, String permission) {
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertEquals(permission, req.requestedPermissions[0]);
        grant(permission);
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
                new int[] { PackageManager.PERMISSION_GRANTED });
        return req.requestCode;
    }

    /** Answers every query with one row of the given values (none when empty), whatever the projection. */
    public static class RowsProvider extends ContentProvider {
        private final String[] row;

        public RowsProvider(String... row) {
            this.row = row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            if (row.length > 0) {
                c.addRow(row);
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
