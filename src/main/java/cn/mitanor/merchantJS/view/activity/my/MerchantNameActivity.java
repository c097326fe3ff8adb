/*
 * Lets the merchant type a store name and submit it. newIntent passes a type extra that picks the
 * screen title, and onClick cleans and checks the text before handing it, with
 * MerchantId.merchantIdBing, to BusinessStoreNamePresenter. The presenter answers through the
 * V_BusinessStoreName callbacks, and each of them closes the progress dialog opened on save.
 * Success closes the screen, while failure keeps it open with the typed name.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.configure.UserToken;
import cn.mitanor.merchantJS.presenter.sign.BusinessStoreNamePresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_BusinessStoreName;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;

/*
 * Describe:  ---商户名称
 */

public class MerchantNameActivity extends BaseActivity implements View.OnClickListener, V_BusinessStoreName {
    private TextView title;
    private ImageView returns;
    /**
     * Key shared by newIntent, which writes the type extra, and initViews, which reads it.
     */
    private static final String STORETYPE = "type";
    private EditText edit_m_name;
    private Button merchant_btn;
    private String merchantName;
    BusinessStoreNamePresenter storeNamePresenter;

    public static void newIntent(Context mContext, String type) {
        Intent intent = new Intent(mContext, MerchantNameActivity.class);
        intent.putExtra(STORETYPE, type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_name);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        // Only the exact string "1" picks the first title; any other value, such as "2", picks the
        // second.
        if (getIntent().getStringExtra(STORETYPE).equals("1")) {
            title.setText("添加门店名称");
        } else {
            title.setText("修改门店名称");
        }
        edit_m_name = (EditText) findViewById(R.id.edit_m_name);
        merchant_btn = (Button) findViewById(R.id.merchant_btn);
        merchant_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // onClick uses this presenter on every save, so it has to exist before the save button can
        // submit anything.
        storeNamePresenter = new BusinessStoreNamePresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.merchant_btn://保存按钮
                // Besides trimming, every space and hyphen anywhere in the text is removed, so "
                // Shop-A 1 " becomes "ShopA1". A name made only of those characters ends up empty
                // and is rejected just below.
                merchantName = edit_m_name.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(merchantName)) {
                    T.show(this, "请输入门店名称");
                    return;
                }
                // The dialog stays up until one of the three callbacks below dismisses it.
                showProgressDialog(getString(R.string.progress), false);
                storeNamePresenter.getBusinessStoreName(MerchantId.merchantIdBing, merchantName);
                break;
        }
    }

    @Override
    public void getBusinessStoreName_success(String ls_bean) {
        dismissProgressDialog();
        // Shows the string the presenter delivers on success, then closes the screen.
        T.show(this, ls_bean);
        finish();
    }

    @Override
    public void getBusinessStoreName_fail(int errorcode, String message) {
        dismissProgressDialog();
        // The screen stays open with the typed text so the user can change it and save again.
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {
        dismissProgressDialog();
        // Token errors are passed on, with their code and message, to UserToken.getUserToken after
        // the dialog is closed.
        UserToken.getUserToken(this, errorcode, message);
    }
}
