package cn.mitanor.merchantJS.view.activity.main.YZ;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The verification history's search box: the coupon number typed here goes back to
 * CouponActivity under "coupon" (request code 1).
 */
public class CouponSearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setPadding(32, 32, 32, 32);
        final EditText coupon = new EditText(this);
        coupon.setHint("请输入优惠劵码");
        coupon.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(coupon, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button search = new Button(this);
        search.setText("搜索");
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("coupon", coupon.getText().toString().trim()));
                finish();
            }
        });
        layout.addView(search);
        setContentView(layout);
    }
}
