/*
 * Shows a merchant's store profile, lets the user replace the store's round cover image, and sends
 * each profile row to its own edit screen. Each time the screen resumes, MerchantInfoPresenter
 * fetches the merchant's data. getMerchantInfo_success then fills the rows and keeps the category
 * id, the business state and the type flag that onClick later hands to the edit screens. The
 * patternType extra given to newIntent decides, on every row tap, whether the edit screen opens or
 * an IsDialog is shown. A tap on the image starts a chain of activity results: camera or album,
 * then a system crop into a fixed file, then recompression and a multipart upload whose answer is
 * shown on the UI thread.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.Manifest;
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.bean.result.MerchantInfoBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.presenter.sign.MerchantInfoPresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantInfo;
import cn.mitanor.merchantJS.view.dialog.IsDialog;
import cn.mitanor.merchantJS.view.utils.PicturePickerDialog;
import cn.mitanor.utils.CircleImageView;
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
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Acts as its own click listener for the back button, the image and the eight rows, and as the
 * V_MerchantInfo view that the presenter reports fetched data to.
 */
public class StoreInformationActivity extends BaseActivity implements View.OnClickListener, V_MerchantInfo
{

    private CircleImageView circleImageView;
    private ImageView returns;

    /**
     * Filled only by getMerchantInfo_success. storeNameAddress and merchantName both show the same
     * store name.
     */
    private TextView storeNameAddress,addressArea,merchantName,classifyName,merchantPhone,merchantAddress,merchantTiem,merchantStatus,merchantLabel,helpCenter;
    /**
     * In onClick, storeR1 to storeR8 lead to the name, category, phone, location, hours, status,
     * label and record screens. The casts in initViews must match the layout's view types, or they
     * throw ClassCastException.
     */
    private RelativeLayout storeR2,storeR3,storeR5,storeR6,storeR7,storeR8;
    private LinearLayout storeR1,storeR4;


    /**
     * bitmap holds the cropped image, decoded before it is recompressed on disk. image() shows it
     * once an upload succeeds.
     */
    private Bitmap bitmap,photo;

    private String hone;

    private Uri imageUri;
    private MerchantInfoPresenter infoPresenter;
    /**
     * Starts as "1", and getMerchantInfo_success only ever sets it to "1" again when a field is
     * missing. It is passed to the name, phone and hours screens.
     */
    String type="1";
    /**
     * The merchant state as a string. It stays empty until a fetch returns a nonzero state, and it
     * is passed to BusinessStatusActivity.
     */
    String typeState="";
    /**
     * Despite its name, this holds the category id, not the category name.
     * MerchantCategoryActivity receives it.
     */
    String typeName="";


    /**
     * Path of the crop output file. It is what LocImageUtility compresses before the upload.
     */
    private String settlePicture_back_Path;

    /**
     * The patternType given here must be present, because onClick calls equals("1") on it for
     * every row tap.
     */
    public static void newIntent(Context context, String patternType) {
        Intent intent = new Intent(context, StoreInformationActivity.class);
        intent.putExtra(PATTERNTYPE,patternType);
        context.startActivity(intent);
    }

    private static final String PATTERNTYPE = "patternType";

    /**
     * Created on the first tap that is not allowed to edit, then reused. Each such tap sets its
     * button listener again so that the button dismisses it.
     */
    IsDialog isDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the layout is set here. The findViewById lookups in initViews find nothing until
        // setContentView has run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_information);

    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        // Every clickable view gets this activity as its listener, so onClick tells them apart by
        // view id.
        returns.setOnClickListener(this);

        circleImageView = (CircleImageView) findViewById(R.id.circleImageView);
        circleImageView.setOnClickListener(this);

        storeNameAddress= (TextView) findViewById(R.id.storeNameAddress);
        addressArea= (TextView) findViewById(R.id.addressArea);
        merchantName= (TextView) findViewById(R.id.merchantName);
        classifyName= (TextView) findViewById(R.id.classifyName);
        merchantPhone= (TextView) findViewById(R.id.merchantPhone);
        merchantAddress= (TextView) findViewById(R.id.merchantAddress);
        merchantTiem= (TextView) findViewById(R.id.merchantTiem);
        merchantStatus= (TextView) findViewById(R.id.merchantStatus);
        merchantLabel= (TextView) findViewById(R.id.merchantLabel);
        helpCenter= (TextView) findViewById(R.id.helpCenter);

        storeR1= (LinearLayout) findViewById(R.id.storeR1);
        storeR1.setOnClickListener(this);
        storeR2= (RelativeLayout) findViewById(R.id.storeR2);
        storeR2.setOnClickListener(this);

        storeR3= (RelativeLayout) findViewById(R.id.storeR3);
        storeR3.setOnClickListener(this);

        storeR4= (LinearLayout) findViewById(R.id.storeR4);
        storeR4.setOnClickListener(this);

        storeR5= (RelativeLayout) findViewById(R.id.storeR5);
        storeR5.setOnClickListener(this);

        storeR6= (RelativeLayout) findViewById(R.id.storeR6);
        storeR6.setOnClickListener(this);

        storeR7= (RelativeLayout) findViewById(R.id.storeR7);
        storeR7.setOnClickListener(this);

        storeR8= (RelativeLayout) findViewById(R.id.storeR8);
        storeR8.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }




    @Override
    protected void onResume()
    {
        super.onResume();
        // The presenter is rebuilt and the fetch repeated on every resume, so returning from an
        // edit screen reloads the rows and shows the change.
        infoPresenter = new MerchantInfoPresenter(this);
        infoPresenter.getMerchantInfoAdd(MerchantId.merchantIdBing);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.returns:
                finish();
                break;
            case R.id.circleImageView:
                showPicturePicker(v);
                break;
            case R.id.storeR1:
                // A patternType of "1" opens the name editor with type. Any other value, such as
                // "2", only shows the dialog. Every row below repeats this test.
                int pattern1 = getIntent().getStringExtra(PATTERNTYPE).equals("1")?1:2;
                if (pattern1 == 1)
                {
                    MerchantNameActivity.newIntent(this,type);
                } else
                    {
                    if (isDialog == null)
                        isDialog = new IsDialog(this);
                    isDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            isDialog.dismiss();
                        }
                    });
                    isDialog.show();
                }

                break;
            case R.id.storeR2:
                int pattern2 = getIntent().getStringExtra(PATTERNTYPE).equals("1")?1:2;
                if (pattern2 == 1)
                {
                      // Passes the category id saved from the last fetch, or an empty string if
                      // none came.
                      MerchantCategoryActivity.newIntent(this,typeName);
                } else
                        {
                        if (isDialog == null)
                            isDialog = new IsDialog(this);
                        isDialog.setOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            isDialog.dismiss();
                            }
                        });
                        isDialog.show();
                }
                break;
            case R.id.storeR3:
                int pattern3 = getIntent().getStringExtra(PATTERNTYPE).equals("1")?1:2;
                if (pattern3 == 1)
                {
                    ModifyPhoneActivity.newIntent(this,type);
                } else {
                    if (isDialog == null)
                        isDialog = new IsDialog(this);
                    isDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isDialog.dismiss();
                        }
                    });
                    isDialog.show();
                }
                break;
            case R.id.storeR4:
                int pattern4 = getIntent().getStringExtra(PATTERNTYPE).equals("1")?1:2;
                if (pattern4 == 1)
                {
                   GeographicalPositionActivity.newIntent(this);
                }else
                        {
                        if (isDialog == null)
                            isDialog = new IsDialog(this);
                        isDialog.setOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            isDialog.dismiss();
                            }
                        });
                        isDialog.show();
                }
                break;
            case R.id.storeR5:
                int pattern5 = getIntent().getStringExtra(PATTERNTYPE).equals("1")?1:2;
                if (pattern5 == 1)
                {
                    BusinessHoursActivity.newIntent(this,type);
                }else
                        {
                        if (isDialog == null)
                            isDialog = new IsDialog(this);
                        isDialog.setOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            isDialog.dismiss();
                            }
                        });
                        isDialog.show();
                }
                break;
            case R.id.storeR6:
                int pattern6 = getIntent().getStringExtra(PATTERNTYPE).equals("1")?1:2;
                if (pattern6 == 1)
                {
                    // Passes the saved state string, for example "2" after a fetch with state 2.
                    BusinessStatusActivity.newIntent(this,typeState);
                }else
                        {
                        if (isDialog == null)
                            isDialog = new IsDialog(this);
                        isDialog.setOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            isDialog.dismiss();
                            }
                        });
                        isDialog.show();
                }
                break;
            case R.id.storeR7:
                int pattern7 = getIntent().getStringExtra(PATTERNTYPE).equals("1")?1:2;
                if (pattern7 == 1)
                {
                   MerchantLabelActivity.newIntent(this);
                }else
                        {
                        if (isDialog == null)
                            isDialog = new IsDialog(this);
                        isDialog.setOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                    isDialog.dismiss();
                            }
                        });
                    isDialog.show();
                }
                break;
            case R.id.storeR8:
                int pattern8 = getIntent().getStringExtra(PATTERNTYPE).equals("1")?1:2;
                if (pattern8 == 1)
                {
                    StoreRecordActivity.newIntent(this);
                }else
                        {
                        if (isDialog == null)
                            isDialog = new IsDialog(this);
                        isDialog.setOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            isDialog.dismiss();
                            }
                        });
                           isDialog.show();
                }
                break;
        }
    }
    public void showPicturePicker(View v)
    {
        // Camera and album are offered. Only the camera path needs a runtime permission here.
        PicturePickerDialog picturePickerDialog = new PicturePickerDialog(StoreInformationActivity.this);
        picturePickerDialog.show(new PicturePickerDialog.PicturePickerCallBack() {
            @Override
            public void onPhotoClick(View v)
            {
                // Without CAMERA permission this tap only asks for it, with request code 0, and
                // does not start the camera. Once the permission is granted, a later tap goes
                // straight to startCamera.
                if (ContextCompat.checkSelfPermission(StoreInformationActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                {
                    ActivityCompat.requestPermissions(StoreInformationActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            TAKE_PHOTO_PERMISSION_REQUEST_CODE);
                } else
                {
                    startCamera();
                }
            }
            @Override
            public void onAlbumClick(View v) {
                choiceFromAlbum();
            }
        });
    }


    private void startCamera() {
        // A single fixed file in the app's external cache. It is deleted and recreated so the
        // camera always writes into a fresh empty file.
        File outputImage = new File(getExternalCacheDir(), "image.jpg");
        try
        {
            if (outputImage.exists())
            {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(StoreInformationActivity.this,
                    "cn.mitanor.merchantJS.fileProvider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to photoUri rather than returning it
        // in the result intent. The crop step reads that file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    /**
     * Request codes only need to differ from one another. The first is for the permission request,
     * and the others tell the camera, album and crop results apart in onActivityResult.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    private static final int TAKE_PHOTO_REQUEST_ONE = 333;
    private static final int TAKE_PHOTO_REQUEST_TWO = 444;
    private static final int CROP_PHOTO_REQUEST_CODE = 5;

    /**
     * startCamera sets photoUri and the camera result reads it. cropPhoto sets photoOutputUri and
     * the crop result reads it. Both survive recreation through the saved instance state.
     */
    private Uri photoUri = null;
    private Uri photoOutputUri = null;
    private Uri photoOutputUriImage = null;

    /**
     * The camera and crop apps may outlive this screen; their files are kept with its state so
     * that their results still find them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        outState.putParcelable("photoOutputUri", photoOutputUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The keys must match those written in onSaveInstanceState, or the URIs come back null
        // after recreation.
        photoUri = savedInstanceState.getParcelable("photoUri");
        photoOutputUri = savedInstanceState.getParcelable("photoOutputUri");
    }




    private void choiceFromAlbum()
    {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_ONE);
    }
    private void cropPhoto(Uri photoUri)
    {

        // Asks a crop app to edit the picked image and write the result to photoOutputUri. The
        // read grant lets it open content URIs, such as the FileProvider one from startCamera.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(photoUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Every crop writes to this same fixed file, so each new crop replaces the previous one.
        photoOutputUri = Uri.parse("file:////sdcard/image_output.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album results both lead to cropPhoto, and the crop result leads to the
        // upload. Any other code is ignored.
        switch (requestCode)
        {
            case TAKE_PHOTO_REQUEST_CODE:
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "点击取消从拍照选择", Toast.LENGTH_LONG).show();
                } else {
                    // The result intent is not read, because the photo is already in the file
                    // behind photoUri.
                    cropPhoto(photoUri);
                }
                break;
            case TAKE_PHOTO_REQUEST_ONE:
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "点击取消从相册选择", Toast.LENGTH_LONG).show();
                } else {
                    // If an album result comes back without data, nothing happens and no crop is
                    // started.
                    if (data != null) {
                        cropPhoto(data.getData());
                    }
                }
                break;
            case CROP_PHOTO_REQUEST_CODE:

                // The crop's outcome is taken from the output file itself. If that file does not
                // exist, only the last toast is shown.
                String picturePath = photoOutputUri.getPath();
                File file = new File(picturePath);
                settlePicture_back_Path = picturePath;
                if (file.exists()) {
                    // The bitmap is decoded first, then written back over the same file as JPEG at
                    // quality 30. The file shrinks, while the bitmap in memory keeps the decoded
                    // crop that image() later shows.
                    bitmap = BitmapFactory.decodeFile(photoOutputUri.getPath());
                    OutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, outputStream);
                        outputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    LocImageUtility.NotifyPhonePicture(StoreInformationActivity.this, picturePath);
                    // The upload uses the path this callback returns, not picturePath. The file
                    // that is sent is whatever getBitmapconvert produced from the crop output.
                    LocImageUtility.getBitmapconvert(settlePicture_back_Path, 1,new LocImageUtility.PictureCompress()
                    {
                        @Override
                        public void CompressPath(String path)
                        {
                            // The multipart request carries the merchantId as a form field and the
                            // image as the file part named "img".
                            HashMap<String, Object> v_maps = new HashMap<>();
                            v_maps.put("merchantId", MerchantId.merchantIdBing);
                            String RequestURL = RequestUrl.myurl + ":23001" + "/merchants/shop/cover";
                            HashMap<String, String> mapFile = new HashMap<>();
                            mapFile.put("img", path);
                            // OkHttp runs both callbacks off the main thread, so each one posts to
                            // runOnUiThread before touching views or showing a message.
                            HttpHelper.post_file(RequestURL, v_maps, mapFile, new Callback()
                            {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run()
                                        {
                                            mag();
                                        }
                                    });

                                }
                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    // onFailure covers only requests that got no response. Every
                                    // response that does arrive takes this path; only an answer
                                    // with code 1 counts as uploaded, any other goes to mag().
                                    final BaseResultBean result = JsonUtility.fromBean(response.body().string(), BaseResultBean.class);
                                    runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            if (result != null && result.getCode() == 1) {
                                                image(bitmap);
                                            } else {
                                                mag();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });
                } else {
                    Toast.makeText(this, "找不到照片", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the bitmap argument, which is the field decoded in the crop step. It is called only
     * after the server answers with code 1.
     */
    public void image(Bitmap bitmap){
        circleImageView.setImageBitmap(bitmap);
        T.show(StoreInformationActivity.this,"上传头像成功！");
    }
    /**
     * The same retry message covers both a network failure and a response whose code is not 1.
     */
    public void mag(){
        T.show(StoreInformationActivity.this,"失败，请重试！");
    }


    @Override
    public void getMerchantInfo_success(MerchantInfoBean ls_bean) {
        dismissProgressDialog();
        // An answer that comes after the screen was destroyed (recreated, say) is let go: Glide
        // refuses to load into a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        if (ls_bean.getIcon()!=null)
            Glide.with(this).load(ls_bean.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(circleImageView);
        if (ls_bean.getName()!=null){
            storeNameAddress.setText(ls_bean.getName());
            merchantName.setText(ls_bean.getName());
        }else{
            type="1";
            storeNameAddress.setText("未设置");
            merchantName.setText("未设置");
        }

        if (ls_bean.getCircleName()!=null){
            addressArea.setText(ls_bean.getCircleName());
        }else {
            type="1";
            addressArea.setText("未设置");
        }

        // A category with a non-null name stores its id in typeName for the category screen.
        if (ls_bean.getCate().getName()!=null){
            typeName=ls_bean.getCate().getId();
            classifyName.setText(ls_bean.getCate().getName());
        }else {
            type="1";
            classifyName.setText("未设置");
        }

        if (ls_bean.getPhone()!=null){
            merchantPhone.setText(ls_bean.getPhone());
        }else {
            type="1";
            merchantPhone.setText("未设置");
        }


        // A null address shows the unset placeholder. An empty string shows a separate status text
        // instead, so "" and null read differently.
        if (ls_bean.getAddress()!=null){
            if (ls_bean.getAddress().equals("")){
                merchantAddress.setText("审核中");
            }else {
                merchantAddress.setText(ls_bean.getAddress());
            }
        }else{
            type="1";
            merchantAddress.setText("未设置");
        }

        // Only the begin day is checked. The end day is appended as it is, so a begin of A and an
        // end of B show "A--B".
        if (ls_bean.getBeginDay()!=null){
            merchantTiem.setText(ls_bean.getBeginDay()+"--"+ls_bean.getEndDay());
        }else {
            type="1";
            merchantTiem.setText("未设置");
        }

        // State 0 counts as unset. States 1 to 4 each get their own text: state 2, for example,
        // stores "2" in typeState and shows the paused text. Any other nonzero state is stored but
        // leaves the text unchanged.
        if (ls_bean.getState()!=0){
            typeState=String.valueOf(ls_bean.getState());

            if (ls_bean.getState()==1){
                merchantStatus.setText("营业中");
            }else if (ls_bean.getState()==2){
                merchantStatus.setText("暂停营业");
            }else if (ls_bean.getState()==3){
                merchantStatus.setText("筹建中");
            }else if (ls_bean.getState()==4){
                merchantStatus.setText("已关门");
            }
        }else {
            type="1";
            merchantStatus.setText("未设置");
        }

        // Only whether a label exists is shown, not the label itself.
        if (ls_bean.getLabel()!=null){
            merchantLabel.setText("已设置");
        }else {
            type="1";
            merchantLabel.setText("未设置");
        }
    }

    @Override
    public void getMerchantInfo_fail(int errorcode, String msg) {

    }

    @Override
    public void user_token(int errorcode, String msg) {

    }



}
