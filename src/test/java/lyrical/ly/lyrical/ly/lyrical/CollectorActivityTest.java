/*
 * Drives CollectorActivity and VideoloadActivity under Robolectric against a local HTTP server
 * that stands in for the app-list API. Each test sets the server's answer through launch. Because
 * the fetch completes off the main thread, waitFor polls a condition while pumping the main
 * looper. Tests that need app-list rows then idle once more so the RecyclerView lays them out.
 * Server state is static and shared, so each test sets what it needs instead of relying on test
 * order.
 */
package lyrical.ly.lyrical.ly.lyrical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import lyrical.ly.lyrical.ly.lyrical.Activity.CollectorActivity;
import lyrical.ly.lyrical.ly.lyrical.Activity.VideoloadActivity;
import lyrical.ly.lyrical.ly.lyrical.util.Common;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class CollectorActivityTest {

    static HttpServer server;
    /**
     * Volatile because the server thread reads what launch writes on the test thread.
     */
    static volatile int status = 500;
    static volatile byte[] body = "down".getBytes();

    @BeforeClass
    public static void startAppListServer() throws Exception {
        // Port 0 lets the OS pick a free port, which is then published through api_main.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every request path gets the same answer, whatever the app asks for.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The SecureEnvironment stub reads keys from system properties, so this points the app's
        // api_main at this server.
        System.setProperty("api_main", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopAppListServer() {
        server.stop(0);
    }

    static CollectorActivity launch(int answerStatus, byte[] answer) {
        status = answerStatus;
        body = answer;
        // setup runs onCreate, which fires the request, so the answer must be in place before this
        // call.
        return Robolectric.buildActivity(CollectorActivity.class).setup().get();
    }

    /** Volley answers from its own threads: run the main looper until done or ten seconds pass. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Sleeping between idles gives the network thread time to post its callback; the loop ends
        // early once done holds.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked again so that a timeout fails the test instead of returning silently.
        assertTrue(done.getAsBoolean());
    }

    static RecyclerView list(CollectorActivity activity, int id) {
        return activity.findViewById(id);
    }

    static View row(CollectorActivity activity, int list, int position) {
        // A row that has not been laid out gives a null holder, and this line then throws a
        // NullPointerException.
        return list(activity, list).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static CollectorActivity launchWithStubAppList() throws Exception {
        // The path is relative to the working directory the tests run in.
        CollectorActivity activity = launch(200, Files.readAllBytes(Paths.get("stubs/api/26")));
        waitFor(() -> list(activity, R.id.applist).getAdapter() != null);
        // The adapter may be set just as the wait ends; this idle lets the RecyclerView bind its
        // rows.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherShowsOneColouredCardPerShippedVideo() {
        // A 500 keeps the app list empty; the body is whatever an earlier test left.
        CollectorActivity activity = launch(500, body);
        String[] titles = activity.getResources().getStringArray(R.array.video_titles);
        int[] rainbow = activity.getResources().getIntArray(R.array.rainbow);

        assertEquals(titles.length, list(activity, R.id.recyclerview).getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(row(activity, R.id.recyclerview, i), R.id.txt_description));
        }
        assertEquals(rainbow[1], ((ColorDrawable) row(activity, R.id.recyclerview, 1).getBackground()).getColor());
    }

    @Test
    public void tappingAVideoCardOpensItsUrlAndShowsTheInterstitial() {
        CollectorActivity activity = launch(500, body);
        row(activity, R.id.recyclerview, 1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoloadActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.getResources().getStringArray(R.array.video_urls)[1], started.getStringExtra("videourl"));
        // The InterstitialAd stub logs one line per show, so this counts shows.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void videoScreenPlaysItsUrl() {
        String url = "https://example.com/song.mp4";
        VideoloadActivity activity = Robolectric.buildActivity(VideoloadActivity.class,
                new Intent().putExtra("videourl", url)).setup().get();

        // VideoloadActivity sets the VideoView itself as its content, so it is the first child of
        // the content frame.
        ShadowVideoView video = shadowOf((VideoView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(url, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void launcherFetchesTheAppListAndItsLinks() throws Exception {
        CollectorActivity activity = launchWithStubAppList();

        assertEquals("Song Book", text(row(activity, R.id.applist, 0), R.id.txtname));
        assertEquals("Karaoke Lines", text(row(activity, R.id.applist, 1), R.id.txtname));
        // These values are expected to come from the stub answer file.
        assertEquals("http://127.0.0.1:8000/privacy.html", Common.privacyPolicy);
        assertEquals("market://dev?id=lyrical.ly.lyrical", Common.accountLink);
    }

    @Test
    public void appCardShowsItsIconAndOpensItsLinkOrToasts() throws Exception {
        CollectorActivity activity = launchWithStubAppList();
        View card = row(activity, R.id.applist, 1);
        assertNotNull(((ImageView) card.findViewById(R.id.imglogo)).getDrawable());

        card.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=lyrical.ly.karaoke", view.getDataString());

        // With activity checking on, startActivity throws when nothing resolves the intent, as
        // with a market link under Robolectric, so the second click must fall back to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        card.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badEntryMissingAccountLinkOrServerErrorGiveNoList() throws Exception {
        String[] answers = {
                "{\"privacy_link\":\"p1\",\"ac_link\":\"a\",\"data\":[{\"application_name\":\"n\",\"application_link\":\"l\"}]}",
                "{\"privacy_link\":\"p2\",\"data\":[]}"};
        // Each bad answer carries its own privacy link, so waiting for it shows that this
        // response, not an earlier one, was parsed before the missing adapter is checked.
        for (int i = 0; i < answers.length; i++) {
            String privacy = "p" + (i + 1);
            CollectorActivity activity = launch(200, answers[i].getBytes());
            waitFor(() -> privacy.equals(Common.privacyPolicy));
            assertNull(list(activity, R.id.applist).getAdapter());
        }

        CollectorActivity activity = launch(500, "down".getBytes());
        // A 500 sets no link to wait on, so the test waits for a log under the Error tag instead.
        waitFor(() -> !ShadowLog.getLogsForTag("Error").isEmpty());
        assertNull(list(activity, R.id.applist).getAdapter());
    }
}
