/*
 * A LinearLayout that inflates a layout holding a text view and an image view, and lets a tap on
 * the text switch it between a 100-line and a 3-line limit. The constructor installs the tap
 * listener once, and setContent only replaces the text. The first tap always expands. After that,
 * taps alternate between collapsed and expanded.
 */
package cn.mitanor.merchantJS.view.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;

public class ShowMoreTextView extends LinearLayout {

    private TextView textView;
    /**
     * Toggle state: 0 before any tap, 2 while expanded to 100 lines, 1 while collapsed to 3 lines.
     */
    private int hideOrShow = 0;//控制字段
    private ImageView imageView;

    /**
     * Both constructors inflate the layout and install the tap toggle, through the attribute one.
     */
    public ShowMoreTextView( Context context) {
        this(context, null);
    }

    public ShowMoreTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.showmore,this);
        textView = (TextView) findViewById(R.id.content);
        imageView = (ImageView) findViewById(R.id.hide_show);
        hideOrShow();
    }

    public void setContent(String content){
        textView.setText(content);
    }

    public void hideOrShow(){
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: taps go 0→2 (100 lines), 2→1 (3 lines), 1→2 (100 lines). State 0 is never
                // re-entered, so the initial line limit from the layout applies only until the
                // first tap.
                if (hideOrShow == 0 ){
                    textView.setMaxLines(100);
                    hideOrShow = 2;
                }else if (hideOrShow == 2){
                    textView.setMaxLines(3);
                    hideOrShow = 1;
                }else if (hideOrShow == 1){
                    textView.setMaxLines(100);
                    hideOrShow = 2;
                }
            }
        });
    }

}
