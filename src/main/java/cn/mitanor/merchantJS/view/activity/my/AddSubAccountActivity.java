/*
 * Collects a sub-account's phone number, name and payment password and submits them through
 * EmployeesAddPresenter, which initData creates. Save checks the fields in order and stops with a
 * toast at the first empty one. The presenter answers through getEmployeesAdd_success,
 * getEmployeesAdd_fail or user_token, and each of them dismisses the progress dialog.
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
import cn.mitanor.merchantJS.presenter.sign.EmployeesAddPresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_EmployeesAdd;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;
import com.my.fakerti.util.ToastUtility;

/*添加子账号*/
public class AddSubAccountActivity extends BaseActivity implements View.OnClickListener, V_EmployeesAdd {
    private EditText addSubPhoneedit, addSubNameedit, addPasswrod;
    private TextView addSubPhone, addSubName;
    private Button add_sub_btn;
    private ImageView returns;
    private String name, phone, passwrod;
    EmployeesAddPresenter employeesAddPresenter;
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, AddSubAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_sub);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        addSubPhone = (TextView) findViewById(R.id.addSubPhone);
        addSubName = (TextView) findViewById(R.id.addSubName);
        addSubPhoneedit = (EditText) findViewById(R.id.addSubPhoneedit);
        addSubNameedit = (EditText) findViewById(R.id.addSubNameedit);
        addPasswrod = (EditText) findViewById(R.id.addPasswrod);
        /*保存*/
        add_sub_btn = (Button) findViewById(R.id.add_sub_btn);
        add_sub_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
       /*添加账号*/
        employeesAddPresenter = new EmployeesAddPresenter(AddSubAccountActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns://返回
                finish();
                break;
            case R.id.add_sub_btn://保存
                // Each value is trimmed and has every space and hyphen removed, and the stripped
                // value is what is sent, so 12-34 56 becomes 123456. The same applies to the name
                // and the password.
                phone =addSubPhoneedit.getText().toString().trim().replace(" ","").replace("-","");
                if (TextUtils.isEmpty(phone)){
                    T.show(this,"子账号手机号不可为空");return;
                }
                name =addSubNameedit.getText().toString().trim().replace(" ","").replace("-","");
                if (TextUtils.isEmpty(name)){
                    T.show(this,"子账号姓名不可为空");return;
                }
                passwrod =addPasswrod.getText().toString().trim().replace(" ","").replace("-","");
                if (TextUtils.isEmpty(passwrod)){
                    T.show(this,"支付密码不可为空");return;
                }
               /*添加子账号*/
                employeesAddPresenter.getEmployeesAdd(MerchantId.merchantIdBing,phone,name,passwrod);
                break;
        }

    }

    /**
     * 添加子账号
     * @param ls_bean
     */
    @Override
    public void getEmployeesAdd_success(String ls_bean) {
        // Success toasts the returned text and closes the screen. Failure only toasts, leaving the
        // fields filled for another try.
        dismissProgressDialog();
        ToastUtility.showToast( ls_bean);
        finish();
    }

    @Override
    public void getEmployeesAdd_fail(int errorCode, String errorMsg) {
        dismissProgressDialog();
        ToastUtility.showToast( errorMsg);
    }

    @Override
    public void user_token(int code, String message) {

        // Token problems are passed to UserToken.getUserToken together with this activity, the
        // code and the message.
        dismissProgressDialog();
        UserToken.getUserToken(AddSubAccountActivity.this,code,message);
    }
}
