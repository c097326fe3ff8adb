/*
 * Builds a form in code with latitude, longitude and place-name fields plus a confirm button, then
 * asks LocationUtil for one location fix. When the fix arrives it fills both coordinates and, only
 * if still blank, the place name, and it keeps the AMapLocation for region data. pick packs the
 * trimmed field texts and the fix's province, city and codes into a result Intent and finishes.
 * Confirming before any fix arrives still returns the typed values, with empty region fields.
 */
package cn.mitanor.merchantJS.view.activity.my.Location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;

import cn.mitanor.merchantJS.view.utils.LocationUtil;

/**
 * Manual pick of the store's point: it starts at the device's position and the merchant sets the
 * place name and, when the store is elsewhere, its latitude and longitude. 确定 gives the point
 * back to GeographicalPositionActivity (request code 2).
 */
public class Main2Activity extends AppCompatActivity {

    private EditText latitude, longitude, place;
    private AMapLocation located;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        // The signed and decimal flags let negative and fractional coordinates be typed.
        latitude = field(layout, "纬度", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        longitude = field(layout, "经度", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        place = field(layout, "门店位置名称", InputType.TYPE_CLASS_TEXT);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick();
            }
        });
        layout.addView(confirm);
        setContentView(layout);

        LocationUtil locationUtil = new LocationUtil();
        // The callback is set before startLocate, so the result of this one fix reaches the form.
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String title, double lat, double lng, AMapLocation amapLocation) {
                // Kept only for the region extras in pick.
                located = amapLocation;
                // A fix that arrives after the merchant typed coordinates overwrites them.
                latitude.setText(String.valueOf(lat));
                longitude.setText(String.valueOf(lng));
                // A place name the merchant already typed is kept when a fix arrives later.
                if (place.getText().length() == 0) {
                    place.setText(title);
                }
            }
        });
        locationUtil.startLocate(this);
    }

    private EditText field(LinearLayout layout, String hint, int inputType) {
        EditText edit = new EditText(this);
        edit.setHint(hint);
        edit.setInputType(inputType);
        layout.addView(edit);
        return edit;
    }

    private void pick() {
        Intent data = new Intent();
        // Coordinates are passed as trimmed text, not numbers, and are empty if nothing was typed
        // and no fix arrived.
        data.putExtra("latitude", latitude.getText().toString().trim());
        data.putExtra("longitude", longitude.getText().toString().trim());
        data.putExtra("poiItem", place.getText().toString().trim());
        // Without a fix every region extra is an empty string; adName is always empty.
        data.putExtra("provinceName", located == null ? "" : located.getProvince());
        data.putExtra("cityName", located == null ? "" : located.getCity());
        data.putExtra("adName", "");
        data.putExtra("cityCode", located == null ? "" : located.getCityCode());
        data.putExtra("adCode", located == null ? "" : located.getAdCode());
        setResult(RESULT_OK, data);
        finish();
    }
}
