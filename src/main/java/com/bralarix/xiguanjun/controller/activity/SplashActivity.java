/*
 * Decides where the app starts. Until the "kv_state_agree" flag is stored, a privacy dialog is
 * shown; after that, the "kv_first_login" flag picks the guide or the homepage. Declining the
 * privacy dialog opens a confirm dialog: its cancel button returns to the privacy dialog and its
 * confirm button ends the process, so the two dialogs alternate until the user agrees or exits.
 * Both forward routes wait three seconds before navigating.
 */
package com.bralarix.xiguanjun.controller.activity;

import android.os.Handler;

import com.bralarix.xiguanjun.Navigation;
import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.utils.KVManager;
import com.bralarix.xiguanjun.widget.dialog.CommonDialog;
import com.bralarix.xiguanjun.widget.dialog.PrivacyDialog;

public class SplashActivity extends BaseActivity {

    private PrivacyDialog privacyDialog;
    private CommonDialog cDialog;
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        if (!KVManager.getInstance().getBoolean("kv_state_agree")) {
            showFirst();
        }else{
            if (KVManager.getInstance().getBoolean("kv_first_login")){
                gotoGuide();
            }else{
                gotoMain();
            }

        }
    }

    private void showFirst(){
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
        privacyDialog = new PrivacyDialog(SplashActivity.this);
        privacyDialog.setOnLeftItemClickListener(() -> {
            privacyDialog.dismiss();
            privacyDialog = null;
            showSecond();
        });
        privacyDialog.setOnRightItemClickListener(() -> {
            // The flag is written before navigating, so the next launch skips the privacy dialog.
            KVManager.getInstance().set("kv_state_agree",true);
            privacyDialog.dismiss();
            privacyDialog = null;
            gotoGuide();
        });
        privacyDialog.show();
    }

    private void showSecond(){
        if (cDialog != null) {
            cDialog.dismiss();
            cDialog = null;
        }
        cDialog = new CommonDialog(SplashActivity.this);
        cDialog.show();
        cDialog.setTitle("您需要同意本隐私政策才能继续使用本应用");
        cDialog.setLeft("取消", v -> {
            cDialog.dismiss();
            cDialog = null;
            showFirst();
        });
        cDialog.setRight("确定", v -> {
            cDialog.dismiss();
            cDialog = null;
            // System.exit(0) ends the whole process, not only this activity.
            System.exit(0);
        });
    }

    private void gotoGuide(){
        // The 3000 ms delay keeps the splash layout on screen before the guide opens; gotoMain
        // uses the same delay before the homepage.
        new Handler().postDelayed(()->Navigation.gotoGuide(getBaseContext()),3000);
    }

    private void gotoMain(){
        new Handler().postDelayed(()->Navigation.gotoHomepage(getBaseContext()),3000);
    }

    @Override
    public int getResource() {
        return R.layout.activity_splash;
    }
}
