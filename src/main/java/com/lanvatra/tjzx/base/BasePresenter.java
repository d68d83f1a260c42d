/*
 * View and model fields that BaseMvpFragment fills right after building the presenter.
 */
package com.lanvatra.tjzx.base;

public abstract class BasePresenter<V, M> {

    public V mView;
    public M mModel;
}
