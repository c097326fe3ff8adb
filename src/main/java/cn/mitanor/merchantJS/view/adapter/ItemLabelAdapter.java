/*
 * Shows a group of selectable labels as CheckBoxes. Each map gives the text under "name" and the
 * selection under "select". A tap is sent to Click with the position and the CheckBox; the adapter
 * does not write the new state back into the map. LabelAdapter creates one of these for each group
 * row.
 */
package cn.mitanor.merchantJS.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import cn.mitanor.merchantJS.R;

import java.util.List;
import java.util.Map;

/**
 * 标签列表
 */

public class ItemLabelAdapter extends RecyclerView.Adapter<ItemLabelAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public interface Click {
        void onClick(View v, int position,CheckBox checkBox);
    }

    public ItemLabelAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        mContext = context;
        mDatas = datas;
        mClick = click;
    }


    @Override
    public ItemLabelAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_itemlabel, null);
        ItemLabelAdapter.Myholder myholder = new ItemLabelAdapter.Myholder(view);
        return myholder;
    }


    @Override
    public void onBindViewHolder(final ItemLabelAdapter.Myholder holder, final int position) {
        if (mDatas.get(position).get("name") != null && mDatas.get(position).get("name").toString().length() != 0) {
            holder.itemName.setText(mDatas.get(position).get("name").toString());
        }
        // The value is turned into a string first, so both the string "1" and the number 1 check
        // the box. Any other non-empty value unchecks it, and a missing or empty value leaves the
        // box unchanged.
        if (mDatas.get(position).get("select") != null && mDatas.get(position).get("select").toString().length() != 0) {
            if (mDatas.get(position).get("select").toString().equals("1")){
                holder.itemName.setChecked(true);
            }else {
                holder.itemName.setChecked(false);
            }
        }

        // The listener is on the CheckBox itself, which has already toggled by the time the
        // callback runs.
        holder.itemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v, position,holder.itemName);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Holds the row container and the CheckBox that shows the label text.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private RelativeLayout itemRe;
        private CheckBox itemName;
        public Myholder(View itemView) {
            super(itemView);
            itemRe=itemView.findViewById(R.id.itemRe);
            itemName=itemView.findViewById(R.id.itemName);
        }
    }
}
