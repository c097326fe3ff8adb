/*
 * Shows one day's settlement flow for the merchant. The header texts come from the extras that
 * newIntent packs, and the rows come from BalanceFlowDayPersenter, which initData creates and the
 * pull-to-refresh listener reuses. Each request passes 1 and the current value of page, and the
 * answer arrives in getBalanceFlowDay_success or getBalanceFlowDay_fail. The success callback
 * rebuilds mDatas, the list of maps the adapter reads, and tapping a row opens a detail dialog
 * filled from that row's map.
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
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.BalanceFlowDayBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.BalanceFlowDayPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_BalanceFlowDay;
import cn.mitanor.merchantJS.view.adapter.BillDetailsAdapter;
import cn.mitanor.merchantJS.view.dialog.BillDetailsDialog;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：账单详情
 */
public class BillDetailsActivityJK extends BaseActivity implements View.OnClickListener, V_BalanceFlowDay {
    /**
     * Extra keys that newIntent writes and this activity reads back; TIME is passed to every
     * presenter request, and COUPONID is stored but not read here.
     */
    private static final String STATEMENT = "statement";
    private static final String TOTAL = "total";
    private static final String MONEY = "money";
    private static final String TIME = "time";
    private static final String COUPONID = "couponId";

    private ImageView returns;
    private TextView statement_date;//  对账日期
    private TextView total;
    private TextView bill_money;
    private TextView statuss;

    private LinearLayout wushujuLinear, youLinear;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RecyclerView recyclerView;
    private BillDetailsAdapter adapter;
    private List<Map<String, Object>> mDatas;

    private BillDetailsDialog detailsDialog;
    private Context context;

    /**
     * type is set to 1 on refresh and 2 on load-more; page is the fourth request argument,
     * starting at 10.
     */
    private int type = 1;
    private int page = 10;

    /**
     * Starts the screen with the statement date, total and amount shown in the header, and the
     * time string used as the query argument.
     */
    public static void newIntent(Context context, String statement, String total,
                                 String money, String time, String couponId) {
        Intent intent = new Intent(context, BillDetailsActivityJK.class);
        intent.putExtra(STATEMENT, statement);
        intent.putExtra(TOTAL, total);
        intent.putExtra(MONEY, money);
        intent.putExtra(TIME, time);
        intent.putExtra(COUPONID, couponId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details_jk);
        // Kept so the row-click listener can build the dialog on this activity.
        this.context = this;
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        statement_date = (TextView) findViewById(R.id.statement_date);
        statement_date.setText(getIntent().getStringExtra(STATEMENT));

        total = (TextView) findViewById(R.id.total);
        total.setText(getIntent().getStringExtra(TOTAL));

        bill_money = (TextView) findViewById(R.id.bill_money);
        bill_money.setText(getIntent().getStringExtra(MONEY));

        statuss = (TextView) findViewById(R.id.statuss);

        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);

        mDatas = new ArrayList<Map<String, Object>>();

        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.bill_swipe);
        // Pull-down shows a header with a custom arrow and text colour; pull-up shows a loading
        // footer.
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);

        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

                // Refresh returns to the first window, so the next request passes 10 again,
                // however far load-more had grown it.
                type = 1;
                page = 10;

                showProgressDialog(getString(R.string.progress),true);
                flowDayPersenter.setBalanceFlowDay(MerchantId.merchantIdBing,getIntent().getStringExtra(TIME),
                        1, page);

                // Stops the header after 2 s even if no answer has come; the callbacks also stop
                // it, so whichever comes first ends the animation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

                type = 2;
                // Load-more widens the request instead of advancing it: the third argument stays 1
                // and the fourth grows 10, 20, 30 and so on, so each reply replaces the whole
                // list.
                page = page + 10;

                showProgressDialog(getString(R.string.progress),true);
                flowDayPersenter.setBalanceFlowDay(MerchantId.merchantIdBing,getIntent().getStringExtra(TIME),
                        1, page);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.bill_recycler);
        adapter = new BillDetailsAdapter(BillDetailsActivityJK.this, mDatas, new BillDetailsAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // The dialog is built on the first tap and reused for later taps.
                if (detailsDialog == null) {
                    detailsDialog = new BillDetailsDialog(context);
                }
                // Keys must match those written in getBalanceFlowDay_success; the amount gets a
                // leading "+", so a yesMoney of "12.5" shows as "+12.5".
                detailsDialog.showPublicNoticeDialog("+" + mDatas.get(position).get("yesMoney").toString(),
                        mDatas.get(position).get("check_id").toString(),
                        mDatas.get(position).get("createTime").toString(),
                        mDatas.get(position).get("settlementTime").toString(),
                        mDatas.get(position).get("destroy_num").toString());
                detailsDialog.show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(BillDetailsActivityJK.this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showProgressDialog(getString(R.string.progress),true);
        // The presenter is created here, before the first request; the refresh and load-more
        // handlers call this same field.
        flowDayPersenter = new BalanceFlowDayPersenter(this);
        flowDayPersenter.setBalanceFlowDay(MerchantId.merchantIdBing,getIntent().getStringExtra(TIME),
                1, page);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
        }
    }

    //查询日结流水账单
    BalanceFlowDayPersenter flowDayPersenter;

    @Override
    public void getBalanceFlowDay_success(BalanceFlowDayBean ls_bean) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // 每次请求都返回从第一条起的全部数据，所以总是先清空
        mDatas.clear();
        // Each item becomes one map; rank and feedback money are stored as strings under yesTiem
        // and yesMoney, and name goes under yesTiemType, the keys the adapter and the click dialog
        // read.
        if (ls_bean.getList().size() != 0) {
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("yesTiem", String.valueOf(ls_bean.getList().get(i).getRank()));
                map.put("yesTiemType", ls_bean.getList().get(i).getName());
                map.put("yesMoney", String.valueOf(ls_bean.getList().get(i).getFeadback_money()));
                map.put("createTime", ls_bean.getList().get(i).getCreateTime());
                map.put("settlementTime", ls_bean.getList().get(i).getSettlementTime());
                map.put("destroy_num", ls_bean.getList().get(i).getDestroy_num());
                map.put("check_id", ls_bean.getList().get(i).getCheck_id());
                mDatas.add(map);
            }
            // With rows present the list panel is shown and the no-data panel hidden.
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            // An empty list shows the no-data panel instead of the list.
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBalanceFlowDay_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // A failed request shows the same no-data panel as an empty answer.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
