/*
 * Coupon redemption screen with an on-screen numeric keypad. The digit and delete keys edit
 * stringBuilder, which is mirrored into the code field while the system keyboard is kept hidden.
 * Confirm looks the code up with couponPersenter under MerchantId.merchantIdBing. A found coupon
 * opens ZxingConsumerDialog, whose amount entry calls checkCouponPersenter with the stored
 * orderId, and that result shows a success or error dialog. A code passed as the "couponCode"
 * extra is typed in and confirmed at startup, and several dialog buttons finish the screen.
 */
package cn.mitanor.merchantJS.view.activity.main;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.GetCouponBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.CheckCouponPersenter;
import cn.mitanor.merchantJS.presenter.sign.GetCouponPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_CheckCoupon;
import cn.mitanor.merchantJS.presenter.sign.V.V_GetCoupon;
import cn.mitanor.merchantJS.view.dialog.ZxingConsumerDialog;
import cn.mitanor.merchantJS.view.dialog.ZxingErrorDialog;
import cn.mitanor.merchantJS.view.dialog.ZxingExpireDialog;
import cn.mitanor.merchantJS.view.dialog.ZxingSuccessDialog;

import com.my.fakerti.base.activity.BaseActivity;
import com.my.fakerti.util.ToastUtility;

import java.lang.reflect.Method;

public class CodeValidationActivity extends BaseActivity implements View.OnClickListener ,V_CheckCoupon,V_GetCoupon {

  private ImageView returns;
  /**
   * sp plays the key-press sound (music) and sp1 the redemption success sound (music1); both pools
   * are made in initViews.
   */
  private SoundPool sp, sp1;//声明一个SoundPool
  private int music,music1;//定义一个整型用load（）；来设置suondID

  /**
   * Holds the screen width at first, then the measured width of button 1 once it is laid out.
   */
  private int width;
  /**
   * Makes the pre-draw listener measure only once.
   */
  private boolean hasMeasured;
  /**
   * A fifth of the screen width, e.g. a 1080 px wide display gives 216.
   */
  private int height;
  private Button mBtn_0, mBtn_1, mBtn_2, mBtn_3, mBtn_4, mBtn_5, mBtn_6, mBtn_7, mBtn_8,
      mBtn_9, mBtn_determine;
  private ImageButton mBtn_Back;
  private EditText mSetCoilingCode;
  GetCouponPersenter couponPersenter;
  CheckCouponPersenter checkCouponPersenter;
  /**
   * Filled by getGetCoupon_success; orderId is read again when the amount is submitted.
   */
  String orderId,description,couponName,couponNumber;
  /**
   * typedCode holds the buffer as it was before the current click changed it.
   */
  private String amountString,typedCode;
  private MediaPlayer mMediaPlayer;

  private ZxingConsumerDialog zxingConsumerDialog;
  private ZxingErrorDialog errorDialog;
  private ZxingExpireDialog expireDialog;//券码已使用
  private ZxingSuccessDialog zxingSuccessDialog;

  public static void newIntent(Context context) {
    Intent intent = new Intent(context, CodeValidationActivity.class);
    context.startActivity(intent);
  }

  /**
   * Opens the screen on a scanned code, which is then looked up as a typed one.
   */
  public static void newIntent(Context context, String couponCode) {
    // The extra key matches the one initData reads to prefill and auto-confirm.
    context.startActivity(new Intent(context, CodeValidationActivity.class).putExtra("couponCode", couponCode));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_code_validation);
  }

  @Override
  public void initViews() {


    returns = (ImageView) findViewById(R.id.returns);
    returns.setOnClickListener(this);

    mBtn_0 = (Button) findViewById(R.id.btn_0);
    mBtn_1 = (Button) findViewById(R.id.btn_1);
    mBtn_2 = (Button) findViewById(R.id.btn_2);
    mBtn_3 = (Button) findViewById(R.id.btn_3);
    mBtn_4 = (Button) findViewById(R.id.btn_4);
    mBtn_5 = (Button) findViewById(R.id.btn_5);
    mBtn_6 = (Button) findViewById(R.id.btn_6);
    mBtn_7 = (Button) findViewById(R.id.btn_7);
    mBtn_8 = (Button) findViewById(R.id.btn_8);
    mBtn_9 = (Button) findViewById(R.id.btn_9);
    mBtn_Back = (ImageButton) findViewById(R.id.btn_1111);
    mBtn_determine = (Button) findViewById(R.id.btn_1122);
    mSetCoilingCode = (EditText) findViewById(R.id.setCoilingCode);

      // Run after the field is bound, so tapping it does not bring up the system keyboard and
      // digits come from the keypad buttons.
      disableShowInput();
    mSetCoilingCode.addTextChangedListener(watcher);
    mBtn_0.setOnClickListener(this);
    mBtn_1.setOnClickListener(this);
    mBtn_2.setOnClickListener(this);
    mBtn_3.setOnClickListener(this);
    mBtn_4.setOnClickListener(this);
    mBtn_5.setOnClickListener(this);
    mBtn_6.setOnClickListener(this);
    mBtn_7.setOnClickListener(this);
    mBtn_8.setOnClickListener(this);
    mBtn_9.setOnClickListener(this);
    mBtn_Back.setOnClickListener(this);
    mBtn_determine.setOnClickListener(this);

    WindowManager wm = this.getWindowManager();
    width = wm.getDefaultDisplay().getWidth();
    height = width / 5;

    // On the first pre-draw, width becomes button 1's measured width and message 1 is posted;
    // returning true lets the frame draw.
    mBtn_1.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

      @Override
      public boolean onPreDraw() {
        if (!hasMeasured) {
          width = mBtn_1.getMeasuredWidth();
          hasMeasured = true;
          handler.sendEmptyMessage(1);
        }
        return true;
      }
    });

    // Up to 10 streams on the system audio stream. load returns the sound ID that play needs, and
    // loading is asynchronous, so a play before it ends may be silent.
    sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);
    music = sp.load(this, R.raw.hh, 1); // 把你的声音素材放到res/raw里，第2个参数即为资源文件，第3个为音乐的优先级
    sp1 = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);
    music1 = sp1.load(this, R.raw.rar, 1);
  }

  // 禁止输入框弹出系统软键盘
  public void disableShowInput() {
    // On API level 10 and below, TYPE_NULL removes keyboard input. On later levels two method
    // names are tried by reflection, each in its own try, so a missing method is skipped without
    // stopping the other attempt.
    if (android.os.Build.VERSION.SDK_INT <= 10) {
      mSetCoilingCode.setInputType(InputType.TYPE_NULL);
    } else {
      Class<EditText> cls = EditText.class;
      Method method;
      try {
        method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
        method.setAccessible(true);
        method.invoke(mSetCoilingCode, false);
      } catch (Exception e) {
      }

      try {
        method = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
        method.setAccessible(true);
        method.invoke(mSetCoilingCode, false);
      } catch (Exception e) {
      }
    }
  }

  @Override
  public void initData() {

    couponPersenter=new GetCouponPersenter(this);
    checkCouponPersenter=new CheckCouponPersenter(this);
    // The presenters are created first because the click below uses couponPersenter. A scanned
    // code is appended to the empty buffer and shown, then confirm is clicked in code so the
    // lookup runs like a typed one.
    if (getIntent().getStringExtra("couponCode") != null) {
      mSetCoilingCode.setText(stringBuilder.append(getIntent().getStringExtra("couponCode")));
      mBtn_determine.performClick();
    }
  }

  @Override
  public void onClick(View v) {
    // Taken before the switch, so it is the code before this key's change.
    typedCode = stringBuilder.toString();
    switch (v.getId()) {
      case R.id.returns:
        finish();
        break;
      case R.id.btn_1:
        sp.play(music, 1, // 左声道音量
            1, // 右声道音量
            0, // 优先级
            0, // 循环次数，0无不循环
            1// 回放速度，该值在0.5-2.0之间，1为原速度
        );
        // The buffer holds the code; setText copies it into the field on each key, and the watcher
        // then moves the cursor to the end.
        stringBuilder.append("1");
        mSetCoilingCode.setText(stringBuilder);
        break;
      case R.id.btn_2:
        sp.play(music, 1, // 左声道音量
            1, // 右声道音量
            0, // 优先级
            0, // 循环次数，0无不循环
            1// 回放速度，该值在0.5-2.0之间，1为原速度
        );
        stringBuilder.append("2");
        mSetCoilingCode.setText(stringBuilder);
        break;
      case R.id.btn_3:
        sp.play(music, 1, // 左声道音量
            1, // 右声道音量
            0, // 优先级
            0, // 循环次数，0无不循环
            1// 回放速度，该值在0.5-2.0之间，1为原速度
        );
        stringBuilder.append("3");
        mSetCoilingCode.setText(stringBuilder);
        break;
      case R.id.btn_4:
        sp.play(music, 1, // 左声道音量
            1, // 右声道音量
            0, // 优先级
            0, // 循环次数，0无不循环
            1// 回放速度，该值在0.5-2.0之间，1为原速度
        );
        stringBuilder.append("4");
        mSetCoilingCode.setText(stringBuilder);
        break;
      case R.id.btn_5:
        sp.play(music, 1, // 左声道音量
            1, // 右声道音量
            0, // 优先级
            0, // 循环次数，0无不循环
            1// 回放速度，该值在0.5-2.0之间，1为原速度
        );
        stringBuilder.append("5");
        mSetCoilingCode.setText(stringBuilder);
        break;
      case R.id.btn_6:
        sp.play(music, 1, // 左声道音量
            1, // 右声道音量
            0, // 优先级
            0, // 循环次数，0无不循环
            1// 回放速度，该值在0.5-2.0之间，1为原速度
        );
        stringBuilder.append("6");
        mSetCoilingCode.setText(stringBuilder);
        sp.play(music, 1, // 左声道音量
            1, // 右声道音量
            0, // 优先级
            0, // 循环次数，0无不循环
            1// 回放速度，该值在0.5-2.0之间，1为原速度
        );
        break;
      case R.id.btn_7:
        sp.play(music, 1, // 左声道音量
            1, // 右声道音量
            0, // 优先级
            0, // 循环次数，0无不循环
            1// 回放速度，该值在0.5-2.0之间，1为原速度
        );
        stringBuilder.append("7");
        mSetCoilingCode.setText(stringBuilder);
        break;
      case R.id.btn_8:
        sp.play(music, 1, // 左声道音量
            1, // 右声道音量
            0, // 优先级
            0, // 循环次数，0无不循环
            1// 回放速度，该值在0.5-2.0之间，1为原速度
        );
        stringBuilder.append("8");
        mSetCoilingCode.setText(stringBuilder);
        break;
      case R.id.btn_9:
        sp.play(music, 1, // 左声道音量
            1, // 右声道音量
            0, // 优先级
            0, // 循环次数，0无不循环
            1// 回放速度，该值在0.5-2.0之间，1为原速度
        );
        stringBuilder.append("9");
        mSetCoilingCode.setText(stringBuilder);
        break;
      case R.id.btn_0:
        sp.play(music, 1, // 左声道音量
            1, // 右声道音量
            0, // 优先级
            0, // 循环次数，0无不循环
            1// 回放速度，该值在0.5-2.0之间，1为原速度
        );
        stringBuilder.append("0");
        mSetCoilingCode.setText(stringBuilder);
        break;
      case R.id.btn_1111://删除
        sp.play(music, 1, // 左声道音量
            1, // 右声道音量
            0, // 优先级
            0, // 循环次数，0无不循环
            1// 回放速度，该值在0.5-2.0之间，1为原速度
        );
        // Deleting from an empty buffer does nothing, and the field is still refreshed.
        if (stringBuilder.length() > 0) {
          stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        mSetCoilingCode.setText(stringBuilder);
        break;
      case R.id.btn_1122://确定
        sp.play(music, 1, // 左声道音量
            1, // 右声道音量
            0, // 优先级
            0, // 循环次数，0无不循环
            1// 回放速度，该值在0.5-2.0之间，1为原速度
        );
        // Shown before validation; the empty-code path dismisses it again, and otherwise
        // getGetCoupon_success or getGetCoupon_fail closes it.
        showProgressDialog(getString(R.string.progress), true);
        // The lookup reads the field rather than the buffer, with spaces removed, under the
        // merchant id that LogonActivity's login stores statically.
        String couponCode = mSetCoilingCode.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(couponCode)) {
          dismissProgressDialog();
          ToastUtility.showToast("请输入优惠劵码！");
          return;
        }

        couponPersenter.getGetCoupon(MerchantId.merchantIdBing,couponCode);
        break;
    }
  }

  /**
   * A field initializer, so it runs at construction and the buffer exists before initViews,
   * initData or onClick use it.
   */
  private StringBuilder stringBuilder = new StringBuilder();

  private TextWatcher watcher = new TextWatcher() {//EditText实时监听

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

      // Keeps the cursor after the last character whenever the text changes, e.g. after each
      // keypad setText.
      mSetCoilingCode.setSelection(mSetCoilingCode.length(), mSetCoilingCode.length());
    }
  };

  /**
   * handleMessage only calls the default implementation, so message 1 from the pre-draw listener
   * has no further effect here.
   */
  private Handler handler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
    }
  };

  @Override
  public void getGetCoupon_success(GetCouponBean ls_bean) {
    dismissProgressDialog();
    // A null result only closes the progress dialog and shows nothing.
    if (ls_bean!=null){
      couponName=ls_bean.getCouponName();
      couponNumber=String.valueOf(ls_bean.getCouponNumber());
      description=ls_bean.getDescription();
      orderId=ls_bean.getOrderId();

      // The dialog is built once and reused on later lookups, with this lookup's coupon. The
      // listener reads the orderId field at click time, so it submits the most recent order.
      if (zxingConsumerDialog==null){
        zxingConsumerDialog = new ZxingConsumerDialog(this, new ZxingConsumerDialog.MyListener() {
          @Override
          public void onClick(View v, String amountString) {
            zxingConsumerDialog.dismiss();
            showProgressDialog(getString(R.string.progress), true);
            // Sends the amount typed in the dialog with the merchant id and the current orderId
            // field; getCheckCoupon_success or getCheckCoupon_fail closes the progress dialog.
            checkCouponPersenter.getCheckCoupon(MerchantId.merchantIdBing,orderId,amountString);

          }

          @Override
          public void onClickDismiss(View v) {
            zxingConsumerDialog.dismiss();
            finish();
          }
        });
        zxingConsumerDialog.setOnClickDialogQuxiao(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            zxingConsumerDialog.dismiss();
            finish();
          }
        });
      }
      // Fills the dialog with this lookup's name, count, description and order before showing it.
      zxingConsumerDialog.showPublicNoticeDialog(couponName,couponNumber,description,orderId);
      zxingConsumerDialog.show();
    }
  }

  @Override
  public void getGetCoupon_fail(int errorcode, String message) {
    dismissProgressDialog();

    // A failure message containing 已使用 shows the used-coupon dialog, which has no message text;
    // any other message is shown in the error dialog.
    if (message.contains("已使用")){
      if (expireDialog==null){
        expireDialog = new ZxingExpireDialog(this, new ZxingExpireDialog.MyListener() {
          @Override
          public void onClick(View v) {

            expireDialog.dismiss();
            finish();

          }
        });
      }
    expireDialog.show();
    }else{
      // errorDialog is shared with getCheckCoupon_fail, and whichever failure comes first creates
      // it; both creation paths give it a listener that dismisses it and finishes the screen.
      if (errorDialog==null){
        errorDialog = new ZxingErrorDialog(this, new ZxingErrorDialog.MyListener() {
          @Override
          public void onClick(View v) {
            errorDialog.dismiss();
            finish();
          }
        });
      }
      errorDialog.showPublicNoticeDialog(message);
      errorDialog.show();
    }

  }

  @Override
  public void getCheckCoupon_success(String ls_bean) {
    dismissProgressDialog();

    // The success sound comes from the second pool, separate from the key clicks.
    sp1.play(music1, 1, // 左声道音量
        1, // 右声道音量
        0, // 优先级
        0, // 循环次数，0无不循环
        1// 回放速度，该值在0.5-2.0之间，1为原速度
    );
    // Built once; repeated redemptions reuse the same dialog.
    if (zxingSuccessDialog==null){
      zxingSuccessDialog = new ZxingSuccessDialog(this);
    }
    // Listeners are reset on each success. "Continue" dismisses and clears the code, so the next
    // one is typed afresh; "home" closes the screen.
    zxingSuccessDialog.setOnClickDialogGoon(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        zxingSuccessDialog.dismiss();
        stringBuilder.setLength(0);
        mSetCoilingCode.setText(stringBuilder);
      }
    });
    zxingSuccessDialog.setOnClickDialogGoHome(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        zxingSuccessDialog.dismiss();
        finish();
      }
    });
    zxingSuccessDialog.show();
  }

  @Override
  public void getCheckCoupon_fail(int errorcode, String message) {
    dismissProgressDialog();

    // Built the same way as in getGetCoupon_fail, so the dialog behaves alike whichever path
    // created it.
    if (errorDialog==null){
      errorDialog = new ZxingErrorDialog(this, new ZxingErrorDialog.MyListener() {
        @Override
        public void onClick(View v) {
          errorDialog.dismiss();
          finish();
        }
      });
    }
    errorDialog.showPublicNoticeDialog(message);
    errorDialog.show();
  }

  @Override
  public void user_token(int errorcode, String message) {

  }
}
