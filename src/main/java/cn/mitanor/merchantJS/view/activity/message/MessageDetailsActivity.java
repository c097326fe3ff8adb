/*
 * Shows the text and creation time of one message. Callers open it through newIntent, which packs
 * the message data into intent extras. initData hands the ID extra to the presenter, and the
 * presenter answers through the V_MessageInfo callbacks: on success they fill the two text views,
 * and on failure they toast the error message. The success callback depends on initViews having
 * bound the text views first.
 */
package cn.mitanor.merchantJS.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.MessageInfoBean;
import cn.mitanor.merchantJS.presenter.sign.MessageInfoPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_MessageInfo;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;

/**
 * 消息详情
 */

public class MessageDetailsActivity extends BaseActivity implements View.OnClickListener,V_MessageInfo {
    private ImageView returns;//返回
    /**
     * Extra keys for newIntent; of the three, only ID is read back, in initData.
     */
    private static final String MESSAGE = "age";
    private static final String MESSAGETIEM = "tiem";
    private static final String ID = "id";
    private TextView message_context;
    private TextView message_tiem;
    MessageInfoPersenter infoPersenter;

    //  外部使用
    public static void newIntent(Context context, String message, String tiem,String id) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra(MESSAGE,message);
        intent.putExtra(MESSAGETIEM,tiem);
        intent.putExtra(ID,id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
    }

    @Override
    public void initViews() {
        returns =(ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        message_context =(TextView) findViewById(R.id.message_context);

        message_tiem =(TextView) findViewById(R.id.message_tiem);
    }

    @Override
    public void initData() {
        infoPersenter = new MessageInfoPersenter(this);
        // If the activity was started without the ID extra, getStringExtra gives null and that
        // null is passed on unchanged.
        infoPersenter.setMessage(getIntent().getStringExtra(ID));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.returns:
                finish();
                break;
        }
    }



    @Override
    public void getMessageInfo_success(MessageInfoBean ls_bean) {

        // Content and creation time are shown exactly as the bean returns them, with no
        // formatting.
        message_context.setText(ls_bean.getContent());
        message_tiem.setText(ls_bean.getCreateTime());
    }

    @Override
    public void getMessageInfo_fail(int errorcode, String message) {

        T.show(this,message);

    }

    /**
     * Token callback is left empty, so such errors show nothing on this screen.
     */
    @Override
    public void user_token(int errorcode, String message) {

    }
}
