/*
 * Holds shared constants: store keys read and written through KVManager, EventBus tags, Intent
 * extra names, page addresses and dialog type codes. A screen that changes data posts with an
 * event tag, and a screen that lists that data subscribes with the same tag, so sender and
 * receiver must use the same constant.
 */
package com.bralarix.xiguanjun.constant;

public interface Constants {
    /**
     * A setting: the system property xiguanjun.url_data points the one-word card at another server.
     */
    String URL_DATA = System.getProperty("xiguanjun.url_data", "https://v1.hitokoto.cn/?c=d&c=i&c=h"); //接口地址
    String URL_PRIVARY = "http://www.sample-host.example/zxs-hz/privacyPolicy.html";
    String URL_SERVER = "http://www.sample-host.example/zxs-hz/index.html";

    String KV_LIST_DAKA_MODEL = "kv_list_daka_model";
    String KV_LIST_NOTE_MODEL = "kv_list_note_model";
    String KV_LIST_DATE_MODEL = "kv_list_date_model";

    String KV_STATE_AGREE = "kv_state_agree";

    String KV_LAST_USE = "kv_last_use";
    String KV_FIRST_LOGIN = "kv_first_login"; //第一次启动
    String KV_DAY_COUNT = "kv_day_count"; //打卡天数

    String KV_DAY_WENAN = "kv_day_wenan"; // 每日一文

    String KV_FIRST_DAKA = "kv_first_daka"; //第一次打卡

    String KV_DAKA_MODEL_ID = "kv_daka_id";  //弹窗打卡id

    String KV_NOTE_MODEL_ID = "kv_note_id"; //最后一次编辑的note

    String KV_DAKA_TIME_LINE = "kv_daka_time_line"; //打卡时间线


    String EVENT_ADD_NEW_TARGET = "EVENT_ADD_NEW_TARGET"; //EVENTBUS

    String EVENT_TIME_TICK = "EVENT_TIME_TICK";
    String EVENT_TARGET_ACTION = "EVENT_TARGET_ACTION";

    //***********extra******************
    String EXTRA_TARGET = "extra_target";
    String EXTRA_DAYNOTE = "extra_daynote";
    /**
     * Read as an int with -1 as the default, which DayDownAddActivity treats as a new entry.
     */
    String EXTRA_DAYDOWN_ID = "extra_daydown_id";

    String EXTRA_URL = "extra_url";

    String EVENT_DATE_CHANGE = "EVENT_DATE_CHANGE"; //倒数日改变事件
    String EVENT_NOTE_CHANGE = "EVENT_NOTE_CHANGE"; //笔记改变事件

    //--------------dialog type------------------
    int TYPE_DLG_BACK_TIP = 50;
    /**
     * Dialog type codes passed to DayDownAddActivity's showCommonDlg to choose what its confirm
     * button does; the two values only need to differ.
     */
    int TYPE_DLG_DELETE = 51;

}
