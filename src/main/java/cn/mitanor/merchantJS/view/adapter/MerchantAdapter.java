/*
 * Shows a list of row maps in a RecyclerView, one item_name row per map, writing each map's "name"
 * value into the row's TextView. Each bind also routes taps on the row container to the Click
 * callback given at construction, along with the row's position. The constructor keeps the
 * caller's list reference, so a caller that changes that list must notify the adapter itself.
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

public class MerchantAdapter extends RecyclerView.Adapter<MerchantAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;

    /**
     * Implemented by the owning screen; it receives the tapped view and the adapter position the
     * row was bound at.
     */
    public interface Click {
        void onClick(View v, int position);
    }

    private Click mClick;

    public MerchantAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        mContext = context;
        mDatas = datas;
        mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {

        //加载view 布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_name, null);
        //将该view 传入Myholder
        Myholder myholder = new Myholder(view);
        return myholder;

    }

    @Override
    public void onBindViewHolder(Myholder holder, int position) {

        // A null or empty name skips setText, so the TextView keeps whatever text it already
        // holds.
        if (mDatas.get(position).get("name") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("name").toString().length() != 0) {
                //给item——name 控件 赋值
                holder.name.setText(mDatas.get(position).get("name").toString());
            }
        }
        // The listener is set again on every bind so that the captured position matches the row
        // this holder now shows; mClick must be non-null or a tap throws.
        holder.item_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }


    static class Myholder extends RecyclerView.ViewHolder {
        private LinearLayout item_name;
        private TextView name;

        public Myholder(View itemView) {
            super(itemView);
            item_name = (LinearLayout) itemView.findViewById(R.id.item_name);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
