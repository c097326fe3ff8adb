/*
 * Shows the merchant's label groups, lets the user toggle labels in each group up to that group's
 * maximum, and submits the selected label ids as a comma-separated string. initData requests the
 * groups for MerchantId.merchantIdBing. The success callback keeps the beans in labelList, hands
 * them to the adapter and builds name/max rows in mDatas. Selection lives in each label bean's
 * select field (1 picked, 0 not), which the adapter's onClicLable callback flips and the submit
 * button reads. Pull-to-refresh and load-more both re-request the same list.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.MerchantLabelBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.LabelPersenter;
import cn.mitanor.merchantJS.presenter.sign.MerchantLabelPresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_Label;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantLabel;
import cn.mitanor.merchantJS.view.adapter.LabelAdapter;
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

/*
 * 商家标签界面
 */

public class MerchantLabelActivity extends BaseActivity implements View.OnClickListener, V_Label, V_MerchantLabel {
    private ImageView returns;
    private LinearLayout wushujuLinear, youLinear;
    private LabelAdapter adapter;
    private List<Map<String, Object>> mDatas;
    private RecyclerView recyclerView;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private int type = 1;
    private int page = 1;
    private Button labelButton;
    MerchantLabelPresenter labelPresenter;//获取标签
    LabelPersenter labelPersenter;//选择标签
    /**
     * Beans from the last non-empty load; the select field of each nested label holds the user's
     * current picks.
     */
    List<MerchantLabelBean>labelList;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MerchantLabelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_label);

    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        labelButton = (Button) findViewById(R.id.labelButton);
        labelButton.setOnClickListener(this);
        mDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.label_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Both refresh and load-more re-request the whole label list for the same
                // merchant.
                type = 1;
                page = 1;

                showProgressDialog(getString(R.string.progress), true);
                labelPresenter.getMerchantLabel(MerchantId.merchantIdBing);
                // The indicator is closed after a fixed 2000 ms, whenever the response arrives;
                // the label callbacks also call onFinishRefresh.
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
                page++;
                showProgressDialog(getString(R.string.progress), true);
                labelPresenter.getMerchantLabel(MerchantId.merchantIdBing);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();

                    }
                }, 2000);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.label_recycler);

        adapter = new LabelAdapter(this, mDatas,labelList,new LabelAdapter.Click() {
            @Override//标签
            public void onClick(View view, int position) {

            }
            @Override
            public void onClicLable(View view, int position,int positionLabel,CheckBox itemName) {
                //选取标签*
                List<MerchantLabelBean.MerchantLabelListBean> merchantLabelListBean = labelList.get(position).getMerchantLabelList();

                MerchantLabelBean.MerchantLabelListBean ml = merchantLabelListBean.get(positionLabel);

                // Unselecting is always allowed; only a new pick is checked against the group's
                // cap.
                if(ml.getSelect()==1){//如果是已经选中
                    ml.setSelect(0);
                    itemName.setChecked(false);
                }else { //还没选中
                    // Counts the current picks in this group only. With a max of 2 and two labels
                    // already selected, selected is 2, so the box is unchecked again and the limit
                    // is shown; a max of 0 refuses every pick.
                    int selected=0;
                    for(int i=0;i<merchantLabelListBean.size();i++){
                        if(merchantLabelListBean.get(i).getSelect()==1){
                            selected++;
                        }
                    }
                    if(selected>=labelList.get(position).getMax()){ //超过最大值
                        itemName.setChecked(false);
                        T.show(MerchantLabelActivity.this,"最多可选"+labelList.get(position).getMax()+"个");
                    }else {
                        ml.setSelect(1);
                        itemName.setChecked(true);
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The dialog is closed by either label callback.
        showProgressDialog(getString(R.string.progress), true);

        labelPresenter = new MerchantLabelPresenter(this);
        labelPresenter.getMerchantLabel(MerchantId.merchantIdBing);

        labelPersenter = new LabelPersenter(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.labelButton:
                // Until the groups have loaded there is no selection to send.
                if (labelList == null) {
                    break;
                }
                // Each selected id is prefixed with a comma and the leading one is stripped, so
                // picks 5 and 9 give "5,9"; with nothing selected an empty string is sent.
                String labelIds = "";
                //提交标签*
                for (int i=0;i<labelList.size();i++){
                    for (int j=0;j<labelList.get(i).getMerchantLabelList().size();j++){
                        if(labelList.get(i).getMerchantLabelList().get(j).getSelect()==1){
                            labelIds += ","+labelList.get(i).getMerchantLabelList().get(j).getId();
                        }
                    }
                }
                if (labelIds.startsWith(",")){
                    labelIds=labelIds.substring(1);
                }
                showProgressDialog(getString(R.string.progress), true);
                labelPersenter.getLabel(MerchantId.merchantIdBing,labelIds);
                break;
        }
    }


    @Override
    public void user_token(int errorcode, String message) {

    }

    //选择标签
    @Override
    public void getLabel_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this,ls_bean);
        finish();
    }

    /**
     * Only the dialog is closed; the screen stays open with the current picks intact.
     */
    @Override
    public void getLabel_fail(int errorcode, String message) {
        dismissProgressDialog();
    }


    //获取标签 成功
    @Override
    public void getMerchantLabel_success(List<MerchantLabelBean> ls_bean) {
        dismissProgressDialog();
        // Ends the pull-to-refresh animation as soon as data arrives, ahead of the 2000 ms timer.
        mTwinklingRefreshLayout.onFinishRefresh();
        mDatas.clear();
        // labelList and the adapter change only for a non-empty result; an empty one keeps the
        // earlier beans but clears mDatas and shows the empty-state view.
        if (ls_bean.size() != 0) {
            labelList=ls_bean;

            adapter.setLs_bean(ls_bean,true);
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                 map.put("name", ls_bean.get(i).getContent());
                 map.put("max", ls_bean.get(i).getMax());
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
    public void getMerchantLabel_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }
}
