/*
 * Runs a form screen for a business certificate. The user sets a licence image from the camera or
 * the gallery, switches the validity between a long-term option and a start and end date pair, and
 * picks a certificate type from a full-screen list. Every clickable view is wired in initViews to
 * the single onClick switch, and image results come back through onActivityResult, keyed by the
 * request codes defined below. The two date pickers are built at the end of initViews, so the
 * cerStart and cerEnd clicks depend on initViews having run. getOptions is a standalone static
 * helper for decoding a bitmap at reduced size.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.view.activity.main.YZ.widget.CustomDatePicker;
import cn.mitanor.merchantJS.view.adapter.CertificatesAdapter;
import cn.mitanor.merchantJS.view.utils.PicturePickerDialog;
import cn.mitanor.merchantJS.view.utils.bubble.BubblePopupWindow;

import com.my.fakerti.base.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CertificatesModifyActivity extends BaseActivity implements View.OnClickListener{
    private ImageView returns;
    private RelativeLayout requirementRe, certificateType;
    private RelativeLayout uploadCertificate;
    private ImageView businessLicenceImage;
    private Button confirm;
    private BubblePopupWindow leftTopWindow;
    /**
     * long_term and selec_time act as one two-way choice: onClick keeps exactly one of them
     * checked and shows either cer_text or cer_re to match.
     */
    private CheckBox check, long_term, selec_time;
    private RelativeLayout require, require1;
    private TextView shopName, shopAddress, message, validityLabel, cerStart,
            cerEnd, cer_edit;
    private EditText registrationNumber, quaName, placeBusiness, person;
    LayoutInflater inflater;
    private PopupWindow mPopWindow1;
    private RecyclerView cer_recycler;
    private CertificatesAdapter certificatesAdapter;
    /**
     * Rebuilt on each showPopupWindow call; the adapter's click callback reads labels from this
     * same list by position.
     */
    private List<Map<String, Object>> mDatas;
    private TextView cer_text;
    private RelativeLayout cer_re;
    private LinearLayout cerLin;
    /**
     * Picks the validity start date and writes it into cerStart; endDatePicker does the same for
     * cerEnd.
     */
    private CustomDatePicker customDatePicker;
    private CustomDatePicker endDatePicker;

    /**
     * Starts the screen with no extras, so nothing needs to be passed in.
     */
    public static void  newIntent(Context context){
        Intent in=new Intent(context,CertificatesModifyActivity.class);
        context.startActivity(in);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the findViewById calls in initViews find these ids only
        // once this layout is in place.
        setContentView(R.layout.activity_certificates_modify);
    }


    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        leftTopWindow = new BubblePopupWindow(this);
        inflater = LayoutInflater.from(this);
        requirementRe = (RelativeLayout) findViewById(R.id.requirementRe);
        requirementRe.setOnClickListener(this);
        certificateType = (RelativeLayout) findViewById(R.id.certificateType);
        certificateType.setOnClickListener(this);
        uploadCertificate = (RelativeLayout) findViewById(R.id.uploadCertificate);
        uploadCertificate.setOnClickListener(this);
        businessLicenceImage = (ImageView) findViewById(R.id.businessLicenceImage);
        businessLicenceImage.setOnClickListener(this);
        confirm = (Button) findViewById(R.id.confirm);
        confirm.setOnClickListener(this);
        check = (CheckBox) findViewById(R.id.check);
        check.setOnClickListener(this);
        long_term = (CheckBox) findViewById(R.id.long_term);
        long_term.setOnClickListener(this);
        // Long-term is the starting choice, which matches cer_text being visible and cer_re gone a
        // few lines below.
        long_term.setChecked(true);
        selec_time = (CheckBox) findViewById(R.id.selec_time);
        selec_time.setOnClickListener(this);
        shopName = (TextView) findViewById(R.id.shopName);
        shopAddress = (TextView) findViewById(R.id.shopAddress);
        message = (TextView) findViewById(R.id.message);
        registrationNumber = (EditText) findViewById(R.id.registrationNumber);
        quaName = (EditText) findViewById(R.id.quaName);
        placeBusiness = (EditText) findViewById(R.id.placeBusiness);
        person = (EditText) findViewById(R.id.person);
        validityLabel = (TextView) findViewById(R.id.t1);
        validityLabel.setOnClickListener(this);
        require = (RelativeLayout) findViewById(R.id.require);
        require.setOnClickListener(this);
        require1 = (RelativeLayout) findViewById(R.id.require1);
        require1.setOnClickListener(this);
        cer_text = (TextView) findViewById(R.id.cer_text);
        cer_re = (RelativeLayout) findViewById(R.id.cer_re);
        cer_text.setVisibility(View.VISIBLE);
        cer_re.setVisibility(View.GONE);
        cerStart = (TextView) findViewById(R.id.cerStart);
        cerStart.setOnClickListener(this);
        cerEnd = (TextView) findViewById(R.id.cerEnd);
        cerEnd.setOnClickListener(this);
        cer_edit = (TextView) findViewById(R.id.cer_edit);
        cer_edit.setOnClickListener(this);
        cerLin = (LinearLayout) findViewById(R.id.cerLin);
        // Must come after cerStart and cerEnd are looked up, because initDatePicker writes today's
        // date into both; called earlier, it would hit null fields.
        initDatePicker();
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
            case R.id.require:
                leftBottom(v);
                break;
            case R.id.businessLicenceImage:
                showPicturePicker(v);
                break;
            case R.id.long_term:
                // A CheckBox flips its own checked state before the click listener runs, so
                // isChecked is the new state. Tapping a checked long_term unchecks it, and the
                // else branch then checks selec_time and shows the date range, so a tap on either
                // box always flips both.
                if (long_term.isChecked()) {
                    long_term.setChecked(true);
                    selec_time.setChecked(false);
                    cer_text.setVisibility(View.VISIBLE);
                    cer_re.setVisibility(View.GONE);

                } else {
                    long_term.setChecked(false);
                    selec_time.setChecked(true);
                    cer_re.setVisibility(View.VISIBLE);
                    cer_text.setVisibility(View.GONE);
                }
                break;
            case R.id.selec_time:
                if (selec_time.isChecked()) {
                    selec_time.setChecked(true);
                    long_term.setChecked(false);
                    cer_text.setVisibility(View.GONE);
                    cer_re.setVisibility(View.VISIBLE);
                } else {
                    selec_time.setChecked(false);
                    long_term.setChecked(true);
                    cer_re.setVisibility(View.GONE);
                    cer_text.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cerStart:
                // Passes the date now shown, which is either the date part written by
                // initDatePicker or the last value picked.
                customDatePicker.show(cerStart.getText().toString());
                break;
            case R.id.cerEnd:
                endDatePicker.show(cerEnd.getText().toString());
                break;
            case R.id.cer_edit:
                showPopupWindow();
                // The row stays hidden while the type list is open; the adapter's click callback
                // makes it visible again.
                cerLin.setVisibility(View.GONE);
                break;
            case R.id.require1:
                leftBottom(v);
                break;
        }
    }

    /*------------------------本地上传照片---------------------------*/
    private static final int TAKE_PHOTO_REQUEST_ONE = 333;//调用本地相册
    /**
     * Request codes let onActivityResult tell a camera result from a gallery result.
     */
    private static final int TAKE_PHOTO_REQUEST_TWO = 444;//本地相机
    private Uri imageUri;//图片路径
    private static final int SELECT_PIC = 222;
    private Button confirm_take_image, confirm_take_photo_btn, give_up, quxiao;


    //选择图片来源：拍照或相册
    public void showPicturePicker(View view) {
        PicturePickerDialog picturePickerDialog = new PicturePickerDialog(this);
        picturePickerDialog.show(new PicturePickerDialog.PicturePickerCallBack() {
            @Override
            public void onPhotoClick(View view) {
                // No output Uri is given, so the camera app returns only a small thumbnail Bitmap
                // in the "data" extra, which onActivityResult reads under request code 444.
                Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                startActivityForResult(getImageByCamera, TAKE_PHOTO_REQUEST_TWO);
            }

            @Override
            public void onAlbumClick(View view) {
                Intent getImage = new Intent();
                // API 19 and later open the document picker; older versions fall back to
                // ACTION_GET_CONTENT. The chosen Uri comes back under request code 333.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    getImage.setAction(Intent.ACTION_OPEN_DOCUMENT);
                } else {
                    getImage.setAction(Intent.ACTION_GET_CONTENT);
                }
                getImage.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(getImage, TAKE_PHOTO_REQUEST_ONE);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under any other request code are ignored. Any result code other than
        // RESULT_CANCELED, such as RESULT_OK, is treated as a picked image.
        switch (requestCode) {
            case TAKE_PHOTO_REQUEST_ONE:
                if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(CertificatesModifyActivity.this, "点击取消从相册选择", Toast.LENGTH_LONG).show();
                } else {
                    // Any exception while reading the returned Uri or loading it, including one
                    // from a null data intent, is printed, and the image keeps its previous
                    // content.
                    try {
                        Uri imageUri = data.getData();
                        businessLicenceImage.setImageURI(imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case TAKE_PHOTO_REQUEST_TWO:
                if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(CertificatesModifyActivity.this, "点击取消从拍照选择", Toast.LENGTH_LONG).show();
                } else {
                    Bitmap photo = (Bitmap) data.getParcelableExtra("data");
                    businessLicenceImage.setImageBitmap(photo);
                }
                break;
        }
    }


    /**
     * 经营证件类型
     */
    private void showPopupWindow() {
        // Builds a new popup, list and adapter on every call instead of reusing the previous ones.
        View contentView = LayoutInflater.from(this).inflate(R.layout.certificate_list, null);
        mPopWindow1 = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow1.setContentView(contentView);
        mDatas = new ArrayList<Map<String, Object>>();
        // Adds four rows, each with the same label stored under the "context" key. The click
        // handler reads that same key back.
        for (int i = 0; i < 4; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("context", "餐饮服务许可证");
            mDatas.add(map);
        }
        cer_recycler = (RecyclerView) contentView.findViewById(R.id.cer_recycler);
        certificatesAdapter = new CertificatesAdapter(this, mDatas, new CertificatesAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                cerLin.setVisibility(View.VISIBLE);
                mPopWindow1.dismiss();
                // The position from the adapter indexes mDatas directly, so the list must not
                // change between showing the popup and the click.
                cer_edit.setText(mDatas.get(position).get("context").toString());

            }
        });
        cer_recycler.setLayoutManager(new LinearLayoutManager(this));
        cer_recycler.setAdapter(certificatesAdapter);
        //用于获取父视图
        View rootview1 = LayoutInflater.from(this).inflate(R.layout.activity_certificates, null);
        //设置弹窗位于父视图的位置
        mPopWindow1.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }

    private void initDatePicker() {
        // Formats the current time as yyyy-MM-dd HH:mm, the form the pickers' range arguments use;
        // split(" ")[0] then keeps only the yyyy-MM-dd part for display.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        cerStart.setText(now.split(" ")[0]);
        cerEnd.setText(now.split(" ")[0]);
        // The start picker runs from the fixed "2010-01-01 00:00" to the time captured in now when
        // the screen is set up; the end picker from now to the end of 2100, the last day a
        // DatePicker offers. So an expiry date can lie ahead and never before the start.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps the text before the first space, so a value in the yyyy-MM-dd HH:mm form
                // shows only its date.
                cerStart.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", now); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
        endDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                cerEnd.setText(time.split(" ")[0]);
            }
        }, now, "2100-12-31 23:59"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        endDatePicker.showSpecificTime(false); // 不显示时和分
        endDatePicker.setIsLoop(false); // 不允许循环滚动
    }


    /**
     * 左下
     */
    public void leftBottom(View view) {
        // Inflates a new bubble view on every call and puts it into the one shared leftTopWindow,
        // then shows it below the tapped view with no offset. Both require and require1 use this.
        View bubbleView = inflater.inflate(R.layout.layout_popup_view, null);
        ((TextView) bubbleView.findViewById(R.id.tvContent)).setText("HelloWorldHelloWorld");
        leftTopWindow.setBubbleView(bubbleView);
        leftTopWindow.show(view, Gravity.BOTTOM, 0f);
    }

    /**
     * 根据文件路径获取图片解码选项
     */
    public static BitmapFactory.Options getOptions(String path) {
        // Works in two passes. The first decode, with inJustDecodeBounds, only fills in the size
        // fields and loads no pixels. The returned options then decode at one quarter of the width
        // and height in RGB_565 at 2 bytes per pixel, so a 4000x3000 file becomes 1000x750. The
        // scale is fixed at 4 whatever size the first pass reports. Callers must pass the same
        // path to decodeFile with these options.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;           //只返回图片的大小。而不加载到内存中
        BitmapFactory.decodeFile(path, options);
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 4;//创建一个缩放比，对图片进行缩放
        options.inJustDecodeBounds = false;          //ARGB值才能加载到内存
        return options;
    }
}
