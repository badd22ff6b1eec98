/*
 * Shows a sentence fetched from Constants.URL_DATA over one of three background images chosen at
 * random. initData starts the request on a new thread and picks the background at the same time.
 * The OkHttp callback parses the JSON body with Gson into an OnewordModel and posts its
 * getHitokoto() text back to the UI thread, because views may only be changed there.
 */
package com.bralarix.xiguanjun.controller.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bralarix.xiguanjun.R;
import com.bralarix.xiguanjun.constant.Constants;
import com.bralarix.xiguanjun.model.OnewordModel;
import com.dralenix.base.utils.ImageUtils;

import java.io.IOException;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OneWordActivity extends BaseActivity {

    private ImageView iv_back;
    private ImageView iv_jz_cover;
    private TextView tv_content;

    /**
     * Valid indexes are 0 to 2, which matches the bound passed to nextInt in initData.
     */
    private int[] resArray = new int[]{R.drawable.ic_bg_jz_1,R.drawable.ic_bg_jz_2,R.drawable.ic_bg_jz_3};

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_jz_cover = findViewById(R.id.iv_jz_cover);
        tv_content = findViewById(R.id.tv_content);
    }

    @Override
    public void initData() {
        new Thread(()->getOneWord()).start();

        Random random = new Random();
        // nextInt(3) returns 0, 1 or 2, so it always picks one of the three entries in resArray.
        int index = random.nextInt(3);

        iv_back.setOnClickListener(v->onBackPressed());
        ImageUtils.INSTANCE.load(iv_jz_cover,resArray[index]);
    }

    private void getOneWord(){
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constants.URL_DATA)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            // A failed request leaves tv_content showing the text from the layout.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body can be read only once, so it is parsed straight into the model here. An
                // error status or a body that isn't JSON leaves the sentence as it is.
                if (response != null && response.isSuccessful() && response.body() != null){
                    OnewordModel onewordModel;
                    try {
                        onewordModel = new Gson().fromJson(response.body().string(),OnewordModel.class);
                    } catch (JsonParseException e) {
                        return;
                    }
                    // Gson returns null for an empty body, and this check then makes no update.
                    if (onewordModel != null) {
                        // onResponse runs on an OkHttp worker thread, so the text is set through
                        // runOnUiThread.
                        runOnUiThread(() -> {
                            tv_content.setText(onewordModel.getHitokoto());
                        });
                    }
                }
            }
        });
    }

    @Override
    public int getResource() {
        return R.layout.activity_oneword;
    }
}
