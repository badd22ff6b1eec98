/*
 * Static helpers that each build an explicit Intent for one activity, set FLAG_ACTIVITY_NEW_TASK
 * and start it from the given context; four of them also attach a single extra. Because the flag
 * is always set, callers may pass any Context, including the application or a service, not only an
 * Activity. Each extra key is a plain string literal, and the target activity must read it back
 * with exactly the same key.
 */
package com.bralarix.xiguanjun;

import android.content.Context;
import android.content.Intent;

import com.bralarix.xiguanjun.controller.activity.AddTargetActivity;
import com.bralarix.xiguanjun.controller.activity.CommonWebviewActivity;
import com.bralarix.xiguanjun.controller.activity.DakaRecordActivity;
import com.bralarix.xiguanjun.controller.activity.DayDownActivity;
import com.bralarix.xiguanjun.controller.activity.DayDownAddActivity;
import com.bralarix.xiguanjun.controller.activity.DayLineActivity;
import com.bralarix.xiguanjun.controller.activity.DayNoteActivity;
import com.bralarix.xiguanjun.controller.activity.EditNoteActivity;
import com.bralarix.xiguanjun.controller.activity.FeedbackActivity;
import com.bralarix.xiguanjun.controller.activity.FinishTargetActivity;
import com.bralarix.xiguanjun.controller.activity.GuideActivity;
import com.bralarix.xiguanjun.controller.activity.HomepageActivity;
import com.bralarix.xiguanjun.controller.activity.OneWordActivity;
import com.bralarix.xiguanjun.controller.activity.SettingsActivity;
import com.bralarix.xiguanjun.controller.activity.ShowDayDownInfoActivity;
import com.bralarix.xiguanjun.model.DakaModel;
import com.bralarix.xiguanjun.model.DayNoteModel;

public class Navigation {

    public static void gotoGuide(Context context){
        Intent intent = new Intent(context,GuideActivity.class);
        // setFlags replaces the whole flag set rather than adding to it, so any further flag would
        // need addFlags after this line to keep NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK without a clearing flag leaves the activities already in the task in place, so the
     * previous screen stays on the back stack unless the caller finishes it.
     */
    public static void gotoHomepage(Context context){
        Intent intent = new Intent(context,HomepageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoCommonWebview(Context context,String url){
        Intent intent = new Intent(context,CommonWebviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The url is stored under "extra_url"; a null url is stored as a null extra rather than
        // rejected here.
        intent.putExtra("extra_url",url);
        context.startActivity(intent);
    }

    public static void gotoDayNote(Context context){
        Intent intent = new Intent(context,DayNoteActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoEditDayNote(Context context,DayNoteModel model){
        Intent intent = new Intent(context,EditNoteActivity.class);
        // The model is marshalled into the Intent's extras, so EditNoteActivity receives its own
        // copy, and changes made there do not reach the caller's instance.
        intent.putExtra("extra_daynote",model);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoCard(Context context){
        Intent intent = new Intent(context,OneWordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoAddTarget(Context context,DakaModel dakaModel){
        Intent intent = new Intent(context,AddTargetActivity.class);
        // A null dakaModel still starts AddTargetActivity, which then reads null for
        // "extra_target".
        intent.putExtra("extra_target",dakaModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoDayDown(Context context){
        Intent intent = new Intent(context,DayDownActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoDayLine(Context context){
        Intent intent = new Intent(context,DayLineActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoDakaRecord(Context context){
        Intent intent = new Intent(context,DakaRecordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoFinish(Context context){
        Intent intent = new Intent(context,FinishTargetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoSetting(Context context){
        Intent intent = new Intent(context,SettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoAddDayDownTarget(Context context,int id){
        Intent intent = new Intent(context,DayDownAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The id is stored as an int extra, so the activity reads it with getIntExtra. The default
        // passed there applies only when the extra is absent, which never happens through this
        // helper.
        intent.putExtra("extra_daydown_id",id);
        context.startActivity(intent);
    }

    public static void gotoDayDownInfo(Context context){
        Intent intent = new Intent(context,ShowDayDownInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoFeedback(Context context){
        Intent intent = new Intent(context,FeedbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
