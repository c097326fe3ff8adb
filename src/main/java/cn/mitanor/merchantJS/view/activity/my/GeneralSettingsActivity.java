/*
 * Shows the merchant's push-notification settings as a pull-to-refresh list with one switch per
 * item. The list presenter fetches the items for FragmentMain.merchantId, and its success callback
 * rebuilds mDatas, the map rows the adapter reads, then switches between the data layout and the
 * empty layout. Flipping an item's checkbox sends that item's id with "1" or "0" through the state
 * presenter. Both outcomes of that request fetch the whole list again, so the switches follow the
 * server. The progress dialog opened in initData is dismissed in each of the four presenter
 * callbacks.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.GetPushListGetBean;
import cn.mitanor.merchantJS.presenter.sign.GetPushListGetPersnerter;
import cn.mitanor.merchantJS.presenter.sign.SetPushStatePutPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetPushListGet;
import cn.mitanor.merchantJS.presenter.sign.V.V_SetPushStatePut;
import cn.mitanor.merchantJS.view.BaseActivity;
import cn.mitanor.merchantJS.view.adapter.GeneralSettingsAdapter;
import cn.mitanor.merchantJS.view.fragment.base.FragmentMain;
import cn.mitanor.utils.T;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用设置页面
 */
public class GeneralSettingsActivity  extends BaseActivity implements View.OnClickListener , V_SetPushStatePut ,V_GetPushListGet{

    /**
     * Launches this screen from any Context; no extras are passed, so the list always loads for
     * FragmentMain.merchantId.
     */
    public static void newIntent(Context mContext) {
        Intent intent = new Intent(mContext,
                GeneralSettingsActivity.class);

        mContext.startActivity(intent);
    }
    private ImageView returns;//返回
    SetPushStatePutPersenter  setPushStatePutPersenter;//推送开关
    GetPushListGetPersnerter listGetPersnerter;//推送列表

    private RecyclerView recyclerView;

    /**
     * Rows built from GetPushListGetBean with the keys "id", "isOpen" and "name"; the adapter was
     * given this same list, so it is cleared and refilled in place rather than replaced.
     */
    private List<Map<String, Object>> mDatas;
    private LinearLayout wushujuLinear;//没数据了
    private LinearLayout youLinear;//有数据
    private GeneralSettingsAdapter adapter;
    //刷新控件
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    /**
     * 1 marks a pull-down refresh and 2 a pull-up load.
     */
    private int type = 1;//区分上啦下啦
    /**
     * Starts at 10 and grows by 10 on each load-more (10, 20, 30...); a refresh resets it to 10.
     */
    private int page = 10;//显示条数


    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_settings);
    }

    @Override
    public void initViews() {
        returns = (ImageView)findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout)findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout)findViewById(R.id.youLinear);

        mDatas = new ArrayList<>();
        //刷新
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.message_swipe);
        //设置下拉刷新
        final SinaRefreshView headerView=new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        //设置上拉加载
        final LoadingView bottomView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(bottomView);
        // Both gestures issue the same list request, so the success and fail callbacks end both
        // the refresh and the load-more animation, since either may be running.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 10;
                listGetPersnerter.setGetPushListGet(FragmentMain.merchantId);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                type = 2;
                page = page + 10;
                listGetPersnerter.setGetPushListGet(FragmentMain.merchantId);
            }
        });
        //消息

        recyclerView = (RecyclerView)findViewById(R.id.message_recycler);
        adapter = new GeneralSettingsAdapter(this,mDatas, new GeneralSettingsAdapter.Click() {
            @Override
            public void onClickItem(View v, int i,CheckBox pushNotification) {


                // The checkbox's current state decides the value sent: checked sends "1" and
                // unchecked sends "0", for the id stored in row i.
                if(pushNotification.isChecked()){

                    setPushStatePutPersenter.getSetPushStatePut(mDatas.get(i).get("id").toString(),"1");
                    pushNotification.setChecked(true);

                }else {
                    setPushStatePutPersenter.getSetPushStatePut(mDatas.get(i).get("id").toString(),"0");
                    pushNotification.setChecked(false);
                }
            }
        });
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // The dialog stays up until one of the presenter callbacks dismisses it.
        showProgressDialog(getString(R.string.progress), true);
        listGetPersnerter = new GetPushListGetPersnerter(this);
        listGetPersnerter.setGetPushListGet(FragmentMain.merchantId);

        // The item click handler uses this presenter, so it must exist before any switch is
        // tapped.
        setPushStatePutPersenter = new SetPushStatePutPersenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;

        }
    }


    @Override
    public void getGetPushListGet_success(List<GetPushListGetBean> ls_bean) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // mDatas is cleared first, so each response replaces the list instead of appending to it.
        mDatas.clear();
        if(ls_bean.size() != 0){
            for (int i = 0 ; i< ls_bean.size() ; i++){
                Map<String, Object> map = new HashMap();

                map.put("id",ls_bean.get(i).getId());
                map.put("isOpen",ls_bean.get(i).getIsOpen());
                map.put("name",ls_bean.get(i).getName());

                mDatas.add(map);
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
    public void getGetPushListGet_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Any failure hides the data layout, even if rows were loaded earlier.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void getSetPushStatePut_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this,ls_bean);
        // Reloading after the change lets each switch show the state the server now holds.
        listGetPersnerter.setGetPushListGet(FragmentMain.merchantId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSetPushStatePut_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this,message);
        // A failed change also reloads, so a switch the user flipped goes back to the server's
        // state.
        listGetPersnerter.setGetPushListGet(FragmentMain.merchantId);
        adapter.notifyDataSetChanged();
    }
}
