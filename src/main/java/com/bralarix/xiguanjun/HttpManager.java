package com.bralarix.xiguanjun;

import com.bralarix.xiguanjun.model.BannerModel;
import com.bralarix.xiguanjun.model.OnewordModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

/**
 * Every method here returns a fresh empty result and makes no network call, so callers must cope
 * with empty lists and default models.
 */
public class HttpManager {
    public static List<BannerModel> getBanner(){
        List<BannerModel> list = new ArrayList<>();
        return list;
    }

    public static OnewordModel getOneModel(){
        OnewordModel model = new OnewordModel();
        return model;
    }

    public static List<Integer> getCover(){
        List<Integer> list = new ArrayList<>();
        return list;
    }

    /**
     * The callback is never invoked, so a caller waiting on it gets no response.
     */
    public static void uploadFeedback(String content, String contact, Callback callback){

    }
}
