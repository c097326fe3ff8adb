/*
 * Shows a merchant's financial settlement list, where each row has a time, an amount and an
 * arrival time. The rows are loaded through FinancialSettlementAllListPersneter into a
 * RecyclerView inside a TwinklingRefreshLayout. initData makes the first request. Pulling down
 * resets the requested size to 10 and pulling up grows it by 10. Every request asks for page 1
 * with that size, so each response replaces the whole list rather than adding to it. The success
 * callback rebuilds mDatas as maps for NoAllUnsettledAdapter and switches between the list layout
 * and the empty-state layout.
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
import cn.mitanor.merchantJS.view.adapter.NoAllUnsettledAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoAllUnsettledActivity extends BaseActivity implements View.OnClickListener, V_FinancialSettlementAllList {

    private ImageView returns;
    private LinearLayout wushujuLinear;
    private LinearLayout youLinear;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    /**
     * Handed to the adapter by reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<Map<String, Object>> mDatas;
    private RecyclerView recyclerView;
    private NoAllUnsettledAdapter adapter;
    private int type = 1;
    FinancialSettlementAllListPersneter allListPersneter;
    /**
     * This is the number of rows requested, not a page index: 10 at start and after a refresh,
     * plus 10 for each load-more. For example, two pulls up request 30 rows.
     */
    private int page = 10;

    public static void newIntent(Context context){
        Intent intent = new Intent(context,NoAllUnsettledActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_all_unsettled);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        mDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.no_all_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.progress),true);
                // Uses allListPersneter, which is assigned only in initData.
                allListPersneter.getFinancialSettlementAllList(MerchantId.merchantIdBing,"1",1,page);

                // The refresh header is also closed here after 2000 ms whether or not a response
                // has arrived, on top of the finish calls in both callbacks.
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
                // Growing the size instead of advancing the page means the next response again
                // starts from the first row and includes everything shown so far.
                page = page + 10;
                showProgressDialog(getString(R.string.progress),true);
                allListPersneter.getFinancialSettlementAllList(MerchantId.merchantIdBing,"1",1,page);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.no_all_recycler);
        // Item clicks are accepted but do nothing.
        adapter = new NoAllUnsettledAdapter(this, mDatas, new NoAllUnsettledAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showProgressDialog(getString(R.string.progress),true);
        allListPersneter = new FinancialSettlementAllListPersneter(this);
        allListPersneter.getFinancialSettlementAllList(MerchantId.merchantIdBing,"1",1,page);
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
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void getFinancialSettlementAllList_success(FinancialSettlementAllListBean ls_bean) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishLoadMore();
        mTwinklingRefreshLayout.onFinishRefresh();
        // Cleared first because each response already holds every row up to the requested size;
        // otherwise rows would repeat. The amount gets a ￥ prefix for display.
        mDatas.clear();
        // An empty list shows wushujuLinear and hides youLinear. A non-empty list does the reverse
        // after notifying the adapter.
        if(ls_bean.getList().size() != 0){
            for (int i =0;i< ls_bean.getList().size();i++){
                Map<String, Object> map = new HashMap<>();
                map.put("noTiem",ls_bean.getList().get(i).getTimes());//未生成时间
                map.put("noMoney","￥"+String.valueOf(ls_bean.getList().get(i).getMoney()));//未生成金额
                map.put("notBalance",ls_bean.getList().get(i).getEndTIme());//到账时间
                mDatas.add(map);
            }
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        }else{
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getFinancialSettlementAllList_fail(int errorcode, String message) {
        // On failure the empty-state layout is shown whatever was on screen before, and both
        // refresh indicators are stopped.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }
}
