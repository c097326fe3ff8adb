/*
 * Shows the detail of one merchant promotion (coupon) and the records redeemed against it, and
 * lets the merchant end the promotion. newIntent stores the promotion id as an extra, and initData
 * creates the two presenters and requests the detail for that id. The success callback fills the
 * header text views and rebuilds mDatas, the list the RecyclerView adapter shows. Pull-to-refresh
 * and load-more both send the same detail request again. Tapping a record opens
 * BillDetailsActivity with that row's values, and the button opens a termination dialog whose text
 * is sent to the stop-coupon presenter; on success the screen closes.
 */
package cn.mitanor.merchantJS.view.activity.main.HD;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.FindmerchantpromotionsDetailBean;
import cn.mitanor.merchantJS.presenter.sign.FindmerchantpromotionsDetatilPersenter;
import cn.mitanor.merchantJS.presenter.sign.FindmerchantpromotionsStopCouponPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_FindmerchantpromotionsDetail;
import cn.mitanor.merchantJS.presenter.sign.V.V_FindmerchantpromotionsStopCoupon;
import cn.mitanor.merchantJS.view.adapter.MyActAetailsAdapter;
import cn.mitanor.merchantJS.view.dialog.CreateTerminationDialog;
import cn.mitanor.utils.T;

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
 * 活动详情
 */
public class ActivityAetailsActivity extends BaseActivity implements View.OnClickListener, V_FindmerchantpromotionsDetail ,V_FindmerchantpromotionsStopCoupon{

    //跳转传id
    private static final String ID = "id";

    private ImageView returns;
    private TextView coupon_name;
    private TextView aet_state;
    private TextView aet_money;
    private TextView aet_total;
    private TextView aet_sold;
    private TextView aet_yes_number;
    private LinearLayout wushujuLinear;
    private LinearLayout youLinear;
    private RecyclerView recyclerView;
    private MyActAetailsAdapter adapter;
    /**
     * Rows of the record list, each a map with the keys statement, total, money, balance, time and
     * id. The adapter is built with this same list object, so the success callback clears and
     * refills it and then calls notifyDataSetChanged.
     */
    private List<Map<String, Object>> mDatas;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    /**
     * Status of the coupon from the last detail response: 0 shows pending review, 1 shows in
     * progress, and any other value shows ended. It stays 0 until the first response arrives, and
     * is passed on as a string when a record is opened.
     */
    private int status;
    private Button aet_btn;
    private CreateTerminationDialog terminationDialog;
    private Context context;

    //下拉刷新参数
    private int type = 1;
    /**
     * Set to 10 on refresh and raised by 10 on each load-more, giving 10, 20, 30 and so on; type
     * is 1 for refresh and 2 for load-more.
     */
    private int page = 10;
    FindmerchantpromotionsDetatilPersenter detatilPersenter;
    FindmerchantpromotionsStopCouponPersenter stopCouponPersenter;

    /**
     * Reassigned for every record in the success loop, so afterwards it holds the id of the last
     * record, or its previous value if the list was empty.
     */
    private String id;

    /**
     * Puts the promotion id under the ID key; the detail request and the stop request both read it
     * back from getIntent.
     */
    public static void newIntent( Context context,String id) {
        Intent intent = new Intent( context, ActivityAetailsActivity.class );
        intent.putExtra( ID, id );
        context.startActivity( intent );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_aetails );
        // Kept so the adapter's anonymous click callback can start the next activity, because
        // inside that callback "this" refers to the listener, not the activity.
        context = this;
    }

    @Override
    public void initViews() {

        returns = (ImageView) findViewById( R.id.returns );
        returns.setOnClickListener( this );
        coupon_name = (TextView) findViewById( R.id.coupon_name );
        aet_state = (TextView) findViewById( R.id.aet_state );
        aet_money = (TextView) findViewById( R.id.aet_money );
        aet_total = (TextView) findViewById( R.id.aet_total );
        aet_sold = (TextView) findViewById( R.id.aet_sold );
        aet_yes_number = (TextView) findViewById( R.id.aet_yes_number );
        wushujuLinear = (LinearLayout) findViewById( R.id.wushujuLinear );
        youLinear = (LinearLayout) findViewById( R.id.youLinear );
        aet_btn = (Button) findViewById( R.id.aet_btn );
        aet_btn.setOnClickListener( this );

        //集合
        mDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.act_aet_swipe);

        SinaRefreshView headerView =    new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        // ARGB colour literal with alpha 0xff, so the header text is fully opaque.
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
                // The success and fail callbacks both dismiss the progress dialog and end the
                // refresh state, so nothing here waits for the result.
                detatilPersenter.getFindmerchantpromotionsDetail(getIntent().getStringExtra(ID));
                // Ends the header animation after 2000 ms even if no callback has arrived yet, so
                // the layout does not stay stuck refreshing.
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
                // Sends the same request as refresh; the success callback clears mDatas, so the
                // list is replaced rather than extended.
                detatilPersenter.getFindmerchantpromotionsDetail(getIntent().getStringExtra(ID));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                },2000);
            }
        });

        recyclerView = (RecyclerView)findViewById(R.id.act_aet_recycler);
        adapter = new MyActAetailsAdapter(ActivityAetailsActivity.this, mDatas, new MyActAetailsAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

                // Calls toString on the statement, total, money, time and id of the tapped row, so
                // each of these must be non-null or a NullPointerException is thrown. The balance
                // key is not passed on.
                BillDetailsActivity.newIntent(context,mDatas.get(position).get("statement").toString(),mDatas.get(position).get("total").toString(),mDatas.get(position).get("money").toString(),mDatas.get(position).get("time").toString(),String.valueOf(status),mDatas.get(position).get("id").toString());

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(ActivityAetailsActivity.this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {

        // The refresh listeners and the dialog callback use these presenters, so they have to be
        // created before any refresh or button tap happens.
        detatilPersenter = new FindmerchantpromotionsDetatilPersenter(this);
        stopCouponPersenter=new FindmerchantpromotionsStopCouponPersenter(this);
        showProgressDialog(getString(R.string.progress),true);
        detatilPersenter.getFindmerchantpromotionsDetail(getIntent().getStringExtra(ID));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.returns:
                finish();
                break;
            case R.id.aet_btn:
                // The dialog is created once and reused, so later taps show the same instance
                // again.
                if( terminationDialog == null){
                    terminationDialog = new CreateTerminationDialog(this, new CreateTerminationDialog.MyListener() {
                        @Override
                        public void onClick(View view,String evaluate) {
                            // Sends the promotion id from the intent, the literal 3 and the text
                            // entered in the dialog.
                            stopCouponPersenter.getFindmerchantpromotionsStopCoupon(getIntent().getStringExtra(ID),3,evaluate);
                        }
                    });

                }
                terminationDialog.show();
                break;
        }

    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void getFindmerchantpromotionsDetail_success(FindmerchantpromotionsDetailBean ls_bean) {
        // Ends the progress dialog and both refresh states before the data is rebuilt, whichever
        // gesture started the request.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Clearing first means each response replaces the list instead of appending to it.
        mDatas.clear();
        // The count shows only the records in this response; for example, 4 records give
        // "已核销的订单(4)".
        aet_yes_number.setText("已核销的订单("+String.valueOf(ls_bean.getRecord().size())+")");
         status = ls_bean.getCoupon().getStatus();
        if (status==0){
            aet_state.setText("待审核");
        }else if (status==1){
            aet_state.setText("进行中");
        }else {
            aet_state.setText("已结束");
        }
        aet_money.setText(String.valueOf(ls_bean.getCoupon().getFeedback_money())+"元");
        coupon_name.setText(ls_bean.getCoupon().getName());
        aet_total.setText(String.valueOf(ls_bean.getCoupon().getTotal_num()));
        aet_sold.setText( String.valueOf(ls_bean.getCoupon().getLeave_num()));

        // With an empty record list, the no-data layout is shown instead of the list.
        if (ls_bean.getRecord().size() != 0){
            for (int i = 0;i<ls_bean.getRecord().size();i++){
                Map<String, Object> map = new HashMap<>();
                map.put( "statement", ls_bean.getRecord().get(i).getTimes());
                // For example, a total of 3 becomes "共3笔" and a money value of 12.5 becomes
                // "￥12.5"; the row click later passes these formatted strings on.
                map.put("total","共"+String.valueOf(ls_bean.getRecord().get(i).getTotal())+"笔");
                map.put( "money","￥"+String.valueOf(ls_bean.getRecord().get(i).getMoney()));
                map.put( "balance","");
                map.put( "time",ls_bean.getRecord().get(i).getYears());
                map.put("id",ls_bean.getRecord().get(i).getId());
                id = ls_bean.getRecord().get(i).getId();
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

    @Override
    public void getFindmerchantpromotionsDetail_fail(int errorcode, String message) {

        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void getFindmerchantpromotionsStopCoupon_success(String ls_bean) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();

        dismissProgressDialog();
        T.show(this,ls_bean);
        // Only the termination dialog starts this request, so terminationDialog is already set
        // here; the message from the server is shown before the screen closes.
        terminationDialog.dismiss();
        finish();

    }

    /**
     * The dialog is not dismissed here; only the error message is shown.
     */
    @Override
    public void getFindmerchantpromotionsStopCoupon_fail(int errorcode, String message) {

        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();

        dismissProgressDialog();
        T.show(this,message);
    }
}
