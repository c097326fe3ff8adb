/*
 * Screen for setting a payment password, with a password box, a verification-code box, a phone
 * display, a get-code control and a confirm button. Only the back arrow gets a click listener, so
 * onClick only closes the screen, and initData does nothing.
 */
package cn.mitanor.merchantJS.view.activity.main.JK;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;

import com.my.fakerti.base.activity.BaseActivity;

public class AddPayPasswordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView returns;
    private EditText add_pay_edit;  //密码
    private EditText add_code_edit; //验证码
    private TextView add_phone; //电话
    private TextView get_code_btu; //获取验证码
    private Button password_btn;   //确定

    /**
     * Launches with no extras, and nothing in this class sets add_phone's text, so it shows only
     * what the layout supplies.
     */
    public static void newIntent (Context context){
        Intent intent = new Intent(context,AddPayPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pay_password);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        add_pay_edit = (EditText) findViewById(R.id.add_pay_edit);
        add_code_edit = (EditText) findViewById(R.id.add_code_edit);
        add_phone = (TextView) findViewById(R.id.add_phone);
        get_code_btu = (TextView) findViewById(R.id.get_code_btu);
        password_btn = (Button) findViewById(R.id.password_btn);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Any id other than returns falls through the switch with no effect.
        switch (v.getId()){
            case R.id.returns:
                finish();
                break;

        }
    }
}
