/*
 * Shows the current merchant's store status change history in a pull-to-refresh list. initData
 * creates the presenter and sends the first request. The refresh layout's pull-down and pull-up
 * callbacks send the same request with a different row count, and the presenter answers through
 * getMerchantsChangeHistory_success or getMerchantsChangeHistory_fail. Each answer switches
 * between the empty layout and the list layout, and a successful one also rebuilds mDatas, the
 * list that StoreAdapter reads.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.MerchantsChangeHistoryBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.MerchantsChangeHistoryPersenteer;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantsChangeHistory;
import cn.mitanor.merchantJS.view.adapter.StoreAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreRecordActivity extends BaseActivity implements View.OnClickListener, V_MerchantsChangeHistory {
    private ImageView returns;
    private RecyclerView recyclerView;
    private StoreAdapter adapter;
    private List<Map<String, Object>> mDatas;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    /**
     * Set to 1 on refresh and 2 on load more; no method in this class reads it.
     */
    private int type = 1;
    /**
     * Number of rows requested, not a page index: the request always asks for page "1" with this
     * count, so after two load-mores it is 30 and the first 30 rows are fetched again.
     */
    private int page = 10;
    private LinearLayout wushujuLinear;
    private LinearLayout youLinear;

    MerchantsChangeHistoryPersenteer historyPersenteer;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, StoreRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_record);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);

        // Shared with the adapter created below, so rows are changed in place on this list and
        // followed by notifyDataSetChanged rather than by replacing the reference.
        mDatas = new ArrayList<>();

        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.store_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView footerView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(footerView);

        // Both callbacks use historyPersenteer, which is only created in initData, so they rely on
        // that method having run before any gesture.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.progress), false);

                historyPersenteer.getMerchantsChangeHistory(MerchantId.merchantIdBing, "1", String.valueOf(page));
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                type = 2;
                // Widens the window by 10 rows, e.g. 10 to 20; the success callback clears mDatas
                // first, so the list shows the whole reloaded window instead of appending to it.
                page = page + 10;
                showProgressDialog(getString(R.string.progress), false);

                historyPersenteer.getMerchantsChangeHistory(MerchantId.merchantIdBing, "1", String.valueOf(page));
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.store_recycler);
        adapter = new StoreAdapter(this, mDatas, new StoreAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showProgressDialog(getString(R.string.progress), false);

        historyPersenteer = new MerchantsChangeHistoryPersenteer(this);
        historyPersenteer.getMerchantsChangeHistory(MerchantId.merchantIdBing, "1", String.valueOf(page));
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
    public void getMerchantsChangeHistory_success(MerchantsChangeHistoryBean ls_bean) {
        dismissProgressDialog();
        // Both finish calls are made whichever gesture started the request, so this one handler
        // ends either spinner.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Cleared before the null check, so a null bean also leaves no rows.
        mDatas.clear();

        if (ls_bean != null) {
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("name", ls_bean.getList().get(i).getType());
                // Every row gets the same fixed label; only name, state and time vary per entry.
                map.put("context", "营业状态");
                map.put("state", ls_bean.getList().get(i).getState());
                map.put("time", ls_bean.getList().get(i).getFormatTime());
                mDatas.add(map);
            }

            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            // A null bean shows the empty layout. A non-null bean shows the list layout again.
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    @Override
    public void getMerchantsChangeHistory_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();

        // The rows already in mDatas are kept but hidden behind the empty layout.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

}
