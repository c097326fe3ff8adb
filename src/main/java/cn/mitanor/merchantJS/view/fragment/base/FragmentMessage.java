/*
 * Lists the merchant's received messages under three tabs and opens a tapped message in
 * MessageDetailsActivity. typeMage holds the selected tab and page holds how many items to ask
 * for. Every request goes through MessagePersenter with the merchant id, typeMage, 1 and page.
 * Each successful response replaces the whole content of mDatas, which the MessageAdapter
 * displays, and switches between the empty-state layout and the list. Views and refresh listeners
 * are bound in onActivityCreated, while the presenter is created and the list loaded in onResume,
 * so the list reloads every time the fragment resumes.
 */
package cn.mitanor.merchantJS.view.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.MessageBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.MessagePersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_Message;
import cn.mitanor.merchantJS.view.activity.message.MessageDetailsActivity;
import cn.mitanor.merchantJS.view.adapter.MessageAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc:接收消息
 */

public class FragmentMessage extends Fragment implements View.OnClickListener, V_Message {

    private View view;
    private RelativeLayout message_whole, message_system, message_verification;
    private TextView message_whole_text, message_whole_image, message_system_text, message_system_image;
    private TextView message_verification_text, message_verification_image;
    private RecyclerView recyclerView;
    private MessageAdapter adapter;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private List<Map<String, Object>> mDatas;
    private LinearLayout wushujuLinear, youLinear;
    private int type = 1;
    /**
     * Number of items asked for in one request. It starts at 10, grows by 10 on each load-more and
     * returns to 10 on pull-to-refresh; tab changes keep the current value.
     */
    private int page = 10;

    int typeMage = 0;//0 全部 1 系统  2 验证

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fragment_message, container, false);//关联布局
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inifView();
    }

    MessagePersenter messagePersenter;//消息请求

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter is created on every resume. The refresh listeners and tab clicks read
        // this field when they fire, which is after onResume has set it.
        messagePersenter = new MessagePersenter(this);
        messagePersenter.setMessage(MerchantId.merchantIdBing, typeMage, 1, page);
    }

    public void inifView() {
        wushujuLinear = (LinearLayout) view.findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) view.findViewById(R.id.youLinear);

        message_whole = (RelativeLayout) view.findViewById(R.id.message_whole);
        message_system = (RelativeLayout) view.findViewById(R.id.message_system);
        message_verification = (RelativeLayout) view.findViewById(R.id.message_verification);

        message_whole_text = (TextView) view.findViewById(R.id.message_whole_text);
        message_whole_image = (TextView) view.findViewById(R.id.message_whole_image);

        message_system_text = (TextView) view.findViewById(R.id.message_system_text);
        message_system_image = (TextView) view.findViewById(R.id.message_system_image);

        message_verification_text = (TextView) view.findViewById(R.id.message_verification_text);
        message_verification_image = (TextView) view.findViewById(R.id.message_verification_image);

        message_whole.setOnClickListener(this);
        message_system.setOnClickListener(this);
        message_verification.setOnClickListener(this);

        // This list instance is handed to the adapter below. getMessage_success clears and refills
        // it in place, so the adapter needs only a notify call and is never rebuilt.
        mDatas = new ArrayList<Map<String, Object>>();

        mTwinklingRefreshLayout = (TwinklingRefreshLayout) view.findViewById(R.id.message_swipe);
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        mTwinklingRefreshLayout.setBottomView(loadingView);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh goes back to asking for the first 10 items of the current tab.
                type = 1;
                page = 10;
                messagePersenter.setMessage(MerchantId.merchantIdBing, typeMage, 1, page);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                type = 2;
                // Load-more does not fetch a next page. It asks again for page 1 with a larger
                // size, for example 10, then 20, then 30, and the response replaces the list
                // shown.
                page = page + 10;
                messagePersenter.setMessage(MerchantId.merchantIdBing, typeMage, 1, page);
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.message_recycler);
        adapter = new MessageAdapter(getActivity(), mDatas, new MessageAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

                // Each row map must hold context, time and id entries, filled from the response in
                // getMessage_success; a null value in any of them would throw on toString here.
                MessageDetailsActivity.newIntent(getActivity(), mDatas.get(position).get("context").toString()
                        , mDatas.get(position).get("time").toString(), mDatas.get(position).get("id").toString());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void getMessage_success(MessageBean ls_bean) {
        // Both finish calls are made because refresh, load-more, tab changes and resume all send
        // the same request, and this callback cannot tell which started it.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();

        // Because the list is cleared before it is refilled, each response replaces the list
        // instead of appending to it.
        mDatas.clear();

        if (ls_bean.getList().size() != 0) {
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                // The click handler above reads the context, time and id keys back; type and
                // status are stored for each row as well.
                map.put("context", ls_bean.getList().get(i).getContent());
                map.put("type", ls_bean.getList().get(i).getType());
                map.put("time", ls_bean.getList().get(i).getCreateTime());
                map.put("status", ls_bean.getList().get(i).getStatus());
                map.put("id",ls_bean.getList().get(i).getId());
                mDatas.add(map);
            }
            // The adapter is notified only when items exist. On an empty response the cleared list
            // is not announced, but youLinear is hidden, so the list is not shown.
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    @Override
    public void getMessage_fail(int errorcode, String message) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // A failure shows the empty-state layout and hides the list, even if items were loaded
        // before.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Each tab sets typeMage to 0, 1 or 2, highlights its own label and indicator while
        // dimming the other two, and reloads with the current page size.
        switch (view.getId()) {
            case R.id.message_whole:
                typeMage = 0;
                message_whole_text.setTextColor(getResources().getColor(R.color.color_fff));
                message_system_text.setTextColor(getResources().getColor(R.color.divider_line));
                message_verification_text.setTextColor(getResources().getColor(R.color.divider_line));
                message_whole_image.setVisibility(View.VISIBLE);
                message_system_image.setVisibility(View.GONE);
                message_verification_image.setVisibility(View.GONE);
                messagePersenter.setMessage(MerchantId.merchantIdBing, typeMage, 1, page);
                break;
            case R.id.message_system:
                typeMage = 1;
                message_whole_text.setTextColor(getResources().getColor(R.color.divider_line));
                message_system_text.setTextColor(getResources().getColor(R.color.color_fff));
                message_verification_text.setTextColor(getResources().getColor(R.color.divider_line));
                message_whole_image.setVisibility(View.GONE);
                message_system_image.setVisibility(View.VISIBLE);
                message_verification_image.setVisibility(View.GONE);
                messagePersenter.setMessage(MerchantId.merchantIdBing, typeMage, 1, page);
                break;
            case R.id.message_verification:
                typeMage = 2;
                message_whole_text.setTextColor(getResources().getColor(R.color.divider_line));
                message_system_text.setTextColor(getResources().getColor(R.color.divider_line));
                message_verification_text.setTextColor(getResources().getColor(R.color.color_fff));
                message_whole_image.setVisibility(View.GONE);
                message_system_image.setVisibility(View.GONE);
                message_verification_image.setVisibility(View.VISIBLE);
                messagePersenter.setMessage(MerchantId.merchantIdBing, typeMage, 1, page);
                break;
        }
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
