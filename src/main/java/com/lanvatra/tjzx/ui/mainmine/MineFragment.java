package com.lanvatra.tjzx.ui.mainmine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lanvatra.tjzx.R;
import com.lanvatra.tjzx.base.BaseMvpFragment;
import com.lanvatra.tjzx.bean.BannerBean;
import com.lanvatra.tjzx.bean.MineFeedbackBean;
import com.lanvatra.tjzx.bean.MineIncomeBean;
import com.lanvatra.tjzx.bean.MineMessagePromptBean;
import com.lanvatra.tjzx.bean.MineUserInfoBean;
import com.lanvatra.tjzx.eventbus.EventBusUtils;
import com.lanvatra.tjzx.eventbus.MessageEvent;
import com.lanvatra.tjzx.ui.inputinvitecode.InputInviteCodeActivity;
import com.lanvatra.tjzx.ui.invite.InviteDialogFragment2;
import com.lanvatra.tjzx.ui.main.MainActivity;
import com.lanvatra.tjzx.util.ActivityManagers;
import com.lanvatra.tjzx.util.ClipboardUtils;
import com.lanvatra.tjzx.util.ImageLoader;
import com.lanvatra.tjzx.util.ListUtils;
import com.lanvatra.tjzx.util.LogUtils;
import com.lanvatra.tjzx.util.LoginUtils;
import com.lanvatra.tjzx.util.ScreenUtils;
import com.lanvatra.tjzx.util.SizeUtils;
import com.lanvatra.tjzx.util.SpUtils;
import com.lanvatra.tjzx.util.StringUtils;
import com.lanvatra.tjzx.util.ViewUtils;
import com.lanvatra.tjzx.widget.banner.BannerImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class MineFragment extends BaseMvpFragment<MinePresente, MineModel> implements MineContract.IView, View.OnClickListener {

    public MineUserInfoBean mMemberInfoBean;
    public List<BannerBean.ListBean> mBannerList = new ArrayList<>();

    @BindView(R.id.smartRefreshLayout) public SmartRefreshLayout mSrl;
    @BindView(R.id.view_status_bar) public View mViewStatusBar;

    @BindView(R.id.iv_mine_portraint) public ImageView mIvPortraint;
    @BindView(R.id.tv_mine_nickname) public TextView mTvNickname;
    @BindView(R.id.tv_mine_id) public TextView mTvId;
    @BindView(R.id.iv_mine_sign_in) public ImageView mIvSignIn;
    @BindView(R.id.tv_mine_invite_code) public TextView mTvInviteCode;
    @BindView(R.id.tv_mine_master_id) public TextView mTvMasterId;    // 师傅id

    @BindView(R.id.iv_mine_top_bg) public ImageView mIvTopBg;

    @BindView(R.id.tv_mine_total_income_amount) public TextView mTvMyIncomeAmount;    // 累计收益
    @BindView(R.id.tv_mine_total_income) public TextView mTvMyIncome;
    @BindView(R.id.tv_mine_today_income_amount) public TextView mTvTodayIncomeAmount;      // 今日收益
    @BindView(R.id.tv_mine_today_income) public TextView mTvTodayIncome;
    @BindView(R.id.tv_mine_forward_income_amount) public TextView mTvForwardIncomeAmount;    // 历史转发收益
    @BindView(R.id.tv_mine_forward_income) public TextView mTvForwardIncome;

    @BindView(R.id.tv_mine_balance_amount) public TextView mTvBalanceAmount;            // 余额
    @BindView(R.id.tv_mine_balance) public TextView mTvBalance;
    @BindView(R.id.ll_mine_withdraw) public View mLlWithdraw;
    @BindView(R.id.tv_mine_withdraw_badge) public View mTvWithdrawBadge;
    @BindView(R.id.tv_mine_income_detail) public View mTvIncomeDetail;
    @BindView(R.id.tv_mine_newbie_tutorial) public View mTvNewbieTutorial;
    @BindView(R.id.tv_mine_customer_service) public View mTvCustomerService;
    @BindView(R.id.cl_mine_item1) public ConstraintLayout mClTaskCenter;
    @BindView(R.id.tv_mine_item1_prompt_text) public TextView mTvTaskCenterTextPrompt;    // 任务中心文字提示
    @BindView(R.id.tv_mine_item1_prompt_icon) public TextView mTvTaskCenterIconPrompt;    // 任务中心红点icon提示
    @BindView(R.id.iv_mine_item1_prompt_red_dot) public ImageView mIvTaskCenterRedDot;    // 任务中心红点icon提示
    @BindView(R.id.cl_mine_item2) public ConstraintLayout mClInputInviteCode;    // 填写师傅ID（邀请码）
    @BindView(R.id.cl_mine_item3) public ConstraintLayout mClMyMaster;
    @BindView(R.id.cl_mine_item5) public ConstraintLayout mClMyMsg;
    @BindView(R.id.tv_mine_item5_prompt_text) public TextView mTvMyMsgTextPrompt;    // 我的消息提示
    @BindView(R.id.iv_mine_item5_prompt_red_dot) public ImageView mIvMyMsgRedDot;
    @BindView(R.id.cl_mine_item10) public ConstraintLayout mClMyUpload;
    @BindView(R.id.tv_mine_item10_prompt_text) public TextView mTvMyUploadTextPrompt;    // 我的投稿提示
    @BindView(R.id.iv_mine_item10_prompt_red_dot) public ImageView mIvMyUploadRedDot;
    @BindView(R.id.cl_mine_item6) public ConstraintLayout mClFaq;
    @BindView(R.id.cl_mine_item7) public ConstraintLayout mClFeedback;
    @BindView(R.id.cl_mine_item8) public ConstraintLayout mClSettings;
    @BindView(R.id.banner_parent) public View mBannerParent;
    @BindView(R.id.banner) public Banner mBanner;


    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Registration lasts from here until onDestroy, so events arrive whenever the fragment exists,
     * not only while it is on screen.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mBanner stays null until the view is bound, so this check covers a start before binding.
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        // Auto-play runs only between onStart and onStop, so the banner never scrolls while
        // hidden.
        super.onStop();
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must stay paired with the register call in onCreate.
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread because every branch ends up updating views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.d("EventBus", event.toString());
        // Each event type reloads only the parts it names; types not listed are ignored. 103 and
        // 104 both reload user info.
        switch (event.getType()) {
            case 101:
                getIncome();
                getMsgPrompt();
                break;
            case 103:
                getUserInfo();
                break;
            case 104:
                getUserInfo();
                break;
            case 106:
                getMsgPrompt();
                break;
            case 107:
                getIncome();
                break;
            case 108:
                getMsgPrompt();
                break;
        }
    }

    public void refreshData() {
        getData();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mIvPortraint.setOnClickListener(this);
        mTvNickname.setOnClickListener(this);
        mTvId.setOnClickListener(this);
        mTvMasterId.setOnClickListener(this);
        mIvSignIn.setOnClickListener(this);
        mTvInviteCode.setOnClickListener(this);
        mTvMyIncomeAmount.setOnClickListener(this);
        mTvMyIncome.setOnClickListener(this);
        mTvTodayIncomeAmount.setOnClickListener(this);
        mTvTodayIncome.setOnClickListener(this);
        mTvForwardIncomeAmount.setOnClickListener(this);
        mTvForwardIncome.setOnClickListener(this);
        mTvBalanceAmount.setOnClickListener(this);
        mTvBalance.setOnClickListener(this);
        mLlWithdraw.setOnClickListener(this);
        mTvIncomeDetail.setOnClickListener(this);
        mTvNewbieTutorial.setOnClickListener(this);
        mTvCustomerService.setOnClickListener(this);
        mClTaskCenter.setOnClickListener(this);
        mClInputInviteCode.setOnClickListener(this);
        mClMyMaster.setOnClickListener(this);
        mClMyMsg.setOnClickListener(this);
        mClMyUpload.setOnClickListener(this);
        mClFaq.setOnClickListener(this);
        mClFeedback.setOnClickListener(this);
        mClSettings.setOnClickListener(this);
        // The status bar spacer takes the real status bar height so the header starts below it.
        ViewUtils.setHeight(mViewStatusBar, ScreenUtils.getStatusBarHeight());
        // The top background also extends under the status bar. With a 60px status bar and 215dp
        // converting to 645px, it is 705px tall.
        ViewUtils.setHeight(mIvTopBg, ScreenUtils.getStatusBarHeight() + SizeUtils.dp2px(215.0F));

        initBanner();

        // Pull-to-refresh reloads every section, the same way as the first load.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // autoRefresh goes through the listener set in initView, so this is what first loads the
        // page.
        mSrl.autoRefresh();
        boolean isMember = LoginUtils.isMember();
        // The task center entry follows member status as read here. Later refreshes do not change
        // it.
        ViewUtils.setIsGone(mClTaskCenter, isMember);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mine_portraint:    // 编辑头像
                ActivityManagers.startMyInfo(mActivity);
                break;
            case R.id.iv_mine_sign_in:  // 签到
                ActivityManagers.startSignIn(mActivity);
                break;
            case R.id.tv_mine_invite_code:
                // Nothing is copied until user info has loaded and holds a non-empty invite code.
                if (mMemberInfoBean != null && StringUtils.notEmpty(mMemberInfoBean.getInviteCode())) {
                    ClipboardUtils.copyTextToClipboard(mActivity, mMemberInfoBean.getInviteCode());
                    showToast("邀请码已复制");
                }
                break;
            // All income figures and their labels open the same income page, so the whole block
            // responds to taps.
            case R.id.tv_mine_total_income_amount:  // 查看收入明细
            case R.id.tv_mine_total_income:
            case R.id.tv_mine_today_income_amount:  // 查看收入明细
            case R.id.tv_mine_today_income:
            case R.id.tv_mine_forward_income_amount:  // 查看收入明细
            case R.id.tv_mine_forward_income:
                ActivityManagers.startMyIncome(mActivity);
                break;
            case R.id.tv_mine_balance_amount:   // 查看提现中心
            case R.id.tv_mine_balance:
            case R.id.ll_mine_withdraw:
                ActivityManagers.startWithdrawCenter(mActivity);
                break;
            case R.id.tv_mine_income_detail:    // 收益明细
                ActivityManagers.startIncomeDetail(mActivity);
                break;
            case R.id.tv_mine_newbie_tutorial:  // 新手教程
                ActivityManagers.startCommonWeb(mActivity, "http://api.example/newer-tutorials");
                break;
            case R.id.tv_mine_customer_service: // 客服
                ActivityManagers.startCustomerService(mActivity);
                break;
            case R.id.cl_mine_item1:    // 任务中心
                ActivityManagers.startTaskCenter(mActivity);
                break;
            case R.id.cl_mine_item2:    // 填写师傅id
                startActivity(InputInviteCodeActivity.class);
                break;
            case R.id.cl_mine_item3:    // 我的师傅
                ActivityManagers.startMyMaster(mActivity);
                break;
            case R.id.cl_mine_item5:    // 我的消息
                ActivityManagers.startMyMessage(mActivity, 0);
                break;
            case R.id.cl_mine_item10:    // 我的投稿
                ActivityManagers.startUploadArticle(mActivity, 1);
                break;
            case R.id.cl_mine_item6:    // 常见问题
                ActivityManagers.startFAQ(mActivity);
                break;
            case R.id.cl_mine_item7:    // 提交需求
                getFeedbackUrl();
                break;
            case R.id.cl_mine_item8:    // 设置
                ActivityManagers.startSettings(mActivity);
                break;
            case R.id.tv_mine_id:
                // Taps before the first successful user info load do nothing.
                if (mMemberInfoBean != null) {
                    ClipboardUtils.copyTextToClipboard(mActivity, mMemberInfoBean.getMemberId());
                    showToast("ID已复制");
                }
                break;
            case R.id.tv_mine_master_id:
                // This view is shown only when the parent ID is positive, so a copy normally holds
                // a real ID.
                if (mMemberInfoBean != null) {
                    ClipboardUtils.copyTextToClipboard(mActivity, String.valueOf(mMemberInfoBean.getParentId()));
                    showToast("师傅ID已复制");
                }
                break;
        }
    }

    private void initBanner() {
        mBanner.setIndicatorGravity(6)
                .setImageLoader(new BannerImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Only banner list items are drawn. Any other item leaves the ImageView
                        // unchanged.
                        if (path instanceof BannerBean.ListBean) {
                            ImageLoader.load(context, ((BannerBean.ListBean) path).getPath(), R.drawable.placeholder_banner_mine, R.drawable.placeholder_banner_mine, imageView);
                        }
                    }
                })
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Position is checked against the current list because onGetBanner can
                        // clear and refill it between display and click.
                        if (ListUtils.notEmpty(mBannerList) && mBannerList.size() > position && mBannerList.get(position) != null) {
                            BannerBean.ListBean bannerBean = mBannerList.get(position);
                            int action_code = bannerBean.getAction_code();
                            String url = bannerBean.getUrl();
                            // 1001 opens url in a web page, 1002 switches the main page named by
                            // url, and 1003 opens the invite dialog. Other codes do nothing.
                            switch (action_code) {
                                case 1001:
                                    if (StringUtils.notEmpty(url)) {
                                        ActivityManagers.startCommonWeb(mActivity, 1003, url);
                                    }
                                    break;
                                case 1002:
                                    // url 为要切换到的主页面
                                    if (StringUtils.notEmpty(url) && getActivity() != null && getActivity() instanceof MainActivity) {
                                        MainActivity activity = (MainActivity) getActivity();
                                        switch (url) {
                                            case "1001":
                                                activity.showHomeFragment();
                                                break;
                                            case "1002":
                                                activity.showTeamFragment();
                                                break;
                                            // This value is accepted but switches nothing.
                                            case "1003":
                                                break;
                                        }

                                    }
                                    break;
                                case 1003:
                                    showInviteDialog();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
    }

    // 邀请弹框
    private void showInviteDialog() {
        // The child fragment manager ties the dialog to this fragment's lifecycle.
        InviteDialogFragment2.actionShow(getChildFragmentManager());
    }

    /**
     * The five requests are independent and may return in any order.
     */
    private void getData() {
        getUserInfo();
        getIncome();
        getBanner();
        getMsgPrompt();
        getSignInVisibility();
    }

    private void getUserInfo() {
        // Calls made before the presenter is attached are dropped without retry.
        if (mPresenter == null) return;
        mPresenter.getUserInfo();
    }

    @Override
    public void onGetUserInfo(boolean isSuccess, MineUserInfoBean bean) {
        // Only this callback ends the pull-to-refresh, so the indicator reports the user info
        // result alone.
        mSrl.finishRefresh(isSuccess);
        if (isSuccess) {
            // 保存用户信息
            mMemberInfoBean = bean;

            // The bean is kept so the copy actions in onClick can read it later.
            ImageLoader.loadCircle(mActivity, bean.getHeadImgUrl(), mIvPortraint);
            mTvNickname.setText(bean.getShowName());
            mTvId.setText(getString(R.string.placeholder_member_id, bean.getMemberId()));
            // Master ID is shown only for members with a positive parent ID. The text is set only
            // in that case, so a hidden view may keep old text.
            ViewUtils.setIsVisible(mTvMasterId, bean.getParentId() > 0 && LoginUtils.isMember());
            if (bean.getParentId() > 0 && LoginUtils.isMember()) {
                mTvMasterId.setText(getString(R.string.placeholder_master_member_id, String.valueOf(bean.getParentId())));
            }
            mTvInviteCode.setText(getString(R.string.mine_placeholder_invite_code, bean.getInviteCode()));
            // Stored under "invite_code" for reading outside this screen.
            SpUtils.saveString(mActivity, "invite_code", mMemberInfoBean.getInviteCode());

            // 是否显示“填写师傅id”
            int showType = bean.getShowType();
            ViewUtils.setIsGone(mClInputInviteCode, showType == 1);
            ViewUtils.setIsGone(mClMyMaster, showType == 2);
        }
    }

    private void getIncome() {
        if (mPresenter == null) return;
        mPresenter.getIncome();
    }

    @Override
    public void onGetIncome(MineIncomeBean bean) {
        // Empty amounts fall back to the zero amount string, so no figure is ever left blank.
        mTvMyIncomeAmount.setText(StringUtils.notEmpty(bean.getTotalEarnings()) ? bean.getTotalEarnings() : getString(R.string.zero_amount));
        mTvTodayIncomeAmount.setText(StringUtils.notEmpty(bean.getTodayEarnings()) ? bean.getTodayEarnings() : getString(R.string.zero_amount));
        mTvForwardIncomeAmount.setText(StringUtils.notEmpty(bean.getTransPondEarnings()) ? bean.getTransPondEarnings() : getString(R.string.zero_amount));
        mTvBalanceAmount.setText(StringUtils.notEmpty(bean.getBalance()) ? bean.getBalance() : getString(R.string.zero_amount));
    }

    private void getBanner() {
        if (mPresenter == null) return;
        // Agency users request banner type 2 and everyone else type 1.
        mPresenter.getBanner(LoginUtils.isAgency() ? 2 : 1);
    }

    @Override
    public void onGetBanner(List<BannerBean.ListBean> list) {
        // 先清空列表
        mBannerList.clear();
        // The list is refilled in place, so the click listener always reads this same instance. A
        // null or empty result leaves it empty.
        if (ListUtils.notEmpty(list)) {
            mBannerList.addAll(list);
        }
        // 判断mBannerList，当为空的时候，隐藏整个Banner的layout
        if (ListUtils.notEmpty(mBannerList)) {
            // show banner layout
            mBannerParent.setVisibility(View.VISIBLE);
            // start() rebuilds the banner with the new images on every non-empty result.
            mBanner.setImages(mBannerList)
                    .start();
        } else {
            // hide banner layout
            mBannerParent.setVisibility(View.GONE);
            // The banner still gets the empty list so it drops images from an earlier load.
            mBanner.update(mBannerList);
        }
    }

    private void getMsgPrompt() {
        if (mPresenter == null) return;
        mPresenter.getMsgPrompt();
    }

    @Override
    public void onGetMsgPrompt(MineMessagePromptBean bean) {
        // 任务中心
        ViewUtils.setIsVisible(mTvTaskCenterTextPrompt, bean.getTask() == 1);
        ViewUtils.setIsVisible(mTvTaskCenterIconPrompt, bean.getTask() == 1);
        ViewUtils.setIsVisible(mIvTaskCenterRedDot, bean.getTask() == 1);
        // 我的消息
        ViewUtils.setIsVisible(mTvMyMsgTextPrompt, bean.getIsRead() == 1);
        ViewUtils.setIsVisible(mIvMyMsgRedDot, bean.getIsRead() == 1);
        // 我的投稿
        ViewUtils.setIsVisible(mTvMyUploadTextPrompt, bean.getIsReadMyArticleUpload() == 1);
        ViewUtils.setIsVisible(mIvMyUploadRedDot, bean.getIsReadMyArticleUpload() == 1);

        // main activity tab icon dot
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getMineMessagePrompt();
        }
    }

    private void getFeedbackUrl() {
        if (mPresenter == null) return;
        // The loading dialog is shown before the request. onGetFeedbackUrl hides it on both
        // success and failure.
        showLoadingDialog();
        mPresenter.getFeedbackUrl();
    }

    @Override
    public void onGetFeedbackUrl(boolean isSuccess, MineFeedbackBean bean) {
        hideLoadingDialog();
        if (isSuccess) {
            // The web page opens only on success. A failed request just closes the dialog.
            ActivityManagers.startCommonWeb(mActivity, getString(R.string.mine_feedback), bean.getFeedback());
        }
    }

    private void getSignInVisibility() {
        if (mPresenter == null) return;
        mPresenter.getSignInVisibility();
    }

    @Override
    public void onGetSignInVisibility(boolean isVisible) {
        // Sign-in visibility comes from its own request and is not tied to user info.
        ViewUtils.setIsVisible(mIvSignIn, isVisible);
    }

    @Override
    public boolean isLazyFragment() {
        // Returns true so the base class treats this fragment as lazy.
        return true;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_mine;
    }
}
