/*
 * Shows the merchant's business-hour periods in a pull-to-refresh list and lets the user make a
 * period effective, edit it, delete it or add a new one. onResume creates the three presenters and
 * requests the list. Each request answers through one of the V_ callbacks implemented here, which
 * close the progress dialog and update the screen. The fetched beans are flattened into maps in
 * mDatas, the same list the adapter was built with. The row buttons read each period's id from
 * those maps by position.
 */
package cn.mitanor.merchantJS.view.activity.my;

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
import cn.mitanor.merchantJS.bean.BusinessTimeBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.BusinessDelPersenter;
import cn.mitanor.merchantJS.presenter.sign.BusinessTimePersenter;
import cn.mitanor.merchantJS.presenter.sign.BusinessTimeUsePersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_BusinessTime;
import cn.mitanor.merchantJS.presenter.sign.V.V_BusinessTimeDel;
import cn.mitanor.merchantJS.presenter.sign.V.V_BusinessTimeUse;
import cn.mitanor.merchantJS.view.adapter.HoursAdapter;
import cn.mitanor.merchantJS.view.dialog.DeleteHoursDialog;
import cn.mitanor.merchantJS.view.dialog.HoursDialog;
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
 * 营业时间
 */
public class BusinessHoursActivity extends BaseActivity implements View.OnClickListener,V_BusinessTime,V_BusinessTimeUse,V_BusinessTimeDel {

    /**
     * Intent extra key under which newIntent stores the caller's type string.
     */
    private static final String STORETYPE = "type";
    //1 下拉刷新，2 上拉加载
    private int type = 1;
    /**
     * Reset to 1 on pull-down and incremented on each pull-up; the fetch call itself only receives
     * the merchant id.
     */
    private int page = 1;

    private ImageView returns;
    private TextView addHours;
    /**
     * Row data, one map per period with keys BeginDay, hours, TimeStart, tiem, isUse and id. The
     * adapter is handed this same list object at construction, so it is cleared and refilled in
     * place instead of being reassigned.
     */
    private List<Map<String, Object>> mDatas;

    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RecyclerView recyclerView;
    private HoursAdapter adapter;

    private Context context;

    //数据为空显示页面
    private LinearLayout wushujuLinear;
    //有数据显示页面
    private LinearLayout youLinear;

    // 营业时间
    BusinessTimePersenter businessTimePersenter;
    //营业删除
    BusinessDelPersenter delPersenter;
    //设置生效
    BusinessTimeUsePersenter timeUsePersenter;

    //设置生效
    private HoursDialog hoursDialog;
    //删除营业时段
    private DeleteHoursDialog deleteHoursDialog;

    /**
     * Starts this screen, putting the given type string into the intent under STORETYPE.
     */
    public static void newIntent(Context context, String type) {
        Intent intent = new Intent(context, BusinessHoursActivity.class);
        intent.putExtra(STORETYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_hours2);
        context = this;
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        addHours = (TextView) findViewById(R.id.addHours);
        addHours.setOnClickListener(this);

        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);

        mDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.hours_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        // Both gestures re-request the whole list and close the header or footer after a fixed
        // 2000 ms, whether or not the response has arrived yet.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                //下拉刷新

                type = 1;
                page = 1;
                showProgressDialog(getString(R.string.progress), false);
                businessTimePersenter.getBusinessTime(MerchantId.merchantIdBing);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //上拉加载更多
                type = 2;
                page = page + 1;
                showProgressDialog(getString(R.string.progress), false);
                businessTimePersenter.getBusinessTime(MerchantId.merchantIdBing);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.hours_recycler);
        adapter = new HoursAdapter(this, mDatas, new HoursAdapter.Click() {
            @Override
            public void onClickItem(View view, int position) {

            }

            @Override
            public void onClickEmploy(View view, final int position) {
                // The dialog is built once and reused. Its listeners are set again on every open
                // so that confirm acts on the row just tapped, not on the position captured the
                // first time.
                if (hoursDialog == null) {
                    hoursDialog = new HoursDialog(context);
                }
                hoursDialog.setOnClickDialogQuXiao(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hoursDialog.dismiss();
                    }
                });

                hoursDialog.setOnClickDialogConfirm(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the merchant id and this row's id; the dialog stays open until
                        // getBusinessTimeUse_success dismisses it.
                        timeUsePersenter.getBusinessTimeUse(MerchantId.merchantIdBing,mDatas.get(position).get("id").toString());
                    }
                });

                hoursDialog.show();
            }

            @Override
            public void onClickEdit(View view, int position) {
                // Opens the editor with the row's id; when the user comes back, onResume fetches
                // the list again.
                EditHoursActivity.newIntent(context, mDatas.get(position).get("id").toString());
            }

            @Override
            public void onClickDelete(View view, final int position) {
                // Built once like hoursDialog; the confirm listener is replaced on each open to
                // bind the current position.
                if (deleteHoursDialog == null) {
                    deleteHoursDialog = new DeleteHoursDialog(context);
                }
                deleteHoursDialog.setOnClickDialogQuXiao(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteHoursDialog.dismiss();
                    }
                });

                deleteHoursDialog.setOnClickDialogConfirm(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes by row id alone; on success the list is fetched again from the
                        // server.
                        delPersenter.getBusinessTimeDel(mDatas.get(position).get("id").toString());
                    }
                });

                deleteHoursDialog.show();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on first show and on every return from AddHoursActivity or EditHoursActivity, so
        // the list picks up changes made there. The presenters are also created here, and the
        // refresh and row listeners call them.
        showProgressDialog(getString(R.string.progress), false);
        businessTimePersenter = new BusinessTimePersenter(this);
        businessTimePersenter.getBusinessTime(MerchantId.merchantIdBing);

        delPersenter = new BusinessDelPersenter(this);
        timeUsePersenter = new BusinessTimeUsePersenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.addHours:
                AddHoursActivity.newIntent(this);
                break;
            default:
                break;
        }
    }

    //营业时段获取
    @Override
    public void getBusinessTime_success(List<BusinessTimeBean> ls_bean) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();

        //清空数据
        mDatas.clear();
        // Example: two beans give two maps and youLinear is shown; an empty response shows
        // wushujuLinear instead. The key hours carries getEndDay and the key tiem carries
        // getCloseTime.
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("BeginDay", ls_bean.get(i).getBeginDay());
                map.put("hours", ls_bean.get(i).getEndDay());
                map.put("TimeStart", ls_bean.get(i).getOpenTime());
                map.put("tiem", ls_bean.get(i).getCloseTime());
                map.put("isUse", ls_bean.get(i).getIsUse());
                map.put("id", ls_bean.get(i).getId());
                mDatas.add(map);
            }

            adapter.notifyDataSetChanged();

            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    @Override
    public void getBusinessTime_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        // Any failure is shown as the empty state, with no message to the user.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    //设置生效
    @Override
    public void getBusinessTimeUse_success(String ls_bean) {
        T.show(this, ls_bean);
        dismissProgressDialog();
        // hoursDialog is non-null here because this request is only sent from its confirm button.
        // The screen then closes instead of reloading the list.
        hoursDialog.dismiss();
        adapter.notifyDataSetChanged();
        finish();
    }

    @Override
    public void getBusinessTimeUse_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    //删除营业时段
    @Override
    public void getBusinessTimeDel_success(String ls_bean) {
        T.show(this, ls_bean);
        dismissProgressDialog();
        // deleteHoursDialog exists because only its confirm button sends a delete. The list is
        // then requested again, so the removed period disappears when getBusinessTime_success
        // refills mDatas.
        deleteHoursDialog.dismiss();
        businessTimePersenter.getBusinessTime(MerchantId.merchantIdBing);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getBusinessTimeDel_fail(int errorcode, String message) {
        dismissProgressDialog();
        // The dialog is left open on failure, so the user can confirm again or cancel.
        T.show(this, message);
    }
}
