/*
 * Lists the merchant's activities, optionally filtered by a start and end date, and opens the
 * verify history of a tapped row. initViews reads the two date labels into start and end, wires
 * the pull-to-refresh layout and builds the adapter over mDatas. initData then creates the
 * presenter and sends the first query. It needs start and end from initViews, so initViews has to
 * run first. Refresh, load more and both date pickers send the same query, and the presenter
 * answers through getAllActivity_success or getAllActivity_fail.
 */
package cn.mitanor.merchantJS.view.activity.main.YZ;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.AllActivityBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.AllActivityPresenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_AllActivity;
import cn.mitanor.merchantJS.view.activity.main.YZ.widget.CustomDatePicker;
import cn.mitanor.merchantJS.view.adapter.AllActivityAdapter;
import cn.mitanor.utils.T;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllActivitiesActivity extends BaseActivity implements View.OnClickListener,V_AllActivity{

	private ImageView returns;
	private RelativeLayout startTime, endTime;
	private TextView start_time_text, end_time_text;
	private CustomDatePicker customDatePicker, customDatePicker1;
	private Context context;
	/**
	 * Space-stripped copies of the two date labels. A value still equal to its placeholder label
	 * means that bound is unset, and the literal "null" is sent in its place.
	 */
	private String start, end;
	private Calendar cal;
	/**
	 * Today's date, filled by getDate. Both pickers open on it, and picking a date does not change
	 * it.
	 */
	private int year,month,day;
	/**
	 * Created in initData, so the refresh callbacks and pickers must not fire before initData has
	 * run.
	 */
	AllActivityPresenter allActivityPresenter;
	private  int type=1;
	/**
	 * Last argument of every query. It starts at 10, goes back to 10 on refresh and grows by 10 on
	 * each load more.
	 */
	private  int page=10;
	/**
	 * wushujuLinear is the no-data panel and youLinear the list panel. Exactly one of them is
	 * visible after each response.
	 */
	private LinearLayout wushujuLinear,youLinear;

	private TwinklingRefreshLayout mTwinklingRefreshLayout;
	private RecyclerView recyclerView;
	/**
	 * The same list instance is handed to the adapter, so it must be cleared and refilled in
	 * place, never replaced, for notifyDataSetChanged to show the new rows.
	 */
	private List<Map<String, Object>> mDatas;
	private AllActivityAdapter adapter;


	public static void newIntent(Context activity) {
		Intent intent = new Intent(activity, AllActivitiesActivity.class);
		activity.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_activities);
		// Kept for the row click listener, which runs inside an anonymous class.
		context = this;
	}

	@Override
	public void initViews() {
		returns = (ImageView) findViewById(R.id.returns);
		returns.setOnClickListener(this);
		startTime = (RelativeLayout) findViewById(R.id.startTime);
		endTime = (RelativeLayout) findViewById(R.id.endTime);
		endTime.setOnClickListener(this);
		startTime.setOnClickListener(this);
		start_time_text = (TextView) findViewById(R.id.start_time_text);
		end_time_text = (TextView) findViewById(R.id.end_time_text);
		// Spaces are removed before the placeholder comparisons, so a label padded with spaces
		// still counts as unset.
		start = start_time_text.getText().toString().replace(" ", "");
		end = end_time_text.getText().toString().replace(" ", "");
		// Fills year, month and day before any picker can be opened.
		getDate();
		//无数据
		wushujuLinear=(LinearLayout)findViewById(R.id.wushujuLinear);
		youLinear=(LinearLayout)findViewById(R.id.youLinear);

		mDatas=new ArrayList<>();
		mTwinklingRefreshLayout = (TwinklingRefreshLayout)findViewById(R.id.activity_swipe);
		SinaRefreshView headerView = new SinaRefreshView(this);
		headerView.setArrowResource(R.mipmap.arrow);
		headerView.setTextColor(0xff745D5C);
		mTwinklingRefreshLayout.setHeaderView(headerView);
		LoadingView loadingView = new LoadingView(this);
		mTwinklingRefreshLayout.setBottomView(loadingView);
		mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
				type=1;
				// Refresh sends 1 and 10 again, so it reloads the first batch.
				page=10;
				// Four cases: both bounds set, neither set, or only one set. An unset bound is
				// sent as the string "null".
				if (!start.equals("开始时间") && !end.equals("结束时间")) {
					showProgressDialog(getString(R.string.progress), true);
					allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, start, end, 1, page);

				} else if (start.equals("开始时间") && end.equals("结束时间")) {
					showProgressDialog(getString(R.string.progress), true);
					allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, "null", "null", 1, page);

				} else if (start.equals("开始时间")) {
					showProgressDialog(getString(R.string.progress), true);
					allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, "null", end, 1, page);

				} else if (end.equals("结束时间")) {
					showProgressDialog(getString(R.string.progress), true);
					allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, start, "null", 1, page);
				}

			}
			@Override
			public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
				type=2;
				// Each load more asks for 10 more rows than before (10, 20, 30, …). The success
				// callback clears mDatas and refills it from the whole response, so the list is
				// replaced, not appended to.
				page=page+10;
				if (!start.equals("开始时间") && !end.equals("结束时间")) {
					showProgressDialog(getString(R.string.progress), true);
					allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, start, end, 1, page);

				} else if (start.equals("开始时间") && end.equals("结束时间")) {
					showProgressDialog(getString(R.string.progress), true);
					allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, "null", "null", 1, page);

				} else if (start.equals("开始时间")) {
					showProgressDialog(getString(R.string.progress), true);
					allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, "null", end, 1, page);

				} else if (end.equals("结束时间")) {
					showProgressDialog(getString(R.string.progress), true);
					allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, start, "null", 1, page);
				}
			}
		});

		recyclerView = (RecyclerView)findViewById(R.id.activity_recycler);
		adapter = new AllActivityAdapter(this, mDatas, new AllActivityAdapter.Click() {
			@Override
			public void onClick(View view, int position) {
				// Opens the history screen with the id that getAllActivity_success stored in the
				// tapped row's map.
				AllVerifyHistoryActivity.newIntent(context,mDatas.get(position).get("id").toString());
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void initData() {
		// The presenter receives this activity as its view, which is how the two result callbacks
		// get called.
		allActivityPresenter=new AllActivityPresenter(this);
		if (!start.equals("开始时间") && !end.equals("结束时间")) {
			showProgressDialog(getString(R.string.progress), true);
			allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, start, end, 1, page);
		} else if (start.equals("开始时间") && end.equals("结束时间")) {
			showProgressDialog(getString(R.string.progress), true);
			allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, "null", "null", 1, page);
		} else if (start.equals("开始时间")) {
			showProgressDialog(getString(R.string.progress), true);
			allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, "null", end, 1, page);
		} else if (end.equals("结束时间")) {
			showProgressDialog(getString(R.string.progress), true);
			allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, start, "null", 1, page);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.returns:
				finish();
				break;
			case R.id.startTime:
				DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
					// 绑定监听器(How the parent is notified that the date is set.)
					public void onDateSet(DatePicker view, int year, int monthOfYear,
										  int dayOfMonth) {
						String m;
						String d;
						// Padding keeps the dash form fixed width. monthOfYear 2 (zero-based
						// March) gives "03", and dayOfMonth 5 gives "05", so the label becomes
						// e.g. "2020-03-05".
						m = String.valueOf(monthOfYear + 1);
						if (monthOfYear < 9) {
							m ="0" + (monthOfYear + 1);
						}
						d = String.valueOf(dayOfMonth);
						if (dayOfMonth < 10) {
							d="0" + dayOfMonth;
						}
						start_time_text.setText(year + "-" + m + "-" + d);

						// A non-zero year counts as a real choice and triggers a new query.
						// Otherwise only a toast is shown.
						if (year != 0) {
							// Both labels are re-read, so a date chosen earlier in the other
							// picker is sent too.
							start = start_time_text.getText().toString().replace(" ", "");
							end = end_time_text.getText().toString().replace(" ", "");

							if (!start.equals("开始时间") && !end.equals("结束时间")) {
								showProgressDialog(getString(R.string.progress), true);
								// A date change sends the current page value as it is. Unlike
								// onRefresh, this path does not reset it to 10.
								allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, start, end, 1, page);

							} else if (start.equals("开始时间") && end.equals("结束时间")) {
								showProgressDialog(getString(R.string.progress), true);
								allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, "null", "null", 1, page);

							} else if (start.equals("开始时间")) {
								showProgressDialog(getString(R.string.progress), true);
								allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, "null", end, 1, page);

							} else if (end.equals("结束时间")) {
								showProgressDialog(getString(R.string.progress), true);
								allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, start, "null", 1, page);

							}

						} else {
							T.show(AllActivitiesActivity.this, "请选择日期查询");
						}

					}
				};

				// 直接创建一个DatePickerDialog对话框实例，并将它显示出来
				DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, listener, year, month, day);
				// Opens on today's date from getDate, not on the date last picked.
				dialog.show();
				break;
			case R.id.endTime:
				DatePickerDialog.OnDateSetListener listenerEnd = new DatePickerDialog.OnDateSetListener() {
					// 绑定监听器(How the parent is notified that the date is set.)
					public void onDateSet(DatePicker view, int year, int monthOfYear,
										  int dayOfMonth) {
						String m;
						String d;
						m = String.valueOf(monthOfYear + 1);
						if (monthOfYear < 9) {
							m ="0" + (monthOfYear + 1);
						}
						d = String.valueOf(dayOfMonth);
						if (dayOfMonth < 10) {
							d="0" + dayOfMonth;
						}
						// Same padding and query path as the start picker, but writes the end
						// label.
						end_time_text.setText(year + "-" + m + "-" + d);

						if (year != 0) {
							start = start_time_text.getText().toString().replace(" ", "");
							end = end_time_text.getText().toString().replace(" ", "");

							if (!start.equals("开始时间") && !end.equals("结束时间")) {
								showProgressDialog(getString(R.string.progress), true);
								allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, start, end, 1, page);

							} else if (start.equals("开始时间") && end.equals("结束时间")) {
								showProgressDialog(getString(R.string.progress), true);
								allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, "null", "null", 1, page);

							} else if (start.equals("开始时间")) {
								showProgressDialog(getString(R.string.progress), true);
								allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, "null", end, 1, page);

							} else if (end.equals("结束时间")) {
								showProgressDialog(getString(R.string.progress), true);
								allActivityPresenter.getAllActivity(MerchantId.merchantIdBing, start, "null", 1, page);

							}

						} else {
							T.show(AllActivitiesActivity.this, "请选择日期查询");
						}

					}
				};

				// 直接创建一个DatePickerDialog对话框实例，并将它显示出来
				DatePickerDialog dialogEnd = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, listenerEnd, year, month, day);
				dialogEnd.show();
				break;
			default:
				break;
		}

	}

	@Override
	public void getAllActivity_success(AllActivityBean ls_bean) {
		dismissProgressDialog();
		// Both finish calls are made whatever the gesture was, so refresh and load more each stop
		// their indicator.
		mTwinklingRefreshLayout.onFinishRefresh();
		mTwinklingRefreshLayout.onFinishLoadMore();
		// Cleared before the size check, so an empty response also drops the old rows from mDatas.
		mDatas.clear();
		// A result with rows shows the list panel; an empty one shows the no-data panel and hides
		// the list panel.
		if (ls_bean.getList().size()!=0){
			for (int i = 0; i < ls_bean.getList().size(); i++) {
				Map<String, Object> map;
				map = new HashMap<>();
				map.put("context", ls_bean.getList().get(i).getName());
				map.put("money", ls_bean.getList().get(i).getBuyMoney());
				// The adapter reads these keys. Note that "item" holds the end time and "context"
				// holds the name.
				map.put("item", ls_bean.getList().get(i).getEndTime());
				map.put("total", ls_bean.getList().get(i).getTotalNum());
				map.put("surplus", ls_bean.getList().get(i).getLeaveNum());
				// Read back by the row click listener to open the verify history.
				map.put("id", ls_bean.getList().get(i).getId());

				mDatas.add(map);
			}
			adapter.notifyDataSetChanged();
			wushujuLinear.setVisibility(View.GONE);
			youLinear.setVisibility(View.VISIBLE);
		}else{
			wushujuLinear.setVisibility(View.VISIBLE);
			youLinear.setVisibility(View.GONE);
		}
	}

	@Override
	public void getAllActivity_fail(int errorcode, String message) {
		dismissProgressDialog();
			// On failure the indicators stop and the no-data panel is shown, but mDatas keeps its
			// previous rows.
			mTwinklingRefreshLayout.onFinishRefresh();
			mTwinklingRefreshLayout.onFinishLoadMore();
			wushujuLinear.setVisibility(View.VISIBLE);
			youLinear.setVisibility(View.GONE);
	}

	@Override
	public void user_token(int errorcode, String message) {

	}

	private void getDate(){
		// Reads the device's current date. month is zero-based, as Calendar.MONTH is and
		// DatePickerDialog expects.
		cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		Log.i("wxy", "year" + year);
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DAY_OF_MONTH);
	}
}
