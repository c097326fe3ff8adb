/*
 * Shows a full-screen ad with a skip countdown, then moves on to CodeLogonActivity. onCreate finds
 * the views and starts the shared countDownTimer. The login screen opens either when the timer
 * finishes or when the countdown text is tapped, and both paths finish this activity. Leaving the
 * screen in onPause also finishes it, and onDestroy cancels the timer so it cannot fire
 * afterwards.
 */
package cn.mitanor.merchantJS.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;

public class AdActivity  extends AppCompatActivity {

    private TextView madSecond;
    private ImageView madImage;
    /**
     * Held so the anonymous timer and click listener can build intents; inside them, this would be
     * the listener, not the activity.
     */
    private Context context = this;
    private LinearLayout skipColock;

    public static void newIntent(Context mContext) {
        Intent intent = new Intent(mContext, AdActivity.class);
        mContext.startActivity(intent);
    }
    /**
     * With 3200 ms in total and 1000 ms steps, integer division makes the label read 3200/1000 =
     * 3, then 2 and 1, before onFinish sets 0.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3200, 1000) {
        public void onTick(long millisUntilFinished) {
            //每1000毫秒调用一次
            madSecond.setText("跳过广告" + millisUntilFinished / 1000 + "s");
        }

        public void onFinish() {
            //倒计时结束
            madSecond.setText("跳过广告" + 0 + "s");
            Intent intent = new Intent(context, CodeLogonActivity.class);
            startActivity(intent);
            finish();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.activity_ad, null);
        setContentView(view);
        madSecond = (TextView) findViewById(R.id.adSecond);
        madImage = (ImageView)findViewById(R.id.ivStarterPage);
        // madSecond must be found before this call, since every tick writes into it.
        startClock();
        skipColock = (LinearLayout) findViewById(R.id.skipColock);
        madSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CodeLogonActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }




    /**
     * 倒计时开始
     */
    private void startClock(){
        madSecond.setVisibility(View.VISIBLE);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
