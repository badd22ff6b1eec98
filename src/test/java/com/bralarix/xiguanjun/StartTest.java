/*
 * Checks SplashActivity's consent flow. On first launch a privacy dialog appears. Agreeing stores
 * kv_state_agree and opens GuideActivity after the splash delay. Declining asks for confirmation,
 * and cancelling that brings back a new privacy dialog. With consent already stored, no dialog
 * shows and HomepageActivity follows. The linked titles inside the dialog text open
 * CommonWebviewActivity.
 */
package com.bralarix.xiguanjun;

import static com.bralarix.xiguanjun.Screens.click;
import static com.bralarix.xiguanjun.Screens.dialog;
import static com.bralarix.xiguanjun.Screens.follow;
import static com.bralarix.xiguanjun.Screens.idle;
import static com.bralarix.xiguanjun.Screens.start;
import static com.bralarix.xiguanjun.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralarix.xiguanjun.controller.activity.CommonWebviewActivity;
import com.bralarix.xiguanjun.controller.activity.GuideActivity;
import com.bralarix.xiguanjun.controller.activity.HomepageActivity;
import com.bralarix.xiguanjun.controller.activity.SplashActivity;
import com.bralarix.xiguanjun.utils.KVManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the dialog showing after the splash starts, or null when none is showing.
     */
    private Dialog launch() {
        start(SplashActivity.class, new Intent());
        return dialog();
    }

    @Test
    public void firstLaunchAgreeStoresConsentAndReachesGuideAfterTheDelay() {
        Dialog privacy = launch();
        assertTrue(text(privacy.getWindow().getDecorView(), R.id.tv_common_content).contains("《隐私政策》"));

        // tv_right agrees. Right after, no activity is requested yet; it comes only once the 3000
        // ms idle has passed the delay.
        click(privacy.getWindow().getDecorView(), R.id.tv_right);
        assertTrue(KVManager.getInstance().getBoolean("kv_state_agree"));
        assertFalse(privacy.isShowing());
        assertNull(Screens.nextStarted());
        idle(3000);
        follow(GuideActivity.class);
    }

    @Test
    public void declineAsksAgainAndCancelBringsThePrivacyDialogBack() {
        Dialog privacy = launch();
        // tv_left declines and opens the confirmation dialog. Its own tv_left then shows a fresh
        // privacy dialog, not the first one again.
        click(privacy.getWindow().getDecorView(), R.id.tv_left);

        Dialog confirm = dialog();
        assertEquals("您需要同意本隐私政策才能继续使用本应用", text(confirm.getWindow().getDecorView(), R.id.tv_common_title));
        click(confirm.getWindow().getDecorView(), R.id.tv_left);
        Dialog again = dialog();
        assertNotSame(privacy, again);
        assertTrue(text(again.getWindow().getDecorView(), R.id.tv_common_content).contains("《用户服务协议》"));
        assertFalse(KVManager.getInstance().getBoolean("kv_state_agree"));
    }

    @Test
    public void laterLaunchReachesHomepage() {
        KVManager.getInstance().set("kv_state_agree", true);
        // With consent stored beforehand, no dialog is shown.
        assertNull(launch());
        idle(3000);
        follow(HomepageActivity.class);
    }

    @Test
    public void privacyTitlesOpenTheirPagesInTheWebview() {
        TextView content = launch().getWindow().getDecorView().findViewById(R.id.tv_common_content);
        Spanned text = (Spanned) content.getText();
        // The dialog text carries clickable spans over the two titles, checked by the text each
        // span covers.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("用户服务协议", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("隐私政策", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        // Calling onClick directly does what a tap on the privacy title would do.
        links[1].onClick(content);
        CommonWebviewActivity webview = follow(CommonWebviewActivity.class);
        assertEquals("http://www.policy-site.example/docs/privacyPolicy.html",
                shadowOf((WebView) webview.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
