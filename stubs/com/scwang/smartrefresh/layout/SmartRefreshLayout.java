// Stand-in for SmartRefreshLayout 1.x (not served), on androidx's SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mListener = listener;
        super.setOnRefreshListener(() -> listener.onRefresh(this));
    }

    // setRefreshing does not call the listener
    public void autoRefresh() {
        setRefreshing(true);
        if (mListener != null) mListener.onRefresh(this);
    }

    /**
     * success is ignored here; the library hands it to the header to show a success or failure
     * finish.
     */
    public void finishRefresh(boolean success) { setRefreshing(false); }
}
