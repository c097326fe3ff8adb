/*
 * Shows the merchant account's profile screen and routes taps on its menu entries to other
 * screens. onCreateView inflates the layout and onActivityCreated binds the views. onResume then
 * asks two presenters for the user info and the contract, and their success callbacks fill fields
 * that onClick reads later. Before the info answer arrives, patternType is 0 and the store fields
 * are null. Until then, every entry gated on patternType shows the dialog, and the certificates
 * entry shows a message instead of opening a screen.
 */
package cn.mitanor.merchantJS.view.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.MasterUserInfoBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.GetMycontractPersenter;
import cn.mitanor.merchantJS.presenter.sign.MasterUserInfoPresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetMycontract;
import cn.mitanor.merchantJS.presenter.sign.V.V_MasterUserInfo;
import cn.mitanor.merchantJS.view.activity.my.AboutUsActivity;
import cn.mitanor.merchantJS.view.activity.my.AlbumActivity;
import cn.mitanor.merchantJS.view.activity.my.CertificatesActivity;
import cn.mitanor.merchantJS.view.activity.my.CertificatesAddActivity;
import cn.mitanor.merchantJS.view.activity.my.FeedBackActivity;
import cn.mitanor.merchantJS.view.activity.my.GeneralSettingsActivity;
import cn.mitanor.merchantJS.view.activity.my.MyAccountActivity;
import cn.mitanor.merchantJS.view.activity.my.MySalesmanActivity;
import cn.mitanor.merchantJS.view.activity.my.StoreInformationActivity;
import cn.mitanor.merchantJS.view.activity.my.SubAccountActivity;
import cn.mitanor.merchantJS.view.dialog.IsDialog;
import cn.mitanor.merchantJS.view.web.InvitationCodeActivity;
import cn.mitanor.utils.CircleImageView;
import cn.mitanor.utils.T;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Acts as its own click listener for every menu entry, and as the view callback for both
 * presenters.
 */
public class FragmentMy extends Fragment implements View.OnClickListener, V_GetMycontract, V_MasterUserInfo {

    /**
     * Root view returned by onCreateView; inifView looks up every child through it.
     */
    private View view;
    private LinearLayout album;
    private LinearLayout subAccount;
    private LinearLayout merchant_lin;
    private TextView my_user_name;
    private TextView pattern;
    private LinearLayout myContract;
    private LinearLayout certificates;
    private LinearLayout generalSettings;
    private LinearLayout feedback;
    private LinearLayout about_us;
    private CircleImageView circleImageView;
    /**
     * Both presenters are replaced by new instances on every onResume.
     */
    MasterUserInfoPresenter infoPresenter;
    GetMycontractPersenter getMycontractPersenter;
    /**
     * Merchant id from the latest info answer, passed on to the certificates screens.
     */
    private String merchantId;

    private String phone;
    private String icon;
    private String storeName;
    private String storeAddress;
    private String mycontract;
    /**
     * Account type from the info answer: 1 unlocks the gated entries and 2 selects the first mode
     * label; it stays 0 until the first answer.
     */
    private int patternType;
    /**
     * Value 2 makes the certificates entry open the existing-certificates screen instead of the
     * add screen.
     */
    private int isPapers;
    private LinearLayout mySalesman;
    private RelativeLayout myaccount;

    /**
     * Created on first need and then shared by all four gated entries, so the same dialog instance
     * is shown each time.
     */
    IsDialog isDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_fragment_my, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because it reads the view field, which onCreateView has already set by this
        // point in the lifecycle.
        inifView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests are made on every resume, so the profile and contract are fetched again each
        // time the fragment comes back to the foreground.
        infoPresenter = new MasterUserInfoPresenter(this);
        infoPresenter.getMasterUserInfo(MerchantId.userId);

        getMycontractPersenter = new GetMycontractPersenter(this);
        getMycontractPersenter.getMycontract(MerchantId.merchantIdBing);
    }

    /**
     * Must only run after onCreateView, since every lookup goes through the view field.
     */
    public void inifView() {
        my_user_name = view.findViewById(R.id.my_user_name);
        pattern = view.findViewById(R.id.pattern);
        circleImageView = view.findViewById(R.id.circleImageView);

        merchant_lin = view.findViewById(R.id.merchant_lin);
        merchant_lin.setOnClickListener(this);

        album = view.findViewById(R.id.album);
        album.setOnClickListener(this);

        subAccount = view.findViewById(R.id.subAccount);
        subAccount.setOnClickListener(this);

        myContract = view.findViewById(R.id.myContract);
        myContract.setOnClickListener(this);

        certificates = view.findViewById(R.id.certificates);
        certificates.setOnClickListener(this);

        mySalesman = view.findViewById(R.id.mySalesman);
        mySalesman.setOnClickListener(this);

        myaccount = view.findViewById(R.id.myaccount);
        myaccount.setOnClickListener(this);

        about_us = view.findViewById(R.id.about_us);
        about_us.setOnClickListener(this);

        feedback = view.findViewById(R.id.feedback);
        feedback.setOnClickListener(this);

        generalSettings = view.findViewById(R.id.generalSettings);
        generalSettings.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The parameter shadows the view field; dispatch is on the id of the tapped entry.
        switch (view.getId()) {
            case R.id.myaccount://我的账户
                //跳转
                MyAccountActivity.newIntent(getActivity(), icon, phone, patternType);

                break;

            case R.id.merchant_lin://商户信息
                // The type is handed over as text, so 1 becomes "1".
                StoreInformationActivity.newIntent(getActivity(), String.valueOf(patternType));
                break;
            case R.id.album://相册
                AlbumActivity.newIntent(getActivity());
                break;
            case R.id.subAccount:
                // Only type 1 opens the screen; any other value, including the 0 held before the
                // info answer, shows the dialog.
                if (patternType == 1) {
                    SubAccountActivity.newIntent(getActivity());
                } else {
                    if (isDialog == null) {
                        isDialog = new IsDialog(getActivity());
                    }
                    // The listener is set again on each tap; it only dismisses the shared dialog.
                    isDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isDialog.dismiss();
                        }
                    });
                    isDialog.show();
                }
                break;
            case R.id.myContract://我的合同
                if (patternType == 1) {
                    // mycontract stays null until a non-null contract answer has arrived.
                    InvitationCodeActivity.newIntent(getActivity(), mycontract, "我的合同");
                } else {
                    if (isDialog == null) {
                        isDialog = new IsDialog(getActivity());
                    }
                    isDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isDialog.dismiss();
                        }
                    });
                    isDialog.show();
                }
                break;


            case R.id.certificates: //证件管理
                if (patternType == 1) {
                    // Both values come from the info answer, so this check fails until that answer
                    // has delivered a store name and an address.
                    if (storeName != null && storeAddress != null) {
                        if (patternType == 1) {
                            // For example, isPapers 2 opens CertificatesActivity, while 0 or 1
                            // opens CertificatesAddActivity; both get the same merchant id, store
                            // name and address.
                            if (isPapers == 2) {
                                CertificatesActivity.newIntent(getActivity(), merchantId, storeName, storeAddress);
                            } else {
                                CertificatesAddActivity.newIntent(getActivity(), merchantId, storeName, storeAddress);
                            }
                        } else {
                            T.show(getActivity(), "店员暂无可添加证件");
                        }
                    } else {
                        T.show(getActivity(), "您暂无商家信息");
                    }
                } else {
                    if (isDialog == null) {
                        isDialog = new IsDialog(getActivity());
                    }
                    isDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isDialog.dismiss();
                        }
                    });
                    isDialog.show();
                }
                break;

            case R.id.mySalesman://我的业务员

                // Open to every account type, with no check on patternType.
                MySalesmanActivity.newIntent(getActivity());

                break;


            case R.id.generalSettings://通用设置
                if (patternType == 1) {
                    GeneralSettingsActivity.newIntent(getActivity());
                } else {
                    if (isDialog == null) {
                        isDialog = new IsDialog(getActivity());
                    }
                    isDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isDialog.dismiss();
                        }
                    });
                    isDialog.show();
                }
                break;

            case R.id.feedback://意见反馈
                // Feedback and about-us screens likewise open without any type check.
                FeedBackActivity.newIntent(getActivity());

                break;
            case R.id.about_us://关于我们
                AboutUsActivity.newIntent(getActivity());
                break;
        }
    }

    @Override
    public void getMasterUserInfo_success(MasterUserInfoBean ls_bean) {
        // An answer that comes after the fragment has left its activity has no screen to show on.
        if (getActivity() == null) {
            return;
        }
        // These three fields are overwritten even with null, so the certificates check always sees
        // the latest answer.
        merchantId = ls_bean.getMerchantId();
        storeName = ls_bean.getStoreName();
        storeAddress = ls_bean.getStoreAddress();

        // A null icon keeps the previously stored one and leaves the image as it was;
        // DiskCacheStrategy.ALL caches both the source and the resized image.
        if (ls_bean.getIcon() != null) {
            icon = ls_bean.getIcon();
            Glide.with(getActivity()).load(icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(circleImageView);
        }
        if (ls_bean.getPhone() != null) {
            phone = ls_bean.getPhone();
            // The phone number is appended after a fixed label prefix.
            my_user_name.setText("管理员账号：" + phone);
        }
        patternType = ls_bean.getType();
        isPapers = ls_bean.getIsPapers();

        // Only type 2 gets the first label; types 1, 0 and any other value get the second.
        if (patternType == 2) {
            pattern.setText("店员模式");
        } else {
            pattern.setText("店长模式");
        }
    }

    @Override
    public void getMasterUserInfo_fail(int errorcode, String message) {

    }

    @Override
    public void getGetMycontract_success(String ls_bean) {
        // A null answer keeps the contract received earlier.
        if (ls_bean != null) {
            mycontract = ls_bean;
        }
    }

    @Override
    public void getGetMycontract_fail(int errorcode, String message) {

    }

    @Override
    public void user_token(int errorcode, String message) {

    }

}
