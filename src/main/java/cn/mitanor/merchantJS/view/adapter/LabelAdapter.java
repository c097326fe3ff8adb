/*
 * Shows label groups. Each row takes its title from the map at its index in mDatas and its labels
 * from the MerchantLabelBean at the same index in labelList, so both lists must cover every
 * position. On each bind, the bean's labels are copied into maps with "name" and "select" entries
 * and given to a new ItemLabelAdapter laid out as a three-column vertical staggered grid. A label
 * tap reaches onClicLable with both the group position and the label's position inside the group.
 */
package cn.mitanor.merchantJS.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.MerchantLabelBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * label列表
 */

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;
    List<MerchantLabelBean> labelList;
    /**
     * Rebuilt on each bind; the field holds only the most recent row's maps, while each
     * ItemLabelAdapter keeps its own list.
     */
    private List<Map<String, Object>> mLabel;

    public interface Click {
        void onClick(View v, int position);
        void onClicLable(View v, int position, int positionLabel, CheckBox itemName);
    }

    public LabelAdapter(FragmentActivity context, List<Map<String, Object>> datas, List<MerchantLabelBean> ls_bean, Click click) {
        mContext = context;
        mDatas = datas;
        labelList = ls_bean;

        mClick = click;
    }

    /**
     * When isclean is true, new beans are appended to the existing list, or the argument is
     * adopted if there is none; for example, a list of 2 plus 3 beans gives 5. When isclean is
     * false, the argument replaces the list. No notify call is made.
     */
    public void setLs_bean(List<MerchantLabelBean> ls_bean, boolean isclean) {
        if (isclean) {
            if (labelList != null) {
                labelList.addAll(ls_bean);
            } else {
                labelList = ls_bean;
            }
        } else {
            labelList = null;
            labelList = ls_bean;
        }

    }


    @Override
    public LabelAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_label, null);
        LabelAdapter.Myholder myholder = new LabelAdapter.Myholder(view);

        return myholder;
    }


    @Override
    public void onBindViewHolder(final LabelAdapter.Myholder holder, final int position) {
        // This throws if labelList is shorter than mDatas, because positions are counted from
        // mDatas.
        MerchantLabelBean ls_bean = labelList.get(position);

        if (mDatas.get(position).get("name") != null && mDatas.get(position).get("name").toString().length() != 0) {
            holder.labelName.setText(mDatas.get(position).get("name").toString());
        }

        mLabel = new ArrayList<>();

        for (int i = 0; i < ls_bean.getMerchantLabelList().size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", ls_bean.getMerchantLabelList().get(i).getContent());
            map.put("select", ls_bean.getMerchantLabelList().get(i).getSelect());
            mLabel.add(map);
        }

        // The inner callback captures the outer position, so the pair identifies one label. For
        // example, (1, 2) is the third label of the second group.
        ItemLabelAdapter labelAdapter = new ItemLabelAdapter(mContext, mLabel, new ItemLabelAdapter.Click() {
            @Override
            public void onClick(View v, int positionLabel, CheckBox itemName) {
                mClick.onClicLable(v, position, positionLabel, itemName);
            }
        });

        // A new layout manager and adapter are set on every bind, replacing the ones the recycled
        // row held before.
        holder.itemLabelRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        holder.itemLabelRecycler.setAdapter(labelAdapter);



    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }


    static class Myholder extends RecyclerView.ViewHolder {
        private RecyclerView itemLabelRecycler;
        private TextView labelName;

        public Myholder(View itemView) {
            super(itemView);
            itemLabelRecycler = itemView.findViewById(R.id.itemLabel_recycler);
            labelName = itemView.findViewById(R.id.labelName);
        }
    }
}
