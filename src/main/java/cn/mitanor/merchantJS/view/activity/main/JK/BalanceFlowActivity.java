/*
 * Shows a merchant's balance flow as a refreshable list, switching between a seven-day filter and
 * a custom start/end date range. Every query goes through the presenter with the same shared
 * state: typeFlow, page and the typeStart/typeEnd bounds. Refresh, load-more, tab taps and
 * date-picker buttons all change that state before calling the presenter. Results come back
 * through the V_BalanceFlow callbacks, which rebuild mDatas as maps for the adapter, and tapping a
 * row opens the bill detail screen with that row's values. Those handlers call flowPersenter,
 * which only initData creates, so initData must run before any refresh or tab tap.
 */
package cn.mitanor.merchantJS.view.activity.main.JK;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import cn.mitanor.merchantJS.bean.BalanceFlowBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.BalanceFlowPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_BalanceFlow;
import cn.mitanor.merchantJS.view.activity.main.YZ.widget.CustomDatePicker;
import cn.mitanor.merchantJS.view.adapter.BalanceFlowAdapter;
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
 * @des 余额流水
 */
public class BalanceFlowActivity extends BaseActivity implements View.OnClickListener, V_BalanceFlow {

    private RecyclerView recyclerView;
    private BalanceFlowAdapter adapter;
    /**
     * One map per flow entry; the keys written in getBalanceFlow_success are the ones the item
     * click reads back by position.
     */
    private List<Map<String, Object>> mDatas;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private int type = 1;//1 为下拉刷新 2 为加载更多
    /**
     * Sent as the fourth request argument while the third stays 1: it starts at 10, each load-more
     * adds 10 (two load-mores give 30), and pull-to-refresh resets it to 10.
     */
    private int page = 10;
    /**
     * The same key stores the balance in newIntent and reads it back for each row's "balance"
     * text.
     */
    private static final String MONEY = "money";
    private ImageView flow_imge,flow_imge1;
    private RelativeLayout seven_days_re, custom_days_re, custom_days_re1;
    private TextView seven_days, custom_days,custom_days1;
    private TextView seven_days_back, custom_days_back,custom_days_back1;
    private LinearLayout wushujuLinear, youLinear;
    private Context context;
    private CustomDatePicker customDatePicker;
    BalanceFlowPersenter flowPersenter;
    private String typeFlow = "1";//流水类型 1 为七天 0 为自定义时间
    /**
     * The literal text "null" is sent when a bound is not chosen; otherwise the value is the
     * yyyy-MM-dd label text.
     */
    private String typeStart = "null",typeEnd = "null";
    /**
     * Today's date from getDate, used as the opening selection of both date pickers; month is
     * zero-based as Calendar returns it.
     */
    private int year, month, day;
    /**
     * Label texts with spaces stripped, recomputed before each custom-range query.
     */
    private String start,end;

    //传入余额
    public static void newIntent(Context context,String money) {
        // The balance string travels as an extra so each row can show it without its own query.
        Intent intent = new Intent(context, BalanceFlowActivity.class);
        intent.putExtra(MONEY,money);
        context.startActivity(intent);
    }

    private Calendar cal;
    private ImageView returns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_flow);
        // Kept so code that needs a Context can use the activity.
        context = this;
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        seven_days_re = (RelativeLayout) findViewById(R.id.seven_days_re);
        seven_days_re.setOnClickListener(this);
        seven_days = (TextView) findViewById(R.id.seven_days);
        seven_days_back = (TextView) findViewById(R.id.seven_days_back);
        custom_days_re = (RelativeLayout) findViewById(R.id.custom_days_re);
        custom_days_re.setOnClickListener(this);
        custom_days = (TextView) findViewById(R.id.custom_days);
        custom_days_back = (TextView) findViewById(R.id.custom_days_back);
        custom_days_re1 = (RelativeLayout) findViewById(R.id.custom_days_re1);
        custom_days_re1.setOnClickListener(this);
        custom_days1 = (TextView) findViewById(R.id.custom_days1);
        custom_days_back1 = (TextView) findViewById(R.id.custom_days_back1);
        flow_imge = (ImageView) findViewById(R.id.flow_imge);
        flow_imge1 = (ImageView) findViewById(R.id.flow_imge1);
        // Created here because the adapter below and the success callback both work on this list.
        mDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.flow_swipe);
        // Pull-down header with its own arrow icon; 0xff745D5C is an opaque ARGB text colour.
        SinaRefreshView headerView1 = new SinaRefreshView(this);
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView1);
        LoadingView loadingView1 = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView1);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh goes back to the first ten rows, so the list shrinks after earlier
                // load-mores.
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.progress), true);
                flowPersenter.setBalanceFlow(MerchantId.merchantIdBing, typeFlow, 1, page,typeStart,typeEnd);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                type = 2;
                // Load-more asks for a larger page size, not the next page: after one load-more
                // the request asks for 20 rows.
                page = page + 10;
                showProgressDialog(getString(R.string.progress), true);
                flowPersenter.setBalanceFlow(MerchantId.merchantIdBing, typeFlow, 1, page,typeStart,typeEnd);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.flow_recycler);
        adapter = new BalanceFlowAdapter(this, mDatas, new BalanceFlowAdapter.Click() {
            @Override
            public void onClick(View view, int position) { //点击每个item
                // Passes the row's statement, total, money, years and couponId texts; each is read
                // with toString, so every key must hold a non-null value.
                BillDetailsActivityJK.newIntent(BalanceFlowActivity.this,mDatas.get(position).get("statement").toString(),
                        mDatas.get(position).get("total").toString(),
                        mDatas.get(position).get("money").toString(),
                        mDatas.get(position).get("years").toString(),
                        mDatas.get(position).get("couponId").toString());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Fills year/month/day before any picker is built from them.
        getDate();
    }

    @Override
    public void initData() {
        // The first query uses the field defaults: seven-day mode, size 10 and no date bounds.
        showProgressDialog(getString(R.string.progress), true);
        flowPersenter = new BalanceFlowPersenter(this);
        flowPersenter.setBalanceFlow(MerchantId.merchantIdBing, typeFlow, 1, page,typeStart,typeEnd);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns://返回
                finish();
                break;
            // Highlights the seven-day tab, dims both date tabs and resets both calendar icons to
            // the unselected image.
            case R.id.seven_days_re: //7天
                typeFlow = "1";
                seven_days.setTextColor(getResources().getColor(R.color.t_rule));
                custom_days.setTextColor(getResources().getColor(R.color.color_383838));
                seven_days_back.setVisibility(View.VISIBLE);
                custom_days_back.setVisibility(View.INVISIBLE);
                custom_days1.setTextColor(getResources().getColor(R.color.color_383838));
                custom_days_back1.setVisibility(View.INVISIBLE);
                flow_imge.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.yeliushui_riqi));
                flow_imge1.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.yeliushui_riqi));
                showProgressDialog(getString(R.string.progress), true);
                start = custom_days.getText().toString().replace(" ","");
                end = custom_days1.getText().toString().replace(" ","");
                // The seven-day query always carries the "null" bounds, whatever dates the labels
                // hold; start and end are still refreshed from the labels above.
                typeStart = "null";
                typeEnd = "null";
                flowPersenter.setBalanceFlow(MerchantId.merchantIdBing, typeFlow, 1, page,typeStart,typeEnd);
                break;
            // Picking a start date highlights the start tab, switches to custom mode and queries
            // as soon as a date is set or the dialog is cancelled.
            case R.id.custom_days_re: //自定义时间 1
                typeFlow = "0";
                custom_days.setTextColor(getResources().getColor(R.color.t_rule));
                seven_days.setTextColor(getResources().getColor(R.color.color_383838));
                seven_days_back.setVisibility(View.INVISIBLE);
                custom_days_back.setVisibility(View.VISIBLE);
                custom_days1.setTextColor(getResources().getColor(R.color.color_383838));
                custom_days_back1.setVisibility(View.INVISIBLE);
                flow_imge.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.yeliushui_riq_xuanzhong));
                flow_imge1.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.yeliushui_riqi));
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int m, int d) {
                        // DatePicker months are zero-based, so m<9 covers January to September:
                        // m=0 gives "01", m=9 gives "10" unpadded.
                        String monun = String.valueOf(m+1);
                        if (m<9) monun = "0"+(m+1);
                        String day = String.valueOf(d);
                        // Days below 10 are padded, so 5 becomes "05" and the label reads like
                        // 2024-03-05.
                        if (d<10) day = "0"+d;
                        custom_days.setText((year + "-" + monun + "-" + day));
                        // A set date with year 0 is not queried; the user gets a prompt to choose
                        // a date instead.
                        if(year!=0){
                            start = custom_days.getText().toString().replace(" ","");
                            end = custom_days1.getText().toString().replace(" ","");
                            // The placeholder label means no start was chosen yet, so the bound is
                            // sent as "null"; the end label is checked the same way.
                            if (start.equals("开始时间"))  typeStart = "null";
                            else typeStart = start;
                            if (end.equals("结束时间")) typeEnd = "null";
                            else typeEnd =end;
                            showProgressDialog(getString(R.string.progress), true);
                            flowPersenter.setBalanceFlow(MerchantId.merchantIdBing, typeFlow, 1, page,typeStart,typeEnd);
                        }else {
                            T.show(BalanceFlowActivity.this,"请选择日期查询");
                        }
                    }
                };
                // The picker always opens on today's date from getDate, not on the date picked
                // earlier.
                DatePickerDialog dialog = new DatePickerDialog(
                        this,
                        DatePickerDialog.THEME_HOLO_LIGHT, listener, year, month, day);
                // Cancel still runs a query with whatever the labels hold, so tapping the custom
                // tab refreshes in custom mode even when no date is picked.
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        start = custom_days.getText().toString().replace(" ","");
                        end = custom_days1.getText().toString().replace(" ","");
                        if (start.equals("开始时间"))  typeStart = "null";
                        else typeStart = start;
                        if (end.equals("结束时间")) typeEnd = "null";
                        else typeEnd =end;
                        showProgressDialog(getString(R.string.progress), true);
                        flowPersenter.setBalanceFlow(MerchantId.merchantIdBing, typeFlow, 1, page,typeStart,typeEnd);
                    }
                });
                dialog.show();
                break;
            // Mirrors the start-date tab for the end label and the second calendar icon.
            case R.id.custom_days_re1: //自定义时间 2
                typeFlow = "0";
                custom_days1.setTextColor(getResources().getColor(R.color.t_rule));
                custom_days_back1.setVisibility(View.VISIBLE);
                seven_days.setTextColor(getResources().getColor(R.color.color_383838));
                seven_days_back.setVisibility(View.INVISIBLE);
                custom_days.setTextColor(getResources().getColor(R.color.color_383838));
                custom_days_back.setVisibility(View.INVISIBLE);
                flow_imge.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.yeliushui_riqi));
                flow_imge1.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.yeliushui_riq_xuanzhong));
                DatePickerDialog.OnDateSetListener listenerEnd = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int m, int d) {
                        // Padded as the start label: month index 2 and day 5 appear as "03" and
                        // "05", and that text is sent as typeEnd.
                        String monun = String.valueOf(m+1);
                        if (m<9) monun = "0"+(m+1);
                        String day = String.valueOf(d);
                        if (d<10) day = "0"+d;
                        custom_days1.setText((year + "-" + monun + "-" + day));
                        if(year!=0){
                            start = custom_days.getText().toString().replace(" ","");
                            end = custom_days1.getText().toString().replace(" ","");
                            if (start.equals("开始时间"))  typeStart = "null";
                            else typeStart = start;
                            if (end.equals("结束时间")) typeEnd = "null";
                            else typeEnd =end;
                            showProgressDialog(getString(R.string.progress), true);
                            flowPersenter.setBalanceFlow(MerchantId.merchantIdBing, typeFlow, 1, page,typeStart,typeEnd);
                        }else {
                            T.show(BalanceFlowActivity.this,"请选择日期查询");
                        }
                    }
                };
                // Like the start dialog, it opens on today's date and queries on both set and
                // cancel.
                final DatePickerDialog dialogEnd = new DatePickerDialog(
                        this,
                        DatePickerDialog.THEME_HOLO_LIGHT, listenerEnd, year, month, day);
                // Cancel queries with the current labels, leaving the end bound "null" if no end
                // date was chosen.
                dialogEnd.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        start = custom_days.getText().toString().replace(" ","");
                        end = custom_days1.getText().toString().replace(" ","");
                        if (start.equals("开始时间"))  typeStart = "null";
                        else typeStart = start;
                        if (end.equals("结束时间")) typeEnd = "null";
                        else typeEnd =end;
                        showProgressDialog(getString(R.string.progress), true);
                        flowPersenter.setBalanceFlow(MerchantId.merchantIdBing, typeFlow, 1, page,typeStart,typeEnd);
                    }
                });
                dialogEnd.show();
                break;
        }
    }

    @Override
    public void getBalanceFlow_success(BalanceFlowBean ls_bean) {
        // Both refresh and load-more are finished here, so whichever gesture started the request
        // stops its animation.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishLoadMore();
        mTwinklingRefreshLayout.onFinishRefresh();
        // Each response replaces the whole list; load-more shows more rows because the request
        // asked for a larger size, not because rows are appended.
        mDatas.clear();
        if (ls_bean.getList().size() != 0) {
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("statement", ls_bean.getList().get(i).getTimes());//账单
                // A total of 5 becomes "共5笔".
                map.put("total", "共" + String.valueOf(ls_bean.getList().get(i).getTotal()) + "笔");
                // A money value of 12.5 is shown as "￥12.5".
                map.put("money","￥"+String.valueOf(ls_bean.getList().get(i).getMoney()));
                // If the activity was started without the extra, string concatenation yields
                // "余额:null".
                map.put("balance","余额:"+getIntent().getStringExtra(MONEY));
                // Both "statement" and "time" hold the same times value; "statement" is what the
                // detail screen receives.
                map.put("time", ls_bean.getList().get(i).getTimes());
                map.put("years",ls_bean.getList().get(i).getYears());
                map.put("couponId",ls_bean.getList().get(i).getId());
                //以上为点击一条流水跳账单详情的数据
                mDatas.add(map);
            }
            adapter.notifyDataSetChanged();
            // With rows present, the empty placeholder is hidden and the list container shown.
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {//没有数据
            // An empty list shows the placeholder and hides the list container.
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBalanceFlow_fail(int errorcode, String message) {
        // Any failure stops the progress and both refresh animations and shows the empty
        // placeholder, whatever the error code; mDatas keeps its earlier rows.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    /**
     * Token callbacks from the presenter are received but the body does nothing.
     */
    @Override
    public void user_token(int errorcode, String message) {

    }

    //获取当前时间
    private void getDate(){
        // Reads the device's current date in its default time zone.
        cal =Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        // Debug log of the year under the "wxy" tag.
        Log.i("wxy","year"+year);
        month =cal.get(Calendar.MONTH);
        day =cal.get(Calendar.DATE);
    }

}
