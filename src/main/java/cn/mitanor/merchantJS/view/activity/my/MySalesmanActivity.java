/*
 * Shows the merchant's salesmen in a pull-to-refresh list and lets the user file a complaint
 * against one or phone them. Two presenters drive it. The list presenter is created and fired on
 * every onResume and again on pull or load-more, and it answers through
 * getSalesmanList_success/fail, which rebuild the row list and switch between the empty and list
 * layouts. The complaint presenter is fed from the dialog and answers through
 * getMerchantComplaint_success/fail. Every list request sends the same merchant id taken from
 * MerchantId.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.SalesmanListBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.MerchantsComplaintPresenter;
import cn.mitanor.merchantJS.presenter.sign.SalesmanListPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantsComplaint;
import cn.mitanor.merchantJS.presenter.sign.V.V_SalesmanList;
import cn.mitanor.merchantJS.view.adapter.SalesmenAdapter;
import cn.mitanor.merchantJS.view.dialog.SalesmanDialog;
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
 * 我的业务员
 */
public class MySalesmanActivity extends BaseActivity implements View.OnClickListener, V_SalesmanList, V_MerchantsComplaint {

    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Row data handed to SalesmenAdapter. Each entry is a map whose "id" and "phone" keys are read
     * back by the complaint and call handlers below, so those key names must stay in step with
     * getSalesmanList_success.
     */
    private List<Map<String, Object>> mDatas;
    private SalesmenAdapter adapter;
    /**
     * Empty-state layout. After each list response it and youLinear are set to opposite
     * visibility.
     */
    private LinearLayout wushujuLinear;
    private LinearLayout youLinear;
    SalesmanDialog salesmanDialog;
    private int complaintRow;//投诉的业务员所在行
    private Context context;
    TextView add;
    private ImageView returns;
    private int type = 1;//1刷新，2加载
    private int page = 1;//起始页码

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MySalesmanActivity.class);
        context.startActivity(intent);
    }

    /**
     * Assigned in onResume rather than initData, so the refresh and load-more listeners can only
     * send requests once onResume has run.
     */
    SalesmanListPersenter listPersenter;
    MerchantsComplaintPresenter complaintPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_salesman);
        context=this;
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        add = (TextView) findViewById(R.id.add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mDatas = new ArrayList<>();

        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.salesmen_swipe);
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
                // Both pull directions show a blocking progress dialog and request the whole list
                // again. The response callback closes the dialog and ends whichever animation is
                // running.
                showProgressDialog(getString(R.string.progress), false);
                listPersenter.getSalesmanList(MerchantId.merchantIdBing);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                type = 2;//1刷新，2加载
                page += 1;
                showProgressDialog(getString(R.string.progress), false);
                listPersenter.getSalesmanList(MerchantId.merchantIdBing);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.salesmen_recycler);
        adapter = new SalesmenAdapter(MySalesmanActivity.this, mDatas, new SalesmenAdapter.Click() {
            @Override
            public void onClickComplaint(View v, int position) {
                // The dialog is built once and reused. Its listener looks the row up through
                // complaintRow when confirm fires, instead of capturing position, so later taps on
                // other rows still target the right salesman.
                if (salesmanDialog == null) {
                    salesmanDialog = new SalesmanDialog(context, new SalesmanDialog.MyListener() {
                        @Override
                        public void onClick(View view, String complaint) {
                            showProgressDialog(getString(R.string.progress), false);
                            complaintPresenter.getMerchantsComplaint(MerchantId.merchantIdBing, mDatas.get(complaintRow).get("id").toString(), complaint);
                        }
                    });
                }
                // Must be set before show() so that the reused dialog's confirm sends the id of
                // the row just tapped. For example, tapping row 2 after row 0 sends the id from
                // mDatas.get(2).
                complaintRow = position;
                salesmanDialog.show();
            }

            @Override
            public void onClickPhone(View v, int position) {
                // ACTION_CALL places the call directly instead of opening the dialer, and Android
                // allows this only when the app holds the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + mDatas.get(position).get("phone").toString());
                intent.setData(data);
                context.startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgressDialog(getString(R.string.progress), false);
        // A new presenter is created on every resume, so returning to this screen always reloads
        // the list from the server.
        listPersenter = new SalesmanListPersenter(this);
        listPersenter.getSalesmanList(MerchantId.merchantIdBing);
    }

    @Override
    public void initData() {
        complaintPresenter = new MerchantsComplaintPresenter(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
        }
    }

    @Override
    public void getSalesmanList_success(List<SalesmanListBean> ls_bean) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // On both refresh and load-more the whole list is replaced, not appended to. An empty
        // response leaves mDatas empty and only swaps in the empty-state layout.
        mDatas.clear();
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", ls_bean.get(i).getId());
                map.put("img", ls_bean.get(i).getImage());
                map.put("name", ls_bean.get(i).getName());
                // Region is not taken from the bean, so every row gets an empty string here.
                map.put("region", "");
                map.put("responsible", ls_bean.get(i).getJob());
                map.put("phone", ls_bean.get(i).getMobile());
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
    public void getSalesmanList_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // On failure, any earlier rows stay in mDatas, but the list layout is hidden behind the
        // empty-state view.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void getMerchantComplaint_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        // The dialog closes only on success. On failure it stays open and the server's message is
        // shown, so the user can send the complaint again.
        salesmanDialog.dismiss();
    }

    @Override
    public void getMerchantComplaint_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
