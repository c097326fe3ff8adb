/*
 * Lists certificate entries in a RecyclerView, one row per map, showing the "context" text of each
 * entry. Taps on the row container are forwarded to the Click callback with the row position.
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
 * 资质证件<br/>
 * <p>
 * 类名称：CertificatesAdapter<br/>
 */
public class CertificatesAdapter extends RecyclerView.Adapter<CertificatesAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    /**
     * Receives row taps; it is called with no null check, so the constructor needs a non-null
     * callback.
     */
    private Click mClick;

    public CertificatesAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    /**
     * 列表项点击回调
     */
    public interface Click {
        void onClick(View v, int position);
    }


    @Override
    public Myholder onCreateViewHolder(ViewGroup viewGroup, int type) {
        //加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_certificates, null);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder( Myholder myholder, final int position) {
        // A missing or empty value leaves the TextView as it was, which on a reused holder is the
        // text of an earlier row.
        if (null != mDatas.get(position).get("context") && mDatas.get(position).get("context").toString().length() != 0) {
            myholder.cerContext.setText(mDatas.get(position).get("context").toString());
        }


        // The listener sits on the row container, so a tap anywhere in the row reports this
        // position.
        myholder.item_cer.setOnClickListener(new View.OnClickListener() {// item的点击事件
            @Override
            public void onClick(View v) {
                mClick.onClick(v,position);
            }
        });


    }



    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are built.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Looks up the row container and its text once per holder, so binding only sets text and a
     * listener.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private RelativeLayout item_cer;
        private TextView cerContext;

        public Myholder(View itemView) {
            super(itemView);
            item_cer = (RelativeLayout) itemView.findViewById(R.id.item_cer);
            cerContext = (TextView) itemView.findViewById(R.id.cerContext);
        }

    }

}
