// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout): the listener a
// TwinklingRefreshLayout calls when a pull-down (refresh) or pull-up (load more) is released.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
