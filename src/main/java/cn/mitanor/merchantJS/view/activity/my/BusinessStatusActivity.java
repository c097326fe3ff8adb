/*
 * Lets the merchant pick one of four business states with check boxes that act as a single-choice
 * group, sending each choice to the server at once. The intent's type extra, a code from "1" to
 * "4", ticks the box for the current state when the views are built. Each tick sends the merchant
 * id and that box's code through the presenter created in initData. On success the server message
 * is shown and the screen closes. On failure the message is shown, except for one message that is
 * handled by unticking a box.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.configure.UserToken;
import cn.mitanor.merchantJS.presenter.sign.MerchantBusinssStatePresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantBusinessState;
import cn.mitanor.merchantJS.view.dialog.CloseReasonDialog;
import cn.mitanor.merchantJS.view.dialog.StopReasonDialog;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;

/**
 * 营业状态
 */
public class BusinessStatusActivity extends BaseActivity implements View.OnClickListener,V_MerchantBusinessState {

    /**
     * Intent key for the current state code that initViews reads to pre-tick a box.
     */
    private static final String STORETYPE = "type";
    private ImageView returns;

    /**
     * State codes sent and read: inBusinessCheck 1, stopBusinessCheck 2, leadCheck 3, closeCheck
     * 4.
     */
    private CheckBox inBusinessCheck;
    private CheckBox stopBusinessCheck;
    private CheckBox leadCheck;
    private CheckBox closeCheck;

    //关闭、暂停原因弹窗
    CloseReasonDialog closeReasonDialog;
    StopReasonDialog stopReasonDialog;

    private Context context;
    MerchantBusinssStatePresenter statePresenter;

    public static void newIntent(Context context, String type) {
        Intent intent = new Intent(context, BusinessStatusActivity.class);
        intent.putExtra(STORETYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_status);
        context = this;
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        inBusinessCheck = (CheckBox) findViewById(R.id.inBusinessCheck);
        inBusinessCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles itself before its click listener runs, so isChecked is
                // already the new state. Ticking clears the other three boxes and sends code 1.
                // Unticking sends nothing and leaves no box ticked.
                if (inBusinessCheck.isChecked()){
                    inBusinessCheck.setChecked(true);
                    stopBusinessCheck.setChecked(false);
                    leadCheck.setChecked(false);
                    closeCheck.setChecked(false);

                    //点击营业接口
                    statePresenter.getMerchantBusinessState(MerchantId.merchantIdBing,"1");
                }else {
                    inBusinessCheck.setChecked(false);
                }
            }
        });

        stopBusinessCheck = (CheckBox) findViewById(R.id.stopBusinessCheck);
        stopBusinessCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as inBusinessCheck, with code 2.
                if (stopBusinessCheck.isChecked()){
                    inBusinessCheck.setChecked(false);
                    stopBusinessCheck.setChecked(true);
                    leadCheck.setChecked(false);
                    closeCheck.setChecked(false);

                    //    点击暂停结果
                    statePresenter.getMerchantBusinessState(MerchantId.merchantIdBing,"2");
                }else {
                    stopBusinessCheck.setChecked(false);
                }

            }
        });
        leadCheck = (CheckBox) findViewById(R.id.leadCheck);
        leadCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern, with code 3.
                if (leadCheck.isChecked()){
                    inBusinessCheck.setChecked(false);
                    stopBusinessCheck.setChecked(false);
                    leadCheck.setChecked(true);
                    closeCheck.setChecked(false);

                    //     点击领导结果
                    statePresenter.getMerchantBusinessState(MerchantId.merchantIdBing,"3");
                }else {
                    leadCheck.setChecked(false);
                }

            }
        });

        closeCheck = (CheckBox) findViewById(R.id.closeCheck);
        closeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Same pattern, with code 4.
              if (closeCheck.isChecked()){
                  inBusinessCheck.setChecked(false);
                  stopBusinessCheck.setChecked(false);
                  leadCheck.setChecked(false);
                  closeCheck.setChecked(true);

                  //     点击关闭结果
                  statePresenter.getMerchantBusinessState(MerchantId.merchantIdBing,"4");

              }else {
                  closeCheck.setChecked(false);
              }

            }
        });

        // Example: newIntent(ctx, "3") ticks only leadCheck. setChecked does not fire the click
        // listeners, so no request is sent here. A code outside 1 to 4 ticks nothing.
        if (getIntent().getStringExtra(STORETYPE).equals("1")) {
            inBusinessCheck.setChecked(true);
        } else if (getIntent().getStringExtra(STORETYPE).equals("2")) {
            stopBusinessCheck.setChecked(true);
        } else if (getIntent().getStringExtra(STORETYPE).equals("3")) {
            leadCheck.setChecked(true);
        } else if (getIntent().getStringExtra(STORETYPE).equals("4")) {
            closeCheck.setChecked(true);
        }
    }

    @Override
    public void initData() {
        // The click listeners call statePresenter, so it has to exist before the user taps a box.
        statePresenter = new MerchantBusinssStatePresenter(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getMerchantBusinessState_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        // The screen closes after the server's reply is shown.
        finish();
    }

    @Override
    public void getMerchantBusinessState_fail(int errorcode, String message) {
        dismissProgressDialog();
        // This exact server message says the in-business state is refused because no merchant name
        // is set. The box is unticked silently instead of showing a toast.
        if (message.equals("商家名称未设置,禁止设置营业中")){
            inBusinessCheck.setChecked(false);
        }else {
            T.show(this, message);
        }

    }

    @Override
    public void user_token(int errorcode, String message) {
        dismissProgressDialog();
        // Token errors are handed to UserToken with this activity as context.
        UserToken.getUserToken(this, errorcode, message);
    }
}
