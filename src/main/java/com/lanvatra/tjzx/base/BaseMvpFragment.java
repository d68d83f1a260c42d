/*
 * Base fragment for pages with a presenter. onCreateView inflates the layout and binds ButterKnife
 * views. It then builds the presenter and its model by reflection from the subclass's type
 * arguments, points the presenter back at the fragment, and calls initView. initData runs right
 * after initView, or, for lazy fragments, once on the first onResume. The helpers at the end use
 * mActivity, which only onCreateView sets, so they need the view to exist first.
 */
package com.lanvatra.tjzx.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMvpFragment<P extends BasePresenter, M> extends Fragment {

    public P mPresenter;
    public Activity mActivity;
    private ProgressDialog mLoadingDialog;
    private boolean mIsLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        View rootView = inflater.inflate(getLayoutResID(), container, false);
        ButterKnife.bind(this, rootView);
        // The direct subclass must name concrete classes as both type arguments, each with an
        // accessible no-argument constructor. A deeper subclass, or a type variable here, fails
        // these casts with ClassCastException.
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        try {
            mPresenter = ((Class<P>) types[0]).newInstance();
            mPresenter.mModel = ((Class<?>) types[1]).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        mPresenter.mView = this;
        initView(rootView);
        if (!isLazyFragment()) initData(savedInstanceState);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag lives on the fragment instance, so a recreated view of a lazy fragment does not
        // load again.
        if (isLazyFragment() && !mIsLoaded) {
            mIsLoaded = true;
            initData(null);
        }
    }

    public void initView(View rootView) {}
    public void initData(Bundle savedInstanceState) {}
    public boolean isLazyFragment() { return false; }

    public abstract int getLayoutResID();

    public void showToast(String msg) { Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show(); }
    public void showLoadingDialog() { mLoadingDialog = ProgressDialog.show(mActivity, null, "加载中…"); }
    public void hideLoadingDialog() { if (mLoadingDialog != null) mLoadingDialog.dismiss(); }
    public void startActivity(Class<?> cls) { startActivity(new Intent(mActivity, cls)); }
}
