/*
 * Collects a merchant's certificate details and photos, then posts them to the server as one
 * multipart request. newIntent passes the merchant id, store name and store address as extras.
 * initViews binds the form and initData asks CertificateInfoPresenter for certificate info. A
 * photo goes from the camera or the album through the system crop, is recompressed, and is handed
 * to LocImageUtility, whose callback stores the path by the type set when the image view was
 * tapped. The confirm click checks the fields and calls updateInfo, whose OkHttp callbacks return
 * to the UI thread to close the progress dialog and then either finish or show a failure toast.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.CertificateInfoBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.CertificateUploadInfoModel;
import cn.mitanor.merchantJS.presenter.sign.CertificateInfoPresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_CertificateInfo;
import cn.mitanor.merchantJS.view.activity.main.YZ.widget.CustomDatePicker;
import cn.mitanor.merchantJS.view.adapter.CertificatesAdapter;
import cn.mitanor.merchantJS.view.utils.PicturePickerDialog;
import cn.mitanor.merchantJS.view.utils.bubble.BubblePopupWindow;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;
import com.my.fakerti.bean.BaseResultBean;
import com.my.fakerti.util.LocImageUtility;
import com.my.fakerti.util.json.JsonUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Serves as the single click listener for the views bound in initViews, and as the
 * V_CertificateInfo view that CertificateInfoPresenter reports back to through user_token and the
 * getCertificateInfo_ callbacks.
 */
public class CertificatesAddActivity extends BaseActivity implements View.OnClickListener,V_CertificateInfo {

    private ImageView returns;

    /**
     * 下拉气泡
     */
    private BubblePopupWindow leftTopWindow;
    /**
     * Created in initViews and used by leftBottom to inflate the bubble content, so leftBottom
     * depends on initViews having run first.
     */
    LayoutInflater inflater;
    private RelativeLayout requirementRe;//营业执照要求
    private RelativeLayout certificateType;//证件类型：营业执照
    private RelativeLayout uploadCertificate;//上传证件：营业执照
    private ImageView businessLicenceImage;//营业执照照片
    private RelativeLayout require;
    private RelativeLayout require1;
    private Button confirm;
    private CheckBox check;

    private TextView shopName;
    private TextView shopAddress;
    private TextView message;


    private EditText registrationNumber;//注册号
    private EditText quaName;//资质名称
    private EditText placeBusiness;//经营场所
    private EditText person;//注册法人
    private RecyclerView cer_recycler;//选择证件类型

    private CustomDatePicker customDatePicker;
    private RelativeLayout cer_re;

    /**
     * 从相机获取照片常量，相机文件打开使用
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    /**
     * 剪裁图片常量
     */
    private static final int CROP_PHOTO_REQUEST_CODE = 5;

    /**
     * 用于相机文件的储存
     */
    private Uri photoUri = null;
    /**
     * 用于截图文件的储存
     */
    private Uri photoOutputUri = null;
    private Uri photoOutputUriImage = null;
    /**
     * Selects where the next compressed photo goes: "1" goes to businessLicencePath and "2" to
     * licencePath. It starts empty, so a compressed crop that finishes before either image view
     * was tapped stores no path.
     */
    private String type = "";

    /**
     * 获取拍照权限
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;
    private PopupWindow mPopWindow1;
    /**
     * Rebuilt on every showPopupWindow call. Each map holds one key, "context", with the label
     * text, and the adapter click reads it back by position.
     */
    private List<Map<String, Object>> mDatas;
    private CertificatesAdapter certificatesAdapter;
    private CheckBox long_term;
    private CheckBox selec_time;
    private TextView validityLabel;//选择有效期
    private Bitmap photo;
    /**
     * Holds the most recent decoded crop so the compression callback can show it in image. Each
     * crop replaces it.
     */
    private Bitmap bitmap;
    private TextView cerStart;//证件开始时间
    private TextView cerEnd;//证件结束时间
    private TextView cer_edit;//证件类型
    private TextView cer_text;
    /**
     * Request code for the album pick. Its result goes through cropPhoto, like the camera's
     * result.
     */
    private static final int TAKE_PHOTO_REQUEST_ONE=333;
    private static final int TAKE_PHOTO_REQUEST_TWO=444;
    private TextView startLabel;
    private TextView endLabel;
    private ImageView licenceImage;
    /**
     * Created in initData. Its results arrive through the getCertificateInfo_success and
     * getCertificateInfo_fail callbacks below.
     */
    CertificateInfoPresenter certificateInfoPresenter;
    private LinearLayout cerLin;
    //商户ID  门店名称  地址
    private static final String MERCHANTID = "merchantId";
    private static final String STORENAME = "storeName";
    private static final String STOREADDRESS = "storeAddress";
    /**
     * 新页面接收数据
     */

    public static void newIntent(Context context, String merchantId, String storeName, String storeAddress) {
        // The extras are read back under the same keys: STORENAME and STOREADDRESS in initViews
        // for the header text, and MERCHANTID in updateInfo as the merchant id that is sent. A
        // missing extra reads back as null.
        Intent intent = new Intent(context, CertificatesAddActivity.class);
        intent.putExtra(MERCHANTID, merchantId);
        intent.putExtra(STORENAME, storeName);
        intent.putExtra(STOREADDRESS, storeAddress);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getDate runs after the layout is set and fills year, month and day, the values both date
        // dialogs open on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificates_add);
        //日期选择默认当天
        getDate();
    }

    @Override
    public void initViews() {
        returns = findViewById(R.id.returns);
        returns.setOnClickListener(this);
        //营业执照要求
        leftTopWindow = new BubblePopupWindow(this);
        //弹出气泡
        inflater = LayoutInflater.from(this);

        requirementRe = findViewById(R.id.requirementRe);
        requirementRe.setOnClickListener(this);

        //证件类型：营业执照
        certificateType = findViewById(R.id.certificateType);
        certificateType.setOnClickListener(this);
        //上传营业执照
        uploadCertificate = findViewById(R.id.uploadCertificate);
        uploadCertificate.setOnClickListener(this);
        businessLicenceImage = findViewById(R.id.businessLicenceImage);
        businessLicenceImage.setOnClickListener(this);
        licenceImage=findViewById(R.id.licenceImage);
        licenceImage.setOnClickListener(this);
        confirm = findViewById(R.id.confirm);
        confirm.setOnClickListener(this);
        check = findViewById(R.id.check);
        check.setOnClickListener(this);
        //长期选择
        long_term = findViewById(R.id.long_term);
        long_term.setOnClickListener(this);
        // The long-term box starts checked, with cer_text shown and the cer_re date row hidden,
        // which matches longTerm's default of "1". selectimeType still starts at "0" until one of
        // the boxes is clicked.
        long_term.setChecked(true);
        //选择有效期
        selec_time = findViewById(R.id.selec_time);
        selec_time.setOnClickListener(this);
        //商户名称
        shopName = findViewById(R.id.shopName);
        shopName.setText(getIntent().getStringExtra(STORENAME));
        //商户地址
        shopAddress = findViewById(R.id.shopAddress);
        shopAddress.setText(getIntent().getStringExtra(STOREADDRESS));
        message = findViewById(R.id.message);


        //证件编号
        registrationNumber = findViewById(R.id.registrationNumber);
        //资质名称/请输入
        quaName = findViewById(R.id.quaName);
        //经营场所/请输入
        placeBusiness = findViewById(R.id.placeBusiness);
        //注册法人/请输入
        person = findViewById(R.id.person);
        //选择有效期
        validityLabel = findViewById(R.id.t1);
        validityLabel.setOnClickListener(this);
        require=findViewById(R.id.require);
        require.setOnClickListener(this);
        require1=findViewById(R.id.require1);
        require1.setOnClickListener(this);
        cer_text=findViewById(R.id.cer_text);
        cer_re=findViewById(R.id.cer_re);
        cer_text.setVisibility(View.VISIBLE);
        cer_re.setVisibility(View.GONE);
        //证件类型：有效期时间
        cerStart = findViewById(R.id.cerStart);
        cerStart.setOnClickListener(this);
        cerEnd=findViewById(R.id.cerEnd);
        cerEnd.setOnClickListener(this);
        startLabel = findViewById(R.id.s);
        startLabel.setOnClickListener(this);
        endLabel= findViewById(R.id.e);
        endLabel.setOnClickListener(this);

        //证件类型
        cer_edit = findViewById(R.id.cer_edit);
        cer_edit.setOnClickListener(this);
        // Making cer_edit non-focusable means a tap reaches onClick and opens the type list in
        // showPopupWindow instead of a keyboard.
        cer_edit.setCursorVisible(false);
        cer_edit.setFocusable(false);
        cer_edit.setFocusableInTouchMode(false);
        cerLin=findViewById(R.id.cerLin);

    }

    @Override
    public void initData() {
        certificateInfoPresenter=new CertificateInfoPresenter(this);
        // The request uses MerchantId.merchantIdBing and not the MERCHANTID extra from the intent.
        certificateInfoPresenter.getCertificateInfo(MerchantId.merchantIdBing);
    }

    /**
     * 获取 参数
     */
    String registerNo;//证件编号/必填
    String licenseName;//资质名称/必填
    String now;
    String place;//经营场所/必填
    String boss;//注册人 法人
    /**
     * "1" marks a long-term certificate and "2" a fixed date range. The long_term and selec_time
     * cases set it together with selectimeType, and it is sent as the longTerm field.
     */
    String longTerm="1";//是否是长期
    String selectimeType="0";
    String cer;
    /**
     * These are reassigned only inside the date-range check at submit, so they are null until that
     * check runs, and after that they keep the values it last read.
     */
    String selecCarStart;
    String selecCarEnd;
    @Override
    public void onClick(View v) {

            // Dispatches on the view id. Bound views whose ids have no case here, such as
            // requirementRe or check, fall to default and do nothing.
            switch (v.getId()) {
                case R.id.returns://返回
                    finish();
                    break;
                case R.id.require:
                    leftBottom(v);
                    break;
                case R.id.businessLicenceImage://营业执照
                    // showPicturePicker only opens the dialog and returns at once, so image and
                    // type are set before the user picks. They are then in place when the
                    // compression callback in onActivityResult runs.
                    showPicturePicker(v);
                      image=businessLicenceImage;
                      type="1";
                    break;

                  case R.id.long_term:
                      // A CheckBox toggles itself before onClick runs, so isChecked already shows
                      // the new state. The two boxes act as a radio pair: the other box is forced
                      // to the opposite state and the cer_text label swaps with the cer_re date
                      // row. For example, unchecking long_term gives longTerm "2", selectimeType
                      // "1", selec_time checked and the date row shown.
                      if(long_term.isChecked()){
                          longTerm="1";
                          selectimeType="2";
                          long_term.setChecked(true);
                          selec_time.setChecked(false);
                          cer_text.setVisibility(View.VISIBLE);
                          cer_re.setVisibility(View.GONE);
                      }else{
                          longTerm="2";
                          selectimeType="1";
                          long_term.setChecked(false);
                          selec_time.setChecked(true);
                          cer_re.setVisibility(View.VISIBLE);
                          cer_text.setVisibility(View.GONE);

                      }

                    break;
                case R.id.selec_time:
                    // Mirrors the long_term case. Checking selec_time turns on the date range, and
                    // unchecking it goes back to long-term with longTerm "1" and selectimeType
                    // "2".
                    if(selec_time.isChecked()){
                        longTerm="2";
                        selectimeType="1";
                        selec_time.setChecked(true);
                        long_term.setChecked(false);
                        cer_text.setVisibility(View.GONE);
                        cer_re.setVisibility(View.VISIBLE);
                    }else{
                        longTerm="1";
                        selectimeType="2";
                        selec_time.setChecked(false);
                        long_term.setChecked(true);
                        cer_re.setVisibility(View.GONE);
                        cer_text.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.cerStart://证件类型“选择开始时间”
                    DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month,
                                              int day) {
                            // The text is built without zero padding, so month index 0 and day 9
                            // show as a date ending in "-1-9".
                            cerStart.setText(year + "-" + (month + 1) + "-" + day);
                            //月份从0开始 所以加1
                        }
                    };
                    // The dialog opens on the date read by getDate when the activity was created,
                    // not on a date picked earlier.
                    DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, listener, year, month, day);
                    dialog.show();
                    break;
                case R.id.cerEnd:
                    DatePickerDialog.OnDateSetListener listenerEnd = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month,
                                              int day) {
                            // Uses the same unpadded format as the start date. This text is what
                            // the submit check reads back.
                            cerEnd.setText(year + "-" + (month + 1) + "-" + day);
                            //月份从0开始 所以加1
                        }
                    };
                    DatePickerDialog dialogEnd = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, listenerEnd, year, month, day);
                    dialogEnd.show();
                    break;
                case R.id.cer_edit://证件类型
                    showPopupWindow();
                    // cerLin is shown again only from the adapter click in showPopupWindow, after
                    // a type has been chosen.
                    cerLin.setVisibility(View.GONE);

                    break;
                case R.id.require1:
                    leftBottom(v);
                    break;
                case R.id.licenceImage:
                    showPicturePicker(v);
                    image=licenceImage;
                    type="2";
                    break;
                case R.id.confirm://确认提交
                    // The progress dialog is shown before validation, so every early break pairs
                    // it with dismissProgressDialog. Once validation passes, the updateInfo
                    // callbacks close it.
                    showProgressDialog(getString(R.string.progress),true);
                    // A business licence photo is required, and the licence photo (licencePath) is
                    // optional. businessLicencePath is set only after a cropped image has been
                    // compressed while type was "1", so picking a photo is not enough until the
                    // compression callback has run.
                    if (businessLicencePath==null){
                        T.show(this,"营业执照不可为空！");
                        dismissProgressDialog();
                        break;
                    }
                    //证件编号/必填
                     registerNo=registrationNumber.getText().toString().replace(" ","");
                    if(TextUtils.isEmpty(registerNo)){
                        T.show(this,"请输入注册号！");
                        dismissProgressDialog();
                        break;
                    }
                    //资质名称/必填
                     licenseName=quaName.getText().toString().replace(" ","");
                    if(TextUtils.isEmpty(licenseName)){
                        T.show(this,"请输入资质名称！");
                        dismissProgressDialog();
                        break;
                    }
                    //经营场所/必填
                    place=placeBusiness.getText().toString().replace(" ","");
                    if(TextUtils.isEmpty(place)){
                        T.show(this,"请输入经营场所！");
                        dismissProgressDialog();
                        break;
                    }
                    //注册人 法人
                    boss=person.getText().toString().replace(" ","");
                    if(TextUtils.isEmpty(boss)){
                        T.show(this,"请输入注册法人！");
                        dismissProgressDialog();
                        break;
                    }

                    // Dates are checked only when selectimeType is "1", which either box sets when
                    // it turns the date range on. The initial "0" and the long-term value "2" both
                    // skip the date checks.
                    if (selectimeType.equals("1")){
                         selecCarStart=cerStart.getText().toString().replace(" ","");
                         // The field still holds this placeholder text until a date is picked,
                         // because the date listener replaces the whole text.
                         if (selecCarStart.equals("开始时间")){
                             T.show(this,"请选择开始时间！");
                             dismissProgressDialog();
                            break;
                        }
                        selecCarEnd=cerEnd.getText().toString().replace(" ","");
                         if (selecCarEnd.equals("结束时间")){
                            T.show(this,"请选择结束时间！");
                             dismissProgressDialog();
                             break;
                        }
                    }
                    // The text shown in cer_edit is sent as licenseType, whether or not a type was
                    // picked from the list. The platform argument is fixed at "1".
                    cer=cer_edit.getText().toString().replace(" ","");
                    updateInfo(registerNo,licenseName,place,boss,selecCarStart,selecCarEnd,cer,longTerm,"1");
                    break;
                default:
                    break;
            }
    }

    /**
     * 参数
     *  merchantId   商家ID
     * 	businessLicenceUrl   营业执照 照片
     * 	registerNo   营业执照号
     *  licenseName   营业执照名称
     *  placeBusiness   营业地址
     *  boss   法人
     *  beginTime   营业起始日期
     *  endTime     结束日期
     *  licenseType  证件类型
     *  licenceUrl  许可证照片
     *  longTerm   是否为长期
     *  platform   平台
     */
    private void updateInfo(String registerNo, String licenseName, String placeBusiness, String boss, String beginTime, String endTime, String licenseType, String longTerm, String platform) {
        // Text fields go into the model, and the photo paths go into a separate file map.
        // HttpHelper.post_file then sends both together.
        CertificateUploadInfoModel infoModel=new CertificateUploadInfoModel();
        infoModel.setMerchantId(getIntent().getStringExtra(MERCHANTID));//门店ID
        HashMap<String, String> files = new HashMap<>();
        // Only paths that are not null are added, so a field name with no chosen photo is left out
        // of the file map entirely.
        if (businessLicencePath!=null){
            files.put("businessLicenceUrl",businessLicencePath);
        }
        infoModel.setRegisterNo(registerNo);//编号
        infoModel.setLicenseName(licenseName);//名称
        infoModel.setPlaceBusiness(placeBusiness);//地址
        infoModel.setBoss(boss);//法人
        infoModel.setBeginTime(beginTime);//开始时间
        infoModel.setEndTime(endTime);//结束时间
        infoModel.setLicenseType(licenseType);//证件类型
        if (licencePath!=null){
            files.put("licenceUrl",licencePath);
        }

        infoModel.setLongTerm(longTerm);//是否长期
        infoModel.setPlatform(platform);

        // The model is flattened into a map of form fields, sent alongside the files.
        HashMap<String, Object> data = JsonUtility.BeantoMap(infoModel);
        // The address is built from RequestUrl.myurl plus port 23001 and the upload path.
        String RequestURL = RequestUrl.myurl + ":23001/merchants/certificate/uploadinfo";
        HttpHelper.post_file(RequestURL, data, files, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs its callbacks on a background thread, so the dialog and toast work
                // is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mag();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // As in HttpResponseCallback, only an answer with code 1 is a success.
                final BaseResultBean answer = JsonUtility.fromBean(response.body().string(), BaseResultBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null parse result counts as a failure, the same as any code other than
                        // 1.
                        if (answer != null && answer.getCode() == 1) {
                            image();
                        } else {
                            mag();
                        }
                    }
                });

            }
        });
    }

    //上传成功
    public void image(){
        // On success the activity is finished after the toast, so the form cannot be sent twice
        // from this screen.
        dismissProgressDialog();
        T.show(this,"修改成功，等待审核！");
        finish();
    }
    //上传失败
    public void mag(){
        // A failure leaves the form and the stored photo paths in place, so confirm can be pressed
        // again without picking the photos again.
        dismissProgressDialog();
        T.show(this,"失败，请重试！");
    }

    //日期格式
    private int year;
    private int month;
    private int day;
    /**
     * month is zero-based like Calendar.MONTH, which is the form DatePickerDialog expects.
     */
    private Calendar cal;
    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        Log.i("wxy","year"+year);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DATE);
    }

    /**
     * 打开本地图片
     * @param view
     */
    private ImageView image;
    /**
     * Holds the view that receives the next cropped photo. It stays null until one of the two
     * photo views has been tapped.
     */
    public void showPicturePicker(View view) {
        PicturePickerDialog picturePickerDialog = new PicturePickerDialog(this);
        picturePickerDialog.show(new PicturePickerDialog.PicturePickerCallBack() {
            @Override
            public void onPhotoClick(View v) {
                // If CAMERA is not yet granted, this tap only makes the permission request under
                // code 0, and the camera does not open. A later tap, once permission is granted,
                // reaches startCamera.
                if (ContextCompat.checkSelfPermission(CertificatesAddActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CertificatesAddActivity.this, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_PERMISSION_REQUEST_CODE);
                } else {
                    // 开启相机
                    startCamera();
                }
            }

            @Override
            public void onAlbumClick(View v) {
                // 打开相册
                choiceFromAlbum();
            }
        });
    }
    /**
     * 开启相机
     */
    private void startCamera() {
        // The same image.jpg in the external cache is reused for every shot. It is deleted and
        // created again so the camera writes into a fresh, empty file.
        File file = new File(getExternalCacheDir(), "image.jpg");
        // 文件存在
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, "cn.mitanor.merchantJS.fileProvider", file);
        } else {
            photoUri = Uri.fromFile(file);
        }

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // photoUri is kept in a field because the camera writes to it. onActivityResult passes
        // that field to cropPhoto rather than reading the returned intent.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(takePhotoIntent, TAKE_PHOTO_REQUEST_CODE);
    }

    /**
     * 打开相册
     */
    private void choiceFromAlbum() {
        // ACTION_GET_CONTENT returns the chosen image as data.getData(), which is handled under
        // TAKE_PHOTO_REQUEST_ONE.
        Intent choiceFromAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
        choiceFromAlbumIntent.setType("image/*");
        startActivityForResult(choiceFromAlbumIntent, TAKE_PHOTO_REQUEST_ONE);
    }

    /**
     * 剪 切 图 片
     *
     * @param inputUri 输入Uri
     */
    private void cropPhoto(Uri inputUri) {

        //生成截图Uri
        Intent cropPhotoIntent = new Intent("com.android.camera.action.CROP");
        cropPhotoIntent.setDataAndType(inputUri, "image/*");
        // The read grant lets the crop app open a content URI, such as the FileProvider URI from
        // startCamera or an album result.
        cropPhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Every crop writes to this same fixed path, and photoOutputUri keeps it so the
        // CROP_PHOTO_REQUEST_CODE branch can read the result back.
        cropPhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri = Uri.parse("file:////sdcard/image_output.jpg"));
        startActivityForResult(cropPhotoIntent, CROP_PHOTO_REQUEST_CODE);
    }

    /**
     * Activity回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private String settlePicture_back_Path;
    /**
     * Both paths are set only by the compression callback. Each pick for the same view replaces
     * the earlier path, and the paths stay set until the activity ends.
     */
    private String businessLicencePath;
    private String licencePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album results both lead to cropPhoto, and only the crop result reaches
        // compression and storage.
        switch (requestCode) {
            case TAKE_PHOTO_REQUEST_CODE: //相机
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "点击取消从拍照选择", Toast.LENGTH_LONG).show();
                } else {
                    cropPhoto(photoUri);
                }
                break;
            case CROP_PHOTO_REQUEST_CODE: //裁剪图片
                // A cancelled crop stops here, so a file left by an earlier crop is not taken.
                // Otherwise whether the output file exists decides the outcome.
                if (resultCode == RESULT_CANCELED) {
                    break;
                }
                String picturePath = photoOutputUri.getPath();
                File file = new File(picturePath);

                // The crop path is kept here so it can be passed to getBitmapconvert after the
                // in-place recompression below.
                settlePicture_back_Path=picturePath;
                if (file.exists()) {
                    // The crop is decoded, and the bitmap stays in memory for display. It is then
                    // written back over the same file as JPEG at quality 30, and that smaller file
                    // is what getBitmapconvert reads.
                    bitmap= BitmapFactory.decodeFile(photoOutputUri.getPath());
                    OutputStream os = null;
                    try {
                        os = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, os);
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
                    //通知相册更新
                    LocImageUtility.NotifyPhonePicture(this, picturePath);
                    // The compressed path comes back through this callback, and only then is
                    // businessLicencePath or licencePath set. Which one depends on type at that
                    // moment. A type other than "1" or "2" leaves both unset.
                    LocImageUtility.getBitmapconvert(settlePicture_back_Path, 1,
                            new LocImageUtility.PictureCompress() {
                                @Override
                                public void CompressPath(String path) {
                                    //展示图片
                                    image.setImageBitmap(bitmap);
                                    //压缩后图片路径
                                    if (type.equals("1")){
                                        //营业执照
                                        businessLicencePath=path;
                                    }else if(type.equals("2")){
                                        //许可证照片
                                        licencePath=path;

                                    }

                                                        }
                            });
                } else {
                    Toast.makeText(this, "找不到照片", Toast.LENGTH_SHORT).show();
                }
                break;
            case TAKE_PHOTO_REQUEST_ONE:
                // An album result with no data leaves everything as it was and shows no message.
                if (resultCode != RESULT_CANCELED) {
                    if (data != null) {
                        cropPhoto(data.getData());
                    }
                } else {
                    Toast.makeText(this, "点击取消从相册选择", Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 展示弹窗
     */
    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.certificate_list, null);
        // The popup fills the screen. The last argument makes it focusable, so it takes key input
        // such as back.
        mPopWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow1.setContentView(contentView);
        //适配器
        mDatas = new ArrayList<Map<String, Object>>();
        // These four fixed labels are the licence types offered. Tapping one closes the popup and
        // copies its text into cer_edit.
        List<String> list = new ArrayList<String>();
        list.add("餐饮服务许可证");
        list.add("食品经营许可证");
        list.add("食品流通许可证");
        list.add("其他小餐饮经营许可证");

        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("context", list.get(i));
            mDatas.add(map);
        }
        cer_recycler = (RecyclerView) contentView.findViewById(R.id.cer_recycler);
        certificatesAdapter = new CertificatesAdapter(this, mDatas, new CertificatesAdapter.Click() {
            @Override
            public void onClick(View v, int position) {
                cerLin.setVisibility(View.VISIBLE);
                mPopWindow1.dismiss();
                cer_edit.setText(mDatas.get(position).get("context").toString());
            }
        });
        cer_recycler.setLayoutManager(new LinearLayoutManager(this));
        cer_recycler.setAdapter(certificatesAdapter);
        View rootview1 = LayoutInflater.from(this).inflate(R.layout.activity_certificates, null);
        mPopWindow1.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 营业气泡
     */
    public void leftBottom(View view) {
        // The bubble view is inflated again on each call and shown below the tapped view. require
        // and require1 share the same bubble window and the same fixed text.
        View bubbleView = inflater.inflate(R.layout.layout_popup_view, null);
        TextView tvContent = (TextView) bubbleView.findViewById(R.id.tvContent);
        tvContent.setText("HelloWorldHelloWorld");
        leftTopWindow.setBubbleView(bubbleView);
        leftTopWindow.show(view, Gravity.BOTTOM, 0);

    }

    /**
     * The first decode, with inJustDecodeBounds set, only fills outWidth and outHeight and returns
     * no bitmap. The options are then reset so a later decode gives a bitmap in RGB_565 at a
     * quarter of the width and height. For example, 4000x3000 becomes 1000x750 at 2 bytes per
     * pixel.
     */
    public static BitmapFactory.Options getOptions(String fileName) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
        BitmapFactory.decodeFile(fileName, opts);
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inSampleSize = 4;
        opts.inJustDecodeBounds = false;
        return opts;
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    //获取商家信息！
    @Override
    public void getCertificateInfo_success(CertificateInfoBean ls_bean) {
        // Only the progress dialog is closed. The returned bean does not fill any field of the
        // form.
        dismissProgressDialog();

    }

    @Override
    public void getCertificateInfo_fail(int errorcode, String message) {
        // The message passed in by the presenter is shown to the user as it is.
        dismissProgressDialog();
        T.show(CertificatesAddActivity.this,message);
    }

}
