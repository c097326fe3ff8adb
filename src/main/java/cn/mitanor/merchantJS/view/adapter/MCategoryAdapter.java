/*
 * Lists second-level category names from maps keyed "name" and forwards a tap on a row's container
 * to Click with the bound position. The list is kept as passed, and a null list counts as empty.
 */
package cn.mitanor.merchantJS.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;

import java.util.List;
import java.util.Map;

/**
 * 二级分类加载
 */

public class MCategoryAdapter extends RecyclerView.Adapter<MCategoryAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public interface Click {
        void onClick(View v, int position);
    }
    public MCategoryAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        mContext = context;
        mDatas=datas;
        mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_name, null);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder,final int position) {
        // A missing or empty name leaves the text view with whatever text it already had.
        if (mDatas.get(position).get("name") != null && mDatas.get(position).get("name").toString().length() != 0) {
            holder.name.setText(mDatas.get(position).get("name").toString());
        }

        // position is captured when the row is bound, so the callback receives the index as of
        // that bind.
        holder.item_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Holds the container that takes taps and the text view that shows the name.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private RelativeLayout item_name;
        private TextView name;
        public Myholder(View itemView) {
            super(itemView);
            item_name=itemView.findViewById(R.id.item_name);
            name=itemView.findViewById(R.id.name);
        }
    }
}
