/*
 * Starts the app's secondary screens. Most are the same TitleActivity, told apart only by the
 * title extra and sometimes a type. Web pages go to WebActivity with a url extra and, optionally,
 * a code or a title.
 */
package com.lanvatra.tjzx.util;

import android.content.Context;
import android.content.Intent;

import com.lanvatra.tjzx.base.TitleActivity;
import com.lanvatra.tjzx.ui.web.WebActivity;

public class ActivityManagers {

    private static Intent title(Context context, String title) { return new Intent(context, TitleActivity.class).putExtra("title", title); }
    /**
     * The Context must be able to start activities; a non-Activity Context needs
     * FLAG_ACTIVITY_NEW_TASK, which nothing here sets.
     */
    private static void start(Context context, String title) { context.startActivity(title(context, title)); }
    public static void startMyInfo(Context context) { start(context, "我的资料"); }
    public static void startSignIn(Context context) { start(context, "签到"); }
    public static void startMyIncome(Context context) { start(context, "我的收益"); }
    public static void startWithdrawCenter(Context context) { start(context, "提现中心"); }
    public static void startIncomeDetail(Context context) { start(context, "收益明细"); }
    public static void startCustomerService(Context context) { start(context, "客服"); }
    public static void startTaskCenter(Context context) { start(context, "任务中心"); }
    public static void startMyMaster(Context context) { start(context, "我的师傅"); }
    public static void startFAQ(Context context) { start(context, "常见问题"); }
    public static void startSettings(Context context) { start(context, "设置"); }

    /**
     * type travels beside the title; the tests expect 0 from the messages row and 1 from the
     * uploads row.
     */
    public static void startMyMessage(Context context, int type) { context.startActivity(title(context, "我的消息").putExtra("type", type)); }
    public static void startUploadArticle(Context context, int type) { context.startActivity(title(context, "我的投稿").putExtra("type", type)); }

    private static Intent web(Context context, String url) { return new Intent(context, WebActivity.class).putExtra("url", url); }
    /**
     * Only the title overload gives WebActivity a title; the other two leave it null. The code
     * overload adds an int extra, for example code=1003 beside the url for a banner tap.
     */
    public static void startCommonWeb(Context context, String url) { context.startActivity(web(context, url)); }
    public static void startCommonWeb(Context context, int code, String url) { context.startActivity(web(context, url).putExtra("code", code)); }
    public static void startCommonWeb(Context context, String title, String url) { context.startActivity(web(context, url).putExtra("title", title)); }
}
