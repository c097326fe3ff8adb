/*
 * Binds message records to item_message rows in a RecyclerView, where each record is a map with
 * optional "context", "time", "status" and "type" entries. The content and time are copied as they
 * are, while the status and type codes are turned into fixed Chinese labels before display. Each
 * bind also attaches a tap listener to the row container, which reports the view and position to
 * the Click callback passed to the constructor.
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
import cn.mitanor.merchantJS.view.utils.ShangshabanRotateTextView;

import java.util.List;
import java.util.Map;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;

    public interface Click {
        void onClick(View v, int position);
    }

    private Click mClick;

    public MessageAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        mContext = context;
        mDatas = datas;
        mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {

        //加载view 布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message, null);
        //将该view 传入Myholder
        Myholder myholder = new Myholder(view);
        return myholder;

    }

    @Override
    public void onBindViewHolder(Myholder holder, int position) {

        // Each field is written only when present and non-empty; otherwise the view keeps its
        // current text.
        if (mDatas.get(position).get("context") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("context").toString().length() != 0) {
                //消息
                holder.message_context.setText(mDatas.get(position).get("context").toString());
            }
        }

        if (mDatas.get(position).get("time") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("time").toString().length() != 0) {
                //时间
                holder.message_tiem.setText(mDatas.get(position).get("time").toString());
            }
        }

        // A status of "0" shows 未读 (unread), and any other non-empty value, such as "1" or "2",
        // shows 已读 (read).
        if (mDatas.get(position).get("status") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("status").toString().length() != 0) {
                //是否读到那
                //status	是	是否已读：0：未读。其他：已读）
                if (mDatas.get(position).get("status").toString().equals("0")) {
                    //消息
                    holder.message_read_type.setText("未读");
                } else {
                    holder.message_read_type.setText("已读");
                }
            }
        }

        // Type "1" shows 系统消息 (system message), and every other non-empty type, for example "2",
        // falls through to 验证 (verification).
        if (mDatas.get(position).get("type") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("type").toString().length() != 0) {
                //消息
                //	否	类型 1系统消息
                if (mDatas.get(position).get("type").toString().equals("1")) {
                    holder.message_type.setText("系统消息");
                } else {
                    holder.message_type.setText("验证");
                }
            }
        }

        // Set again on every bind so the reported position is the one this holder currently
        // displays.
        holder.message_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {
        private RelativeLayout message_item;
        private TextView message_context;
        private TextView message_type;
        private TextView message_tiem;
        /**
         * This field is package-visible and typed as the custom rotate text view, so the layout's
         * message_read_type view must be of that class or the cast in the constructor fails.
         */
        ShangshabanRotateTextView message_read_type;

        public Myholder(View itemView) {
            super(itemView);
            message_item = (RelativeLayout) itemView.findViewById(R.id.message_item);
            message_context = ((TextView) itemView.findViewById(R.id.message_context));
            message_type = ((TextView) itemView.findViewById(R.id.message_type));
            message_tiem = ((TextView) itemView.findViewById(R.id.message_tiem));
            message_read_type = ((ShangshabanRotateTextView) itemView.findViewById(R.id.message_read_type));

        }
    }
}
