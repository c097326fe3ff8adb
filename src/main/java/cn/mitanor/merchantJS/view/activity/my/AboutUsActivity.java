/*
 * Runs the about page, which loads company and contact data up front and then acts on taps using
 * that data. initData fires the company and service requests at once, while the version request
 * waits for a tap. Each success callback stores its result in a field (company, phones, mobile,
 * context, url), and the click handlers and dialog listeners read those fields later, so a tap
 * that comes before its callback sees the field still null. A version-check tap sends the
 * installed version name, and getGetVersion_success uses the status string to choose a
 * normal-update dialog, a forced-update dialog or a latest-version toast.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.GetVersionBean;
import cn.mitanor.merchantJS.bean.ServiceBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.presenter.sign.GetCompanyPersenter;
import cn.mitanor.merchantJS.presenter.sign.GetVersionPersenter;
import cn.mitanor.merchantJS.presenter.sign.ServicePersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetCompany;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetVersion;
import cn.mitanor.merchantJS.presenter.sign.V.V_Service;
import cn.mitanor.merchantJS.view.BaseActivity;
import cn.mitanor.merchantJS.view.dialog.PublictwoNoticeDialog2;
import cn.mitanor.merchantJS.view.dialog.PublictwoNoticeDialog3;
import cn.mitanor.merchantJS.view.web.InvitationCodeActivity;
import cn.mitanor.utils.T;

/**
 * 关于我们
 *
 */

public class AboutUsActivity extends BaseActivity implements View.OnClickListener, V_GetVersion,V_Service,V_GetCompany {
    private ImageView returns;//返回
    GetCompanyPersenter companyPersenter;
    private TextView company_introduction;
    GetVersionPersenter versionPersenter;
    /**
     * Page passed to InvitationCodeActivity for the company intro, in the same argument slot the
     * agreement links use; it stays null until getGetCompany_success receives a non-null value.
     */
    private String company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    //外部获取
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }
    private String versionName;
    /**
     * Update text and download link from the last version reply. They are kept as fields because
     * the dialog click listeners read them when tapped, and a null in a later reply keeps the
     * earlier value.
     */
    String context, url;
    /**
     * Both dialogs are built on first use and then reused; each check sets a fresh click listener
     * on them.
     */
    PublictwoNoticeDialog2 publictwoNoticeDialog2;
    PublictwoNoticeDialog3 publictwoNoticeDialog3;
    private TextView version_checking;
    private TextView fuwuxieyi;
    private TextView yinsizhengce;

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        fuwuxieyi = (TextView) findViewById(R.id.fuwuxieyi);
        fuwuxieyi.setOnClickListener(this);
        yinsizhengce = (TextView) findViewById(R.id.yinsizhengce);
        yinsizhengce.setOnClickListener(this);
        usPhone = (TextView) findViewById(R.id.usPhone);
        usPhone.setOnClickListener(this);
        company_introduction = (TextView) findViewById(R.id.company_introduction);
        company_introduction.setOnClickListener(this);
        version_checking = (TextView) findViewById(R.id.version_checking);
        version_checking.setOnClickListener(this);
    }

    @Override
    public void initData() {
        companyPersenter = new GetCompanyPersenter(this);
        companyPersenter.getGetCompany();
        servicePersenter = new ServicePersenter(this);
        // Loads the contact numbers for the merchant ID held in MerchantId.merchantIdBing; the
        // result only lands in phones and mobile.
        servicePersenter.getService(MerchantId.merchantIdBing);
        // The presenter is only built here; no version request is sent until version_checking is
        // tapped.
        versionPersenter = new GetVersionPersenter(this);

    }

    private TextView usPhone;
    /**
     * Set only by getService_success when the reply carries a phone; otherwise it stays null.
     */
    private String phones;
    ServicePersenter servicePersenter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.usPhone:
                Intent intent = new Intent(Intent.ACTION_CALL);
                // If phones is still null, string concatenation gives the URI tel:null.
                Uri data = Uri.parse("tel:" + phones);
                intent.setData(data);
                // ACTION_CALL needs CALL_PHONE. When it is not granted, the tap only asks for it;
                // the call is placed on a tap once it is granted.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                startActivity(intent);
                break;
            case R.id.company_introduction:
                InvitationCodeActivity.newIntent(AboutUsActivity.this,company, "公司介绍");
                break;
            case R.id.version_checking:
                // Either version callback, success or fail, dismisses this dialog.
                showProgressDialog(getString(R.string.progress), true);
                try {
                    // If the lookup throws, versionName keeps its previous value (null on the
                    // first check), and the request below is still sent with that value.
                    versionName = getVersionName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                versionPersenter.setGetVersion("2", "1", versionName);
                break;
            case R.id.fuwuxieyi:
                // The agreement and policy pages are built from the RequestUrl.myurl base plus
                // port 27001 and a fixed path, then opened in InvitationCodeActivity with a title.
                String urls=RequestUrl.myurl + ":27001/share/page/service/agreement/merchant";
                InvitationCodeActivity.newIntent(AboutUsActivity.this,urls, "服务协议");
                break;
            case R.id.yinsizhengce:

                String url=RequestUrl.myurl + ":27001/share/page/privacy/policy";
                InvitationCodeActivity.newIntent(AboutUsActivity.this,url, "隐私政策");
                break;
        }
    }

    /**
     * 获取当前版本号
     *
     * @return
     * @throws Exception
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例  
        PackageManager packageManager = getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息  
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        // versionName is the value declared in the manifest of the installed package.
        String version = packInfo.versionName;
        return version;
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void getService_success(ServiceBean ls_bean) {
        dismissProgressDialog();
        // Each field is overwritten only by a non-null value, so a reply without a phone keeps the
        // earlier number.
        if (ls_bean != null) {
            if (ls_bean!=null&&ls_bean.getPhone()!=null)
                phones = ls_bean.getPhone();
            if (ls_bean!=null&&ls_bean.getMobile()!=null)
                mobile = ls_bean.getMobile();

        }
    }

    @Override
    public void getService_fail(int errorcode, String message) {
        dismissProgressDialog();
    }

    @Override
    public void getGetVersion_success(GetVersionBean ls_bean) {
        dismissProgressDialog();
        if (ls_bean != null) {
            if (ls_bean.getContent()!=null)
                context = ls_bean.getContent();
            if (ls_bean.getUrl()!=null)
                url = ls_bean.getUrl();
            // This unbraced if guards the whole status chain below, so a null status shows neither
            // a dialog nor a toast; any status other than 0, 1 or 2 also does nothing.
            if (ls_bean.getStatus()!=null)
            //后台设置的2是强更，1是普更，‘0’是不更新
            if (ls_bean.getStatus().equals("1")) {//1是普通更新

                if (publictwoNoticeDialog2 == null) {
                    publictwoNoticeDialog2 = new PublictwoNoticeDialog2(this);
                }
                publictwoNoticeDialog2.showPublicNoticeDialog(context);
                // Confirming opens the download link through ACTION_VIEW. With an empty link the
                // dialog is still shown, but the click does nothing.
                publictwoNoticeDialog2.ssetOnClickDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(url)) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }

                    }
                });
                publictwoNoticeDialog2.show();
            } else if (ls_bean.getStatus().equals("2")) {//2是强制更新

                // For a forced update the dialog appears only when a link exists; with an empty
                // link the reply produces no dialog at all.
                if (!TextUtils.isEmpty(url)) {
                    if (publictwoNoticeDialog3 == null) {
                        publictwoNoticeDialog3 = new PublictwoNoticeDialog3(this);
                    }
                    publictwoNoticeDialog3.showPublicNoticeDialog(context);
                    publictwoNoticeDialog3.ssetOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    });
                    publictwoNoticeDialog3.show();
                }
            } else if (ls_bean.getStatus().equals("0")) {//0是不更新
                // The toast puts the returned version string in front of the latest-version text;
                // if the version is null, nothing is shown.
                if (ls_bean.getVersion()!=null)
                    T.show(this, ls_bean.getVersion() + "已是最新版本！");
            }
        }


    }
    private String mobile;
    @Override
    public void getGetVersion_fail(int errorcode, String message) {
        dismissProgressDialog();
    }

    @Override
    public void getGetCompany_success(String ls_bean) {
        // A null reply leaves company unchanged, so a later intro tap may still pass null.
        if (ls_bean!=null)
        this.company=ls_bean;

    }

    @Override
    public void getGetCompany_fail(int errorcode, String message) {
        // Failure only shows the message; company keeps whatever value it had before.
        T.show(this, message);
    }
}
