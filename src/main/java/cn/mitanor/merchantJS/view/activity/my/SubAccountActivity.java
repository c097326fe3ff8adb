/*
 * Lists the merchant's sub-accounts and lets the user delete one or open the screen that adds one.
 * The list presenter is created and queried in onResume, so the list reloads each time the screen
 * comes back into view, for instance after returning from AddSubAccountActivity. Pull-down and
 * pull-up both repeat the same full list request; a successful answer replaces the contents of
 * mDatas, which SubAdapter shares, and switches between the empty and list layouts. Deleting goes
 * through a confirmation dialog and the remove presenter, whose success triggers another full list
 * request.
 */
package cn.mitanor.merchantJS.view.activity.my;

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

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.EmployeesListBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.configure.UserToken;
import cn.mitanor.merchantJS.presenter.sign.EmployeesListPresenter;
import cn.mitanor.merchantJS.presenter.sign.EmployeesRemovePresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_EmployeesList;
import cn.mitanor.merchantJS.presenter.sign.V.V_EmployeesRemove;
import cn.mitanor.merchantJS.view.adapter.SubAdapter;
import cn.mitanor.merchantJS.view.dialog.DeleteSubDialog;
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

public class SubAccountActivity extends BaseActivity implements View.OnClickListener, V_EmployeesList, V_EmployeesRemove {
    private ImageView returns;
    private Button sub_btn;
    private RecyclerView recyclerView;
    private SubAdapter adapter;
    private List<Map<String, Object>> mDatas;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private int type = 1;
    /**
     * Reset to 1 on refresh and incremented on load more, but getEmployeesList takes only the
     * merchant id, so neither this nor type changes what is fetched.
     */
    private int page = 1;
    private LinearLayout wushujuLinear;
    private LinearLayout youLinear;

    EmployeesListPresenter employeesListPresenter;
    EmployeesRemovePresenter removePresenter;

    private DeleteSubDialog deleteSubDialog;
    /**
     * Kept because inside the anonymous listeners below "this" is the listener object, not the
     * activity, and the dialog is built with this activity context.
     */
    private Context context;


    public static void newIntent(Context context) {
        Intent intent = new Intent(context, SubAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_account);
        context = this;
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        sub_btn = (Button) findViewById(R.id.sub_btn);
        sub_btn.setOnClickListener(this);

        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);

        mDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.sub_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView footerView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(footerView);

        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

                type = 1;
                page = 1;
                showProgressDialog(getString(R.string.progress), false);
                employeesListPresenter.getEmployeesList(MerchantId.merchantIdBing);

                // The spinner is closed after a fixed 2000 ms delay whether or not the response
                // has arrived; the success or fail callback may end it sooner.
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
                page = page + 1;
                showProgressDialog(getString(R.string.progress), false);
                employeesListPresenter.getEmployeesList(MerchantId.merchantIdBing);

                // Load more is ended by this timer or by the fail callback, since the success
                // callback calls onFinishRefresh alone.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.sub_recycler);
        adapter = new SubAdapter(this, mDatas, new SubAdapter.Click() {
            @Override
            public void onClick(View view, final int position) {
                // One dialog instance is reused; its click listener is replaced on every row tap
                // so it captures the latest tapped position.
                if (deleteSubDialog == null) {
                    deleteSubDialog = new DeleteSubDialog(context);
                }
                deleteSubDialog.setOnClickDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showProgressDialog(getString(R.string.progress), false);
                        // The id is read from mDatas when the user confirms, so if the list was
                        // reloaded while the dialog was open, the position refers to whatever row
                        // is at that index by then.
                        removePresenter.getEmployeesRemove(MerchantId.merchantIdBing, mDatas.get(position).get("id").toString());
                        deleteSubDialog.dismiss();
                    }
                });
                deleteSubDialog.show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Left empty because loading happens in onResume, which also creates the presenters that the
     * refresh callbacks and the delete dialog use.
     */
    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgressDialog(getString(R.string.progress), false);
        // A new presenter is created on every resume, replacing the one from the previous resume.
        employeesListPresenter = new EmployeesListPresenter(this);
        employeesListPresenter.getEmployeesList(MerchantId.merchantIdBing);

        removePresenter = new EmployeesRemovePresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.sub_btn:
                AddSubAccountActivity.newIntent(this);
                break;
        }
    }

    @Override
    public void getEmployeesList_success(List<EmployeesListBean> ls_bean) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mDatas.clear();
        // An empty result leaves mDatas cleared and shows only the empty layout.
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                // The id is stored so the delete dialog can send it to the remove presenter; the
                // other keys are not read in this class.
                map.put("id", ls_bean.get(i).getId());
                map.put("name", ls_bean.get(i).getName());
                map.put("phone", ls_bean.get(i).getPhone());
                map.put("img", ls_bean.get(i).getIcon());
                mDatas.add(map);
            }
            youLinear.setVisibility(View.VISIBLE);
            wushujuLinear.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    @Override
    public void getEmployeesList_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
        // A message of exactly "[]" gets no toast, so an empty result only shows the empty layout;
        // any other text is shown to the user.
        if (!message.equals("[]"))
            T.show(this, message);
    }

    @Override
    public void getEmployeesRemove_success(String ls_bean) {
        dismissProgressDialog();
        // The row is not removed locally; the list is fetched again from the server, and the
        // returned success text is shown as a toast.
        employeesListPresenter.getEmployeesList(MerchantId.merchantIdBing);
        adapter.notifyDataSetChanged();
        T.show(this, ls_bean);
    }

    @Override
    public void getEmployeesRemove_fail(int errorcode, String message) {
        dismissProgressDialog();
        if (!message.equals("[]"))
            T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {
        dismissProgressDialog();
        // Token errors are passed on to UserToken with their code and message after the spinner is
        // closed.
        UserToken.getUserToken(this,errorcode,message);
    }
}
