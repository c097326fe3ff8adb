/*
 * Home screen with a four-tab bottom bar. initViews binds the tab buttons and their icons, then
 * loadFragments looks up four fragments that the layout already declares and shows only the first.
 * Each tab click hides all four fragments and resets every icon to its unselected image. It then
 * shows the clicked tab's fragment and selected icon, all in one transaction. onClick depends on
 * the fragment array and manager that loadFragments fills, and the back key goes through a
 * three-second double-press check before exit is called.
 */
package cn.mitanor.merchantJS.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.result.MyView;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Because this field is public and static, other classes can reach the bottom bar; it holds
     * the view from whichever instance last ran initViews.
     */
    public static LinearLayout menu_bottom_ll;
    public RelativeLayout main_pager_btn;
    private RelativeLayout find_btn;
    private RelativeLayout order_btn;
    private RelativeLayout more_btn;
    private ImageView mIV_Main, mIV_Account, mIV_Setting, mIV_More;
    /**
     * Slots 0 to 3 hold main_fragment, find_fragment, order_fragment and my_fragment, in the same
     * order as the four tab buttons handled in onClick.
     */
    private Fragment[] mFragments = new Fragment[4];
    FragmentManager mFragmentManger;
    /**
     * A new transaction is begun for every switch, because a committed transaction is not reused.
     */
    private FragmentTransaction mFragmentTransaction;

    /**
     * Starts this activity from any Context, without extras.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context,
                MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initViews() {
        menu_bottom_ll = (LinearLayout) findViewById(R.id.menu_bottom_ll);
        main_pager_btn = (RelativeLayout) findViewById(R.id.main_pager_btn);
        find_btn = (RelativeLayout) findViewById(R.id.find_btn);
        order_btn = (RelativeLayout) findViewById(R.id.order_btn);
        more_btn = (RelativeLayout) findViewById(R.id.more_btn);

        mIV_Main = (ImageView) findViewById(R.id.receivables_image);
        mIV_Account = (ImageView) findViewById(R.id.bill_image);
        mIV_Setting = (ImageView) findViewById(R.id.service_image);
        mIV_More = (ImageView) findViewById(R.id.my_image);

        main_pager_btn.setOnClickListener(this);
        find_btn.setOnClickListener(this);
        order_btn.setOnClickListener(this);
        more_btn.setOnClickListener(this);

        new MyView(this);
        loadFragments();
    }
    private void loadFragments() {
        mFragmentManger = this.getSupportFragmentManager();
        // The fragments are looked up, not created, so the layout must declare all four ids.
        mFragments[0] = mFragmentManger.findFragmentById(R.id.main_fragment);
        mFragments[1] = mFragmentManger.findFragmentById(R.id.find_fragment);
        mFragments[2] = mFragmentManger.findFragmentById(R.id.order_fragment);
        mFragments[3] = mFragmentManger.findFragmentById(R.id.my_fragment);

        // A single transaction sets the starting state: tab 0 is visible and the other three are
        // hidden.
        mFragmentTransaction = mFragmentManger.beginTransaction();

        mFragmentTransaction.show(mFragments[0]);

        mFragmentTransaction.hide(mFragments[1]);
        mFragmentTransaction.hide(mFragments[2]);
        mFragmentTransaction.hide(mFragments[3]);
        // commit schedules the change on the main thread; it is not applied immediately.
        mFragmentTransaction.commit();

    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Only slot 0 is checked, so a click before loadFragments has found the first fragment
        // does nothing.
        if(mFragments[0] != null) {
            mFragmentTransaction = mFragmentManger.beginTransaction();
            mFragmentTransaction.hide(mFragments[0]);
            mFragmentTransaction.hide(mFragments[1]);
            mFragmentTransaction.hide(mFragments[2]);
            mFragmentTransaction.hide(mFragments[3]);
            // All icons are reset first, so after the switch only the clicked tab shows its
            // selected image.
            mIV_Main.setImageResource(R.mipmap.shouye_weixuanzhong);
            mIV_Account.setImageResource(R.mipmap.jingying_weixuanzhong);
            mIV_Setting.setImageResource(R.mipmap.xiaoxi__weixuanzhong);
            mIV_More.setImageResource(R.mipmap.wode__weixuanzhong);

            // The hides queued above commit together with the one show. For example, clicking
            // order_btn hides slots 0 to 3 and shows slot 2.
            switch (v.getId()) {
                case R.id.main_pager_btn:
                    mIV_Main.setImageResource(R.mipmap.shouye_xuanzhong);
                    mFragmentTransaction.show(mFragments[0]).commit();
                    break;
                case R.id.find_btn:
                    mIV_Account.setImageResource(R.mipmap.jingying_xuanzhong);
                    mFragmentTransaction.show(mFragments[1]).commit();
                    break;

                case R.id.order_btn:
                    mIV_Setting.setImageResource(R.mipmap.xiaoxi__xuanzhong);
                    mFragmentTransaction.show(mFragments[2]).commit();
                    break;
                case R.id.more_btn:
                    mIV_More.setImageResource(R.mipmap.wode__xuanzhong);
                    mFragmentTransaction.show(mFragments[3]).commit();
                    break;

                // An id not listed here commits nothing, so the queued hides are never applied.
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This method returns false for every key and does not call super, so the key is reported
        // as not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDoubleClick();
        }
        return false;
    }

    /**
     * Stays true for three seconds after the first back press, until the timer thread clears it.
     */
    private boolean isExit = false;
    // A second back press within three seconds exits the app
    private void exitDoubleClick() {
        if (!isExit) {
            isExit = true;
            T.show(this, "再按一次退出示例商家端");
            // A new Timer is made on each first press. For example, presses at 0 s and 2 s exit,
            // but a press at 4 s shows the message again.
            Timer exitTime = new Timer();
            exitTime.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 3000);
        } else {
            // exit() is not declared in this class, so it is inherited.
            exit();
        }
    }


}
