/*
 * Lets the merchant set the shop's address and business circle on an AMap map and upload them.
 * When the map's location layer activates, LocationUtil is asked for the current position. Its
 * callback centres the map and writes the address, latitude, longitude, city code and ad code to
 * the "address" preferences. It also fills the address field and looks up the business circle for
 * those coordinates. The user can instead pick a point in Main2Activity (request 2) or a circle in
 * RegionActivity (request 1), and their results update the same fields and preferences. Uploading
 * reads the preferences back and sends them with businessCircle through AddressPresenter, and a
 * successful upload closes the screen.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.CityLocationBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.AddressPresenter;
import cn.mitanor.merchantJS.presenter.sign.CityLocationPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_Address;
import cn.mitanor.merchantJS.presenter.sign.V.V_CityLocation;
import cn.mitanor.merchantJS.view.activity.my.Location.Main2Activity;
import cn.mitanor.merchantJS.view.utils.LocationUtil;
import cn.mitanor.utils.T;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

/**
 * 地理位置页面
 */
public class GeographicalPositionActivity extends AppCompatActivity implements View.OnClickListener, V_Address, LocationSource, V_CityLocation {

    AddressPresenter addressPresenter;//地址
    /**
     * Looks up the business circle for a latitude/longitude pair; its answer arrives in
     * getCityLocation_success or getCityLocation_fail.
     */
    public CityLocationPersenter cityLocationPersenter;//商圈

    public static void newIntent(Context mContext) {
        Intent intent = new Intent(mContext,
                GeographicalPositionActivity.class);
        mContext.startActivity(intent);
    }


    private ImageView returns;
    private RelativeLayout mapRe;
    private RelativeLayout region;
    private RelativeLayout address;
    private TextView regionText;
    private EditText addressText;

    /**
     * 地图相关
     */
    private Button position_btn;
    private MapView mMapView;
    private AMap aMap;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Set by the map in activate() and cleared in deactivate().
     */
    private OnLocationChangedListener mListener = null;
    /**
     * Last known coordinates, from the automatic fix or from the map picker; 0 until one of them
     * arrives.
     */
    double latitude = 0;
    double longitude = 0;
    /**
     * District and city codes from the latest fix or picker result; passed to RegionActivity as
     * extras and written to preferences.
     */
    String AdCode = "";
    String cityCode = "";
    String locationType;

    private SharedPreferences sharedPreferences;
    String addressStr;//最终要上传的地址
    /**
     * Id of the chosen circle, set by a lookup result or by RegionActivity and sent with the
     * upload; null until one of these arrives.
     */
    String businessCircle;//最终要上传的商圈
    String businessStr;
    String poiItem = "";
    String fullAddress; //手动选择地图的详细地址
    String addressShared;
    /**
     * Copies of the "address" preferences, refreshed in onStart and again just before upload.
     */
    String lats;
    String lgt;
    String citys;
    String ad;
    private String userIds;
    /**
     * 定位
     */
    public AMapLocationClient mlocationClient;
    public String phone;

    private LocationUtil locationUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geographical_position);// 显示布局
        mMapView = (MapView) findViewById(R.id.map);
        // The other lifecycle methods below forward to mMapView in the same way, so the map
        // follows this activity's lifecycle.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        initViews();


    }

    public void initViews() {

        cityLocationPersenter = new CityLocationPersenter(this);
        addressPresenter = new AddressPresenter(this);
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        mapRe = (RelativeLayout) findViewById(R.id.mapRe);
        mapRe.setOnClickListener(this);
        region = (RelativeLayout) findViewById(R.id.region);
        region.setOnClickListener(this);
        address = (RelativeLayout) findViewById(R.id.address);
        address.setOnClickListener(this);
        regionText = (TextView) findViewById(R.id.regionText);
        addressText = (EditText) findViewById(R.id.addressText);
        addressText.setOnClickListener(this);
        position_btn = (Button) findViewById(R.id.position_btn);
        position_btn.setOnClickListener(this);


        /**
         * 地图相关
         */
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Marks the location as coming from the automatic fix; a map pick may overwrite it with
        // the "a" extra.
        locationType = "0";//定位

        // Must run before the location source is registered, because it creates locationUtil,
        // which activate() uses to start locating.
        setLocationCallBack();

        aMap.setLocationSource(this);//设置了定位的监听
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));//视图的缩放级别
        aMap.setMyLocationEnabled(true);// 显示定位层并且可以触发定位,默认是flase


    }

    @Override
    public void getCityLocation_success(CityLocationBean ls_bean) {
        // Only non-null fields replace the shown circle name and businessCircle, so a partial
        // answer keeps the earlier values.
        if (ls_bean != null) {
            if (ls_bean.getName() != null) {
                regionText.setText(ls_bean.getName());
            }
            if (ls_bean.getId() != null) {
                businessCircle = ls_bean.getId();
            }

        }

    }

    @Override
    public void getCityLocation_fail(int errorcode, String message) {
        // A message of exactly "[]" is not shown to the user; any other failure text is.
        if (!message.equals("[]")) {
            T.show(this, message);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        /**
         * 读取缓存
         */
        sharedPreferences = getSharedPreferences("address", Context.MODE_PRIVATE);
        addressShared = sharedPreferences.getString("addressText", "");
        lats = sharedPreferences.getString("lat", "");
        lgt = sharedPreferences.getString("lgt", "");
        citys = sharedPreferences.getString("cityCode", "");
        ad = sharedPreferences.getString("AdCode", "");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.mapRe://手动选择地图
                Intent intent = new Intent();
                intent.setClass(this, Main2Activity.class);
                // The picked point comes back in onActivityResult with request code 2.
                startActivityForResult(intent, 2);
                break;
            case R.id.region://所属商圈
                // The current city and district codes go along as extras; the chosen circle comes
                // back in onActivityResult with request code 1.
                startActivityForResult(new Intent(this, RegionActivity.class).putExtra("AdCode", AdCode).putExtra("cityCode", cityCode), 1);
                break;

            case R.id.position_btn://上传
                // Spaces and hyphens are stripped first; the upload is refused while the text
                // still contains the 请选择 prompt.
                businessStr = regionText.getText().toString().trim().replace(" ", "").replace("-", "");
                if (businessStr.contains("请选择")) {
                    T.show(this, "商会不可为空！");
                } else {
                    // The edited text only gates the upload by being non-empty; the address
                    // actually sent is the one stored in preferences under "addressText".
                    addressStr = addressText.getText().toString().trim().replace(" ", "").replace("-", "");
                    if (TextUtils.isEmpty(addressStr)) {
                        T.show(this, "地址不可为空！");
                    } else {

                        // Read again here so the upload uses what the location callback or map
                        // picker last wrote, which may be later than onStart.
                        sharedPreferences = getSharedPreferences("address", Context.MODE_PRIVATE);
                        addressShared = sharedPreferences.getString("addressText", "");
                        lats = sharedPreferences.getString("lat", "");
                        lgt = sharedPreferences.getString("lgt", "");
                        citys = sharedPreferences.getString("cityCode", "");
                        ad = sharedPreferences.getString("AdCode", "");

                        // Sends the merchant id, stored address, latitude and longitude strings,
                        // and businessCircle; the result arrives in getAddress_success or
                        // getAddress_fail.
                        addressPresenter.getAssrss(MerchantId.merchantIdBing, addressShared, lats, lgt, businessCircle);
                    }
                }


                break;
        }
    }


    /**
     * Overwrites all five keys of the "address" preferences; commit() writes synchronously, so the
     * values can be read as soon as it returns.
     */
    private void WriteUserInfo(String address, String lat, String lgt, String cityCode, String adCode) {

        SharedPreferences userInfo = getSharedPreferences("address", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putString("addressText", address);
        editor.putString("lat", lat);
        editor.putString("lgt", lgt);
        editor.putString("cityCode", cityCode);
        editor.putString("AdCode", adCode);
        editor.commit();

    }


    private void setLocationCallBack() {
        locationUtil = new LocationUtil();
        // Each fix centres the map, stores the codes and coordinates, saves them with the address,
        // shows the address, drops a marker and requests the business circle for that point.
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String title, double lat, double lng, AMapLocation amapLocation) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));//设置地图中心点
                // The blue dot is drawn only while the map has the location source active.
                if (mListener != null) {
                    mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                }

                //code
                AdCode = amapLocation.getAdCode();
                cityCode = amapLocation.getCityCode();
                latitude = lat;
                longitude = lng;
                //share
                WriteUserInfo(amapLocation.getAddress(), String.valueOf(latitude), String.valueOf(longitude), cityCode, AdCode);


                addressText.setText(amapLocation.getAddress());

                aMap.addMarker(locationUtil.getMarkerOption(title, lat, lng));
                cityLocationPersenter.getCityLocation(String.valueOf(lat), String.valueOf(lng));
            }
        });
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is kept for the location callback, and locating starts with the application
        // context.
        mListener = onLocationChangedListener;

        locationUtil.startLocate(getApplicationContext());
    }

    @Override
    public void deactivate() {
        // After this the location callback still moves the map and updates the fields, but no blue
        // dot is drawn.
        mListener = null;
    }


    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the circle picker and 2 from the map picker; other codes are
        // ignored.
        switch (requestCode) {
            case 1:

                //点击商圈回调
                if (data != null) {
                    //商圈名字
                    if (data.getStringExtra("context") != null) {
                        // Null or empty extras leave the current values unchanged, here and in the
                        // checks below.
                        if (data.getStringExtra("context").length() != 0) {
                            regionText.setText(data.getStringExtra("context"));
                        }
                    }

                    //商圈id
                    if (data.getStringExtra("id") != null) {
                        if (data.getStringExtra("id").length() != 0) {
                            businessCircle = data.getStringExtra("id");
                            // The chosen circle id is also kept in the "businessCircle"
                            // preferences under the key "business".
                            SharedPreferences userInfo = getSharedPreferences("businessCircle", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = userInfo.edit();
                            editor.putString("business", businessCircle);
                            editor.commit();
                        }
                    }

                }
                break;
            case 2:
                //点击地图回调
                if (data != null) {

                    if (data.getStringExtra("latitude") != null) {
                        if (data.getStringExtra("latitude").length() != 0) {
                            // Double.parseDouble throws NumberFormatException if the extra is not
                            // a number.
                            latitude = Double.parseDouble(data.getStringExtra("latitude"));
                        }
                    }

                    if (data.getStringExtra("longitude") != null) {
                        if (data.getStringExtra("longitude").length() != 0) {
                            longitude = Double.parseDouble(data.getStringExtra("longitude"));
                        }
                    }
                    if (data.getStringExtra("poiItem") != null) {
                        if (data.getStringExtra("poiItem").length() != 0) {
                            // The full address joins province, city, district and POI name with no
                            // separator, and it is saved and shown only when poiItem is non-empty.
                            fullAddress = data.getStringExtra("provinceName") + data.getStringExtra("cityName") + data.getStringExtra("adName") + data.getStringExtra("poiItem");
                            WriteUserInfo(fullAddress, String.valueOf(latitude), String.valueOf(longitude), cityCode, AdCode);
                            addressText.setText(fullAddress);
                        }
                    }
                    if (data.getStringExtra("cityCode") != null) {
                        if (data.getStringExtra("cityCode").length() != 0) {
                            cityCode = data.getStringExtra("cityCode");
                        }
                    }
                    if (data.getStringExtra("adCode") != null) {
                        if (data.getStringExtra("adCode").length() != 0) {
                            AdCode = data.getStringExtra("adCode");
                        }
                    }
                    if (data.getStringExtra("a") != null) {
                        if (data.getStringExtra("a").length() != 0) {
                            locationType = data.getStringExtra("a");
                        }
                    }

                    // The circle lookup runs for every non-null result, using the picked
                    // coordinates if present and the previous ones otherwise.
                    cityLocationPersenter.getCityLocation(String.valueOf(latitude), String.valueOf(longitude));

                }
                break;
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void getAddress_success(String ls_bean) {
        T.show(this, ls_bean);
        // Closes the screen only after the server accepts the upload; on failure the screen stays
        // open so the user can try again.
        finish();
    }

    @Override
    public void getAddress_fail(int errorcode, String message) {
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
