/*
 * Lists the merchant's settlement records in a RecyclerView inside a pull-to-refresh layout,
 * fetched through FinancialSettlementAllListPersneter. initData makes the first request. Refresh
 * and load-more repeat it with a different `page` value. Every success callback rebuilds the
 * shared mDatas list from scratch and switches between the list layout and the empty layout.
 * Refresh and load-more indicators are ended both by the callbacks and by a two-second timer.
 */
package cn.mitanor.merchantJS.view.activity.main.JK;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.FinancialSettlementAllListBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.FinancialSettlementAllListPersneter;
import cn.mitanor.merchantJS.presenter.sign.V.V_FinancialSettlementAllList;
import cn.mitanor.merchantJS.view.adapter.YesAllUnsettledAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YesAllUnsettledActivity extends BaseActivity implements View.OnClickListener, V_FinancialSettlementAllList {
    private ImageView returns;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Shared with the adapter, so it is refilled in place rather than replaced.
     */
    private List<Map<String, Object>> mDatas;
    private YesAllUnsettledAdapter adapter;
    private LinearLayout wushujuLinear, youLinear;

    FinancialSettlementAllListPersneter allListPersneter;
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, YesAllUnsettledActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set to 1 on refresh and 2 on load-more to record which kind of request was last made.
     */
    private int type = 1;
    /**
     * Sent as the last request argument, starting at 10 and growing by 10 per load-more.
     */
    private int page = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yes_all_unsettled);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);

        mDatas = new ArrayList<>();

        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.yes_all_swipe);
        SinaRefreshView headerView1 = new SinaRefreshView(this);
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView1);
        LoadingView loadingView1 = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView1);
        // The handlers use allListPersneter, which is created in initData, so they rely on
        // initData having run before the first pull.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                // Refresh resets the value back to 10 so only the first batch is requested again.
                page = 10;
                showProgressDialog(getString(R.string.progress), true);
                allListPersneter.getFinancialSettlementAllList(MerchantId.merchantIdBing, "2", 1, page);

                // 模拟延迟
                new Handler().postDelayed(new Runnable() { // 两秒后结束刷新
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                type = 2;
                // The third argument stays 1 while this value grows, so after two load-mores the
                // request carries 30 and the whole list is fetched again.
                page = page + 10;
                showProgressDialog(getString(R.string.progress), true);
                allListPersneter.getFinancialSettlementAllList(MerchantId.merchantIdBing, "2", 1, page);
                new Handler().postDelayed(new Runnable() { // 两秒后结束加载
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);

            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.yes_all_recycler);

        adapter = new YesAllUnsettledAdapter(this, mDatas, new YesAllUnsettledAdapter.Click() {
            @Override
            public void onClick(View v, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showProgressDialog(getString(R.string.progress), true);
        allListPersneter = new FinancialSettlementAllListPersneter(this);
        allListPersneter.getFinancialSettlementAllList(MerchantId.merchantIdBing, "2", 1, page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;

        }

    }

    @Override
    public void getFinancialSettlementAllList_success(FinancialSettlementAllListBean ls_bean) {
        dismissProgressDialog();
        // Either indicator may be active, so both are finished whichever action started the
        // request.
        mTwinklingRefreshLayout.onFinishLoadMore();
        mTwinklingRefreshLayout.onFinishRefresh();
        // Each response replaces the list rather than appending, which matches load-more
        // requesting the full, larger range.
        mDatas.clear();
        if (ls_bean.getList().size() != 0) {
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("yesTiem", ls_bean.getList().get(i).getTimes());
                // The amount is shown with a ￥ prefix; the end time is stored under the third key.
                map.put("yesMoney", "￥" + ls_bean.getList().get(i).getMoney() + "");
                map.put("yestBalance", ls_bean.getList().get(i).getEndTIme());
                mDatas.add(map);
            }
            // Called only when rows were added; the empty branch only swaps the visible layouts.
            adapter.notifyDataSetChanged();

            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getFinancialSettlementAllList_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // On failure the empty layout is shown, and the rows already in mDatas are kept.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
