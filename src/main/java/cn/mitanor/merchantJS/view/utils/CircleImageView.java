package cn.mitanor.merchantJS.view.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar of the evaluation list; the same view as cn.mitanor.utils.CircleImageView.
 */
public class CircleImageView extends cn.mitanor.utils.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
