/*
 * Lets a merchant choose a category at up to three levels and submit the chosen ids as one
 * comma-joined string. Tapping the large-class row fetches the top categories and shows their
 * names in a bottom picker popup. Confirming a pick stores the top id and loads the second-level
 * list into the RecyclerView. That list is keyed by the intent's "type" extra when it is
 * non-empty, and by the chosen top id otherwise. Tapping a list row fetches that row's children
 * into a second picker, whose confirm stores the third id; each request's progress dialog is
 * closed by its matching V_ callback, and a successful submit ends the activity.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.AllCateSecondaryBean;
import cn.mitanor.merchantJS.bean.CateTopBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.AllCateTopPresenter;
import cn.mitanor.merchantJS.presenter.sign.MerchantAllCateSecondaryPresenter;
import cn.mitanor.merchantJS.presenter.sign.MerchantAllCateSecondaryPresenter1;
import cn.mitanor.merchantJS.presenter.sign.MerchantsCatePersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_AllCateTop;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchanAllCateSecondary;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchanAllCateSecondary1;
import cn.mitanor.merchantJS.presenter.sign.V.V_MerchantCate;
import cn.mitanor.merchantJS.view.adapter.MCategoryAdapter;
import cn.mitanor.merchantJS.view.utils.DropdownLayout;
import cn.mitanor.merchantJS.view.utils.NumberPickerView;
import cn.mitanor.utils.T;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家分类界面
 */

public class MerchantCategoryActivity extends BaseActivity implements View.OnClickListener, V_MerchanAllCateSecondary1, V_MerchantCate, V_AllCateTop, V_MerchanAllCateSecondary, NumberPickerView.OnScrollListener, NumberPickerView.OnValueChangeListener {
    /**
     * Intent extra key; its value decides which id the second-level request in getCurrentContent
     * sends.
     */
    private static final String STORETYPE = "type";
    private ImageView returns;
    private TextView largeClassName, quxiao;
    private TextView sudit;
    private LinearLayout wushujuLinear, youLinear;
    private RecyclerView recyclerView;
    private MCategoryAdapter adapter;
    private List<Map<String, Object>> mDatas;
    private LinearLayout largeClass;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private int type = 1;
    private int page = 1;
    private Button button;
    private Context context;
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindowSmall;
    private TextView tv_selectWeek;
    private TextView tv_cancleWeek;
    private NumberPickerView valuepicker;
    private TextView tv_selectSmall;
    private TextView tv_cancleSmall;
    private NumberPickerView valuepickerSmall;
    private String str, strSmall;
    private DropdownLayout mDropdownView;
    MerchantsCatePersenter catePersenter;//添加商家的分类
    private static final String TAG = "picker";
    String cateTopId = "";//分类ID
    String cateTopIdSecondary = "";//分类ID
    String id = "";//商家分类ID
    /**
     * Filled alongside the top picker's names, so index i here is the id of the name shown at
     * index i there.
     */
    String[] strsId;//分类ID
    /**
     * Same pairing as strsId, but for the sub-category picker built from strsSecondary.
     */
    String[] strsIdSecondary;//分类ID
    AllCateTopPresenter cateTopPresenter;//获取分类
    MerchantAllCateSecondaryPresenter allCateSecondaryPresenter;//获取二级分类
    MerchantAllCateSecondaryPresenter1 allCateSecondaryPresenter1;//获取二级分类

    /**
     * Pass an empty string to have the second-level list follow the top category the user picks;
     * any other value is sent in place of that pick.
     */
    public static void newIntent(Context context, String type) { //带加盟行业的ID
        Intent intent = new Intent(context, MerchantCategoryActivity.class);
        intent.putExtra(STORETYPE, type);
        context.startActivity(intent);
    }

    String[] strsSecondary;//分类名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_category);
        context = this;

    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        largeClass = (LinearLayout) findViewById(R.id.largeClass);
        largeClass.setOnClickListener(this);
        largeClassName = (TextView) findViewById(R.id.largeClassName);
        sudit = (TextView) findViewById(R.id.sudit);
        sudit.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        mDatas = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.category_recycler);
        // Tapping a row records that row's id and asks for its sub-categories. That id becomes the
        // middle part of the submitted category string, and a sub-item picked under another row is
        // dropped.
        adapter = new MCategoryAdapter(this, mDatas, new MCategoryAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // The dialog is closed by whichever sub-category callback answers, success or
                // failure.
                showProgressDialog(getString(R.string.progress), false);
                id = mDatas.get(position).get("id").toString();
                cateTopIdSecondary = "";
                allCateSecondaryPresenter1.getMerchantAllCateSecondary1(id);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        cateTopPresenter = new AllCateTopPresenter(this);
        allCateSecondaryPresenter = new MerchantAllCateSecondaryPresenter(this);
        allCateSecondaryPresenter1 = new MerchantAllCateSecondaryPresenter1(this);
        catePersenter = new MerchantsCatePersenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.largeClass:  //选商家择分类
                showProgressDialog(getString(R.string.progress), false);
                cateTopPresenter.getAllCateTop();
                break;
            case R.id.sudit://提交商家的二级分类
                showProgressDialog(getString(R.string.progress), false);
                // Only the top id is required; the row and sub-item parts may still be empty, so
                // with top "3", row "12" and no sub-item the sent string is "3,12,".
                if (cateTopId != null && !cateTopId.isEmpty()) {
                    catePersenter.getMerchantsCate(MerchantId.merchantIdBing, cateTopId + "," + id + "," + cateTopIdSecondary);
                } else {
                    dismissProgressDialog();
                    T.show(this, "请选择分类");
                }
                break;
            case R.id.tv_cancleWeek:
                mPopWindow.dismiss();
                break;
            case R.id.tv_cancleSmall:
                mPopWindowSmall.dismiss();
                break;

        }
    }


    //  获取分类 成功
    @Override
    public void getAllCateTop_success(List<CateTopBean> ls_bean) {
        dismissProgressDialog();
        // Both arrays are rebuilt on each response; for an empty list they stay empty and no popup
        // opens.
        String[] strs = new String[ls_bean.size()];
        strsId = new String[ls_bean.size()];

        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                strsId[i] = ls_bean.get(i).getId();
                strs[i] = ls_bean.get(i).getName();
            }
            showPopupWindowClassification(strs);
        }
    }

    // 获取分类 失败
    @Override
    public void getAllCateTop_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    //显示一级分类
    private void showPopupWindowClassification(String[] name) {
        dismissProgressDialog();
        View contentView = LayoutInflater.from(this).inflate(R.layout.aa, null);
        // Full-screen and focusable, so the popup takes input until it is dismissed.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        tv_selectWeek = (TextView) contentView
                .findViewById(R.id.tv_selectWeek);
        tv_selectWeek.setOnClickListener(this);
        tv_cancleWeek = (TextView) contentView
                .findViewById(R.id.tv_cancleWeek);
        tv_cancleWeek.setOnClickListener(this);
        valuepicker = (NumberPickerView) contentView.findViewById(R.id.valuepicker);
        valuepicker.refreshByNewDisplayedValues(name);
        valuepicker.setOnScrollListener(this);
        valuepicker.setOnValueChangedListener(this);
        // Replaces the activity listener set just above, so confirming reads the picker's value
        // before the popup closes.
        tv_selectWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCurrentContent();
                mPopWindow.dismiss();
            }
        });
        View rootview1 = LayoutInflater.from(this).inflate(R.layout.activity_merchant_category, null);
        mPopWindow.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }

    private void getCurrentContent() {
        String[] content = valuepicker.getDisplayedValues();
        if (content != null) {
            // The picker value minus its minimum is the zero-based index into the displayed names;
            // with a minimum of 0 and a value of 2 the third name is shown and strsId[2] becomes
            // the top id.
            largeClassName.setText(content[valuepicker.getValue() - valuepicker.getMinValue()]);
            cateTopId = strsId[valuepicker.getValue() - valuepicker.getMinValue()];
            // The row and sub-item picked under the previous top category no longer apply.
            id = "";
            cateTopIdSecondary = "";

            if (!getIntent().getStringExtra(STORETYPE).equals("")) {// 是加盟商家筛选过来的
                allCateSecondaryPresenter.getMerchantAllCateSecondary(getIntent().getStringExtra(STORETYPE));
            } else {
                allCateSecondaryPresenter.getMerchantAllCateSecondary(cateTopId);
            }

        }
    }

    //  获取商家二级分类 成功
    @Override
    public void getMerchantAllCateSecondary_success(List<AllCateSecondaryBean> ls_bean) {

        dismissProgressDialog();
        // Rows from a previously chosen top category are dropped before the new ones are added;
        // when none come back the empty-state view is shown instead.
        mDatas.clear();
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", ls_bean.get(i).getName());
                map.put("id", ls_bean.get(i).getId());
                mDatas.add(map);
            }
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    //  获取商家二级分类 成功
    @Override
    public void getMerchantAllCateSecondary_success1(List<AllCateSecondaryBean> ls_bean) {
        dismissProgressDialog();
        // Rebuilt for each tapped row so the indices match the names handed to the second picker.
        strsSecondary = new String[ls_bean.size()];
        strsIdSecondary = new String[ls_bean.size()];

        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                strsIdSecondary[i] = ls_bean.get(i).getId();
                strsSecondary[i] = ls_bean.get(i).getName();
            }
            showPopupWindowSmallTaxonomy(strsSecondary);
        }
    }


    @Override
    public void getMerchantAllCateSecondary_fail1(int errorcode, String message) {
        dismissProgressDialog();
        // A fixed message is shown instead of the one passed in.
        T.show(this, "暂无分类");
    }

    //  获取商家二级分类 失败
    @Override
    public void getMerchantAllCateSecondary_fail(int errorcode, String message) {
        dismissProgressDialog();
        // A failed load is shown the same way as an empty list.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }


    private void showPopupWindowSmallTaxonomy(String[] name) {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.merchant_category_small, null);
        //设置弹出框的宽度和高度
        mPopWindowSmall = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindowSmall.setContentView(contentView);
        tv_selectSmall = (TextView) contentView.findViewById(R.id.tv_selectSmall);
        tv_selectSmall.setOnClickListener(this);
        tv_cancleSmall = (TextView) contentView.findViewById(R.id.tv_cancleSmall);
        tv_cancleSmall.setOnClickListener(this);
        valuepickerSmall = (NumberPickerView) contentView.findViewById(R.id.valuepickerSmall);
        valuepickerSmall.refreshByNewDisplayedValues(name);
        valuepickerSmall.setOnScrollListener(this);
        valuepickerSmall.setOnValueChangedListener(this);
        // Replaces the activity listener; the popup closes from getCurrentContentSmall, and only
        // when the picker has displayed values.
        tv_selectSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCurrentContentSmall();
            }
        });
        View rootview1 = LayoutInflater.from(this).inflate(R.layout.activity_merchant_category, null);
        mPopWindowSmall.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }

    private void getCurrentContentSmall() { //获取二级分类
        String[] content = valuepickerSmall.getDisplayedValues();
        if (content != null) {
            // Same index rule as getCurrentContent, applied to strsIdSecondary; this id becomes
            // the last part of the submitted string.
            cateTopIdSecondary = strsIdSecondary[valuepickerSmall.getValue() - valuepickerSmall.getMinValue()];
            mPopWindowSmall.dismiss();
        }
    }

    @Override
    public void getMerchantCate_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        // Ends the activity once the category is saved.
        finish();
    }

    @Override//添加商家分类失败
    public void getMerchantCate_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }


    /**
     * Left empty, so token callbacks from the presenters have no effect on this screen.
     */
    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void onScrollStateChange(NumberPickerView view, int scrollState) {
        // Only logs the scroll state; picks are read when a confirm button is tapped, not while
        // scrolling.
        Log.d(TAG, "onScrollStateChange : " + scrollState);
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        String[] content = picker.getDisplayedValues();
    }
}
