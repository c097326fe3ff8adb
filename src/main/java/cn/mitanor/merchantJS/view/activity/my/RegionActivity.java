/*
 * Lists the business circles for the area passed in by the caller and returns the one the user
 * taps. initViews reads the area codes from the launching intent, and initData then creates the
 * presenter and sends the first request. The refresh and load-more listeners repeat that same
 * request, and getBusinessCircleLisst_success or getBusinessCircleList_fail rebuild the rows and
 * switch between the empty and list layouts. A tap finishes the screen with result code 1,
 * carrying the chosen name and id.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.BusinessCircleLisstBean;
import cn.mitanor.merchantJS.presenter.sign.BusinessCircleListPresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_BusinessCircleLisst;
import cn.mitanor.merchantJS.view.adapter.RegionAdapter;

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
 * 我的商圈列表
 */
public class RegionActivity extends BaseActivity implements View.OnClickListener, V_BusinessCircleLisst {

    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Row maps with keys "context" (the circle name) and "id". The tap handler reads both keys
     * back to build its result.
     */
    private List<Map<String, Object>> mDatas;
    private RegionAdapter adapter;
    private ImageView returns;
    private LinearLayout wushujuLinear;
    private LinearLayout youLinear;
    private int type = 1;//1刷新，2加载
    private int page = 1;//起始页码

    BusinessCircleListPresenter circleListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        //上一页面数据
        Intent intent = getIntent();
        // Missing coordinates default to 0. Missing codes come back as null and are passed to the
        // presenter as they are.
        lat = intent.getDoubleExtra("lat", 0);
        lgt = intent.getDoubleExtra("lgt", 0);
        adCode = intent.getStringExtra("AdCode");
        cityCode = intent.getStringExtra("cityCode");
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        mDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.region_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                type = 1;//1刷新，2加载
                page = 1;//起始页码
                showProgressDialog(getString(R.string.progress), false);
                // Pull-to-refresh and load-more both send the same adCode/cityCode request, so
                // each one returns the full list again.
                circleListPresenter.getBusinessCircleList(adCode, cityCode);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                type = 2;//1刷新，2加载
                page += 1;
                showProgressDialog(getString(R.string.progress), false);
                circleListPresenter.getBusinessCircleList(adCode, cityCode);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.region_recycler);
        adapter = new RegionAdapter(RegionActivity.this, mDatas, new RegionAdapter.Click() {
            @Override
            public void onClick(View v, int position) {
                ///点击修改
                Intent intent = new Intent();
                // The caller receives the name under "context" and the id as a string under "id".
                // For example, a circle whose id is 12 comes back as "12".
                intent.putExtra("context", mDatas.get(position).get("context").toString());
                intent.putExtra("id", mDatas.get(position).get("id").toString());
                // Result code 1 is used rather than RESULT_OK (-1), so the caller has to check for
                // 1.
                setResult(1, intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Uses the adCode and cityCode that initViews read from the intent. The progress dialog
        // stays up until one of the callbacks below dismisses it.
        showProgressDialog(getString(R.string.progress), false);
        circleListPresenter = new BusinessCircleListPresenter(this);
        circleListPresenter.getBusinessCircleList(adCode, cityCode);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
        }
    }

    /**
     * Filled from the launching intent in initViews. adCode and cityCode are the values sent with
     * every list request.
     */
    double lat;
    double lgt;
    String adCode;
    String cityCode;

    //-----------------------------网络请求结果回调---------------------------
    @Override
    public void getBusinessCircleLisst_success(List<BusinessCircleLisstBean> ls_bean) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Replaces the whole list. An empty response leaves it cleared and shows the empty-state
        // layout instead.
        mDatas.clear();//总数据
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("context", ls_bean.get(i).getName());
                map.put("id", ls_bean.get(i).getId());
                mDatas.add(map);
            }

            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBusinessCircleList_fail(int errorcode, String message) {
        // Ends both animations so the spinner does not hang, and hides the list while any previous
        // rows stay in mDatas.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
