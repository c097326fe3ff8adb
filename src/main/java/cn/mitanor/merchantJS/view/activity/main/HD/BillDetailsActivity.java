/*
 * Shows the entries behind one bill that was opened from ActivityAetailsActivity. The header
 * fields come straight from the intent extras, and the list is requested from the bill-detail
 * presenter with the coupon id, the time, 1 and page. Refresh sets page back to 10 and load-more
 * raises it by 10, and both send the request again. The success callback rebuilds mDatas for the
 * adapter. Tapping a row fills a lazily created dialog with that row's values.
 */
package cn.mitanor.merchantJS.view.activity.main.HD;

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
import cn.mitanor.merchantJS.bean.FindmerchantpromotionsBillDetailBean;
import cn.mitanor.merchantJS.presenter.sign.FindmerchantpromotionsBillDetatilPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_FindmerchantpromotionsBillDetail;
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
 * 账单详情
 */
public class BillDetailsActivity extends BaseActivity implements View.OnClickListener, V_FindmerchantpromotionsBillDetail {

    //跳转传参
    private static final String STATEMENT = "statement";
    /**
     * Extra keys shared by newIntent and the reads in initViews, initData and the refresh
     * listeners; a key renamed in one place alone would make getStringExtra return null.
     */
    private static final String TOTAL = "total";
    private static final String MONEY = "money";
    private static final String TIME = "time";
    private static final String STATUS = "status";
    private static final String COUPONID = "couponId";


    private ImageView returns;
    private TextView statement_date;
    private TextView total;
    private TextView bill_money;
    private RecyclerView recyclerView;
    private BillDetailsAdapter adapter;
    /**
     * Rows of the list, each a map with the keys yesTiem, yesTiemType, yesMoney, createTime,
     * settlementTime, destroy_num and check_id; the adapter is built with this same list object.
     */
    private List<Map<String, Object>> mDatas;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private LinearLayout wushujuLinear;
    private LinearLayout youLinear;
    private TextView statuss;
    private Context context;
    private BillDetailsDialog detailsDialog;
    private int type = 1;
    /**
     * Sent as the last request argument, after a fixed 1. Load-more grows it to 20, 30 and so on,
     * so each load asks for a larger first batch, which then replaces the whole list.
     */
    private int page = 10;
    FindmerchantpromotionsBillDetatilPersenter billDetatilPersenter;

    /**
     * Every value is passed as a string; ActivityAetailsActivity sends its numeric status through
     * String.valueOf and the record id as couponId.
     */
    public static void newIntent( Context context, String statement, String total,String money,String time,String status,String couponId) {
        Intent intent = new Intent( context, BillDetailsActivity.class );
        intent.putExtra( STATEMENT, statement );
        intent.putExtra( TOTAL, total );
        intent.putExtra( MONEY, money );
        intent.putExtra( TIME, time );
        intent.putExtra( STATUS, status );
        intent.putExtra( COUPONID, couponId );
        context.startActivity( intent );
    }


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_bill_details );
        context = this;
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById( R.id.returns );
        returns.setOnClickListener( this );
        statement_date = (TextView) findViewById( R.id.statement_date );
        statement_date.setText(getIntent().getStringExtra(STATEMENT));
        total = (TextView) findViewById( R.id.total );
        total.setText(getIntent().getStringExtra(TOTAL));
        bill_money = (TextView) findViewById( R.id.bill_money );
        bill_money.setText(getIntent().getStringExtra(MONEY));
        statuss = (TextView) findViewById( R.id.statuss );

        // Calls equals on the STATUS extra, so that extra must be present; "0" shows pending
        // review, "1" shows in progress and any other value shows ended, matching
        // ActivityAetailsActivity.
        if (getIntent().getStringExtra(STATUS).equals("0")){
            statuss.setText("待审核");
        }else if (getIntent().getStringExtra(STATUS).equals("1")){
            statuss.setText("进行中");
        }else {
            statuss.setText("已结束");
        }

        wushujuLinear = (LinearLayout) findViewById( R.id.wushujuLinear );
        youLinear = (LinearLayout) findViewById( R.id.youLinear );

        //集合
        mDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.bill_swipe);

        SinaRefreshView headerView =    new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter(){
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.progress),true);
                // Uses the coupon id and time from the intent together with the current page; the
                // progress dialog and refresh state are ended in the success and fail callbacks.
                billDetatilPersenter.getFindmerchantpromotionsBillDetail(getIntent().getStringExtra(COUPONID), getIntent().getStringExtra(TIME),1,page);
                // Ends the header animation after 2000 ms even if no response has arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                },2000);
            }
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                type = 2;
                page = page + 10;
                showProgressDialog(getString(R.string.progress),true);
                // Same request as refresh, but with page already raised by 10.
                billDetatilPersenter.getFindmerchantpromotionsBillDetail(getIntent().getStringExtra(COUPONID), getIntent().getStringExtra(TIME),1,page);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                },2000);
            }
        });

        recyclerView = (RecyclerView)findViewById(R.id.bill_recycler);
        adapter = new BillDetailsAdapter(BillDetailsActivity.this, mDatas, new BillDetailsAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // Created once with the activity context and reused on later taps.
                if( detailsDialog == null){
                    detailsDialog = new BillDetailsDialog(context);
                }
                // A "+" is put in front of the money, so 5 is shown as "+5". toString is called on
                // each value, so yesMoney, check_id, createTime, settlementTime and destroy_num
                // must all be non-null.
                detailsDialog.showPublicNoticeDialog("+"+mDatas.get(position).get("yesMoney").toString(),mDatas.get(position).get("check_id").toString(),mDatas.get(position).get("createTime").toString(),mDatas.get(position).get("settlementTime").toString(),mDatas.get(position).get("destroy_num").toString());
                detailsDialog.show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(BillDetailsActivity.this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

        // The presenter is created here, before the first request; the refresh listeners rely on
        // it already being assigned.
        billDetatilPersenter = new FindmerchantpromotionsBillDetatilPersenter(this);
        showProgressDialog(getString(R.string.progress),true);
        billDetatilPersenter.getFindmerchantpromotionsBillDetail(getIntent().getStringExtra(COUPONID), getIntent().getStringExtra(TIME),1,page);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.returns:
                finish();
                break;
        }
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void getFindmerchantpromotionsBillDetail_success(FindmerchantpromotionsBillDetailBean ls_bean) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Clearing first means refresh and load-more both replace the list with the response.
        mDatas.clear();

        if (ls_bean.getList().size() != 0){
            for (int i = 0;i<ls_bean.getList().size();i++){
                Map<String, Object> map = new HashMap<>();
                // rank and feedback money are stored as strings, so for example a rank of 2
                // becomes "2".
                map.put( "yesTiem", String.valueOf(ls_bean.getList().get(i).getRank()));
                map.put("yesTiemType",ls_bean.getList().get(i).getName());
                map.put( "yesMoney", String.valueOf(ls_bean.getList().get(i).getFeadback_money()));
                map.put( "createTime", ls_bean.getList().get(i).getCreateTime());
                map.put( "settlementTime", ls_bean.getList().get(i).getSettlementTime());
                map.put( "destroy_num", ls_bean.getList().get(i).getDestroy_num());
                map.put( "check_id", ls_bean.getList().get(i).getCheck_id());
                mDatas.add( map );
            }
            adapter.notifyDataSetChanged();

            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        }else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    /**
     * On failure the no-data layout is shown; rows from an earlier success stay in mDatas but are
     * hidden.
     */
    @Override
    public void getFindmerchantpromotionsBillDetail_fail(int errorcode, String message) {

        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();

        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);

    }
}
