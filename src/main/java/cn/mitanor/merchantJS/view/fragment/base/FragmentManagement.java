/*
 * Shows a store's operation-analysis figures for a filter chosen from a drop-down popup, and
 * offers a dialog with customer-service numbers. inifView runs once the activity is created: it
 * starts an analysis request and a service request through two presenters and binds the views. The
 * presenters report back through the V_OperationAnalysis and V_Service callbacks. The shared field
 * type holds the selected filter code and is sent with every analysis request: the first load,
 * pull-to-refresh, load-more and each popup choice. The phones and mobile fields are filled by the
 * service callback and handed to the dialog on each tap.
 */
package cn.mitanor.merchantJS.view.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.OperationAnalysisBean;
import cn.mitanor.merchantJS.bean.ServiceBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.OperationAnalysisPresenter;
import cn.mitanor.merchantJS.presenter.sign.ServicePersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_OperationAnalysis;
import cn.mitanor.merchantJS.presenter.sign.V.V_Service;
import cn.mitanor.merchantJS.view.dialog.PublictwoNoticeDialog;
import cn.mitanor.merchantJS.view.utils.CommonPopWindow;
import cn.mitanor.utils.AppUtils;
import cn.mitanor.utils.T;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

/**
 * desc:经营分析
 */

public class FragmentManagement extends Fragment implements View.OnClickListener, V_Service, CommonPopWindow.ViewClickListener, V_OperationAnalysis {

    private Context mContext;
    private View view;
    private String mobile;
    private PublictwoNoticeDialog noticeDialog;
    private String phones;
    private TextView ment_storeName;
    private TextView netReceiptsMoney;
    private TextView consumption;
    private TextView soldTickets;
    private TextView sheetsUsed;
    private List<String> list;
    private ArrayAdapter<String> adapter;
    private Spinner spinner;
    private RelativeLayout listRe;
    private TextView spDwon;
    /**
     * Filter code sent with each analysis request. It starts at "1", and only the three popup
     * entries change it, to "1", "2" or "3".
     */
    private String type = "1";
    private TextView tvShow;
    private TextView contact_telephone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fragment_management, container, false);//关联布局
        mContext = getActivity();//获取当前Activity的上下文
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inifView();
    }

    OperationAnalysisPresenter analysisPresenter;//经营分析请求
    ServicePersenter servicePersenter;//客服

    /**
     * Called from onActivityCreated, after onCreateView has set view, so every findViewById below
     * searches the inflated fragment layout.
     */
    public void inifView() {

        analysisPresenter = new OperationAnalysisPresenter(this);
        // The first load uses the current type, which is the default "1" at this point.
        analysisPresenter.getOperationAnalysis(MerchantId.merchantIdBing, type);

        servicePersenter = new ServicePersenter(this);
        servicePersenter.getService(MerchantId.merchantIdBing);//获取客服电话

        tvShow = (TextView) view.findViewById(R.id.tvShow);

        contact_telephone = (TextView) view.findViewById(R.id.contact_telephone);
        contact_telephone.setOnClickListener(this);

        listRe = (RelativeLayout) view.findViewById(R.id.listRe);
        listRe.setOnClickListener(this);



        spDwon = (TextView) view.findViewById(R.id.spDwon);

        ment_storeName = (TextView) view.findViewById(R.id.ment_storeName);
        netReceiptsMoney = (TextView) view.findViewById(R.id.netReceiptsMoney);
        consumption = (TextView) view.findViewById(R.id.consumption);
        soldTickets = (TextView) view.findViewById(R.id.soldTickets);
        sheetsUsed = (TextView) view.findViewById(R.id.sheetsUsed);

        mTwinklingRefreshLayout=(TwinklingRefreshLayout)view.findViewById(R.id.evaluation_swipe);
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow);
        // Header text colour given as an opaque ARGB value with alpha ff.
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        mTwinklingRefreshLayout.setBottomView(loadingView);
        // Pull-down and pull-up both send the same analysis request with the current type and no
        // paging value, so load-more only reloads the same figures.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                analysisPresenter.getOperationAnalysis(MerchantId.merchantIdBing, type);
                // The indicator is also stopped after a fixed 2000 ms, whether or not the request
                // has answered; the success and fail callbacks stop it as well.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                },2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                analysisPresenter.getOperationAnalysis(MerchantId.merchantIdBing, type);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                },2000);
            }
        });

    }

    private TwinklingRefreshLayout mTwinklingRefreshLayout;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_telephone:
                // The dialog is created on the first tap and reused after that. It gets the
                // current phones and mobile values each time, which are still null if
                // getService_success has not set them.
                if (noticeDialog == null) {
                    noticeDialog = new PublictwoNoticeDialog(getContext());
                }
                noticeDialog.showPublicNoticeDialog(phones, mobile);
                noticeDialog.show();
                break;
            case R.id.listRe:
                // The tapped row is the anchor below which the filter popup opens.
                showDownPopClick(view);
                break;
        }
    }

    @Override
    public void getOperationAnalysis_success(OperationAnalysisBean ls_bean) {

        // Both finish calls are made because refresh and load-more send the same request, and this
        // callback cannot tell which of them started it.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // A null name leaves the previously shown store name in place, while the four figures
        // below are overwritten on every success.
        if (ls_bean.getName() != null) {
            ment_storeName.setText(ls_bean.getName());
        }
        // Net receipts are turned into a string and passed through AppUtils.toBigDecimal before
        // display; the three counts are shown as plain String.valueOf text.
        netReceiptsMoney.setText(AppUtils.toBigDecimal(String.valueOf(ls_bean.getRealIncome())));
        consumption.setText(String.valueOf(ls_bean.getPeopleNum()));
        soldTickets.setText(String.valueOf(ls_bean.getSellNum()));
        sheetsUsed.setText(String.valueOf(ls_bean.getCouNum()));


    }

    @Override
    public void getOperationAnalysis_fail(int errorcode, String message) {
        // Both refresh indicators are stopped so the layout does not stay in its loading state
        // after a failed request.
        T.show(getActivity(), message);
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
    }

    /**
     * 在view下方显示筛选弹窗
     */
    public void showDownPopClick(View view) {
        /**通过Builder构造器来实现PopopWindow,可连缀调用*/
        CommonPopWindow popWindow = CommonPopWindow.newBuilder()
                .setView(R.layout.pop_right_or_left)
                .setViewOnClickListener(this)
                .build(getActivity());

        // The popup content comes from pop_right_or_left. This fragment is the ViewClickListener,
        // so the popup's rows are wired in getChildView.
        popWindow.showAsDown(view);
    }

    @Override
    public void getChildView(final PopupWindow mPopupWindow, View view, int mLayoutResId) {
        // CommonPopWindow calls this with the popup and its root view; only the pop_right_or_left
        // layout is handled, and any other layout id is ignored.
        switch (mLayoutResId) {
            case R.layout.pop_right_or_left://PopopWindow显示的视图ID
                // The three entry handlers differ only in the code they set ("1", "2" or "3").
                // Each copies its own label into spDwon so the chosen filter stays visible, closes
                // the popup and reloads.
                final TextView complaint = (TextView) view.findViewById(R.id.complaint);
                complaint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        type = "1";

                        spDwon.setText(complaint.getText());
                        mPopupWindow.dismiss();
                        // type is assigned before this request, so later refreshes and load-mores
                        // reuse the chosen filter.
                        analysisPresenter.getOperationAnalysis(MerchantId.merchantIdBing, type);
                    }
                });
                final TextView contact = (TextView) view.findViewById(R.id.contact);
                contact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type = "2";
                        spDwon.setText(contact.getText());
                        mPopupWindow.dismiss();
                        analysisPresenter.getOperationAnalysis(MerchantId.merchantIdBing, type);
                    }
                });
                final TextView jinqiri = (TextView) view.findViewById(R.id.jinqiri);
                jinqiri.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type = "3";
                        spDwon.setText(jinqiri.getText());
                        mPopupWindow.dismiss();
                        analysisPresenter.getOperationAnalysis(MerchantId.merchantIdBing, type);
                    }
                });
                break;
        }
    }

    @Override
    public void getService_success(ServiceBean ls_bean) {
        // Each number is overwritten only when it is non-null, so a response missing one field
        // keeps the earlier value of that field.
        if (ls_bean != null) {
            if (ls_bean.getPhone() != null) {
                phones = ls_bean.getPhone();
            }
            if (ls_bean.getMobile() != null) {
                mobile = ls_bean.getMobile();
            }
        }
    }

    /**
     * A failed service lookup leaves phones and mobile unchanged, so the dialog keeps showing
     * whatever values it had before.
     */
    @Override
    public void getService_fail(int errorcode, String message) {

    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
