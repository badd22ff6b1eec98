/*
 * Points OneWordActivity at a local OneWordServer and checks that the card fills with the server's
 * sentence and a cover image. The server is then switched to answer with an HTML body, first under
 * status 429, then under 200. In both cases the card must stay empty and no exception may reach
 * the default uncaught handler.
 */
package com.bralarix.xiguanjun;

import static com.bralarix.xiguanjun.Screens.idle;
import static com.bralarix.xiguanjun.Screens.start;
import static com.bralarix.xiguanjun.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bralarix.xiguanjun.controller.activity.OneWordActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import oneword.OneWordServer;

@RunWith(RobolectricTestRunner.class)
public class OneWordTest {

    @Test
    public void theCardShowsTheSentenceFromTheServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer server = OneWordServer.start(0);
        // Set before any activity starts, so the app's first read of the URL sees this server.
        System.setProperty("xiguanjun.url_data", "http://127.0.0.1:" + server.getAddress().getPort() + "/?c=d");
        try {
            View root = start(OneWordActivity.class, new Intent()).getWindow().getDecorView();
            ImageView cover = root.findViewById(R.id.iv_jz_cover);
            // The reply arrives on another thread, so the test polls: each round sleeps 50 ms in
            // real time and then runs the looper 10 ms. The loop gives up after about 5 s.
            for (int i = 0; i < 100 && (text(root, R.id.tv_content).isEmpty() || cover.getDrawable() == null); i++) {
                Thread.sleep(50);
                idle(10);
            }
            // Every sentence in the server's list ends with "。", so any random pick passes.
            assertTrue(text(root, R.id.tv_content).endsWith("。"));
            assertNotNull(cover.getDrawable());

            // An error status, or a page where JSON was expected, leaves the card empty; the app
            // must not crash on OkHttp's thread. URL_DATA is read once, so this server answers it.
            List<Throwable> crashes = new ArrayList<>();
            Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
            // Collects exceptions thrown on background threads, which would otherwise not fail the
            // test. The previous handler is restored in finally.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
            try {
                for (int status : new int[]{429, 200}) {
                    // HttpServer refuses a second context on a path that already has one, so the
                    // old handler is removed first.
                    server.removeContext("/");
                    server.createContext("/", exchange -> {
                        byte[] page = "<html>Too Many Requests</html>".getBytes(StandardCharsets.UTF_8);
                        exchange.sendResponseHeaders(status, page.length);
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write(page);
                        }
                    });
                    root = start(OneWordActivity.class, new Intent()).getWindow().getDecorView();
                    // The card is expected to stay empty, so there is nothing to poll for; a fixed
                    // wait lets the request finish.
                    Thread.sleep(1000);
                    idle(10);
                    assertEquals("", text(root, R.id.tv_content));
                }
            } finally {
                Thread.setDefaultUncaughtExceptionHandler(before);
            }
            // Comparing against an empty list prints any caught exceptions in the failure message.
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            server.stop(0);
        }
    }
}
