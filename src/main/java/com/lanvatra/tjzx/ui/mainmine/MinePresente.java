/*
 * Forwards each Mine API result to the matching IView callback on the main thread. The methods
 * differ only in how a null, failed result is treated: it is flagged as a failure, dropped, or
 * passed on as a null list.
 */
package com.lanvatra.tjzx.ui.mainmine;

import com.lanvatra.tjzx.base.BasePresenter;

public class MinePresente extends BasePresenter<MineContract.IView, MineModel> {

    public void getUserInfo() {
        MineModel.call(mModel.api().getUserInfo(), bean -> mView.onGetUserInfo(bean != null, bean));
    }

    public void getIncome() {
        MineModel.call(mModel.api().getIncome(), bean -> { if (bean != null) mView.onGetIncome(bean); });
    }

    public void getBanner(int type) {
        MineModel.call(mModel.api().getBanner(type), bean -> mView.onGetBanner(bean == null ? null : bean.getList()));
    }

    public void getMsgPrompt() {
        MineModel.call(mModel.api().getMsgPrompt(), bean -> { if (bean != null) mView.onGetMsgPrompt(bean); });
    }

    public void getFeedbackUrl() {
        MineModel.call(mModel.api().getFeedbackUrl(), bean -> mView.onGetFeedbackUrl(bean != null, bean));
    }

    public void getSignInVisibility() {
        // Boolean.TRUE.equals treats a null answer, from any failure, as not visible.
        MineModel.call(mModel.api().getSignInVisibility(), isVisible -> mView.onGetSignInVisibility(Boolean.TRUE.equals(isVisible)));
    }
}
