/*
 * Shows the merchant's account screen and lets the user change the avatar. Each onResume refetches
 * user info through MasterUserInfoPresenter, and the success callback fills the avatar, the
 * contact phone and a masked phone, and stores the account type in patterntype. That type gates
 * the avatar, password and change-phone rows: with 1 they act, otherwise an IsDialog appears. An
 * avatar change goes from the tv_camera or tv_album item in onDialogItemClick to a Matisse picker,
 * then through onActivityResult to Luban compression, a further JPEG re-encode and a multipart
 * upload whose success puts the new bitmap in the circle view.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.MasterUserInfoBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.presenter.sign.MasterUserInfoPresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_MasterUserInfo;
import cn.mitanor.merchantJS.view.activity.CodeLogonActivity;
import cn.mitanor.merchantJS.view.activity.my.listener.OnItemClickListener;
import cn.mitanor.merchantJS.view.dialog.IsDialog;
import cn.mitanor.merchantJS.view.dialog.PhotoPickDialog;
import cn.mitanor.utils.CircleImageView;
import cn.mitanor.utils.T;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.my.fakerti.base.activity.BaseActivity;
import com.my.fakerti.bean.BaseResultBean;
import com.my.fakerti.util.json.JsonUtility;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/*
 * Describe:---账户安全页面
 */

public class MyAccountActivity extends BaseActivity implements View.OnClickListener, V_MasterUserInfo, OnItemClickListener {
    private ImageView returns;
    /**
     * Extra keys written by newIntent.
     */
    private static final String ICON = "icon";
    private static final String PHONE = "phone";
    private static final String PATTERNTYPE = "patternType";
    private RelativeLayout account_image, account_password, change_phone, manager;
    private CircleImageView circleImageView;
    private TextView phone, account_phone, account_t1;
    private Button account_btn;
    /**
     * Full contact phone from the latest user-info answer, handed on to AccountPasswordActivity.
     */
    private String hone;//联系方式
    MasterUserInfoPresenter infoPresenter;
    IsDialog isDialog;
    private String settlePicture_back_Path;
    private Bitmap photo;
    private Uri imageUri;
    //指定第一次请求码(拍照)
    private static final int TAKE_PHOTO_REQUEST_ONE = 333;

    //指定第2次请求码(封面)
    private static final int TAKE_PHOTO_REQUEST_TWO = 444;
    private Uri photoUri = null;//拍照图片
    private Uri photoOutputUri = null;//封面图片
    private Uri photoOutputUriImage = null;//裁剪后封面图片
    //指定拍照返回码
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    private static final int CROP_PHOTO_REQUEST_CODE = 5;

    /**
     * Single request code shared by both Matisse pickers; onActivityResult handles only this one.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    /**
     * Stays 0 in this class, so maxSelectable(1 - num) lets each picker return exactly one item.
     */
    private int num = 0;
    /**
     * Holds the path of the compressed image to upload; it is cleared before each add, so it never
     * holds more than one path.
     */
    private List<String> imgList;
    /**
     * Set from each user-info answer. A value of 1 unlocks the gated rows, while 0, the default
     * before any answer, or any other value shows IsDialog instead.
     */
    public int patterntype;
    /**
     * Decoded and recompressed image, kept so upload can show it once the server accepts it.
     */
    static Bitmap bitmap;

    /**
     * account_phone shows the phone the user-info answer brings, masked; the PHONE extra is not
     * read for it.
     */
    public static void newIntent(Context mContext, String icon, String phone, int patternType) {
        Intent intent = new Intent(mContext, MyAccountActivity.class);
        intent.putExtra(ICON, icon);
        intent.putExtra(PHONE, phone);
        intent.putExtra(PATTERNTYPE, patternType);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
    }

    @Override
    public void initViews() {
        imgList = new ArrayList<>();
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        account_image = (RelativeLayout) findViewById(R.id.account_image);
        account_image.setOnClickListener(this);
        circleImageView = (CircleImageView) findViewById(R.id.circleImageView);
        circleImageView.setOnClickListener(this);
        phone = (TextView) findViewById(R.id.phone);//联系方式
        account_phone = (TextView) findViewById(R.id.account_phone);//手机号
        manager = (RelativeLayout) findViewById(R.id.manager);
        manager.setOnClickListener(this);
        account_password = (RelativeLayout) findViewById(R.id.account_password);
        account_password.setOnClickListener(this);
        account_t1 = (TextView) findViewById(R.id.account_t1);//账户流水密码
        change_phone = (RelativeLayout) findViewById(R.id.change_phone);
        change_phone.setOnClickListener(this);
        account_btn = (Button) findViewById(R.id.account_btn);
        account_btn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including a return from the password or phone screens, so the
        // rows refresh with any changes made there.
        showProgressDialog(getString(R.string.progress), false);
        infoPresenter = new MasterUserInfoPresenter(this);
        infoPresenter.getMasterUserInfo(MerchantId.userId);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.circleImageView://上传头像
                // Until the first answer arrives, patterntype is still 0, so taps on gated rows
                // show IsDialog instead of acting.
                if (patterntype == 1) {
                    showPhotoPickDialog();
                } else {
                    // One IsDialog is created lazily and reused by all three rows; each tap resets
                    // its button listener to just dismiss it.
                    if (isDialog == null) {
                        isDialog = new IsDialog(this);
                    }
                    isDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isDialog.dismiss();
                        }
                    });//点击事件
                    isDialog.show();
                }
                break;
            case R.id.account_password://账户密码
                if (patterntype == 1) {
                    // Reachable only after an answer set patterntype to 1, so hone then holds that
                    // answer's phone if the answer carried one.
                    AccountPasswordActivity.newIntent(this, hone);
                } else {
                    if (isDialog == null) {
                        isDialog = new IsDialog(this);
                    }
                    isDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isDialog.dismiss();
                        }
                    });//点击事件
                    isDialog.show();
                }
                break;
            case R.id.change_phone://更换手机号码
                if (patterntype == 1) {
                    // In this branch patterntype is 1, so the extra passed is always "1".
                    ChangePhoneActivity.newIntent(this, Integer.toString(patterntype));
                } else {
                    if (isDialog == null) {
                        isDialog = new IsDialog(this);
                    }
                    isDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isDialog.dismiss();
                        }
                    });//点击事件
                    isDialog.show();
                }
                break;
            case R.id.account_btn://退出账户
                // Opens the login screen and closes this one.
                CodeLogonActivity.newIntent(this);
                finish();
                break;
        }
    }

    private void showPhotoPickDialog() {
        PhotoPickDialog photoPickDialog = new PhotoPickDialog(this);
        photoPickDialog.show(getSupportFragmentManager(), "PhotoSelectedDialog");
    }

    @Override
    public void onItemClick(View itemView, int posiotion) {

    }

    @Override
    public void onDialogItemClick(View itemView) {
        switch (itemView.getId()) {
            // Camera entry: Matisse runs with capture on, so a photo can be taken inside the
            // picker and is saved through the FileProvider authority given in CaptureStrategy.
            case R.id.tv_camera:
                Matisse.from(this)
                        .choose(MimeType.ofAll(), false)
                        .countable(true)//显示选择的数
                        .capture(true)//照相
                        .captureStrategy(new CaptureStrategy(true, "cn.mitanor.merchantJS.fileProvider", "test"))
                        .maxSelectable(1 - num)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .autoHideToolbarOnSingleTap(true)
                        .forResult(REQUEST_CODE_CHOOSE);
                break;
            // Album entry: images only and no capture. Both entries return under
            // REQUEST_CODE_CHOOSE.
            case R.id.tv_album:
                Matisse.from(this)
                        .choose(MimeType.ofImage())  // 选择 mime 的类型
                        .theme(R.style.Matisse_Dracula)
                        .countable(false)
                        .maxSelectable(1 - num)
                        .imageEngine(new GlideEngine())  // 为了加载图片 使用Glide
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .forResult(REQUEST_CODE_CHOOSE); // 结果码 onActivityResult 的requestCode
                break;
        }
    }

    //个人资料
    @Override
    public void getMasterUserInfo_success(MasterUserInfoBean ls_bean) {
        dismissProgressDialog();
        // An answer that comes after the screen was destroyed (recreated, say) is let go: Glide
        // refuses to load into a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        // Each field is applied only when present, so a missing icon or phone leaves the view's
        // earlier content in place.
        if (ls_bean.getIcon() != null) {
            Glide.with(MyAccountActivity.this).load(ls_bean.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(circleImageView);
        }
        if (ls_bean.getPhone() != null) {
            hone = ls_bean.getPhone();
            phone.setText(hone);
        }
        // The type is stored even when other fields are missing, and it alone gates the three rows
        // in onClick.
        patterntype = ls_bean.getType();
        if (!TextUtils.isEmpty(ls_bean.getPhone())) {
            // Positions 3 to 6 become '*': "13812345678" (11 chars) shows as "138****5678" and
            // "1234567" as "123****". Six or fewer characters leave account_phone untouched.
            if (ls_bean.getPhone().length() > 6) {//手机号第4到第7位显示为*
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < ls_bean.getPhone().length(); i++) {
                    char c = ls_bean.getPhone().charAt(i);
                    if (i >= 3 && i <= 6) {
                        sb.append('*');
                    } else {
                        sb.append(c);
                    }
                }
                account_phone.setText(sb.toString());
            }
        }
    }

    @Override
    public void getMasterUserInfo_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_CODE_CHOOSE is handled, and a pick that does not end with RESULT_OK does
        // nothing.
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                // 在活动的结果
                if (resultCode == RESULT_OK) {
                    List<String> selectList = Matisse.obtainPathResult(data);

                    // Luban writes its output into this directory, so it is created first if it is
                    // missing.
                    File filDir = new File(Environment.getExternalStorageDirectory() + "/ImagePick/img/");
                    if (!filDir.exists()) {
                        filDir.mkdirs();
                    }
                    // ignoreBy(100) makes Luban skip files under 100 KB. The filter returns false
                    // for empty paths and .gif files, so those are not compressed.
                    Luban.with(this)
                            .load(selectList)
                            .ignoreBy(100)
                            .setTargetDir(Environment.getExternalStorageDirectory() + "/ImagePick/img/")
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    {//使用之前对图片进行处理
                                        // The Luban result is decoded and written back over the
                                        // same file as JPEG at quality 30, shrinking it further
                                        // before upload.
                                        bitmap = BitmapFactory.decodeFile(file.getPath());
                                        OutputStream os = null;
                                        try {
                                            os = new FileOutputStream(file);
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, os);//压缩file大小
                                            os.flush();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } finally {
                                            if (os != null) {
                                                try {
                                                    os.close();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        // The list is reset to just this file, so upload sends a
                                        // single image.
                                        imgList.clear();
                                        imgList.add(file.getAbsolutePath());
                                        // The decoded bitmap goes along so the avatar can be set
                                        // from memory once the server confirms.
                                        upload(bitmap);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            }).launch();

                }
                break;
        }
    }

    //上传商户头像
    public void upload(final Bitmap bitmap) {
        // Form fields sent with the file: the user id and the type from the latest user-info
        // answer.
        HashMap<String, Object> data = new HashMap<>();
        data.put("userId", MerchantId.userId);
        data.put("type", patterntype);

        // Endpoint built from the RequestUrl.myurl base plus a fixed port and path.
        String RequestURL = RequestUrl.myurl + ":23001/merchants/changeIcon";
        HashMap<String, String> fileMap = new HashMap<>();
        // Every entry uses the key "img", so only the last path survives; with imgList holding one
        // path, that is the path uploaded.
        for (int i = 0; i < imgList.size(); i++) {
            fileMap.put("img", imgList.get(i));
        }

        // OkHttp calls back on a background thread, so both branches switch to the UI thread
        // before showing anything.
        HttpHelper.post_file(RequestURL, data, fileMap, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        T.show(MyAccountActivity.this, "失败，请重试！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only an answer with code 1 means the server took the avatar.
                final BaseResultBean result = JsonUtility.fromBean(response.body().string(), BaseResultBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null parse result is handled the same way as any code other than 1.
                        if (result == null || result.getCode() != 1) {
                            T.show(MyAccountActivity.this, "失败，请重试！");
                            return;
                        }
                        // The avatar is set from the local bitmap rather than refetched; the next
                        // onResume loads the server's icon through Glide.
                        circleImageView.setImageBitmap(bitmap);
                        T.show(MyAccountActivity.this, "上传头像成功！");
                    }
                });
            }
        });

    }
}
