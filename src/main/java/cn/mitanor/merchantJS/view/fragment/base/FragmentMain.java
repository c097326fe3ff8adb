/*
 * Drives a merchant home screen. On start it reads the stored merchant id, user id and phone and
 * registers the merchant id as a JPush alias. It then sends four presenter requests, for dashboard
 * figures, the banner list, user info and the app version, and handles the answers in the V_
 * callback methods it implements. Dashboard figures follow the today, yesterday or seven-day tab
 * held in type, and the user info answer sets patternType, which gates three menu entries. The
 * banner answer rebuilds a dot row and a ViewPager, and a Handler-posted Runnable advances both
 * every 2000 ms until a touch or onDestroyView removes it. Pull-down refresh repeats three of the
 * requests, and the scan entry goes through a camera permission check and a scan screen to the
 * code validation screen.
 */
package cn.mitanor.merchantJS.view.fragment.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.GetBannerBean;
import cn.mitanor.merchantJS.bean.GetVersionBean;
import cn.mitanor.merchantJS.bean.MasterUserInfoBean;
import cn.mitanor.merchantJS.bean.OnLineMainBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.GetBannerPersenter;
import cn.mitanor.merchantJS.presenter.sign.GetVersionPersenter;
import cn.mitanor.merchantJS.presenter.sign.MasterUserInfoPresenter;
import cn.mitanor.merchantJS.presenter.sign.OnLineMainPresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetBanner;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetVersion;
import cn.mitanor.merchantJS.presenter.sign.V.V_MasterUserInfo;
import cn.mitanor.merchantJS.presenter.sign.V.V_OnlineMian;
import cn.mitanor.merchantJS.view.activity.main.CodeValidationActivity;
import cn.mitanor.merchantJS.view.activity.main.HD.MyActivities;
import cn.mitanor.merchantJS.view.activity.main.JK.FinancialSettlementActivity;
import cn.mitanor.merchantJS.view.activity.main.PJ.EvaluationManagementActivity;
import cn.mitanor.merchantJS.view.activity.main.YZ.CouponActivity;
import cn.mitanor.merchantJS.view.activity.main.zxing2.android.CaptureActivity;
import cn.mitanor.merchantJS.view.adapter.BannerAdapter;
import cn.mitanor.merchantJS.view.dialog.IsDialog;
import cn.mitanor.merchantJS.view.dialog.PublictwoNoticeDialog2;
import cn.mitanor.merchantJS.view.dialog.PublictwoNoticeDialog3;
import cn.mitanor.merchantJS.view.web.InvitationCodeActivity;
import cn.mitanor.utils.AppUtils;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FragmentMain extends Fragment implements View.OnClickListener, V_MasterUserInfo, V_GetBanner, V_OnlineMian,V_GetVersion {
    /**
     * Static, so every instance and any class reading FragmentMain.merchantId sees the value last
     * loaded by inifView from preferences.
     */
    public static String merchantId;
    public static String userId;
    public static String phone;

    /**
     * Root view set in onCreateView; inifView finds every child through it, so inifView must run
     * after onCreateView.
     */
    private View view;
    //  google在onActivityResult中 返回扫描到的结果，都要加一个请求码
    private static final int REQUEST_CODE_SCAN = 0;
    //  解析的结果图片
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    //  解析的结果
    private static final String DECODED_CONTENT_KEY = "codedContent";
    /**
     * Preferences file "merchant_Id", from which inifView reads merchantId, userId and phone, each
     * defaulting to an empty string.
     */
    private SharedPreferences sharedPreferences;
    private LinearLayout szanZxing;
    /**
     * Period tabs; clicking one sets type, moves the highlight to it and reloads the dashboard.
     */
    private RelativeLayout main_today, main_yesterday, main_sevendays;
    /**
     * Each tab has a label recoloured on selection and an indicator that is visible only while
     * that tab is selected.
     */
    private TextView main_today_text, main_today_image;
    private TextView main_yesterday_text, main_yesterday_image;
    private TextView main_sevendays_text, main_sevendays_image;
    /**
     * main_ll holds the banner dots, one FrameLayout per banner wrapping one TextView, built by
     * initData; run and onPageSelected both recolour the TextView at child index 0 of a dot.
     */
    private LinearLayout main_ll, main_evalustion, main_financial;
    private LinearLayout mian_code_validation;
    private LinearLayout my_activities;
    private LinearLayout transaction_record;
    private LinearLayout main_verify_history;
    /**
     * Banner pager; its page is moved by run and by swipes, and onPageSelected maps the page back
     * to a dot.
     */
    private ViewPager mian_viewpager;
    /**
     * Pull-down container; every success and fail callback calls onFinishRefresh and
     * onFinishLoadMore on it.
     */
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private TextView mian_oval;
    /**
     * mian_fl and mian_oval are template views from the layout whose layout params initData reuses
     * for every dot it creates.
     */
    private FrameLayout mian_fl;
    /**
     * Created in inifView and used for every post and removal of run, including the one in
     * onDestroyView.
     */
    private Handler handlers;
    private TextView ment_storeName, couNum;

    private TextView main_paidMoney;  //     今日实得
    private TextView main_provingMoney; //   验证金额

    /**
     * Sent with every dashboard request: onClick sets "1" for today, "2" for yesterday and "3" for
     * seven days, and pull-down refresh reuses the current value.
     */
    private String type = "1"; //获取昨天，今天，七天的时间表示；

    private BannerAdapter bannerAdapter;
    /**
     * One map per banner with keys path, url, titile, id, type, classisId and shopId, all string
     * values; the same list object is handed to BannerAdapter and refilled in place on each banner
     * answer.
     */
    private List<Map<String, String>> mBannerDatas;

    /**
     * Number of banners from the last answer; it is both the number of dots and the modulus that
     * turns a pager position into a dot index.
     */
    private int count = 0;  //初始化位置图片

    /**
     * Index of the dot shown focused; run and onPageSelected unfocus it before focusing the next
     * one.
     */
    private int currentPosition = 0;  //小圆点初始化位置

    /**
     * True while a finger is down or moving on the pager, so a tick that still runs changes
     * neither dots nor page.
     */
    private boolean isStop = false;  //轮播图是否停止的参数

    /**
     * Last pager page reached; run steps it by one per tick and onPageSelected overwrites it with
     * the page actually selected.
     */
    private int mBannerPosition = 0;  //轮播图的位置

    //  图片position从0开始，而ll的第一个孩子正好是第一张图片的焦点指示灯的TextView，所以这里不进行+1规律
    private Runnable run = new Runnable() {

        @Override
        public void run() {
            // Skips the step when stopped or when currentPosition points past the existing dots,
            // for example after a refresh that returned fewer banners.
            if (!isStop && main_ll.getChildCount() > currentPosition) {
                FrameLayout fl_unfocus = (FrameLayout) main_ll.getChildAt(currentPosition);

                // A dot without its TextView is skipped, so the casts below only touch fully built
                // dots.
                if (fl_unfocus.getChildCount() > 0) {
                    TextView ll_unfocus = (TextView) fl_unfocus.getChildAt(0);
                    ll_unfocus.setBackgroundResource(R.drawable.shape_unoval);

                    // Wraps to the first dot after the last: with count 3, dot 2 moves to (2 + 1)
                    // % 3 = 0.
                    currentPosition = (currentPosition + 1) % count;
                    FrameLayout fl_focus = (FrameLayout) main_ll.getChildAt(currentPosition);
                    TextView ll_focus = (TextView) fl_focus.getChildAt(0);
                    ll_focus.setBackgroundResource(R.drawable.shape_oval);

                    // At page 99 the pager is sent back to page count rather than forward;
                    // mBannerPosition is not changed here, and onPageSelected records the page
                    // that is then selected.
                    if (mBannerPosition == 99) {
                        mian_viewpager.setCurrentItem(count);
                    } else {
                        // Otherwise steps one page, for example page 5 to page 6; the dot index
                        // was advanced separately from currentPosition above.
                        mBannerPosition = mBannerPosition + 1;
                        mian_viewpager.setCurrentItem(mBannerPosition);
                    }
                }
            }
            // The tick is posted again every time, even while isStop is true, so the loop only
            // ends through handlers.removeCallbacks(run), as onDestroyView does. Posting it twice
            // gives two loops, each stepping the banner every 2000 ms.
            handlers.postDelayed(run, 2000);
        }
    };

    /**
     * Presenters built in inifView and reused by pull-down refresh and tab clicks; each is given
     * this fragment, which implements the matching V_ interface.
     */
    GetBannerPersenter bannerPersenter;
    MasterUserInfoPresenter infoPresenter;
    OnLineMainPresenter onLineMainPresenter;
    GetVersionPersenter versionPersenter;
    /**
     * Update dialogs, created on the first answer that needs them and reused on later answers.
     */
    PublictwoNoticeDialog2 publictwoNoticeDialog2;
    PublictwoNoticeDialog3 publictwoNoticeDialog3;
    /**
     * context and url hold the last non-null content and link from a version answer, read when a
     * dialog button is tapped; versionName is what inifView sends with the version request.
     */
    String context,url,versionName;
    /**
     * Dialog shown instead of the gated screens when patternType is not 1; created once and
     * reused.
     */
    IsDialog isDialog;
    /**
     * Set from the user info answer; until that arrives it is 0, so the three gated menu entries
     * show isDialog.
     */
    int patternType;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_fragment_main, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Called here so that view is already set and getActivity() is available for preferences,
        // JPush and the dialogs.
        inifView();
    }

    // The rotation ends with the view; a new view starts it again through inifView.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handlers.removeCallbacks(run);
    }

    /**
     * Loads identity, sends the four first requests, binds the click targets and sets up the
     * Handler and refresh layout. Each call builds new presenters and a new Handler; the banner
     * rotation starts only once a banner answer reaches initHeaderView.
     */
    public void inifView() {
        sharedPreferences = getActivity().getSharedPreferences("merchant_Id", Context.MODE_PRIVATE);
        merchantId = sharedPreferences.getString("merchantId", "");
        userId = sharedPreferences.getString("userId", "");
        phone = sharedPreferences.getString("phone", "");
        // Copied into MerchantId's static fields, which the request calls below and the refresh
        // listener pass on.
        MerchantId.merchantIdBing = merchantId;
        MerchantId.userId = userId;
        // Registers the merchant id as this device's JPush alias with sequence 0 and no result
        // callback; setAlias below is the variant that reports a result.
        JPushInterface.setAlias(getActivity(), 0, merchantId);


        onLineMainPresenter = new OnLineMainPresenter(this);
        // The first dashboard load uses type "1", matching the today tab highlighted further down.
        onLineMainPresenter.setOnlineMian(MerchantId.merchantIdBing, type);


        bannerPersenter = new GetBannerPersenter(this);
        bannerPersenter.getGetBanner();


        infoPresenter = new MasterUserInfoPresenter(this);
        infoPresenter.getMasterUserInfo(MerchantId.userId);


        versionPersenter = new GetVersionPersenter(this);
        // If the package lookup throws, the error is printed and versionName keeps its current
        // value, null on a first call, which is still sent below.
        try {
             versionName= getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first two arguments are fixed for every call; only versionName varies, taken from
        // the installed package.
        versionPersenter.setGetVersion("2","1",versionName);

        transaction_record = (LinearLayout) view.findViewById(R.id.transaction_record);
        transaction_record.setOnClickListener(this);

        mian_code_validation = (LinearLayout) view.findViewById(R.id.mian_code_validation);
        mian_code_validation.setOnClickListener(this);

        main_verify_history = (LinearLayout) view.findViewById(R.id.main_verify_history);
        main_verify_history.setOnClickListener(this);

        main_financial = (LinearLayout) view.findViewById(R.id.main_financial);
        main_financial.setOnClickListener(this);

        main_evalustion = (LinearLayout) view.findViewById(R.id.main_evalustion);
        main_evalustion.setOnClickListener(this);

        my_activities = (LinearLayout) view.findViewById(R.id.my_activities);
        my_activities.setOnClickListener(this);

        szanZxing = (LinearLayout) view.findViewById(R.id.szanZxing);
        szanZxing.setOnClickListener(this);

        main_today = (RelativeLayout) view.findViewById(R.id.main_today);
        main_today.setOnClickListener(this);

        main_yesterday = (RelativeLayout) view.findViewById(R.id.main_yesterday);
        main_yesterday.setOnClickListener(this);

        main_sevendays = (RelativeLayout) view.findViewById(R.id.main_sevendays);
        main_sevendays.setOnClickListener(this);

        main_today_text = (TextView) view.findViewById(R.id.main_today_text);
        main_today_image = (TextView) view.findViewById(R.id.main_today_image);
        // Today starts highlighted to match the initial type "1"; the other two tabs keep the
        // layout's look until clicked.
        main_today_text.setTextColor(getResources().getColor(R.color.t_rule));
        main_today_image.setVisibility(View.VISIBLE);

        main_yesterday_text = (TextView) view.findViewById(R.id.main_yesterday_text);
        main_yesterday_image = (TextView) view.findViewById(R.id.main_yesterday_image);

        main_sevendays_text = (TextView) view.findViewById(R.id.main_sevendays_text);
        main_sevendays_image = (TextView) view.findViewById(R.id.main_sevendays_image);

        main_paidMoney = (TextView) view.findViewById(R.id.main_paidMoney);

        main_provingMoney = (TextView) view.findViewById(R.id.main_provingMoney);

        couNum = (TextView) view.findViewById(R.id.couNum);

        ment_storeName = (TextView) view.findViewById(R.id.ment_storeName);

////////////////--------------------------------banner初始化操作------------------------------------
        handlers = new Handler();

        // Created empty here and filled by getGetBanner_success; BannerAdapter receives this same
        // list object.
        mBannerDatas = new ArrayList();

        mian_viewpager = (ViewPager) view.findViewById(R.id.mian_viewpager);

        mian_fl = (FrameLayout) view.findViewById(R.id.mian_fl);
        //  底部有小圆点的layout
        main_ll = (LinearLayout) view.findViewById(R.id.main_ll);
        mian_oval = (TextView) view.findViewById(R.id.mian_oval);

        mTwinklingRefreshLayout = (TwinklingRefreshLayout) view.findViewById(R.id.swipe);
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xFF745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        mTwinklingRefreshLayout.setBottomView(loadingView);
        // Pull-down repeats the dashboard, banner and user info requests with the current type;
        // the version check is not repeated.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                //这里填写下拉刷新的业务代码（网络请求等）

                onLineMainPresenter.setOnlineMian(MerchantId.merchantIdBing, type);
                bannerPersenter.getGetBanner();
                infoPresenter.getMasterUserInfo(MerchantId.userId);

                //2秒后停止下拉

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 2000 ms after the pull whatever the requests do, so the header
                        // closes even when no answer comes back.
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //2秒后结束加载

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more sends no request; it only closes the footer after 2000 ms.
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

///////////////--------------------------------banner初始化操作结束------------------------------------
    }

    //获取当前版本

    private String getVersionName() throws Exception{
        //返回当前版本名称
        // 获取packagemanager的实例
        PackageManager packageManager = getActivity().getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(),
                0);
       // Reads versionName of this app's own package, asked for with flags 0; getPackageInfo
       // throws if the package is not found, which the throws clause passes to inifView.
       String  version = packInfo.versionName;
        return  version;
    }

    @Override
    public void getGetVersion_success(GetVersionBean ls_bean) {
        // An answer that comes after the fragment has left its activity has no screen to show on.
        if (getActivity() == null) {
            return;
        }
        //温馨提示（1可选更新2强制更新）
        if (ls_bean != null) {
            // Content and link overwrite the stored values only when present, so a missing field
            // keeps the value from an earlier answer.
            if (ls_bean.getContent() != null) {
                context=ls_bean.getContent();
            }

            if (ls_bean.getUrl() != null) {
                url=ls_bean.getUrl();
            }

            if (ls_bean.getStatus() != null) {
                // Status "1" shows the optional update dialog; its button opens url only when url
                // is non-empty.
                if (ls_bean.getStatus().equals("1")) {
                    //温馨提示（可选更新）
                    if (publictwoNoticeDialog2 == null) {
                        publictwoNoticeDialog2=new PublictwoNoticeDialog2(getActivity());
                    }
                    publictwoNoticeDialog2.showPublicNoticeDialog(context);
                    publictwoNoticeDialog2.ssetOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(url)) {
                                // 指定网址
                                Uri uri = Uri.parse(url);
                                // 定义Intent为隐式Intent
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // ACTION_VIEW on the parsed url lets the system choose a handler
                                // such as a browser; startActivity throws
                                // ActivityNotFoundException if none exists.
                                startActivity(intent);// 启动浏览器
                            }
                        }
                    });
                    publictwoNoticeDialog2.show();

                } else if (ls_bean.getStatus().equals("2")) {
                    //温馨提示（强制更新）
                    //先判断是否有链接
                    if (!TextUtils.isEmpty(url)) {
                        // Reached only for status "2" with a non-empty url; without a link no
                        // forced-update dialog appears at all.
                        if (publictwoNoticeDialog3 == null) {
                            publictwoNoticeDialog3=new PublictwoNoticeDialog3(getActivity());
                        }
                        publictwoNoticeDialog3.showPublicNoticeDialog(context);
                        publictwoNoticeDialog3.ssetOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 指定网址
                                Uri uri = Uri.parse(url);
                                // 定义Intent为隐式Intent
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);// 启动浏览器
                            }
                        });
                        publictwoNoticeDialog3.show();
                    }
                }else if(ls_bean.getStatus().equals("0")){
                    String version = ls_bean.getVersion();
                    if (version !=null) {
                    }
                }
            }
        }
    }

    @Override
    public void getGetVersion_fail(int errorcode, String message) {

    }

    //极光推送设别名的时候，调用所需要的回调：
    public void setAlias(String alias) {
        // Registers alias with JPush and toasts a success message only when the callback result
        // code is 0; every other code does nothing.
        JPushInterface.setAlias(getActivity(), alias, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                switch (i) {
                    case 0:
                        Toast.makeText(getActivity(), "设置别名成功！", Toast.LENGTH_SHORT).show();

                        break;
                    default:
                }
            }
        });
    }

    //     首页信息
    @Override
    public void getOnlineMian_success(OnLineMainBean ls_bean) {
        // Closes the refresh header and footer first, as every success and fail callback in this
        // class does.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();

        // A null name leaves the previous store name on screen.
        if (ls_bean.getName() != null) {
            ment_storeName.setText(ls_bean.getName());
        }

        // realIncome and income are passed to AppUtils.toBigDecimal in their String.valueOf form.
        main_paidMoney.setText(AppUtils.toBigDecimal(String.valueOf(ls_bean.getRealIncome())));

        main_provingMoney.setText(AppUtils.toBigDecimal(String.valueOf(ls_bean.getIncome())));

        // Builds the label inline, for example a count of 5 gives 购劵【验票数:5】.
        couNum.setText("购劵【验票数:" + String.valueOf(ls_bean.getCouNum()) + "】");

    }

    @Override
    public void getOnlineMian_fail(int errorcode, String message) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id: menu entries open screens, the scan entry checks the camera
        // permission, and the three tabs switch type and reload the dashboard.
        int nId = v.getId();
        switch (nId) {
            //                     核销码验证
            case R.id.mian_code_validation:
                CodeValidationActivity.newIntent(getContext());
                break;

            case R.id.szanZxing:
                //先判断是否有相机权限，如果没有先去申请，如果有则进行相机扫描操作；
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is the one matched in onRequestPermissionsResult, which
                    // starts the scan once the permission is granted.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    goScan();
                }


                break;

            case R.id.main_verify_history:
                CouponActivity.newIntent(getContext());
                break;

            case R.id.main_evalustion:
                // Only patternType 1 opens evaluation management; any other value shows isDialog,
                // whose button just dismisses it.
                if (patternType == 1) {
                    EvaluationManagementActivity.newIntent(getContext());
                } else {
                     if (isDialog == null) {
                        isDialog = new IsDialog(getActivity());
                    }
                    isDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isDialog.dismiss();
                        }
                    });
                    isDialog.show();

                }
                break;

            case R.id.main_financial:
                // Same gate as evaluation: patternType 1 opens settlement, anything else shows
                // isDialog.
                if (patternType == 1) {
                    FinancialSettlementActivity.newIntent(getContext());
                }else {
                     if (isDialog == null) {
                        isDialog =new IsDialog(getActivity());
                    }
                    isDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isDialog.dismiss();
                        }
                    });
                    isDialog.show();
                }

                break;

            case R.id.my_activities:
                // Same gate again for the activities screen.
                if (patternType == 1) {
                    MyActivities.newIntent(getContext());
                }else {
                     if (isDialog == null) {
                        isDialog=new IsDialog(getActivity());
                    }
                    isDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isDialog.dismiss();
                        }
                    });
                    isDialog.show();

                }
                break;
            case R.id.main_today:
                // type is set before the reload, so a later pull-down keeps the chosen period.
                type = "1";
                main_today_text.setTextColor(getResources().getColor(R.color.t_rule));
                main_today_image.setVisibility(View.VISIBLE);

                // The two unselected tabs are reset to the plain colour and hidden indicator, so
                // exactly one tab looks selected.
                main_yesterday_text.setTextColor(getResources().getColor(R.color.color_383838));
                main_yesterday_image.setVisibility(View.INVISIBLE);

                main_sevendays_text.setTextColor(getResources().getColor(R.color.color_383838));
                main_sevendays_image.setVisibility(View.INVISIBLE);

                //调用相应面板信息的接口：
                onLineMainPresenter.setOnlineMian(MerchantId.merchantIdBing, type);

                break;

            //                   昨天
            case R.id.main_yesterday:
                type = "2";

                main_yesterday_text.setTextColor(getResources().getColor(R.color.t_rule));
                main_yesterday_image.setVisibility(View.VISIBLE);

                main_today_text.setTextColor(getResources().getColor(R.color.color_383838));
                main_today_image.setVisibility(View.INVISIBLE);

                main_sevendays_text.setTextColor(getResources().getColor(R.color.color_383838));
                main_sevendays_image.setVisibility(View.INVISIBLE);

                //调用相应面板信息的接口：
                onLineMainPresenter.setOnlineMian(MerchantId.merchantIdBing, type);

                break;
            //                 七天
            case R.id.main_sevendays:
                type = "3";

                main_sevendays_text.setTextColor(getResources().getColor(R.color.t_rule));
                main_sevendays_image.setVisibility(View.VISIBLE);

                main_yesterday_text.setTextColor(getResources().getColor(R.color.color_383838));
                main_yesterday_image.setVisibility(View.INVISIBLE);

                main_today_text.setTextColor(getResources().getColor(R.color.color_383838));
                main_today_image.setVisibility(View.INVISIBLE);

                //调用相应面板信息的接口：
                onLineMainPresenter.setOnlineMian(MerchantId.merchantIdBing, type);
                break;
            case R.id.transaction_record:
                // Transaction record opens the same CouponActivity as verify history.
                CouponActivity.newIntent(getContext());
                break;
            default:
                break;
        }
    }

    //     跳转到扫码页面
    private void goScan() {
        // REQUEST_CODE_SCAN ties the scanner's return to the check in onActivityResult.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }
    // The scanned code is looked up and checked on the code screen, as a typed one is.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and the presence of the decoded content string decide; a return
        // without data or without that extra does nothing.
        if (requestCode == REQUEST_CODE_SCAN && data != null && data.getStringExtra(DECODED_CONTENT_KEY) != null) {
            CodeValidationActivity.newIntent(getContext(), data.getStringExtra(DECODED_CONTENT_KEY));
        }
    }

    // 申请拍照权限的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        switch (requestCode) {
            case 1:
                // An empty grantResult, as when the request is interrupted, is treated as a denial
                // and shows the toast.
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    goScan();
                } else {
                    Toast.makeText(getActivity(), "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }


    //--------------------------------banner回调操作------------------------------
    @Override
    public void getGetBanner_success(List<GetBannerBean> bannerList) {
        // Refresh closes before the activity check, so the spinner stops even when the fragment
        // has already left.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // An answer that comes after the fragment has left its activity has no screen to show on.
        if (getActivity() == null) {
            return;
        }
        // Emptied before refilling so banners from an earlier answer don't pile up on refresh.
        mBannerDatas.clear();
        if (bannerList.size() != 0) {
            if (mBannerDatas != null && mBannerDatas.size() != 0) {
                mBannerDatas.clear();
            }
        }

        // Each bean becomes one map; type is turned into a string with String.valueOf, and the key
        // "titile" is the one the click handler reads back.
        for (GetBannerBean pic : bannerList) {
            Map<String, String> map = new HashMap<>();
            map.put("path", pic.getImage());
            map.put("url", pic.getUrl());
            map.put("titile", pic.getTitle());
            map.put("id", pic.getId());
            map.put("type", String.valueOf(pic.getType()));
            map.put("classisId", pic.getClassis_id());
            map.put("shopId", pic.getShop_id());
            mBannerDatas.add(map);
        }
        // count must be set before initHeaderView, since initData builds that many dots and
        // onPageSelected takes positions modulo it.
        count = bannerList.size();
        initHeaderView();
    }


    @Override
    public void getGetBanner_fail(int errorcode, String message) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();

    }

    /**
     * Rebuilds the dots, restarts the rotation and replaces the pager adapter on every banner
     * answer, including each pull-down refresh.
     */
    private void initHeaderView() {
        // Dots are built first so the run posted below finds them in main_ll.
        initData();

        // 避免每次刷新后重复叠加轮播任务
        handlers.removeCallbacks(run);
        handlers.postDelayed(run, 2000);
        // A new adapter is built each time around the same mBannerDatas list; clicks read the map
        // at the clicked position.
        bannerAdapter = new BannerAdapter(getActivity(), mian_viewpager, mBannerDatas, new BannerAdapter.OnBannerClick() {
            @Override
            public void onBannerItemClick(View view, int position) {
                // Banners without a type do nothing on click. Type "2" launches another installed
                // app by its package name and toasts 未安装 when no launch intent exists; any other
                // type opens url with the title in InvitationCodeActivity.
                if (mBannerDatas.get(position).get("type") != null) {
//                    打开已安装的 cn.mitanor.merchant 应用
                    if (mBannerDatas.get(position).get("type").equals("2")) {
                        PackageManager pm = getActivity().getPackageManager();
                        Intent intent= null;
                        intent = pm.getLaunchIntentForPackage("cn.mitanor.merchant");
                        if (intent == null){
                            Toast.makeText(getActivity(),"未安装",Toast.LENGTH_LONG).show();
                        }
                        else{
                            startActivity(intent);
                        }

                    }
                    else {
                        //跳转到普通展示浏览器
                        InvitationCodeActivity.newIntent(getActivity(), mBannerDatas.get(position).get("url"), mBannerDatas.get(position).get("titile"));
                    }
                }
            }
        });
        bannerAdapter.notifyDataSetChanged();

        // Returning false leaves the touch to the pager, so swipes still work while the rotation
        // is paused.
        mian_viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    // 手指按下和手指移动的时候，停止轮播
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        isStop = true;
                        //清除Handler任务
                        handlers.removeCallbacks(run);
                        break;
                    //  手指抬起事件，开始自动轮播
                    case MotionEvent.ACTION_UP:
                        isStop = false;
                        //开始轮播
                        handlers.postDelayed(run, 2000);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        mian_viewpager.setAdapter(bannerAdapter);
        bannerAdapter.notifyDataSetChanged();
        // Keeps the dots and mBannerPosition in step with swipes as well as with the pages set by
        // run.
        mian_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
//                当图片页面切换，页面的小圆点也切换图片轮播的数量不为0
                if (position != 0) {
                    // Page 0 and an empty banner list leave the dots unchanged.
                    if (count > 0) {
                        mBannerPosition = position;

                        FrameLayout fl_unfocus = (FrameLayout) main_ll.getChildAt(currentPosition);

                        TextView ll_unfocus = (TextView) fl_unfocus.getChildAt(0);
                        ll_unfocus.setBackgroundResource(R.drawable.shape_unoval);

                        // Maps a pager page to a dot, for example count 3 and page 7 focus dot 7 %
                        // 3 = 1.
                        int realPosition = position % count;
                        FrameLayout fl_focus = (FrameLayout) main_ll.getChildAt(realPosition);
                        TextView ll_focus = (TextView) fl_focus.getChildAt(0);
                        ll_focus.setBackgroundResource(R.drawable.shape_oval);

//                    修改当前position
                        currentPosition = realPosition;
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds one dot per banner in place of the earlier ones. Each dot is a FrameLayout using the
     * layout params of mian_fl, holding a TextView that uses the layout params of mian_oval. Only
     * the first dot starts with the focused shape.
     */
    private void initData() {
        LinearLayout.LayoutParams lpFl = (LinearLayout.LayoutParams) mian_fl.getLayoutParams();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mian_oval.getLayoutParams();
        main_ll.removeAllViews();

        // With count 0 the dot row stays empty.
        for (int i = 0; i < count; i++) {
            FrameLayout fl = new FrameLayout(getActivity());
            fl.setLayoutParams(lpFl);
            TextView tv = new TextView(getActivity());
            if (i == 0) {
                tv.setLayoutParams(lp);
                tv.setBackgroundResource(R.drawable.shape_oval);
            } else {
                //              设置底部圆点的距离
                lp.rightMargin = 100;
                tv.setLayoutParams(lp);
                tv.setBackgroundResource(R.drawable.shape_unoval);
            }
            fl.addView(tv);
            main_ll.addView(fl);
        }
    }

    //-----------------------------获取用户typa------------------------------------

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void getMasterUserInfo_success(MasterUserInfoBean ls_bean) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        if (String.valueOf(ls_bean.getType()) != null) {
            // patternType takes the user type; a value of 1 unlocks evaluation, settlement and
            // activities in onClick.
            patternType = ls_bean.getType();
        }


    }

    @Override
    public void getMasterUserInfo_fail(int errorcode, String message) {
        // On failure only the refresh states close; patternType keeps its last value.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
    }
}
