/*
 * Robolectric tests that drive the Mine tab of MainActivity against a local HTTP server answering
 * from data.json. They check what the page shows, requests, copies and opens. setUp saves that
 * server's address as base_url before building the activity, so every call through MineModel
 * reaches it. Tests remove or edit entries in mData to make endpoints answer 404 or return changed
 * data. requests() returns and clears the paths asked for since its last call.
 */
package com.lanvatra.tjzx.ui.mainmine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonParser;
import com.lanvatra.tjzx.App;
import com.lanvatra.tjzx.eventbus.EventBusUtils;
import com.lanvatra.tjzx.eventbus.MessageEvent;
import com.lanvatra.tjzx.ui.main.MainActivity;
import com.lanvatra.tjzx.ui.web.WebActivity;
import com.lanvatra.tjzx.util.ScreenUtils;
import com.lanvatra.tjzx.util.SpUtils;

import java.io.FileReader;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * xxhdpi fixes the density at 3, and the pixel heights asserted below depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class MineFragmentTest {

    Backend mBackend;
    ActivityController<MainActivity> mController;
    MainActivity mActivity;
    MineFragment mFragment;

    @Before
    public void setUp() throws Exception {
        mBackend = new Backend(new JsonParser().parse(new FileReader("stubs/data.json")).getAsJsonObject());
        // Saved before the activity is built, because MineModel reads base_url each time it builds
        // the API; App.sApp already exists, since Robolectric creates the Application first.
        SpUtils.saveString(App.sApp, "base_url", mBackend.url());
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
        mFragment = (MineFragment) mActivity.mFragments[2];
    }

    @After
    public void tearDown() {
        if (!mActivity.isDestroyed()) mController.pause().stop().destroy();
        mBackend.mServer.stop(0);
    }

    // until no request is in flight and the main thread has run their answers
    void settle() throws InterruptedException {
        do {
            // The sleep gives OkHttp's threads time to run. The loop repeats while a call runs or
            // main-thread work is still queued, so callbacks that start further calls are waited
            // for too.
            Thread.sleep(5);
            shadowOf(getMainLooper()).idle();
        } while (MineModel.HTTP.dispatcher().runningCallsCount() > 0 || !shadowOf(getMainLooper()).isIdle());
    }

    void showMine() throws InterruptedException {
        mActivity.mLlTabs.getChildAt(2).performClick();
        settle();
    }

    void click(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    String requests() {
        // The TreeSet sorts and drops duplicates, so assertions check which paths were hit, not
        // how often.
        String paths = new TreeSet<>(mBackend.mRequests).toString();
        mBackend.mRequests.clear();
        return paths;
    }

    // each view's visibility (0 shown, 4 invisible, 8 gone) and text
    String page(View... views) {
        String page = "";
        for (View view : views) {
            page += view.getVisibility() + (view instanceof TextView ? ((TextView) view).getText().toString() : "") + " ";
        }
        return page;
    }

    // the next screen, as the manifest resolves it, and its extras
    String started() {
        // getNextStartedActivity consumes the intent and gives null when nothing was started,
        // which fails here. Absent extras print as null, as in "InputInviteCodeActivitynull ".
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        return mActivity.getPackageManager().resolveActivity(intent, 0).activityInfo.name.replaceAll(".*\\.", "") + intent.getExtras() + " ";
    }

    @Test
    public void firstShowLoadsThePageUnderTheStatusBarAndLaterShowsReloadIt() throws Exception {
        assertFalse(mFragment.isAdded());
        showMine();
        MineFragment f = mFragment;
        // Tokens follow the views in order: "00.00" is a visible view showing 0.00, and "4 " is
        // the master ID, invisible with no text.
        assertEquals("0小林 0ID：10086 4 0邀请码：AB12CD 00.00 0 4 0 8 0 8 0 0 ", page(f.mTvNickname, f.mTvId, f.mTvMasterId, f.mTvInviteCode, f.mTvForwardIncomeAmount,
                f.mIvTaskCenterRedDot, f.mIvMyMsgRedDot, f.mIvSignIn, f.mClTaskCenter, f.mClInputInviteCode, f.mClMyMaster, mActivity.mIvMineDot, f.mBannerParent));
        int statusBar = ScreenUtils.getStatusBarHeight();
        assertEquals(statusBar + " " + (statusBar + 645), f.mViewStatusBar.getLayoutParams().height + " " + f.mIvTopBg.getLayoutParams().height);
        assertTrue(f.mBanner.isFlipping());
        // With the key gone, the server answers 404, the banner list arrives as null, and the
        // banner parent is expected gone (8).
        mBackend.mData.remove("/banner?type=2");
        SpUtils.sp(App.sApp).edit().putBoolean("is_agency", true).commit();
        requests();
        // Returning to Mine takes MainActivity's already-added branch, which calls refreshData;
        // feedback is not among the reloaded paths.
        mActivity.showHomeFragment();
        showMine();
        assertEquals("[/banner?type=2, /mine/income, /mine/msgPrompt, /mine/signIn, /mine/userInfo]", requests());
        assertEquals("8 ", page(f.mBannerParent));
    }

    @Test
    public void eventsReloadTheirPartsUntilDestroyed() throws Exception {
        showMine();
        requests();
        String reloads = "";
        // The expected string pairs each type with the sorted paths it made the page reload, and
        // 999 with none.
        for (int type : new int[] {101, 103, 104, 106, 107, 108, 999}) {
            EventBusUtils.post(new MessageEvent(type));
            settle();
            reloads += type + requests();
        }
        assertEquals("101[/mine/income, /mine/msgPrompt]103[/mine/userInfo]104[/mine/userInfo]106[/mine/msgPrompt]107[/mine/income]108[/mine/msgPrompt]999[]", reloads);
        // Once the activity and its fragments are destroyed, a posted event must start no request;
        // tearDown then skips its own destroy.
        mController.pause().stop().destroy();
        EventBusUtils.post(new MessageEvent(101));
        settle();
        assertEquals("[]", requests());
    }

    @Test
    public void copiesNeedLoadedUserInfoAndAnInviteCodeAndMembersSeeTheirRows() throws Exception {
        SpUtils.sp(App.sApp).edit().putBoolean("is_member", true).commit();
        // Without user info, the first load fails, so tapping the ID is expected to copy nothing.
        var userInfo = mBackend.mData.remove("/mine/userInfo").getAsJsonObject();
        showMine();
        click(mFragment.mTvId);
        ClipboardManager clipboard = mActivity.getSystemService(ClipboardManager.class);
        String copies = clipboard.hasPrimaryClip() + " ";
        // The same JsonObject goes back into mData, so the later addProperty changes what the
        // server returns.
        mBackend.mData.add("/mine/userInfo", userInfo);
        mFragment.refreshData();
        settle();
        for (View view : new View[] {mFragment.mTvId, mFragment.mTvMasterId, mFragment.mTvInviteCode}) {
            click(view);
            copies += clipboard.getPrimaryClip().getItemAt(0).getText() + ShadowToast.getTextOfLatestToast() + " ";
        }
        userInfo.addProperty("inviteCode", "");
        mFragment.refreshData();
        settle();
        click(mFragment.mTvInviteCode);
        assertEquals("false 10086ID已复制 2001师傅ID已复制 AB12CD邀请码已复制 AB12CD 0师傅ID：2001 0 3",
                copies + clipboard.getPrimaryClip().getItemAt(0).getText() + " " + page(mFragment.mTvMasterId, mFragment.mClTaskCenter) + mFragment.mBanner.getChildCount());
    }

    @Test
    public void tapsOpenTheirScreens() throws Exception {
        showMine();
        MineFragment f = mFragment;
        String screens = "";
        // Each started screen is appended in tap order; the assertion's replaceAll strips
        // TitleActivity, the Bundle wrapper and title=, leaving titles and other extras.
        for (View view : new View[] {f.mIvPortraint, f.mIvSignIn, f.mTvTodayIncome, f.mLlWithdraw, f.mTvIncomeDetail, f.mTvCustomerService, f.mClMyMaster,
                f.mClMyMsg, f.mClMyUpload, f.mClFaq, f.mClSettings, f.mTvNewbieTutorial, f.mClInputInviteCode, f.mBanner.getChildAt(0)}) {
            click(view);
            screens += started();
        }
        assertEquals("我的资料 签到 我的收益 提现中心 收益明细 客服 我的师傅 type=0, 我的消息 type=1, 我的投稿 常见问题 设置 WebActivityurl=http://api.example/newer-tutorials "
                + "InputInviteCodeActivitynull WebActivityurl=https://example.com/news, code=1003 ", screens.replaceAll("TitleActivity|Bundle\\[\\{|title=|}]", ""));
        // Banner pages by index: 0 opens a web page with a code, 2 opens the invite dialog, and 1
        // switches to the Team page.
        click(f.mBanner.getChildAt(2));
        assertEquals("邀请码：AB12CD", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(f.mBanner.getChildAt(1));
        assertTrue(mActivity.mFragments[1].isVisible());
        // No settle here: the loading dialog must already show while the feedback call is still in
        // flight.
        f.mClFeedback.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settle();
        // peek leaves the intent in place, so started() still consumes it, and the same intent
        // then builds WebActivity.
        Intent intent = shadowOf(mActivity).peekNextStartedActivity();
        assertEquals("WebActivityBundle[{url=https://example.com/feedback, title=提交需求}] ", started());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("提交需求https://example.com/feedback", web.getTitle() + ((WebView) shadowOf(web).getContentView()).getUrl());
        // With feedback answering 404, the dialog should close and no screen should open.
        mBackend.mData.remove("/mine/feedback");
        click(f.mClFeedback);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }
}
