/*
 * Lists the merchant's promotions filtered by state and lets the user switch between four state
 * tabs, pull to refresh, load more, open a promotion's details, or start CreateActivities. Every
 * query goes through FindmerchantpromotionsPersenter with page number 1 and a size held in page,
 * so loading more widens that one page rather than fetching the next. status and page are shared
 * by the tab handlers, the refresh listener and onResume, and type records which gesture started
 * the request. The success callback rebuilds mDatas, which the adapter reads directly, and
 * switches between the list and the empty-state view.
 */
package cn.mitanor.merchantJS.view.activity.main.HD;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.FindmerchantpromotionsBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.FindmerchantpromotionsPersenter;
import cn.mitanor.merchantJS.presenter.sign.FindmerchantpromotionsStartPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_Findmerchantpromotions;
import cn.mitanor.merchantJS.presenter.sign.V.V_FindmerchantpromotionsStart;
import cn.mitanor.merchantJS.view.adapter.MyActAdapter;
import cn.mitanor.merchantJS.view.dialog.CreateActDialog;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyActivities extends BaseActivity implements View.OnClickListener, V_Findmerchantpromotions, V_FindmerchantpromotionsStart {
    private ImageView returns;
    private Button act_btn;
    private RelativeLayout all_re, in_re, end_re, stay_re;
    private TextView all_act, in_act, end_act, stay_act, all_act_back, in_act_back, end_act_back, stay_act_back;
    private RecyclerView recyclerView;
    private List<Map<String, Object>> mDatas;
    private MyActAdapter adapter;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private Context context;
    FindmerchantpromotionsStartPersenter startPersenter;
    private CreateActDialog createActDialog;
    /**
     * 1 after a pull-to-refresh, 2 after load-more; read in the success callback to decide how to
     * end the gesture.
     */
    private int type = 1;
    /**
     * Rows requested, sent as the page size while the page number stays 1: starts at 10, grows by
     * 10 per load-more (10, 20, 30), and returns to 10 on refresh. Tab switches keep the current
     * value.
     */
    private int page = 10;
    private LinearLayout wushujuLinear, youLinear;

    /**
     * State filter sent with each query: -1 for all_re, 0 for stay_re, 1 for in_re, 2 for end_re.
     */
    int status = -1;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MyActivities.class);
        context.startActivity(intent);
    }

    /**
     * Assigned in onResume, which Android runs before the screen takes input, so the tabs and
     * refresh listener can use it; every resume replaces it with a new instance.
     */
    FindmerchantpromotionsPersenter persenter;//查询营销活动

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activities);
        context = this;
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        act_btn = (Button) findViewById(R.id.act_btn);
        act_btn.setOnClickListener(this);

        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);

        all_re = (RelativeLayout) findViewById(R.id.all_re);
        all_re.setOnClickListener(this);
        in_re = (RelativeLayout) findViewById(R.id.in_re);
        in_re.setOnClickListener(this);
        end_re = (RelativeLayout) findViewById(R.id.end_re);
        end_re.setOnClickListener(this);
        stay_re = (RelativeLayout) findViewById(R.id.stay_re);
        stay_re.setOnClickListener(this);

        all_act = (TextView) findViewById(R.id.all_act);
        in_act = (TextView) findViewById(R.id.in_act);
        end_act = (TextView) findViewById(R.id.end_act);
        stay_act = (TextView) findViewById(R.id.stay_act);
        all_act_back = (TextView) findViewById(R.id.all_act_back);
        in_act_back = (TextView) findViewById(R.id.in_act_back);
        end_act_back = (TextView) findViewById(R.id.end_act_back);
        stay_act_back = (TextView) findViewById(R.id.stay_act_back);

        // This same list is handed to MyActAdapter, so the success callback must change it in
        // place and then notify the adapter, not swap in a new list.
        mDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.act_swipe);
        SinaRefreshView headerView1 = new SinaRefreshView(this);
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xFF745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView1);

        LoadingView loadingView1 = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView1);

        // Both gestures query again with the current status; only type and page differ between
        // them.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh puts the size back to 10, so the list shrinks to the first ten rows of
                // the current tab.
                type = 1;
                page = 10;

                showProgressDialog(getString(R.string.progress), true);
                persenter.getFindmerchantpromotions(MerchantId.merchantIdBing, status, 1, page);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                type = 2;
                // Load-more asks again from the first row with ten more rows; the reply replaces
                // the list, so the rows already shown come back along with the new ones.
                page = page + 10;

                showProgressDialog(getString(R.string.progress), true);
                persenter.getFindmerchantpromotions(MerchantId.merchantIdBing, status, 1, page);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.act_recycler);

        adapter = new MyActAdapter(this, mDatas, new MyActAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // Opens the detail screen with the value stored under "id" for the tapped row;
                // position indexes mDatas directly because the adapter shares that list.
                ActivityAetailsActivity.newIntent(context, mDatas.get(position).get("id").toString());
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
        // Runs on first show and on every return, e.g. after CreateActivities finishes, so a newly
        // created promotion shows up; the current status and page are kept.
        showProgressDialog(getString(R.string.progress), true);
        persenter = new FindmerchantpromotionsPersenter(this);
        persenter.getFindmerchantpromotions(MerchantId.merchantIdBing, status, 1, page);

        startPersenter = new FindmerchantpromotionsStartPersenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.all_re:
                // Each tab sets status, highlights its own label and underline, greys the other
                // three, and reloads with the current page size.
                status = -1;
                all_act.setTextColor(getResources().getColor(R.color.t_rule));
                in_act.setTextColor(getResources().getColor(R.color.color_383838));
                end_act.setTextColor(getResources().getColor(R.color.color_383838));
                stay_act.setTextColor(getResources().getColor(R.color.color_383838));
                all_act_back.setVisibility(View.VISIBLE);
                in_act_back.setVisibility(View.INVISIBLE);
                end_act_back.setVisibility(View.INVISIBLE);
                stay_act_back.setVisibility(View.INVISIBLE);

                showProgressDialog(getString(R.string.progress), true);
                persenter.getFindmerchantpromotions(MerchantId.merchantIdBing, status, 1, page);
                break;
            case R.id.stay_re:
                status = 0;
                all_act.setTextColor(getResources().getColor(R.color.color_383838));
                in_act.setTextColor(getResources().getColor(R.color.color_383838));
                end_act.setTextColor(getResources().getColor(R.color.color_383838));
                stay_act.setTextColor(getResources().getColor(R.color.t_rule));
                all_act_back.setVisibility(View.INVISIBLE);
                in_act_back.setVisibility(View.INVISIBLE);
                end_act_back.setVisibility(View.INVISIBLE);
                stay_act_back.setVisibility(View.VISIBLE);

                showProgressDialog(getString(R.string.progress), true);
                persenter.getFindmerchantpromotions(MerchantId.merchantIdBing, status, 1, page);
                break;
            case R.id.in_re:
                status = 1;
                all_act.setTextColor(getResources().getColor(R.color.color_383838));
                in_act.setTextColor(getResources().getColor(R.color.t_rule));
                end_act.setTextColor(getResources().getColor(R.color.color_383838));
                stay_act.setTextColor(getResources().getColor(R.color.color_383838));
                all_act_back.setVisibility(View.INVISIBLE);
                in_act_back.setVisibility(View.VISIBLE);
                end_act_back.setVisibility(View.INVISIBLE);
                stay_act_back.setVisibility(View.INVISIBLE);

                showProgressDialog(getString(R.string.progress), true);
                persenter.getFindmerchantpromotions(MerchantId.merchantIdBing, status, 1, page);
                break;
            case R.id.end_re:
                status = 2;
                all_act.setTextColor(getResources().getColor(R.color.color_383838));
                in_act.setTextColor(getResources().getColor(R.color.color_383838));
                end_act.setTextColor(getResources().getColor(R.color.t_rule));
                stay_act.setTextColor(getResources().getColor(R.color.color_383838));
                all_act_back.setVisibility(View.INVISIBLE);
                in_act_back.setVisibility(View.INVISIBLE);
                end_act_back.setVisibility(View.VISIBLE);
                stay_act_back.setVisibility(View.INVISIBLE);

                showProgressDialog(getString(R.string.progress), true);
                persenter.getFindmerchantpromotions(MerchantId.merchantIdBing, status, 1, page);
                break;
            case R.id.act_btn:
                CreateActivities.newIntent(this);
                break;
        }
    }

    @Override
    public void getFindmerchantpromotions_success(FindmerchantpromotionsBean ls_bean) {
        dismissProgressDialog();
        // Both indicators are ended on every reply, whichever gesture, if any, started the
        // request.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        if (type == 1) {
            mTwinklingRefreshLayout.finishRefreshing();

        } else if (type == 0) {
            mTwinklingRefreshLayout.finishLoadmore();
        }

        if (page == 0 && mDatas != null && mDatas.size() != 0) {
            mDatas.clear();
        }
        // Every reply holds all rows from the first, so it replaces the rows shown.
        if (mDatas != null && mDatas.size() != 0) {
            mDatas.clear();
        }
        // Each entry becomes a map keyed name, in, total, surplus, id and browse; numbers are
        // stored as strings and browse is fixed text.
        if (ls_bean.getList().size() != 0) {
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", ls_bean.getList().get(i).getName());
                map.put("in", String.valueOf(ls_bean.getList().get(i).getStatus())); //0是未开始 1是进行中 2是已结束
                map.put("total", String.valueOf(ls_bean.getList().get(i).getTotal_num()));
                map.put("surplus", String.valueOf(ls_bean.getList().get(i).getLeave_num()));
                map.put("id", ls_bean.getList().get(i).getId());
                map.put("browse", "浏览量：" + "233");
                mDatas.add(map);
            }
            // A non-empty reply shows the list container and hides the empty-state view.
            youLinear.setVisibility(View.VISIBLE);
            wushujuLinear.setVisibility(View.GONE);
            // The adapter reads mDatas directly, so this notify redraws it from the refilled rows.
            adapter.notifyDataSetChanged();
        } else {
            if (page == 0) {
                if (mDatas != null) {
                    mDatas.clear();
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty reply means the tab has no rows at all, as every reply holds all rows
                // from the first; page keeps its size, so the next tab or reload asks for as many
                // rows as before. The empty-state view replaces the list.
                mTwinklingRefreshLayout.finishLoadmore();
                wushujuLinear.setVisibility(View.VISIBLE);
                youLinear.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getFindmerchantpromotions_fail(int errorcode, String message) {
        // A failed query shows the empty-state view; mDatas keeps its last rows, which stay hidden
        // until a later reply with rows shows the list again.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void getFindmerchantpromotionsStart_success(String ls_bean) {

    }

    @Override
    public void getFindmerchantpromotionsStart_fail(int errorcode, String message) {

    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
