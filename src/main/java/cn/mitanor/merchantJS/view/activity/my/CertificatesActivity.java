/*
 * Lets a merchant view and edit their business licence and a second permit: initData asks a
 * presenter for the stored certificate info, and getCertificateInfo_success fills the form with
 * it. The user can edit the text fields and switch between long-term validity and a date range.
 * They can also pick a permit type from a popup list, or replace either photo by camera or album,
 * followed by a system crop and compression. Tapping a photo sets the shared image and type
 * fields, which decide where the cropped result ends up. Confirm checks the form and posts a
 * multipart request, sending each photo either as a new local file or as its existing URL.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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
import cn.mitanor.merchantJS.presenter.sign.CertificateUploadInfoPresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_CertificateInfo;
import cn.mitanor.merchantJS.presenter.sign.V.V_CertificateUploadInfo;
import cn.mitanor.merchantJS.view.activity.main.YZ.widget.CustomDatePicker;
import cn.mitanor.merchantJS.view.adapter.CertificatesAdapter;
import cn.mitanor.merchantJS.view.utils.PicturePickerDialog;
import cn.mitanor.merchantJS.view.utils.bubble.BubblePopupWindow;
import cn.mitanor.utils.T;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.my.fakerti.base.activity.BaseActivity;
import com.my.fakerti.bean.BaseResultBean;
import com.my.fakerti.util.LocImageUtility;
import com.my.fakerti.util.json.JsonUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//营业执照
public class CertificatesActivity extends BaseActivity implements View.OnClickListener, V_CertificateInfo, V_CertificateUploadInfo {

    private ImageView returns, businessLicenceImage, licenceImage, check;
    private TextView validityLabel, cer_text, cer_edit, go_online, shopName, shopAddress, cerStart, cerEnd, message;
    private RelativeLayout require, require1, cer_re, requirementRe, certificateType, uploadCertificate;
    private EditText registrationNumber, quaName, placeBusiness, person;
    private Button confirm;
    private RecyclerView cer_recycler;
    private LinearLayout cerLin;
    /**
     * place and boss hold the trimmed place-of-business and legal-person text read at confirm,
     * just before they are passed to updateInfo.
     */
    String place, boss;

    private Button confirm_take_image, confirm_take_photo_btn, give_up, quxiao;
    private ImageView sun_image1, sun_image2;
    /**
     * Set by getDate to today's date, with month zero-based as Calendar gives it; every
     * DatePickerDialog here starts from these values.
     */
    private int year, month, day;
    private CustomDatePicker customDatePicker;
    LayoutInflater inflater;
    /**
     * Created once in initViews and reused by leftBottom, which swaps in a newly inflated bubble
     * view on each call.
     */
    private BubblePopupWindow leftTopWindow;
    private PopupWindow mPopWindow1;
    /**
     * Rebuilt on every showPopupWindow call; the adapter's click handler reads the chosen type
     * back from it by position.
     */
    private List<Map<String, Object>> mDatas;
    private CertificatesAdapter certificatesAdapter;
    private CheckBox long_term, selec_time;
    private Calendar cal;

    /**
     * Request codes are routed by onActivityResult: camera (3) and album (333) both lead to a
     * crop, and crop (5) ends with compression. Code 0 is used only for the camera permission
     * request.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    private static final int CROP_PHOTO_REQUEST_CODE = 5;
    private static final int TAKE_PHOTO_REQUEST_ONE = 333;
    private static final int TAKE_PHOTO_REQUEST_TWO = 444;

    /**
     * photoUri is the camera's output target, set by startCamera and cropped when the camera
     * returns; photoOutputUri is the crop output, set in cropPhoto and read when the crop returns.
     */
    private Uri photoUri = null;
    private Uri photoOutputUri = null;
    private Uri imageUri, photoOutputUriImage;
    /**
     * The first two are filled at confirm. businessLicenceUrl and licenceUrl hold the server's
     * image URLs and stay unset when the server sent none or an empty one.
     */
    String registerNo, licenseName, businessLicenceUrl, licenceUrl;
    private Bitmap photo, bitmap;
    private String settlePicture_back_Path;
    /**
     * The ImageView that receives the next cropped bitmap, chosen by whichever photo view was
     * tapped last.
     */
    private ImageView image;
    /**
     * The begin and end times sent by updateInfo; null until the server answer or a
     * DatePickerDialog fills them.
     */
    private String start, end;
    /**
     * Paths of compressed local images. When one is non-null, updateInfo uploads it as a file part
     * instead of sending the stored URL.
     */
    private String businessLicencePath, licencePath;
    /**
     * Empty until a photo view is tapped; then "1" for the business licence or "2" for the second
     * permit.
     */
    private String type = "";
    /**
     * longTerm "1" means long-term and "2" means a date range; selectimeType is "1" for a range
     * and "2" for long-term. It starts at "0", so confirm skips the date checks until the server
     * answer or a checkbox changes it. cer holds the permit type text.
     */
    String longTerm = "1", selectimeType = "0", cer;
    String selecCarStart, selecCarEnd;

    /**
     * Extra keys written by newIntent. Of these, only the merchant id is read back, in updateInfo;
     * the shop name and address on screen come from the server answer.
     */
    private static final String MERCHANTID = "merchantId";
    private static final String STORENAME = "storeName";
    private static final String STOREADDRESS = "storeAddress";


    //商户id、商户名、商户地址
    public static void newIntent(Context context, String merchantId, String storeName, String storeAddress) {
        // The merchant id given here is the one the upload sends; the info request in initData
        // uses MerchantId.merchantIdBing instead.
        Intent intent = new Intent(context, CertificatesActivity.class);
        intent.putExtra(MERCHANTID, merchantId);
        intent.putExtra(STORENAME, storeName);
        intent.putExtra(STOREADDRESS, storeAddress);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_certificates);
    }

    CertificateInfoPresenter certificateInfoPresenter;
    CertificateUploadInfoPresenter uploadInfoPresenter;

    @Override
    public void initViews() {
        // Looks up the views and registers this activity as the click listener for each tappable
        // one.
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        leftTopWindow = new BubblePopupWindow(this);
        inflater = LayoutInflater.from(this);

        // Must run before any date dialog opens, since those dialogs read year, month and day as
        // their starting date.
        getDate();
        requirementRe = (RelativeLayout) findViewById(R.id.requirementRe);
        requirementRe.setOnClickListener(this);
        certificateType = (RelativeLayout) findViewById(R.id.certificateType);
        certificateType.setOnClickListener(this);
        uploadCertificate = (RelativeLayout) findViewById(R.id.uploadCertificate);
        uploadCertificate.setOnClickListener(this);
        businessLicenceImage = (ImageView) findViewById(R.id.businessLicenceImage);
        businessLicenceImage.setOnClickListener(this);
        licenceImage = (ImageView) findViewById(R.id.licenceImage);
        licenceImage.setOnClickListener(this);
        confirm = (Button) findViewById(R.id.confirm);
        confirm.setOnClickListener(this);
        check = (ImageView) findViewById(R.id.check);
        check.setOnClickListener(this);

        go_online = (TextView) findViewById(R.id.go_online);//是否已上线
        long_term = (CheckBox) findViewById(R.id.long_term);//是否长期
        long_term.setOnClickListener(this);
        selec_time = (CheckBox) findViewById(R.id.selec_time);//选择时间
        selec_time.setOnClickListener(this);
        shopName = (TextView) findViewById(R.id.shopName);
        shopAddress = (TextView) findViewById(R.id.shopAddress);
        message = (TextView) findViewById(R.id.message);

        registrationNumber = (EditText) findViewById(R.id.registrationNumber);//注册号
        // Moves the cursor to the end of the layout's default text; the server values set later
        // replace that text.
        registrationNumber.setSelection(registrationNumber.getText().length());
        quaName = (EditText) findViewById(R.id.quaName);//资质名称
        quaName.setSelection(quaName.getText().length());
        placeBusiness = (EditText) findViewById(R.id.placeBusiness);//营业场所
        placeBusiness.setSelection(placeBusiness.getText().length());
        person = (EditText) findViewById(R.id.person);//注册法人
        person.setSelection(person.getText().length());
        validityLabel = (TextView) findViewById(R.id.t1);
        validityLabel.setOnClickListener(this);

        require = (RelativeLayout) findViewById(R.id.require);
        require.setOnClickListener(this);
        require1 = (RelativeLayout) findViewById(R.id.require1);
        require1.setOnClickListener(this);
        cer_text = (TextView) findViewById(R.id.cer_text);//长期
        cer_re = (RelativeLayout) findViewById(R.id.cer_re);//不是长期  有时间选择
        // The page starts in the long-term display, matching longTerm "1"; the server answer may
        // switch it to the date range.
        cer_text.setVisibility(View.VISIBLE);
        cer_re.setVisibility(View.GONE);
        cerStart = (TextView) findViewById(R.id.cerStart);//开始时间
        cerStart.setOnClickListener(this);
        cerEnd = (TextView) findViewById(R.id.cerEnd);//结束时间
        cerEnd.setOnClickListener(this);

        cer_edit = (TextView) findViewById(R.id.cer_edit);//选择证书类型
        cer_edit.setOnClickListener(this);
        cerLin = (LinearLayout) findViewById(R.id.cerLin);
        // Builds the CustomDatePicker instances, each bounded from the start of 2010 up to the
        // current minute.
        initDatePicker();
    }

    @Override
    public void initData() {
        // The progress dialog is closed by either getCertificateInfo_success or
        // getCertificateInfo_fail. The upload presenter is created here, but updateInfo posts
        // through HttpHelper directly.
        showProgressDialog(getString(R.string.progress), true);
        certificateInfoPresenter = new CertificateInfoPresenter(this);
        certificateInfoPresenter.getCertificateInfo(MerchantId.merchantIdBing);
        uploadInfoPresenter = new CertificateUploadInfoPresenter(this);
    }

    /**
     * 获取证书信息成功，填充页面
     *
     * @param ls_bean 证书信息
     */
    @Override
    public void getCertificateInfo_success(CertificateInfoBean ls_bean) {
        dismissProgressDialog();
        // An answer that comes after the screen was destroyed (recreated, say) is let go: Glide
        // refuses to load into a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        // An audit status of 1 shows the online text and the selected icon; any other value shows
        // the offline text and the empty icon.
        if (ls_bean.getAuditStatus() == 1) {
            go_online.setText("已上线");
            check.setBackgroundResource(R.mipmap.xuanzhong);
        } else {
            go_online.setText("未上线");
            check.setBackgroundResource(R.mipmap.weixuanzhong);
        }
        shopName.setText(ls_bean.getMerchantName());//商家名
        shopAddress.setText(ls_bean.getMerchantAddress());//商家地址
        // A null URL and an empty URL both show the upload placeholder and leave
        // businessLicenceUrl unset. Confirm then refuses to continue until a new photo is picked.
        if (ls_bean.getBusinessLicenceUrl() == null) {
            businessLicenceImage.setImageResource(R.mipmap.zhengshushangchuan);
        } else {
            if (ls_bean.getBusinessLicenceUrl().equals("")) {
                businessLicenceImage.setImageResource(R.mipmap.zhengshushangchuan);
            } else {
                // Kept so that updateInfo can send the existing URL when no new photo
                // (businessLicencePath) was chosen.
                businessLicenceUrl = ls_bean.getBusinessLicenceUrl();
                Glide.with(this)
                        .load(businessLicenceUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(businessLicenceImage);
            }
        }
        // Server values overwrite whatever the user or the layout had in these fields.
        registrationNumber.setText(ls_bean.getRegisterNo());
        quaName.setText(ls_bean.getLicenseName());
        placeBusiness.setText(ls_bean.getPlaceBusiness());
        person.setText(ls_bean.getBoss());

        // longTerm 1 shows the long-term text. Any other value shows the date range, with both
        // boxes, longTerm and selectimeType set to match.
        if (ls_bean.getLongTerm() == 1) {
            long_term.setChecked(true);
            selec_time.setChecked(false);
            cer_re.setVisibility(View.GONE);
            cer_text.setVisibility(View.VISIBLE);
        } else {
            longTerm = "2";
            selectimeType = "1";
            selec_time.setChecked(true);
            long_term.setChecked(false);
            cer_re.setVisibility(View.VISIBLE);
            cer_text.setVisibility(View.GONE);
            // With no begin time from the server, a date dialog opens right away, starting at
            // today. If it is dismissed without a pick, start stays null and the placeholder text
            // stays. When both times are missing, two dialogs open, with the end-date one on top.
            if (ls_bean.getBeginTime() != null) {
                cerStart.setText(ls_bean.getBeginTime());
                start = ls_bean.getBeginTime();
            } else {
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months are zero-based, so the third month arrives as 2 and is
                        // shown as 3. Values are not zero-padded, so single-digit months and days
                        // stay one digit.
                        cerStart.setText(year + "-" + (month + 1) + "-" + day);//时间显示存储
                        start = cerStart.getText().toString().replace(" ", "");
                    }
                };
                DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, listener, year, month, day);
                dialog.show();
            }

            // Same rule as the begin time: a stored value is shown and kept in end, otherwise a
            // dialog asks for one.
            if (ls_bean.getEndTime() != null) {
                cerEnd.setText(ls_bean.getEndTime());
                end = ls_bean.getEndTime();
            } else {
                DatePickerDialog.OnDateSetListener listenerEnd = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        cerEnd.setText(year + "-" + (month + 1) + "-" + day);//时间显示存储
                        end = cerEnd.getText().toString().replace(" ", "");
                    }
                };
                DatePickerDialog dialogEnd = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, listenerEnd, year, month, day);
                dialogEnd.show();
            }
        }
        // Confirm reads the permit type back from this text view.
        cer_edit.setText(ls_bean.getLicenseType());
        // Same null-or-empty rule as the business licence. Confirm does not require this second
        // image.
        if (ls_bean.getLicenceUrl() == null) {
            licenceImage.setImageResource(R.mipmap.zhengshushangchuan);
        } else {
            if (ls_bean.getLicenceUrl().equals("")) {
                licenceImage.setImageResource(R.mipmap.zhengshushangchuan);
            } else {
                licenceUrl = ls_bean.getLicenceUrl();
                Glide.with(this)
                        .load(licenceUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(licenceImage);
            }
        }
    }

    private void getDate() {
        // Takes today's date from the default-zone Calendar; later dialogs keep using this date
        // even if the page stays open past midnight.
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        Log.i("wxy", "year" + year);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DATE);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. Views without a case here do nothing on click, even if this
        // activity is their listener.
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.require://点击营业执照
                // Both requirement rows open the same bubble tip, anchored below the tapped row.
                leftBottom(view);
                break;
            case R.id.businessLicenceImage:
                // The picker dialog returns at once, so image and type are set before any camera
                // or album result arrives. type "1" routes the compressed path to
                // businessLicencePath and "2" to licencePath.
                showPicturePicker(view);
                image = businessLicenceImage;
                type = "1";
                break;
            case R.id.long_term://点击长期

                // A CheckBox has already toggled when onClick runs, so isChecked gives the new
                // state. Checking long-term selects long-term; unchecking it switches to the date
                // range. The two boxes are kept opposite to each other.
                if (long_term.isChecked()) {
                    longTerm = "1";
                    selectimeType = "2";
                    long_term.setChecked(true);
                    selec_time.setChecked(false);
                    cer_text.setVisibility(View.VISIBLE);
                    cer_re.setVisibility(View.GONE);
                } else {//不长期需要去选择时间
                    longTerm = "2";
                    selectimeType = "1";
                    long_term.setChecked(false);
                    selec_time.setChecked(true);
                    cer_re.setVisibility(View.VISIBLE);
                    cer_text.setVisibility(View.GONE);
                }
                break;
            case R.id.selec_time://否
                // Mirror of the long-term case: checking this box selects the date range, and
                // unchecking it goes back to long-term.
                if (selec_time.isChecked()) {
                    // longTerm "2" with selectimeType "1" marks a date range. The long-term state
                    // sets "1" and "2".
                    longTerm = "2";//否
                    selectimeType = "1";
                    selec_time.setChecked(true);
                    long_term.setChecked(false);
                    cer_text.setVisibility(View.GONE);
                    cer_re.setVisibility(View.VISIBLE);
                } else {
                    longTerm = "1";
                    selectimeType = "2";
                    selec_time.setChecked(false);
                    long_term.setChecked(true);
                    cer_re.setVisibility(View.GONE);
                    cer_text.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cerStart:
                // The dialog opens at the date captured by getDate, not at the date already shown
                // in cerStart.
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        cerStart.setText(year + "-" + (month + 1) + "-" + day);//时间显示存储
                        start = cerStart.getText().toString().replace(" ", "");
                    }
                };
                DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, listener, year, month, day);
                dialog.show();
                break;
            case R.id.cerEnd:
                DatePickerDialog.OnDateSetListener listenerEnd = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        cerEnd.setText(year + "-" + (month + 1) + "-" + day);//时间显示存储
                        end = cerEnd.getText().toString().replace(" ", "");
                    }
                };
                DatePickerDialog dialogEnd = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, listenerEnd, year, month, day);
                dialogEnd.show();
                break;
            case R.id.cer_edit:
                // cerLin is shown again by the adapter click in showPopupWindow once a type is
                // picked.
                showPopupWindow();
                cerLin.setVisibility(View.GONE);
                break;
            case R.id.require1:
                leftBottom(view);
                break;
            case R.id.licenceImage:
                showPicturePicker(view);
                image = licenceImage;
                type = "2";
                break;
            case R.id.confirm://保存修改
                // The progress dialog is shown before validation. Each failed check closes it and
                // returns, so it stays open only while a request is in flight.
                showProgressDialog(getString(R.string.progress), true);
                // A business licence is required: a photo picked in this session or the URL
                // already loaded from the server.
                if (businessLicencePath == null && businessLicenceUrl == null) {
                    T.show(CertificatesActivity.this, "营业执照不可为空！");
                    dismissProgressDialog();
                    return;
                }

                // All spaces are removed, not just those at the ends: "AB 12 3" is sent as
                // "AB123".
                registerNo = registrationNumber.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(registerNo)) {
                    T.show(CertificatesActivity.this, "请输入注册号！");
                    dismissProgressDialog();
                    return;
                }

                licenseName = quaName.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(licenseName)) {
                    T.show(CertificatesActivity.this, "请输入资质名称！");
                    dismissProgressDialog();
                    return;
                }

                place = placeBusiness.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(place)) {
                    T.show(CertificatesActivity.this, "请输入经营场所！");
                    dismissProgressDialog();
                    return;
                }

                boss = person.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(boss)) {
                    T.show(CertificatesActivity.this, "请输入注册法人！");
                    dismissProgressDialog();
                    return;
                }
                // Dates are checked only while the date range is chosen (selectimeType "1"), as
                // loaded from the server or picked with either box. The placeholder texts mean no
                // date was picked.
                if (selectimeType.equals("1")) {
                    selecCarStart = cerStart.getText().toString().replace(" ", "");
                    // Compared with the placeholder text after space removal, so the check holds
                    // only while the text view still shows its placeholder.
                    if (selecCarStart.equals("开始时间")) {
                        T.show(CertificatesActivity.this, "请选择开始时间！");
                        dismissProgressDialog();
                        return;
                    }
                    selecCarEnd = cerEnd.getText().toString().replace(" ", "");
                    if (selecCarEnd.equals("结束时间")) {
                        T.show(CertificatesActivity.this, "请选择结束时间！");
                        dismissProgressDialog();
                        return;
                    }
                }

                // The type is not validated; whatever cer_edit shows is sent, including empty
                // text.
                cer = cer_edit.getText().toString().replace(" ", "");//select_cer证书类型选择

                // Begin and end times come from the start and end fields, filled from the server's
                // answer or by the DatePickerDialog callbacks, not from the text views. selecCarStart and
                // selecCarEnd only serve the checks above. Platform is always "1".
                updateInfo(businessLicenceUrl, registerNo, licenseName, place, boss, start, end, cer, licenceUrl, longTerm, "1");
                break;
        }
    }

    private void updateInfo(String businessLicenceUrl, String registerNo, String licenseName, String placeBusiness, String
            boss, String beginTime, String endTime, String licenseType, String
                                    licenceUrl, String longTerm, String platform) {


        CertificateUploadInfoModel infoModel = new CertificateUploadInfoModel();
        // Taken from the launching intent; it is null if the page was not opened through
        // newIntent.
        infoModel.setMerchantId(getIntent().getStringExtra(MERCHANTID));
        HashMap<String, String> files = new HashMap<String, String>();
        if (businessLicencePath != null) {
            files.put("businessLicenceUrl", businessLicencePath);
        } else {
            infoModel.setBusinessLicenceUrl(businessLicenceUrl);
        }
        infoModel.setRegisterNo(registerNo);
        infoModel.setLicenseName(licenseName);
        infoModel.setPlaceBusiness(placeBusiness);
        infoModel.setBoss(boss);
        infoModel.setBeginTime(beginTime);
        infoModel.setEndTime(endTime);
        infoModel.setLicenseType(licenseType);
        if (licencePath != null) {
            files.put("licenceUrl", licencePath);
        } else {
            infoModel.setLicenceUrl(licenceUrl);
        }
        infoModel.setLongTerm(longTerm);
        infoModel.setPlatform(platform);
        // JsonUtility.BeantoMap turns the model into the map of form fields that post_file sends
        // alongside the files.
        HashMap<String, Object> data = JsonUtility.BeantoMap(infoModel);


        // The service address is the shared base URL plus port 23001 and the upload path.
        String RequestURL = RequestUrl.myurl + ":23001" + "/merchants/certificate/uploadinfo";
        // OkHttp runs these callbacks on a background thread, so all UI work goes through
        // runOnUiThread.
        HttpHelper.post_file(RequestURL, data, files, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure, such as no connection or a timeout, shows the retry message
                // and keeps the page open.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mag();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for any HTTP reply. As in HttpResponseCallback, only an
                // answer with code 1 is a success; any other shows the retry message.
                final BaseResultBean answer = JsonUtility.fromBean(response.body().string(), BaseResultBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (answer != null && answer.getCode() == 1) {
                            // Success closes the page, so the edited values are not shown here
                            // again.
                            image();
                        } else {
                            mag();
                        }
                    }
                });
            }
        });
    }

    /**
     * Called on a successful answer. It closes the page after the success toast.
     */
    public void image() {
        dismissProgressDialog();
        T.show(CertificatesActivity.this, "修改成功，等待审核！");
        finish();
    }

    /**
     * Called on a transport failure or a failed answer. The page stays open, so the user can press
     * confirm again.
     */
    public void mag() {
        dismissProgressDialog();
        T.show(CertificatesActivity.this, "失败，请重试！");
    }

    /**
     * Neither upload callback does anything; uploads are answered in updateInfo's own OkHttp
     * callback.
     */
    @Override
    public void getCertificateUploadInfo_success(String ls_bean) {
    }

    @Override
    public void getCertificateUploadInfo_fail(int errorcode, String message) {

    }

    /**
     * 错误
     *
     * @param errorcode 错误码
     * @param message   错误信息
     */
    @Override
    public void getCertificateInfo_fail(int errorcode, String message) {
        // On failure the progress dialog closes and the form keeps the layout's default values; no
        // message is shown.
        dismissProgressDialog();
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    public void showPicturePicker(View view) {
        // The callbacks run after showPicturePicker has returned, which is why onClick can set
        // image and type after calling it. Without camera permission, the click only requests it
        // and the camera does not open.
        PicturePickerDialog picturePickerDialog = new PicturePickerDialog(this);
        picturePickerDialog.show(new PicturePickerDialog.PicturePickerCallBack() {
            @Override
            public void onPhotoClick(View v) {
                //检查是否具有camera权限，有则启动打开照相，否则获取权限
                if (ContextCompat.checkSelfPermission(CertificatesActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {

                    //没有相机权限则申请权限
                    ActivityCompat.requestPermissions(CertificatesActivity.this, new String[]{Manifest.permission.CAMERA},
                            TAKE_PHOTO_PERMISSION_REQUEST_CODE);
                } else {
                    //获得权限则直接拍照
                    startCamera();
                }
            }

            @Override
            public void onAlbumClick(View v) {
                choiceFromAlbum();
            }
        });
    }

    /**
     * 启动系统相机，将拍得的照片保存到外部缓存目录的 image.jpg
     */
    private void startCamera() {
        // Uses one fixed file in the external cache. It is deleted and recreated so each shot
        // replaces the last, and an IOException here is only printed.
        File photoFile = new File(getExternalCacheDir(), "image.jpg");
        try {
            if (photoFile.exists()) {
                photoFile.delete();
            }
            photoFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //输出文件到存储器
            photoUri = FileProvider.getUriForFile(this, "cn.mitanor.merchantJS.fileProvider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        //与系统应用进行通信，调用系统相机
        Intent takePhotoIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // EXTRA_OUTPUT makes the camera write the full image to photoUri rather than return a
        // thumbnail, which is why the result handler reads photoUri and not the returned intent.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(takePhotoIntent, TAKE_PHOTO_REQUEST_CODE);
    }

    private void choiceFromAlbum() {
        // The picked image's Uri comes back through data.getData() under TAKE_PHOTO_REQUEST_ONE.
        Intent choiceFromAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
        choiceFromAlbumIntent.setType("image/*");
        startActivityForResult(choiceFromAlbumIntent, TAKE_PHOTO_REQUEST_ONE);
    }


    private void cropPhoto(Uri inputUri) {
        // Asks the system crop action to edit the given image. The read grant lets the crop app
        // open content URIs from the camera or the album.
        Intent cropPhotoIntent = new Intent("com.android.camera.action.CROP");
        cropPhotoIntent.setDataAndType(inputUri, "image/*");
        //对目标应用临时授权该Uri所代表的文件
        cropPhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //调用系统裁剪图片的action时，将数据输出到文件中
        photoOutputUri = Uri.parse("file:////sdcard/image_output.jpg");
        cropPhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
        startActivityForResult(cropPhotoIntent, CROP_PHOTO_REQUEST_CODE);
    }

    //系统应用返回后调用
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes other than RESULT_CANCELED all count as success here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //拍照返回后进入裁剪
            case TAKE_PHOTO_REQUEST_CODE:
                // A cancelled camera shot shows a toast and stops, so no crop starts.
                if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(this, "点击取消从拍照选择", Toast.LENGTH_LONG).show();
                    return;
                }
                //启动系统裁剪图片的Activity
                cropPhoto(photoUri);
                break;
            //裁剪返回，解析图片数据
            case CROP_PHOTO_REQUEST_CODE:
                // A cancelled crop stops here, so a file left by an earlier crop is not taken.
                if (resultCode == Activity.RESULT_CANCELED) {
                    return;
                }
                //裁剪后的返回Uri为固定地址，加载路径并判断文件是否存在
                String outputFile = photoOutputUri.getPath();
                File outFile = new File(outputFile);
                settlePicture_back_Path = outputFile;
                //如果文件存在，则加载图片
                if (outFile.exists()) {
                    // The full cropped image is decoded, then rewritten over the same file as JPEG
                    // at quality 30 out of 100. The bitmap in memory is still the decoded one and
                    // is what gets displayed.
                    bitmap = BitmapFactory.decodeFile(photoOutputUri.getPath());
                    //图片压缩
                    OutputStream os = null;
                    try {
                        os = new FileOutputStream(outFile);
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
                    //重新检索手机照片信息
                    LocImageUtility.NotifyPhonePicture(this, outputFile);
                    // The path handed to CompressPath, not outputFile, is what becomes the upload
                    // file for businessLicencePath or licencePath.
                    LocImageUtility.getBitmapconvert(settlePicture_back_Path, 1, new LocImageUtility.PictureCompress() {
                        @Override
                        public void CompressPath(String path) {
                            image.setImageBitmap(bitmap);
                            if (type.equals("1")) {
                                businessLicencePath = path;
                            } else if (type.equals("2")) {
                                licencePath = path;
                            }
                        }
                    });
                } else {
                    Toast.makeText(this, "找不到照片", Toast.LENGTH_SHORT).show();
                }
                break;
            case TAKE_PHOTO_REQUEST_ONE:
                // A cancelled album pick shows a toast and stops before any crop.
                if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(this, "点击取消从相册选择", Toast.LENGTH_LONG).show();
                    return;
                }
                // A null intent is ignored without a message.
                if (data != null) {
                    //相册选择的图片，进入裁剪
                    cropPhoto(data.getData());
                }
                break;
        }
    }

    //选择证书类型
    private void showPopupWindow() {
        // Builds a new full-screen, focusable popup on each call. A background drawable is set
        // because older platform versions only dismiss a PopupWindow on outside touch or back when
        // it has one.
        View contentView = LayoutInflater.from(this).inflate(R.layout.certificate_list, null);
        mPopWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow1.setContentView(contentView);
        mPopWindow1.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow1.setFocusable(true);
        mPopWindow1.setOutsideTouchable(true);
        mPopWindow1.update();

        mDatas = new ArrayList<>();

        // Four fixed permit types, each wrapped in a map under the "context" key, the key the
        // click handler reads back.
        List<String> list = new ArrayList<String>();
        list.add("餐饮服务许可证");
        list.add("食品经营许可证");
        list.add("食品流通许可证");
        list.add("其他小餐饮经营许可证");
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("context", list.get(i));//证书类型名称
            mDatas.add(map);
        }
        cer_recycler = (RecyclerView) contentView.findViewById(R.id.cer_recycler);
        certificatesAdapter = new CertificatesAdapter(this, mDatas, new CertificatesAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // Picking an item shows cerLin again, closes the popup and puts the chosen type
                // into cer_edit, which confirm later reads.
                cerLin.setVisibility(View.VISIBLE);
                mPopWindow1.dismiss();
                cer_edit.setText(mDatas.get(position).get("context").toString());//select_cer证书类型选择
            }
        });
        cer_recycler.setLayoutManager(new LinearLayoutManager(this));
        cer_recycler.setAdapter(certificatesAdapter);
        View rootview1 = LayoutInflater.from(this).inflate(R.layout.activity_certificates, null);
        mPopWindow1.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }

    private void initDatePicker() {
        // Both pickers allow dates from the start of 2010 up to the current minute, formatted as
        // yyyy-MM-dd HH:mm.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        final String now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // split(" ")[0] keeps only the date part: "2015-06-01 00:00" becomes "2015-06-01".
                cerStart.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", now); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动


        // This second assignment replaces the first, so the customDatePicker field ends up holding
        // the picker that writes to cerEnd.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                cerEnd.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", now); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    // 点击营业执照出现
    public void leftBottom(View view) {
        // Inflates a new bubble view on each call and shows it below the anchor view with a fixed
        // text.
        View bubbleView = inflater.inflate(R.layout.layout_popup_view, null);
        TextView textView = (TextView) bubbleView.findViewById(R.id.tvContent);
        textView.setText("HelloWorldHelloWorld");
        leftTopWindow.setBubbleView(bubbleView);
        leftTopWindow.show(view, Gravity.BOTTOM, 0f);
    }

    public static BitmapFactory.Options getOptions(String filepath) {
        // The first decode, with inJustDecodeBounds set, only reads the image size without
        // allocating pixels. The options are then switched to a real decode.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, opts);
        //一般缓存到内存中的图片我们会使用RGB_565这个色彩模式，相较于ARGB_8888这个色彩模式而言，
        //在Android中存到内存中同样的图片，RGB_565会比ARGB_8888少一半的内存开销
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // The sample size is fixed at 4 rather than derived from the bounds just read. Each side
        // is divided by 4, so a 4000x3000 image decodes to 1000x750, a sixteenth of the pixels.
        opts.inSampleSize = 4;
        opts.inJustDecodeBounds = false;
        return opts;
    }

}
