/*
 * Lets the user pick a city and hands it back through setResult(RESULT_OK) with the extras city,
 * citycode, lat, lng and adCode before finishing. The choice can come from three places: the
 * header showing the located city, a province list loaded at start, and the cities of a province,
 * which are loaded only when it is tapped. The device fix from MapLocationHelper arrives in
 * onCallLocationSuc, which stores it and asks the server for a city name to put in the header.
 * selectIndex links a province tap to the city response that comes later, and the launching intent
 * is reused as the result intent.
 */
package cn.mitanor.merchantJS.view.activity.my.city;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.CityClubBean;
import cn.mitanor.merchantJS.bean.CityLocationBean;
import cn.mitanor.merchantJS.bean.ProvinceClubBean;
import cn.mitanor.merchantJS.presenter.sign.CityClubPersenter;
import cn.mitanor.merchantJS.presenter.sign.CityLocationPersenter;
import cn.mitanor.merchantJS.presenter.sign.ProvinceClubPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_CityClub;
import cn.mitanor.merchantJS.presenter.sign.V.V_CityLocation;
import cn.mitanor.merchantJS.presenter.sign.V.V_ProvinceClub;
import cn.mitanor.merchantJS.view.BaseActivity;
import cn.mitanor.merchantJS.view.adapter.ProvinceCityAdapter;
import cn.mitanor.utils.T;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 选择城市
 */
public class CityPickerActivity extends BaseActivity implements MapLocationHelper.LocationCallBack, V_ProvinceClub, V_CityClub, V_CityLocation {
    /**
     * Starts the picker with no extras of its own.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, CityPickerActivity.class);
        context.startActivity(intent);
    }

    private ProvinceCityAdapter adapter;
    private Intent intent;
    private LinearLayout wushujuLinear, youLinear;
    private List<ProvinceClubBean> provinceList;
    private RecyclerView recyclerView;
    /**
     * Filled from the device fix in onCallLocationSuc; until then the strings are null and the
     * coordinates are 0.0.
     */
    String cityAdders, adCode, pname, citycode;
    /**
     * Index of the province tapped last, read when its cities arrive.
     */
    int selectIndex;
    double lat, lng;
    CityLocationPersenter cityLocationPersenter;
    TextView item_header_city_dw;
    ProvinceClubPersenter provinceClubPersenter;
    CityClubPersenter cityClubPersenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);

        // The helper reports back through onCallLocationSuc, which leads on to the server lookup
        // that sets the header text.
        MapLocationHelper mapLocationHelper = new MapLocationHelper(this, CityPickerActivity.this);
        mapLocationHelper.startMapLocation();

        inifView();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    void inifView() {
        // One progress dialog covers both the province request and the location lookup, and
        // whichever success or failure callback runs first dismisses it.
        showProgressDialog(getString(R.string.progress), true);

        provinceClubPersenter = new ProvinceClubPersenter(CityPickerActivity.this);
        provinceClubPersenter.getProvinceClub();
        cityClubPersenter = new CityClubPersenter(CityPickerActivity.this);

        // Extras are written into the launching intent itself, so any extras it arrived with are
        // returned as well.
        intent = getIntent();

        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        item_header_city_dw = (TextView) findViewById(R.id.item_header_city_dw);

        item_header_city_dw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is the server's city name, while citycode, lat, lng and adCode come
                // from the device fix; before a fix arrives lat is sent as "0.0" and citycode as
                // null.
                intent.putExtra("city", item_header_city_dw.getText());
                intent.putExtra("citycode", citycode);
                intent.putExtra("lat", String.valueOf(lat));
                intent.putExtra("lng", String.valueOf(lng));
                intent.putExtra("adCode", adCode);

                setResult(RESULT_OK, intent);
                finish();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.city_recycler);
        //province
        provinceList = new ArrayList<>();

        // The adapter starts with the empty list; getProvinceClub_success later gives it the
        // loaded list.
        adapter = new ProvinceCityAdapter(this, provinceList, new ProvinceCityAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                selectIndex = position;

                ProvinceClubBean provice = provinceList.get(position);
                // A province whose cities are already loaded only needs a refresh; otherwise its
                // cities are fetched by id, and the adapter is refreshed when they arrive.
                if (provice.getCitys() != null && provice.getCitys().size() > 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    //request provice
                    showProgressDialog(getString(R.string.progress), true);
                    cityClubPersenter.getCityClub(provice.getId());
                }
            }

            @Override
            public void onClickCity(View view, int position) {

                // Returns a province row itself: its name is sent as the city, and its id is sent
                // as citycode.
                intent.putExtra("city", provinceList.get(position).getName());
                intent.putExtra("lat", provinceList.get(position).getLat());
                intent.putExtra("lng", provinceList.get(position).getLng());
                intent.putExtra("adCode", provinceList.get(position).getAdcode());
                intent.putExtra("citycode", provinceList.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCityCode(View view, int position, final String city, String lat, String lng, String adCode, String citycode) {
                // The adapter supplies these values for a chosen city row, and they are passed on
                // unchanged.
                intent.putExtra("city", city);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("adCode", adCode);
                intent.putExtra("citycode", citycode);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onCallLocationSuc(AMapLocation amapLocation) {

        //定位成功回调信息，设置相关消息
        cityAdders = amapLocation.getCity();
        // Stores the whole fix first, so that the header click can return citycode, coordinates
        // and adCode even if the server lookup fails.
        citycode = amapLocation.getCityCode();
        lat = amapLocation.getLatitude();
        lng = amapLocation.getLongitude();
        pname = amapLocation.getProvince();

        adCode = amapLocation.getAdCode();

        cityLocationPersenter = new CityLocationPersenter(CityPickerActivity.this);
        // The coordinates are sent as strings, for example 31.23 becomes "31.23".
        cityLocationPersenter.getCityLocation(String.valueOf(lat), String.valueOf(lng));
    }

    @Override
    public void getCityLocation_success(CityLocationBean ls_bean) {

        dismissProgressDialog();

        // The header keeps its current text unless the server returns a name.
        if (ls_bean != null && ls_bean.getName() != null)
            item_header_city_dw.setText(ls_bean.getName());
    }

    @Override
    public void getCityLocation_fail(int errorcode, String message) {
        dismissProgressDialog();

        T.show(this, message);
    }

    @Override
    public void getProvinceClub_success(List<ProvinceClubBean> ls_bean) {
        dismissProgressDialog();

        if (ls_bean.size() != 0) {
            // Both the field and the adapter point at the new list, so provinceList.get(position)
            // in the click callbacks matches the rows shown.
            provinceList = ls_bean;

            adapter.setProvinceList(provinceList);
            adapter.notifyDataSetChanged();

            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            // An empty answer shows the no-data panel in place of the list.
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getProvinceClub_fail(int errorcode, String message) {
        dismissProgressDialog();

        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void getCityClub_success(List<CityClubBean> ls_bean) {
        dismissProgressDialog();

        // Guards against an index beyond the loaded list. selectIndex is read when the response
        // arrives, so the cities go to the province tapped most recently.
        if (provinceList.size() > selectIndex) {
            ProvinceClubBean provice = provinceList.get(selectIndex);
            provice.setCitys(ls_bean);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCityClub_fail(int errorcode, String message) {
        // Only the dialog is closed, so the province stays without cities and tapping it again
        // repeats the request.
        dismissProgressDialog();

    }


}
