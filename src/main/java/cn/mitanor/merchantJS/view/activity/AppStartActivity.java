/*
 * Runs the launch screen. Until the privacy dialog has been accepted, onCreate shows
 * PrivacyDialog. Accepting saves "1" under checkType and goes on in inifView; declining calls
 * System.exit. inifView loads the saved userId and merchantId, fades in the layout, and asks for
 * fine location when the fade ends. Whatever the answer, requestInitData opens CodeLogonActivity
 * or MainActivity depending on userId and closes this screen. The public static userId, merchantId
 * and token fields are shared with other screens.
 */
package cn.mitanor.merchantJS.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.view.MainActivity;
import cn.mitanor.merchantJS.view.dialog.PrivacyDialog;

import com.my.fakerti.util.PreferencesUtility;

import java.util.Set;

public class AppStartActivity extends AppCompatActivity {

    private ImageView ivStarterPage;  //APP启动页
    private static final int REQUEST_RUNTIME_PERMISSION = 123;
    private SharedPreferences sharedPreferences;
    /**
     * Public statics read by other screens. userId is filled from the merchant_Id preferences in
     * inifView and is also assigned by CodeLogonActivity after a login. requestInitData calls
     * userId.equals, so inifView must run first; both paths into requestInitData are set up inside
     * inifView.
     */
    public static  String userId;
    public static String merchantId;
    public static  String  token;
    private View view;
    private PrivacyDialog privacyDialog;
    private String check;
    private Context mContext;
    private String checkType = "0";
    private static final String DATA_PATH = Environment.getExternalStorageDirectory().toString() + "/Test/";

    private static final String TESTDATA = "testdata";

    public static void newIntent(Context mContext) {
        Intent intent = new Intent(mContext, AppStartActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(this, R.layout.activity_app_start, null);
        setContentView(view);
        mContext = this;
        sharedPreferences = getSharedPreferences("checkBox", MODE_PRIVATE);
        check = sharedPreferences.getString("checkType", "");
        // On a first launch the key is absent and reads as the default empty string, so the dialog
        // shows. Any stored value other than "0" or "" skips straight to inifView.
        if (check.equals("0") || check.equals("")) {
            privacyDialog = new PrivacyDialog(this, new PrivacyDialog.MyListener() {
                @Override
                public void onClicktuochu(View v, String tag) {
                    System.exit(0);
                    checkType = "0";
                    SharedPreferences userInfo = getSharedPreferences("checkBox", MODE_PRIVATE);
                    SharedPreferences.Editor editor = userInfo.edit();
                    editor.putString("checkType", checkType);
                    editor.commit();
                }

                @Override
                public void onClicktongyi(View v, String tag) {
                    // Saving "1" means later launches skip the dialog. Accepting closes it and
                    // goes on through inifView, as a later launch does.
                    checkType = "1";
                    SharedPreferences userInfo = getSharedPreferences("checkBox", MODE_PRIVATE);
                    SharedPreferences.Editor editor = userInfo.edit();
                    editor.putString("checkType", checkType);
                    editor.commit();
                    privacyDialog.dismiss();
                    inifView();
                }
            });
            privacyDialog.show();
        } else {
            inifView();
        }



    }
    public void permissions() {
        // Request code 200 here must match the case handled in onRequestPermissionsResult. When
        // the permission is already held, the app goes straight on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            //若应用不具有定位权限，则向用户申请定位权限。
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    200);
        } else {
            requestInitData();
        }
    }
    /**
     * 响应授权
     * 这里不管用户是否拒绝，都进入首页，不再重复申请权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request gives an empty grantResults, and that case also proceeds. Only code
        // 200 is handled; any other request code leaves the user on this screen.
        switch (requestCode) {
            //如果请求被取消，则result_array为空
            case 200:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        //已经获得授权
                        requestInitData();
                    } else {
                        //未授权
                        Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
                        requestInitData();
                    }
                } else {
                    requestInitData();
                }
                break;
        }
    }
    private void inifView() {

        // An empty userId, whether never saved or cleared by CodeLogonActivity's initViews, later
        // sends the user to the code login screen.
        sharedPreferences =getSharedPreferences("merchant_Id", MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        merchantId=sharedPreferences.getString("merchantId", "");
        ivStarterPage = (ImageView )this.findViewById(R.id.StarterPage);
        // Tapping the splash image goes on at once, without waiting for the fade and the
        // permission request.
        ivStarterPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestInitData();
            }
        });
        // Fades the whole root view from 60% to full opacity over 1000 ms. permissions() runs only
        // when the fade ends, so the location prompt appears after it.
        AlphaAnimation anim = new AlphaAnimation(0.6f, 1.0f);
        anim.setDuration(1000);
        view.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                permissions();

            }
        });





    }



    /**
     * 进首页
     */
    public void requestInitData() {
        // The "times" counter is raised and saved only on a launch that reads 0 (for example, 0
        // becomes 1), so every later launch takes the else branch. Both branches pick the same
        // screen: CodeLogonActivity when userId is empty, MainActivity otherwise.
        int time = PreferencesUtility.getPreferencesAsInt("times");
        if (time == 0) {
            if (userId.equals("")){
                CodeLogonActivity.newIntent(this);
            }else {
                MainActivity.newIntent(this);
            }

            time += 1;
            PreferencesUtility.setPreferencesField("times", time);
        } else {
            if (userId.equals("")){
                CodeLogonActivity.newIntent(this);
            }else {
                MainActivity.newIntent(this);
            }
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    private void setAlias(String alias){
        JPushInterface.setAlias(this,alias,new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
    }


}
