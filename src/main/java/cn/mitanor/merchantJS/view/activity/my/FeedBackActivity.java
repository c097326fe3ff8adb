/*
 * Collects free-text feedback and submits it through FeedBackPersenter under
 * MerchantId.merchantIdBing, closing the screen once the presenter reports success. Tapping the
 * button validates the text, shows a progress dialog and hands off to the presenter;
 * getFeedBack_success or getFeedBack_fail then dismisses that dialog.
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

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.FeedBackPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_FeedBack;
import cn.mitanor.merchantJS.view.BaseActivity;
import cn.mitanor.utils.T;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener, V_FeedBack {
    private ImageView returns;
    private EditText feedContext;
    private Button feed_btn;
    private String mContext;
    FeedBackPersenter feedBackPersenter;


    public static void newIntent(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    public void initViews() {
        returns = findViewById(R.id.returns);
        returns.setOnClickListener(this);
        feedContext = findViewById(R.id.feedContext);
        feed_btn = findViewById(R.id.feed_btn);
        feed_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        feedBackPersenter = new FeedBackPersenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.feed_btn:
                // Spaces and hyphens are removed from the text that is sent, not only for the
                // check; for example, "a - b" is submitted as "ab".
                mContext = feedContext.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(mContext)) {
                    T.show(this, "反馈内容不可为空！");
                } else {
                    showProgressDialog(getString(R.string.progress), true);
                    // The merchant id comes from the value held in MerchantId rather than from an
                    // intent extra.
                    feedBackPersenter.getFeedBack(MerchantId.merchantIdBing, mContext);
                }
                break;
        }
    }

    @Override
    public void getFeedBack_success(String ls_bean) {
        // Shows the presenter's message and then closes; on failure the screen stays open with the
        // typed text kept.
        dismissProgressDialog();
        T.show(this, ls_bean);
        finish();
    }

    @Override
    public void getFeedBack_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
