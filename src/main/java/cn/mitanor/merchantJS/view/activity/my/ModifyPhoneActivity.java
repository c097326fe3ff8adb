/*
 * Lets the merchant enter a contact number and submit it. The type extra from newIntent picks the
 * title, and onClick strips and checks the input before passing it, with
 * MerchantId.merchantIdBing, to MerchantPhonePresenter. Results come back through the
 * V_MerchantPhone callbacks, each of which first dismisses the progress dialog shown on save.
 * Success ends the screen, while failure leaves it open for a retry.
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
import cn.mitanor.merchantJS.presenter.sign.MerchantPhonePresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantPhone;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;

/*
 * Describe:  ---商户联系方式
 */

public class ModifyPhoneActivity extends BaseActivity implements View.OnClickListener, V_MerchantPhone {
    private TextView title;
    private ImageView returns;
    /**
     * Extra key written in newIntent and read back in initViews to choose the title.
     */
    private static final String STORETYPE = "type";
    private EditText edit_m_phone;
    private Button phone_btn;
    private String phoneName;
    MerchantPhonePresenter phonePresenter;

    public static void newIntent(Context mContext, String type) {
        Intent intent = new Intent(mContext, ModifyPhoneActivity.class);
        intent.putExtra(STORETYPE, type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        // The title compares the extra against "1" exactly; "1" selects the first text and every
        // other value selects the second.
        if (getIntent().getStringExtra(STORETYPE).equals("1")) {
            title.setText("添加联系方式");
        } else {
            title.setText("修改联系方式");
        }
        edit_m_phone = (EditText) findViewById(R.id.edit_m_phone);
        phone_btn = (Button) findViewById(R.id.phone_btn);
        phone_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The save branch of onClick calls this presenter, so it must be built before the save
        // button is used.
        phonePresenter = new MerchantPhonePresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.phone_btn://保存按钮
                // Spaces and hyphens are dropped everywhere, not just at the ends, so "138-0000
                // 1111" is sent as "13800001111". Input made only of such characters becomes empty
                // and triggers the prompt below.
                phoneName = edit_m_phone.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(phoneName)) {
                    T.show(this, "请输入联系方式");
                    return;
                }
                // Remains visible until the success, failure or token callback dismisses it.
                showProgressDialog(getString(R.string.progress), false);
                phonePresenter.getMerchantPhone(MerchantId.merchantIdBing, phoneName);
                break;
        }
    }

    @Override
    public void getMerchantPhone_success(String ls_bean) {
        dismissProgressDialog();
        // Shows the text returned on success before finishing.
        T.show(this, ls_bean);
        finish();
    }

    @Override
    public void getMerchantPhone_fail(int errorcode, String message) {
        dismissProgressDialog();
        // Unlike success, failure keeps the screen so the number can be corrected.
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {
        dismissProgressDialog();
        // Token problems go to UserToken.getUserToken with the server's code and message.
        UserToken.getUserToken(this, errorcode, message);
    }
}
