/*
 * Shows the verification history for the id passed in the launching intent, as a pull-to-refresh
 * list. Each load asks the presenter for page 1 with a record count held in page, so loading more
 * widens that single request instead of fetching a next page. The presenter answers through the
 * success and fail callbacks. These stop the refresh animations, rebuild the shared mDatas list
 * that the adapter reads, and switch between the list layout and the no-data layout. Tapping a row
 * opens a details dialog filled from that row's map.
 */
package cn.mitanor.merchantJS.view.activity.main.YZ;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.VerifyHistoryAddListBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.V.V_VerifyHistoryAddList;
import cn.mitanor.merchantJS.presenter.sign.VerifyHistoryAddListPresenter;
import cn.mitanor.merchantJS.view.adapter.AllVerifyHistoryAdapter;
import cn.mitanor.merchantJS.view.dialog.VerifyDetailsDialog;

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
 * 所有验证历史界面
 */
public class AllVerifyHistoryActivity extends BaseActivity implements View.OnClickListener, V_VerifyHistoryAddList {

    private ImageView returns;
    private LinearLayout wushujuLinear;
    private LinearLayout youLinear;
    private RecyclerView recyclerView;
    private AllVerifyHistoryAdapter adapter;
    private List<Map<String, Object>> mDatas;
    private int type = 1;
    /**
     * Record count requested with page number 1. It starts at 10 and grows by 10 per load-more, so
     * after two load-mores a request asks for 30 records.
     */
    private int page = 10;
    /**
     * Intent extra key for the id that newIntent stores and that every request reads back.
     */
    private static final String ID="id";
    private Context context;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;

    /**
     * Starts this screen from any context. The id is not kept in a field; each request reads it
     * again from the intent.
     */
    public static void newIntent(Context context, String id) {
        Intent intent = new Intent(context, AllVerifyHistoryActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    VerifyHistoryAddListPresenter addListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_verify_history);
        context=this;

    }

    @Override
    public void initViews() {
        returns =  findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        mDatas = new ArrayList<>();

        mTwinklingRefreshLayout = findViewById(R.id.all_verify_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh shrinks the request back to 10 records. Like load-more, it needs
                // addListPresenter, which only initData creates.
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.progress), true);
                addListPresenter.getVerifyHistoryAddList(MerchantId.merchantIdBing,getIntent().getStringExtra(ID),1,page);

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                type = 2;
                // Load-more fetches page 1 again with ten more records, for example 10 becomes 20.
                // The success callback then replaces the whole list with the larger result.
                page = page + 10;
                showProgressDialog(getString(R.string.progress), true);
                addListPresenter.getVerifyHistoryAddList(MerchantId.merchantIdBing,getIntent().getStringExtra(ID),1,page);

            }
        });

        recyclerView =  findViewById(R.id.all_verify_recycler);

        adapter = new AllVerifyHistoryAdapter(this, mDatas, new AllVerifyHistoryAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // The dialog is built on the first tap and reused after that. Its texts come from
                // the row map, so these keys must match the ones written in
                // getVerifyHistoryList_success.
                if (detailsDialog ==null){
                    detailsDialog = new VerifyDetailsDialog(context);
                }
                detailsDialog.showPublicNoticeDialog(mDatas.get(position).get("couponName").toString()
                        ,mDatas.get(position).get("couponTiem").toString()
                        ,mDatas.get(position).get("money").toString()
                        ,mDatas.get(position).get("storeName").toString()
                        ,mDatas.get(position).get("registerNo").toString());
                detailsDialog.show();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }
    private VerifyDetailsDialog detailsDialog;

    @Override
    public void initData() {
        // The presenter is created before the first request and takes this activity as the view it
        // reports back to.
        addListPresenter = new VerifyHistoryAddListPresenter(this);
        showProgressDialog(getString(R.string.progress), true);
        addListPresenter.getVerifyHistoryAddList(MerchantId.merchantIdBing,getIntent().getStringExtra(ID),1,page);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.returns:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getVerifyHistoryList_success(VerifyHistoryAddListBean ls_bean) {
        // Both finish calls run whichever gesture started the request, so neither the header nor
        // the footer is left spinning.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Clearing first makes each response replace the list rather than append to it. This
        // matches load-more resending page 1 with a larger count, so rows are not duplicated.
        mDatas.clear();
        // A response with records shows the list; an empty one switches to the no-data layout.
        if (ls_bean.getList().size() != 0) {
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("couponName", ls_bean.getList().get(i).getCouponCode());
                map.put("couponTiem", ls_bean.getList().get(i).getCreateTTime());
                map.put("conponUserName", ls_bean.getList().get(i).getUserName());
                map.put("conponUserAddress", ls_bean.getList().get(i).getStoreName());
                map.put("money", ls_bean.getList().get(i).getMoney());
                map.put("storeName", ls_bean.getList().get(i).getStoreName());
                map.put("registerNo", ls_bean.getList().get(i).getRegisterNo());

                mDatas.add(map);
            }
            // The adapter is notified once, after every map for this response has been added.
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    @Override
    public void getVerifyHistoryList_fail(int errorcode, String message) {
        // On failure the previous rows stay in mDatas but are hidden behind the no-data layout
        // until a later success rebuilds them.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    /**
     * Token callback required by the view interface; it takes no action here.
     */
    @Override
    public void user_token(int errorcode, String message) {

    }
}
