/*
 * Lists notification settings. Each map gives a label under "name" and an on/off flag under
 * "isOpen", which is shown in a CheckBox. The adapter never writes to the list. A tap on the
 * CheckBox is passed to Click together with the position and the CheckBox itself, letting the
 * caller read its checked state and update the data.
 */
package cn.mitanor.merchantJS.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;

import java.util.List;
import java.util.Map;

/**
 * 通知设置列表
 */

public class GeneralSettingsAdapter extends RecyclerView.Adapter<GeneralSettingsAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private GeneralSettingsAdapter.Click mClick;

    public interface Click {
        /**
         * ck is the row's CheckBox; a CheckBox toggles itself before its click listener runs, so
         * ck already holds the new state here.
         */
        void onClickItem(View v, int position, CheckBox ck);
    }

    public GeneralSettingsAdapter(FragmentActivity context,  List<Map<String, Object>> datas, GeneralSettingsAdapter.Click click) {
        mContext = context;
        mDatas=datas;
         mClick = click;
    }

    @Override
    public GeneralSettingsAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_general_settings, null);
        GeneralSettingsAdapter.Myholder myholder = new GeneralSettingsAdapter.Myholder(view);

        return myholder;
    }

    @Override
    public void onBindViewHolder(final GeneralSettingsAdapter.Myholder holder, final int position) {
        if (mDatas.get(position).get("name") != null && mDatas.get(position).get("name").toString().length() != 0) {
            holder.textView.setText(mDatas.get(position).get("name").toString());
        }

        // Only the exact string "0" clears the box; any other non-empty value, such as "1" or
        // "true", checks it. A missing or empty flag leaves the box as it was.
        if (mDatas.get(position).get("isOpen") != null && mDatas.get(position).get("isOpen").toString().length() != 0) {
            if (mDatas.get(position).get("isOpen").toString().equals("0")){
                holder.pushNotification.setChecked(false);
            }else {
                holder.pushNotification.setChecked(true);
            }
        }

        // The holder is captured so that the callback receives the same CheckBox that was clicked.
        holder.pushNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClickItem(v,position,holder.pushNotification);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {

        private TextView textView;
        private CheckBox pushNotification;
        public Myholder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textView);
            pushNotification=itemView.findViewById(R.id.pushNotification);

        }
    }
}
