/*
 * Runs the merchant's financial settlement screen: the balance, two pull-to-refresh lists of
 * unsettled and settled entries, a withdraw entry, a contact-phone dialog and links to detail
 * screens. On each resume it shows a progress dialog and sends three requests for
 * MerchantId.merchantIdBing (account, settlement list, service phones) through new presenters, and
 * each success and failure callback calls dismissProgressDialog. The account reply fills the card
 * and binding fields that the withdraw tap depends on. The settlement reply sets the balance and
 * rebuilds both lists. The service reply supplies the numbers for the call dialog. Views and
 * refresh listeners are set up in initViews and use the presenter assigned in onResume.
 */
package cn.mitanor.merchantJS.view.activity.main.JK;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.FinancialSettlementListBean;
import cn.mitanor.merchantJS.bean.ServiceBean;
import cn.mitanor.merchantJS.bean.ViewAccountsBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.FinancialSettlementListPersneter;
import cn.mitanor.merchantJS.presenter.sign.ServicePersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_FinancialSettlementList;
import cn.mitanor.merchantJS.presenter.sign.V.V_Service;
import cn.mitanor.merchantJS.presenter.sign.V.V_ViewAccounts;
import cn.mitanor.merchantJS.presenter.sign.ViewAccountsPresenter;
import cn.mitanor.merchantJS.view.adapter.NotAdapter;
import cn.mitanor.merchantJS.view.adapter.YesAdapter;
import cn.mitanor.merchantJS.view.dialog.PublictwoNoticeDialog;
import cn.mitanor.merchantJS.view.dialog.WithdrawalDialog;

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
 * 财务结算
**/

public class FinancialSettlementActivity extends BaseActivity implements View.OnClickListener,V_Service, V_ViewAccounts, V_FinancialSettlementList {
    private ImageView returns;
    private TextView fin_money,contact_telephone;//账户余额,联系电话
    private RelativeLayout fin_view_accounts,totalSum,fin_r1,fin_r2;//查看账户,总额,查看未结算明细,查看已结算明细
    private LinearLayout skipColock;//提现
    private PublictwoNoticeDialog noticeDialog;//拨打电话
    private WithdrawalDialog withdrawalDialog;//未绑卡弹出框
    /**
     * Stays 0 until the account reply arrives; the withdraw tap treats 2 as no card bound and any
     * other non-zero value as bound.
     */
    private int isBanl;//是否绑定银行卡(未绑定2)
    /**
     * Passed to the withdrawal screen as text, e.g. 1 becomes "1".
     */
    private int isDrawPassword;//是否设置提现密码
    private String phone;//联系电话
    /**
     * These account-reply fields are forwarded unchanged to CashWithdrawalActivity when a
     * withdrawal starts.
     */
    private String merchantId;//用户商家ID
    private String bankName;//开户银行
    private String bankAddress;//银行地址
    private String bankBranch;//开户支行
    private String bankCardNumber;//银行卡号
    /**
     * Balance text from the settlement reply; while it is null the withdraw tap does nothing, and
     * it is passed as is to the balance-flow screen.
     */
    private String money;//我的主账户余额
    /**
     * Service numbers for the call dialog; null until the service reply supplies non-null values.
     */
    private String phones,mobile;//联系电话
    //联系电话接口
    ServicePersenter servicePersenter;
    //查看账户接口
    ViewAccountsPresenter accountsPresenter;
    //财务结算列表
    FinancialSettlementListPersneter settlementListPersneter;


    //未结算
    private List<Map<String, Object>> mNotDatas;//数据源
    private TwinklingRefreshLayout mNotTwinklingRefreshLayout;
    private RecyclerView mNotRecyclerView;
    private NotAdapter notAdapter;
    private int notType = 1;//1刷新，2加载更多
    /**
     * Starts at 10; a refresh resets it to 10 and each load-more adds 10, so two load-mores after
     * a refresh give 30.
     */
    private int notPage = 10;

    //已结算
    private List<Map<String, Object>> mYesDatas;//数据源
    private TwinklingRefreshLayout mYesTwinklingRefreshLayout;
    private RecyclerView mYesRecyclerView;
    private YesAdapter yesAdapter;
    private int yesType = 1;//1刷新，2加载更多
    private int yesPage = 10;

    /**
     * Paired empty-state and content layouts: wushujuLinear/youLinear for the unsettled list and
     * wushujuLinear1/youLinear1 for the settled list; a successful reply shows exactly one of each
     * pair.
     */
    private LinearLayout wushujuLinear, youLinear,wushujuLinear1,youLinear1;

    /**
     * Starts the screen with no extras; all its data is loaded in onResume.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, FinancialSettlementActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_settlement);
    }

    @Override
    public void initViews() {
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        wushujuLinear1 = (LinearLayout) findViewById(R.id.wushujuLinear1);
        youLinear1 = (LinearLayout) findViewById(R.id.youLinear1);
        //账户余额
        fin_money = (TextView) findViewById(R.id.fin_money);
        //联系电话
        contact_telephone = (TextView) findViewById(R.id.contact_telephone);
        contact_telephone.setOnClickListener(this);
        //点击提现
        skipColock = (LinearLayout) findViewById(R.id.skipColock);
        skipColock.setOnClickListener(this);
        //点击返回
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        //点击查看账户
        fin_view_accounts = (RelativeLayout) findViewById(R.id.fin_view_accounts);
        fin_view_accounts.setOnClickListener(this);
        //点击查看结算明细中的 查看未结算明细
        fin_r1 = (RelativeLayout) findViewById(R.id.fin_r1);
        fin_r1.setOnClickListener(this);
        //点击查看结算明细中的 查看已结算明细
        fin_r2 = (RelativeLayout) findViewById(R.id.fin_r2);
        fin_r2.setOnClickListener(this);
        //点击查看总额跳转余额流水
        totalSum = (RelativeLayout) findViewById(R.id.totalSum);
        totalSum.setOnClickListener(this);



        //==========================    未结算列表     ============================
        mNotDatas = new ArrayList<Map<String, Object>>();
        // The unsettled list's pull-to-refresh; both of its gestures request the whole settlement
        // list again, and that reply also rebuilds the settled list.
        mNotTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.not_swipe);
        //头部
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);//设置箭头图标
        headerView.setTextColor(0xff745D5C);//颜色
        mNotTwinklingRefreshLayout.setHeaderView(headerView);
        //底部
        LoadingView loadingView = new LoadingView(this);
        mNotTwinklingRefreshLayout.setBottomView(loadingView);
        // 为Swipe设置监听
        mNotTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down resets type 1 and page 10, then shows the dialog and requests again;
                // settlementListPersneter is only assigned in onResume, so this relies on onResume
                // having run.
                notType = 1;
                notPage = 10;
                showProgressDialog(getString(R.string.progress),true);
                settlementListPersneter.getFinancialSettlementList(MerchantId.merchantIdBing);
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Pull-up marks type 2 and grows the page by 10 (10 to 20) before the same
                // request; the reply replaces the whole list rather than appending to it.
                notType = 2;
                notPage = notPage+10;
                showProgressDialog(getString(R.string.progress),true);
                settlementListPersneter.getFinancialSettlementList(MerchantId.merchantIdBing);
            }
        });
        //查找RecyclerView
        mNotRecyclerView = (RecyclerView) findViewById(R.id.not_recycler);
        //创建Adapter,并指定数据集
        notAdapter = new NotAdapter(this, mNotDatas, new NotAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

            }
        });
        //给RecyclerView设置适配器
        mNotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNotRecyclerView.setAdapter(notAdapter);


        //==========================    已结算列表     ============================
        mYesDatas = new ArrayList<Map<String, Object>>();
        // Set up the same way as the unsettled list, with its own type and page counters and its
        // own empty-state pair.
        mYesTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.yes_swipe);
        //头部
        SinaRefreshView headerView1 = new SinaRefreshView(this);
        headerView1.setArrowResource(R.mipmap.arrow);//设置箭头图标
        headerView1.setTextColor(0xff745D5C);//颜色
        mYesTwinklingRefreshLayout.setHeaderView(headerView1);
        //底部
        LoadingView loadingView1 = new LoadingView(this);
        mYesTwinklingRefreshLayout.setBottomView(loadingView1);
        // 为Swipe设置监听
        mYesTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                yesType = 1;
                yesPage = 10;
                showProgressDialog(getString(R.string.progress),true);
                settlementListPersneter.getFinancialSettlementList(MerchantId.merchantIdBing);
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Same counter rule as the unsettled list, e.g. 10 after a refresh and 20 after
                // one load-more; the request is the same whole-list call.
                yesType = 2;
                yesPage = yesPage+10;
                showProgressDialog(getString(R.string.progress),true);
                settlementListPersneter.getFinancialSettlementList(MerchantId.merchantIdBing);
            }
        });
        //查找RecyclerView
        mYesRecyclerView = (RecyclerView) findViewById(R.id.yes_recycler);
        //创建Adapter,并指定数据集
        yesAdapter = new YesAdapter(this, mYesDatas, new YesAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

            }
        });
        //给RecyclerView设置适配器
        mYesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mYesRecyclerView.setAdapter(yesAdapter);

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // One progress dialog covers three requests, and each success or failure callback of those
        // requests calls dismissProgressDialog.
        showProgressDialog(getString(R.string.progress),true);
        // The presenters are rebuilt on every resume, so returning from the withdraw, bind-card or
        // account screens reloads the binding state, the balance and the lists.
        accountsPresenter = new ViewAccountsPresenter(this);
        accountsPresenter.getViewAccounts(MerchantId.merchantIdBing);
        settlementListPersneter = new FinancialSettlementListPersneter(this);
        settlementListPersneter.getFinancialSettlementList(MerchantId.merchantIdBing);
        servicePersenter = new ServicePersenter(this);
        servicePersenter.getService(MerchantId.merchantIdBing);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.returns:
                finish();
                break;
            case R.id.skipColock://提现
                // Until the account reply has set isBanl (1 or 2) and the settlement reply the
                // balance, the tap does nothing. Then the value 2 opens the bind-card dialog and 1
                // goes to the withdrawal screen.
                if (isBanl == 0 || money == null) {
                    break;
                }
                if (isBanl == 2) {
                    // The dialog is made once and reused; its click listener is set again on each
                    // tap, and it opens AddBankMessageActivity and then dismisses the dialog.
                    if (withdrawalDialog == null) {
                        withdrawalDialog = new WithdrawalDialog(FinancialSettlementActivity.this);
                    }
                    withdrawalDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AddBankMessageActivity.newIntent(FinancialSettlementActivity.this);
                            withdrawalDialog.dismiss();
                        }
                    });
                    withdrawalDialog.show();
                } else {
                    // Any bound state other than 0 or 2 lands here, forwarding the card details,
                    // phone, merchant ID, balance and password flag as text.
                    CashWithdrawalActivity.newIntent(FinancialSettlementActivity.this,
                            bankName,
                            bankAddress,
                            bankBranch,
                            bankCardNumber,
                            phone,
                            merchantId,
                            money, String.valueOf(isDrawPassword));
                }
                break;
            case R.id.contact_telephone://联系电话
                // Built on the first tap; phones and mobile are passed on every show, so values
                // from a later service reply appear, and both may still be null.
                if (noticeDialog == null) {
                    noticeDialog = new PublictwoNoticeDialog(FinancialSettlementActivity.this);
                }
                noticeDialog.showPublicNoticeDialog(phones,mobile);
                noticeDialog.show();
                break;
            case R.id.totalSum://余额跳转
                // Passes money as it stands, which is null if the settlement reply has not arrived
                // yet.
                BalanceFlowActivity.newIntent(FinancialSettlementActivity.this,money);
                break;
            case R.id.fin_view_accounts://查看账户
                ViewAccountsActivity.newIntent(FinancialSettlementActivity.this);
                break;
            case R.id.fin_r1://查看未结算明细
                NoAllUnsettledActivity.newIntent(FinancialSettlementActivity.this);
                break;
            case R.id.fin_r2://查看已结算明细
                YesAllUnsettledActivity.newIntent(FinancialSettlementActivity.this);
                break;
            default:
                break;
        }
    }

    //财务结算列表（成功）
    @Override
    public void getFinancialSettlementList_success(FinancialSettlementListBean ls_bean) {
        dismissProgressDialog();
        //结束刷新
        mNotTwinklingRefreshLayout.onFinishLoadMore();
        mNotTwinklingRefreshLayout.onFinishRefresh();
        mYesTwinklingRefreshLayout.onFinishRefresh();
        mYesTwinklingRefreshLayout.onFinishLoadMore();
        //账户余额
        money = String.valueOf(ls_bean.getBalanceMoney());
        if (money !=null){
            fin_money.setText(money);
        }
        //=========================   未结算列表   =========================
            mNotDatas.clear();
            // The list is emptied and rebuilt on every reply, so after a load-more it holds the
            // reply's entries and not old plus new; e.g. three waiting items give three rows and
            // hide the empty view.
            if (ls_bean.getListWait().size()!=0) {
                for (int i = 0; i < ls_bean.getListWait().size(); i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("notTiem", ls_bean.getListWait().get(i).getTimes());
                    // The amount is shown with a ￥ prefix, e.g. 12.5 becomes ￥12.5; the time and
                    // end-time values go in unchanged.
                    map.put("notMoney", "￥"+String.valueOf(ls_bean.getListWait().get(i).getMoney()));
                    map.put("notTiemType", ls_bean.getListWait().get(i).getEndTIme());
                    map.put("notId", ls_bean.getListWait().get(i).getId());
                    mNotDatas.add(map);
                }
                notAdapter.notifyDataSetChanged();
                wushujuLinear.setVisibility(View.GONE);
                youLinear.setVisibility(View.VISIBLE);
            } else {
                wushujuLinear.setVisibility(View.VISIBLE);
                youLinear.setVisibility(View.GONE);
            }

            //=========================   已结算列表   =========================
             mYesDatas.clear();
             // The settled list goes through the same rebuild, with yes-prefixed keys and its own
             // empty-state pair.
             if (ls_bean.getListEnd().size()!=0){
                 for (int i = 0; i < ls_bean.getListEnd().size(); i++) {
                     Map<String, Object> map = new HashMap<String, Object>();
                     map.put("yesTiem", ls_bean.getListEnd().get(i).getTimes());
                     map.put("yesMoney", "￥"+String.valueOf(ls_bean.getListEnd().get(i).getMoney()));
                     map.put("yesTiemType", ls_bean.getListEnd().get(i).getEndTIme());
                     map.put("yesId", ls_bean.getListEnd().get(i).getId());
                     mYesDatas.add(map);
                 }
                 yesAdapter.notifyDataSetChanged();
                 wushujuLinear1.setVisibility(View.GONE);
                 youLinear1.setVisibility(View.VISIBLE);
             } else {
                 wushujuLinear1.setVisibility(View.VISIBLE);
                 youLinear1.setVisibility(View.GONE);
             }
    }
    //财务结算列表（失败）
    @Override
    public void getFinancialSettlementList_fail(int errorcode, String message) {
        // On failure both lists end their gestures and both empty views are shown, while the row
        // data and the balance keep their earlier values.
        dismissProgressDialog();
        //结束刷新
        mNotTwinklingRefreshLayout.onFinishLoadMore();
        mNotTwinklingRefreshLayout.onFinishRefresh();
        mYesTwinklingRefreshLayout.onFinishRefresh();
        mYesTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
        wushujuLinear1.setVisibility(View.VISIBLE);
        youLinear1.setVisibility(View.GONE);
    }
    //查看账户（成功）
    @Override
    public void getViewAccounts_success(ViewAccountsBean ls_bean) {
        dismissProgressDialog();
        // Stores the fields the withdraw tap forwards; once this sets isBanl to a non-zero value
        // and money is also set, that tap responds.
        merchantId = ls_bean.getId();
        phone = ls_bean.getPhone();
        isBanl = ls_bean.getIsBank();//是否绑定银行卡(未绑定2)
        isDrawPassword = ls_bean.getIsDrawPassword();
        bankName = ls_bean.getBankName();
        bankAddress = ls_bean.getBankAddress();
        bankBranch = ls_bean.getBankBranch();
        bankCardNumber = ls_bean.getBankCardNumber();
    }
    //查看账户（失败）
    @Override
    public void getViewAccounts_fail(int errorcode, String message) {
        // On failure isBanl keeps its previous value, so before any successful reply it stays 0
        // and withdraw taps do nothing.
        dismissProgressDialog();
    }
    //获取客服电话（成功）
    @Override
    public void getService_success(ServiceBean ls_bean) {
        dismissProgressDialog();
        // Each number is only overwritten when present, so a reply that lacks one keeps the
        // earlier value.
        if (ls_bean != null){
            if (ls_bean.getPhone() !=null){
                phones = ls_bean.getPhone();
            }
            if (ls_bean.getMobile() != null){
                mobile = ls_bean.getMobile();
            }
        }
    }
    //获取客服电话（失败）
    @Override
    public void getService_fail(int errorcode, String message) {
        // Failure leaves phones and mobile unchanged.
        dismissProgressDialog();
    }

    /**
     * Token errors get no handling on this screen, and this callback does not dismiss the progress
     * dialog.
     */
    @Override
    public void user_token(int errorcode, String message) {

    }
}
