/*
 * Static request helpers that build their results locally and make no network call. The banner and
 * cover lists come back empty, getOneModel returns a newly constructed OnewordModel, and
 * uploadFeedback returns without using its arguments or invoking the callback.
 */
package com.bralarix.xiguanjun;

import com.bralarix.xiguanjun.model.BannerModel;
import com.bralarix.xiguanjun.model.OnewordModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class HttpManager {
    public static List<BannerModel> getBanner(){
        return new ArrayList<>();
    }

    public static OnewordModel getOneModel(){
        return new OnewordModel();
    }

    public static List<Integer> getCover(){
        return new ArrayList<>();
    }

    public static void uploadFeedback(String content, String contact, Callback callback){

    }
}
