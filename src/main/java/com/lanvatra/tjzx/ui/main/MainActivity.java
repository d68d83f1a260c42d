/*
 * Main screen holding three tab pages in fl_main. A tab tap hides the current page and shows the
 * chosen one, adding it on first use, so pages keep their views and state between switches. Tab
 * child i opens mFragments[i], so the tab layout needs at least three children in that order.
 * getMineMessagePrompt sets the Mine tab's dot from the message prompt endpoint.
 */
package com.lanvatra.tjzx.ui.main;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvatra.tjzx.R;
import com.lanvatra.tjzx.ui.mainmine.MineFragment;
import com.lanvatra.tjzx.ui.mainmine.MineModel;
import com.lanvatra.tjzx.util.ViewUtils;

public class MainActivity extends FragmentActivity {

    @BindView(R.id.ll_main_tabs) public LinearLayout mLlTabs;
    @BindView(R.id.iv_main_mine_dot) public ImageView mIvMineDot;

    // the Home and Team pages only show their titles
    public final Fragment[] mFragments = {new Fragment(R.layout.page_home), new Fragment(R.layout.page_team), MineFragment.newInstance()};
    /**
     * -1 means no page is shown yet, so the first switch has nothing to hide.
     */
    private int mCurrent = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        for (int i = 0; i < mFragments.length; i++) {
            int index = i;
            mLlTabs.getChildAt(i).setOnClickListener(v -> showFragment(index));
        }
        showHomeFragment();
    }

    public void showHomeFragment() { showFragment(0); }
    public void showTeamFragment() { showFragment(1); }

    private void showFragment(int index) {
        // Tapping the tab already shown does nothing, so it never refreshes the Mine page.
        if (index == mCurrent) return;
        Fragment fragment = mFragments[index];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) transaction.hide(mFragments[mCurrent]);
        mCurrent = index;
        if (fragment.isAdded()) {
            // commitNow runs the transaction before returning, so the page is already shown when
            // refreshData starts.
            transaction.show(fragment).commitNow();
            // the Mine page loads itself on its first show only
            if (fragment instanceof MineFragment) ((MineFragment) fragment).refreshData();
        } else {
            transaction.add(R.id.fl_main, fragment).commitNow();
        }
    }

    public void getMineMessagePrompt() {
        MineModel.call(new MineModel().api().getMsgPrompt(), bean -> {
            // A failed call gives null and leaves the dot as it was; for example, task 0 with
            // isRead 1 shows the dot.
            if (bean != null) ViewUtils.setIsGone(mIvMineDot, bean.getTask() == 1 || bean.getIsRead() == 1 || bean.getIsReadMyArticleUpload() == 1);
        });
    }
}
