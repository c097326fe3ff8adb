/*
 * Shows a merchant's coupon verification history, optionally filtered by a start and end date,
 * with pull-to-refresh, load-more and a detail dialog for each row. The date labels, the refresh
 * listener and both date pickers all reduce the current filter to a start and end argument and
 * call the same history presenter, with the literal string "null" for an unset side. Every reply
 * arrives at getVerifyHistoryList_success or getVerifyHistoryList_fail. The success path rebuilds
 * the shared row list that the adapter draws, and the fail path shows the no-data background. A
 * second presenter loads the customer-service phone numbers that the contact dialog shows.
 */
package cn.mitanor.merchantJS.view.activity.main.YZ;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.ServiceBean;
import cn.mitanor.merchantJS.bean.VerifyHistoryListBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.ServicePersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_Service;
import cn.mitanor.merchantJS.presenter.sign.V.V_VerifyHistoryList;
import cn.mitanor.merchantJS.presenter.sign.VerifyHistoryListPresenter;
import cn.mitanor.merchantJS.view.activity.main.YZ.widget.CustomDatePicker;
import cn.mitanor.merchantJS.view.adapter.CouponAdapter;
import cn.mitanor.merchantJS.view.dialog.PublictwoNoticeDialog;
import cn.mitanor.merchantJS.view.dialog.VerifyDetailsDialog;
import cn.mitanor.utils.T;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for both presenters, so the presenters report their results through the success
 * and fail callbacks below.
 */
public class CouponActivity extends BaseActivity implements View.OnClickListener, V_Service, V_VerifyHistoryList {
    private Context context;
    private RelativeLayout startTime, endTime;//开始时间，结束时间
    private TextView start_time_text, end_time_text;//开始时间，结束时间文字布局
    private String start, end;
    private Calendar cal;
    private int year, month, day;
    private CustomDatePicker customDatePicker, customDatePicker1;
    private TextView verifiedCount, onSaleCount;
    private TextView contact_telephone, ciew_activity;//联系客服，查看全部优惠
    private String phone;
    private String mobile;
    private PublictwoNoticeDialog noticeDialog;//联系客服
    private TwinklingRefreshLayout mTwinklingRefreshLayout;//上拉下拉插件
    private RecyclerView recyclerView;//列表
    private CouponAdapter adapter;
    private RelativeLayout coupon_search;
    private VerifyDetailsDialog detailsDialog;

    /**
     * Both presenters are created in initData, so the refresh listener and the date pickers can
     * only query once initData has run.
     */
    VerifyHistoryListPresenter historyListPresenter;
    ServicePersenter servicePersenter;
    /**
     * This is the same list instance handed to CouponAdapter, so rows are changed by clearing and
     * refilling it, never by replacing the reference.
     */
    private List<Map<String,Object>> mDatas;
    private int type=1;
    /**
     * This is the count sent with each history request: 10 on the first load and on refresh,
     * growing by 10 per load-more.
     */
    private int page=10;
    private ImageView returns;
    private LinearLayout wushujuLinear;//无数据背景
    private LinearLayout youLinear;

    /**
     * Starts this screen from any Context without extras.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        context = this;
    }

    @Override
    public void initViews() {
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);

        // Fills year, month and day with today's date before any picker can be opened, because
        // both pickers use them as their initial selection.
        getDate();
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        startTime = (RelativeLayout) findViewById(R.id.startTime);//开始时间
        endTime = (RelativeLayout) findViewById(R.id.endTime);//结束时间
        endTime.setOnClickListener(this);
        startTime.setOnClickListener(this);
        start_time_text = (TextView) findViewById(R.id.start_time_text);//开始时间文字布局
        // Spaces are stripped so the text can be compared with the placeholder label "开始时间". Until
        // a date is picked, start holds that label, not a date.
        start=start_time_text.getText().toString().replace(" ","");
        end_time_text = (TextView) findViewById(R.id.end_time_text);//结束时间文字布局
        end=end_time_text.getText().toString().replace(" ","");
        contact_telephone = (TextView) findViewById(R.id.contact_telephone);//联系客服
        contact_telephone.setOnClickListener(this);
        coupon_search= (RelativeLayout) findViewById(R.id.coupon_search);
        coupon_search.setOnClickListener(this);
        ciew_activity= (TextView) findViewById(R.id.ciew_activity);
        ciew_activity.setOnClickListener(this);
        verifiedCount= (TextView) findViewById(R.id.t2);
        onSaleCount= (TextView) findViewById(R.id.t4);

        mDatas=new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.coupon_swipe);//上下拉插件
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        // Every request made here goes through the presenter, and the reply closes the header or
        // footer in getVerifyHistoryList_success or getVerifyHistoryList_fail.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh goes back to the first 10 rows while keeping the current date filter.
                type=1;
                page=10;
                // Exactly one of the four branches matches. A side still showing its placeholder
                // label is sent as the string "null". For example, with only an end date picked,
                // start is "开始时间", so the third branch sends "null" and the end date.
                if(!start.equals("开始时间") && !end.equals("结束时间")){
                    showProgressDialog(getString(R.string.progress),true);
                    historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                            start,end,1,page);
                }else if(start.equals("开始时间") && end.equals("结束时间")){
                    showProgressDialog(getString(R.string.progress),true);
                    historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                            "null","null",1,page);
                }else if(start.equals("开始时间")){
                    showProgressDialog(getString(R.string.progress),true);
                    historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                            "null",end,1,page);
                }else if(end.equals("结束时间")){
                    showProgressDialog(getString(R.string.progress),true);
                    historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                            start,"null",1,page);
                }

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                type=2;
                // Load-more keeps the fixed argument 1 and asks for a larger count: after two
                // load-mores page is 30. Because the success path clears mDatas, the whole list is
                // rebuilt from the reply each time.
                page=page+10;
                if(!start.equals("开始时间") && !end.equals("结束时间")){
                    showProgressDialog(getString(R.string.progress),true);
                    historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                            start,end,1,page);
                }else if(start.equals("开始时间") && end.equals("结束时间")){
                    showProgressDialog(getString(R.string.progress),true);
                    historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                            "null","null",1,page);
                }else if(start.equals("开始时间")){
                    showProgressDialog(getString(R.string.progress),true);
                    historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                            "null",end,1,page);
                }else if(end.equals("结束时间")){
                    showProgressDialog(getString(R.string.progress),true);
                    historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                            start,"null",1,page);
                }
            }

        });
        recyclerView = (RecyclerView) findViewById(R.id.coupon_recycler);//列表
        // The detail dialog is created on the first tap and reused after that, and it is refilled
        // from the tapped row each time.
        adapter = new CouponAdapter(this, mDatas, new CouponAdapter.Click() {
            @Override
            public void onClick(View view , final int position) {
                if (detailsDialog == null) {
                    detailsDialog = new VerifyDetailsDialog(context);
                }
                // These keys must match the ones written in getVerifyHistoryList_success. Each
                // value must be non-null, because toString is called on it directly.
                detailsDialog.showPublicNoticeDialog(mDatas.get(position).get("couponName").toString(),
                        mDatas.get(position).get("couponTiem").toString(), mDatas.get(position).get("money").toString(),
                        mDatas.get(position).get("storeName").toString(), mDatas.get(position).get("registerNo").toString());
                detailsDialog.show();


            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // The presenter is created here, before the first request, because initViews has already
        // read start and end from the labels, and the branches below need them set.
        historyListPresenter=new VerifyHistoryListPresenter(this);
        if(!start.equals("开始时间") && !end.equals("结束时间")){
            showProgressDialog(getString(R.string.progress),true);
            historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                    start,end,1,page);
        }else if(start.equals("开始时间") && end.equals("结束时间")){
            showProgressDialog(getString(R.string.progress),true);
            historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                    "null","null",1,page);
        }else if(start.equals("开始时间")){
            showProgressDialog(getString(R.string.progress),true);
            historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                    "null",end,1,page);
        }else if(end.equals("结束时间")){
            showProgressDialog(getString(R.string.progress),true);
            historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                    start,"null",1,page);
        }

        // The service numbers are requested once. The result only updates phone and mobile for the
        // contact dialog.
        servicePersenter=new ServicePersenter(this);
        servicePersenter.getService(MerchantId.merchantIdBing);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.startTime:
                //开始时间选择
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based, so the month is shifted by one and
                        // padded below 10. For example, month 2 and day 5 give "-03-05".
                        String monthTime = String.valueOf(month+1);
                        if(month<9) {
                            monthTime = "0"+(month+1);
                        }
                        String dayTime = String.valueOf(day);
                        if(day<10){
                            dayTime = "0"+day;
                        }
                        start_time_text.setText(year + "-" + monthTime + "-" + dayTime);
                        // The label is already set before this check. When year is 0, only a toast
                        // is shown and no query is sent.
                        if (year == 0){
                            T.show(CouponActivity.this,"请选择日期查询");
                        }else {
                        // Both labels are read again so the query uses the newly picked start date
                        // together with whatever end date is currently shown.
                        start=start_time_text.getText().toString().replace(" ","");
                        end=end_time_text.getText().toString().replace(" ","");
                        if(!start.equals("开始时间") && !end.equals("结束时间")){
                            showProgressDialog(getString(R.string.progress),true);
                            historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                                    start,end,1,page);
                        }else if(start.equals("开始时间") && end.equals("结束时间")){
                            showProgressDialog(getString(R.string.progress),true);
                            historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                                    "null","null",1,page);
                        }else if(start.equals("开始时间")){
                            showProgressDialog(getString(R.string.progress),true);
                            historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                                    "null",end,1,page);
                        }else if(end.equals("结束时间")){
                            showProgressDialog(getString(R.string.progress),true);
                            historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                                    start,"null",1,page);
                        }
                        }
                    }
                };
                //设置按钮弹出框显示年月日
                DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, listener, year, month, day);
                // The parameters of onDateSet shadow the year, month and day fields, so those
                // fields keep today's date and the picker opens on today each time, not on the
                // last date picked.
                dialog.show();
                break;
            case R.id.endTime:
                //结束时间选择
                DatePickerDialog.OnDateSetListener listenerEnd = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // Mirrors the start picker, but writes the end label. It still re-reads
                        // both labels so the query uses the existing start date.
                        String monthTime = String.valueOf(month+1);
                        if(month<9) {
                            monthTime = "0"+(month+1);
                        }
                        String dayTime = String.valueOf(day);
                        if(day<10){
                            dayTime = "0"+day;
                        }
                        end_time_text.setText(year + "-" + monthTime + "-" + dayTime);
                        if (year == 0){
                            T.show(CouponActivity.this,"请选择日期查询");
                        }else {
                        start=start_time_text.getText().toString().replace(" ","");
                        end=end_time_text.getText().toString().replace(" ","");
                            if(!start.equals("开始时间") && !end.equals("结束时间")){
                                showProgressDialog(getString(R.string.progress),true);
                                historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                                        start,end,1,page);
                            }else if(start.equals("开始时间") && end.equals("结束时间")){
                                showProgressDialog(getString(R.string.progress),true);
                                historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                                        "null","null",1,page);
                            }else if(start.equals("开始时间")){
                                showProgressDialog(getString(R.string.progress),true);
                                historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                                        "null",end,1,page);
                            }else if(end.equals("结束时间")){
                                showProgressDialog(getString(R.string.progress),true);
                                historyListPresenter.getVerifyHistoryList(MerchantId.merchantIdBing,
                                        start,"null",1,page);
                            }
                        }
                    }
                };
                //设置按钮弹出框显示年月日
                DatePickerDialog dialogEnd = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, listenerEnd, year, month, day);
                // Uses the same initial year, month and day as the start picker.
                dialogEnd.show();

                break;
            case R.id.contact_telephone://联系客服
                if (noticeDialog == null) {
                    noticeDialog = new PublictwoNoticeDialog(this);
                }
                // Before getService_success has run, phone and mobile are still null, and they are
                // passed to the dialog as they are.
                noticeDialog.showPublicNoticeDialog(phone, mobile);
                noticeDialog.show();
                break;
            case R.id.coupon_search://搜索框
                Intent intent = new Intent();
                intent.setClass(this, CouponSearchActivity.class);
                // Request code 1 is the one handled in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.ciew_activity://查看全部活动
                AllActivitiesActivity.newIntent(this);
                break;

            default:
                break;
        }
    }

    /**
     * Stores the current year, the zero-based month and the day of the month in fields, in the
     * form DatePickerDialog takes.
     */
    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        //年
        Log.i("wxy", "year" + year);
        month = cal.get(Calendar.MONTH);
        //月

        day = cal.get(Calendar.DAY_OF_MONTH);
        //日
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the search screen uses code 1. An absent intent, a missing extra, the literal
            // "null" or an empty string is ignored, and a valid value only shows a toast without
            // reloading the list.
            case 1:
                if (data != null) {
                    String coupon = data.getStringExtra("coupon");
                    if (coupon != null && !"null".equals(coupon) && coupon.length() != 0) {
                        T.show(this, "收到couponNumber");
                    }

                }
                break;
        }
    }

    @Override
    public void getVerifyHistoryList_success(VerifyHistoryListBean ls_bean) {
        // Closes the progress dialog, the refresh header and the load-more footer. This success
        // path is shared by the initial load, refresh, load-more and date changes.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Clearing first means the reply fully replaces the rows, which matches load-more asking
        // again for the whole enlarged count.
        mDatas.clear();
        onSaleCount.setText("在售活动"+String.valueOf(ls_bean.getCoupontotal())+"个");
        verifiedCount.setText(String.valueOf(ls_bean.getCouponHistory().getTotal()));
        // When the list is empty, only the no-data background is shown. Both counts are still
        // updated from the response.
        if (ls_bean.getCouponHistory().getList().size()!=0){
            // Each history entry becomes one map row. The key "couponName" holds the coupon code,
            // and both "conponUserAddress" and "storeName" hold the store name.
            for(int i=0;i<ls_bean.getCouponHistory().getList().size();i++){
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("couponName",ls_bean.getCouponHistory().getList().get(i).getCouponCode());//核销编码
                map.put("couponTiem",ls_bean.getCouponHistory().getList().get(i).getCreateTTime());//核销时间
                map.put("conponUserName",ls_bean.getCouponHistory().getList().get(i).getUserName());//用户姓名
                map.put("conponUserAddress",ls_bean.getCouponHistory().getList().get(i).getStoreName());//用户地址
                map.put("money",ls_bean.getCouponHistory().getList().get(i).getMoney());
                map.put("storeName",ls_bean.getCouponHistory().getList().get(i).getStoreName());
                map.put("registerNo",ls_bean.getCouponHistory().getList().get(i).getRegisterNo());
                mDatas.add(map);
            }
            // The adapter is only notified when rows were added, so on an empty reply the cleared
            // list is not redrawn and is only hidden behind the no-data background.
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        }else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    /**
     * On failure the no-data background is shown and the earlier rows stay in mDatas. The progress
     * dialog, the refresh header and the load-more footer are still closed.
     */
    @Override
    public void getVerifyHistoryList_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
    @Override
    public void getService_success(ServiceBean ls_bean) {
        // No progress dialog is opened for the service request here, so this call only closes
        // whatever dialog a history request opened.
        dismissProgressDialog();
        // A null field in the reply keeps the earlier value instead of overwriting it.
        if (ls_bean!=null){
            if (ls_bean.getPhone()!=null){
                phone=ls_bean.getPhone();
            }
            if (ls_bean.getMobile()!=null){
                mobile=ls_bean.getMobile();
            }
        }
    }

    @Override
    public void getService_fail(int errorcode, String message) {
        // A failure leaves phone and mobile as they were, which is null if no earlier call
        // succeeded.
        dismissProgressDialog();
    }
}
