package com.bralarix.xiguanjun;

import static com.bralarix.xiguanjun.Screens.idle;
import static com.bralarix.xiguanjun.Screens.start;
import static com.bralarix.xiguanjun.Screens.text;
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

import oneword.OneWordServer;

@RunWith(RobolectricTestRunner.class)
public class OneWordTest {

    @Test
    public void theCardShowsTheSentenceFromTheServer() throws Exception {
        HttpServer server = OneWordServer.start(0);
        System.setProperty("xiguanjun.url_data", "http://127.0.0.1:" + server.getAddress().getPort() + "/?c=d");
        try {
            View root = start(OneWordActivity.class, new Intent()).getWindow().getDecorView();
            ImageView cover = root.findViewById(R.id.iv_jz_cover);
            for (int i = 0; i < 100 && (text(root, R.id.tv_content).isEmpty() || cover.getDrawable() == null); i++) {
                Thread.sleep(50);
                idle(10);
            }
            assertTrue(text(root, R.id.tv_content).endsWith("。"));
            assertNotNull(cover.getDrawable());
        } finally {
            server.stop(0);
        }
    }
}
