/*
 * Contract between the Mine page and its presenter. IView holds the callbacks that carry each
 * result back. Api holds the Retrofit GET endpoints that produce those results, resolved against
 * the base URL that MineModel reads from preferences.
 */
package com.lanvatra.tjzx.ui.mainmine;

import com.lanvatra.tjzx.bean.BannerBean;
import com.lanvatra.tjzx.bean.MineFeedbackBean;
import com.lanvatra.tjzx.bean.MineIncomeBean;
import com.lanvatra.tjzx.bean.MineMessagePromptBean;
import com.lanvatra.tjzx.bean.MineUserInfoBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MineContract {

    interface IView {
        /**
         * Callbacks with isSuccess receive false together with a null bean when the request fails.
         */
        void onGetUserInfo(boolean isSuccess, MineUserInfoBean bean);
        void onGetIncome(MineIncomeBean bean);
        void onGetBanner(List<BannerBean.ListBean> list);
        void onGetMsgPrompt(MineMessagePromptBean bean);
        void onGetFeedbackUrl(boolean isSuccess, MineFeedbackBean bean);
        void onGetSignInVisibility(boolean isVisible);
    }

    interface Api {
        @GET("mine/userInfo")
        Call<MineUserInfoBean> getUserInfo();

        @GET("mine/income")
        Call<MineIncomeBean> getIncome();

        /**
         * type is sent as a query parameter, so type 2 requests banner?type=2.
         */
        @GET("banner")
        Call<BannerBean> getBanner(@Query("type") int type);

        @GET("mine/msgPrompt")
        Call<MineMessagePromptBean> getMsgPrompt();

        @GET("mine/feedback")
        Call<MineFeedbackBean> getFeedbackUrl();

        @GET("mine/signIn")
        Call<Boolean> getSignInVisibility();
    }
}
