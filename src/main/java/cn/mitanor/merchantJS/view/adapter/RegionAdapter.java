/*
 * Shows a list of regions from maps, using each map's "context" value as the region name, and
 * reports row taps to the Click listener by position.
 */
package cn.mitanor.merchantJS.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;

import java.util.List;
import java.util.Map;

//  地域列表适配器
public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public RegionAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        mContext = context;
        mDatas = datas;
        mClick = click;
    }

    @Override public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_width and layout_height
        // attributes are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_region, null);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override public void onBindViewHolder(Myholder holder, final int position) {

        // The text is set only for a non-empty "context" value; otherwise a recycled holder keeps
        // the previous row's name.
        if (mDatas.get(position).get("context") != null
                && mDatas.get(position).get("context").toString().length() != 0) {
            holder.region_name.setText(mDatas.get(position).get("context").toString());
        }

        holder.itemRegion.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Uses the position captured at bind time, which can be stale if the list changes
                // without a rebind.
                mClick.onClick(v, position);
            }
        });

    }

    @Override public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    static class Myholder extends RecyclerView.ViewHolder {

        private LinearLayout itemRegion;
        //  地域名称
        private TextView region_name;

        public Myholder(View itemView) {
            super(itemView);
            itemRegion = (LinearLayout) itemView.findViewById(R.id.itemRegion);
            region_name = (TextView) itemView.findViewById(R.id.region_name);
        }
    }

    public interface Click {
        void onClick(View view, int position);
    }
}
