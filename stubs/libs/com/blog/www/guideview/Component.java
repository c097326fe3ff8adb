// Stand-in for the GuideView library (com.blog.www.guideview): a piece of explanation shown beside the
// highlighted view of a guide.
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    /** The view shown just below the highlighted target. */
    View getView(LayoutInflater inflater);
}
