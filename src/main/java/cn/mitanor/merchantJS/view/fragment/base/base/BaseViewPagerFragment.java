/*
 * Lets ViewPager pages load their data lazily, and lets them walk the user through a sequence of
 * guide overlays. requestData is scheduled once the view is ready and the page is visible, and
 * these two events may come in either order. The isDataLoaded flag stops any repeat unless an
 * update is forced. The guide steps are shown one at a time, each dismissal advancing a shared
 * index and showing the next after a short delay, while an optional GuideView listener hears of
 * each step.
 */
package cn.mitanor.merchantJS.view.fragment.base.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.mitanor.merchantJS.view.fragment.base.BaseFragment;

import com.blog.www.guideview.Component;
import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.my.fakerti.util.PreferencesUtility;

public abstract class BaseViewPagerFragment extends BaseFragment {

    /**
     * 视图是否加载完毕
     */
    protected boolean isViewInitiated = false;
    /**
     * 数据是否加载完毕
     */
    protected boolean isDataLoaded = false;

    protected String FMoney = "FMoney";
    protected String MY = "MY";
    protected String VIP = "VIP";
    protected String PRO = "PRO";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The flag must be set before prepareRequestData runs, or this call could never pass its
        // check.
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareRequestData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the other order: if the view was ready earlier, becoming visible is what starts
        // the load.
        prepareRequestData();

    }

    /**
     * 是否展示
     */

    public boolean getisshow(String tableName) {
        // Returns true only when the stored count for this key is 0.
        int times = PreferencesUtility.getPreferencesAsInt(tableName);
        if (times == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 放置View和弹框
     */
    public void initGuideView(final View[] v, final Component[] components) {
        // On the first layout pass the listener unregisters itself; API 16 renamed the removal
        // method, so older versions use the former name.
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                //防止多次调用addOnGlobalListener回调，因此每次调用后需remove
                if (Build.VERSION.SDK_INT >= 16) {
                    getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        //延时显示引导
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Waits 150 ms before the first step is shown.
                showGuideView(v, components);
            }
        }, 150);

    }

    private int guideIndex = 0;
    private GuideView guideView;

    private void showGuideView(final View[] v, final Component[] components) {
        // If the page is not visible, nothing is shown and no next step is scheduled, so the
        // sequence stops at the current index.
        if (getUserVisibleHint()) {
            final GuideBuilder builder = new GuideBuilder();
            // v and components are read at the same index, so components must have at least as
            // many entries as v.
            builder.setTargetView(v[guideIndex]) //设置目标点
                    .setAlpha(150)      //设置背景的透明度
                    .setHighTargetCorner(20)//设置高亮区域的圆角
                    .setHighTargetPadding(0)//设置高亮区域的间距
                    .setOverlayTarget(false)//是否让遮罩覆盖在目标布局上面
                    .setOutsideTouchable(false);//是否点击区域外可以被点击

            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                // 引导页显示出来的回调
                @Override
                public void onShown() {
                    if (guideView != null) {
                        guideView.onshow(guideIndex);
                    }
                }

                // 引导页被销毁的回调
                @Override
                public void onDismiss() {
                    if (guideView != null) {
                        guideView.onDimss(guideIndex);
                    }
                    // For example, with three target views the index goes 0, 1, 2; after the third
                    // dismissal it is 3, which is not below 3, so no further step runs.
                    guideIndex++;
                    if (v.length > guideIndex) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showGuideView(v, components);
                            }
                        }, 150);
                    }

                }
            });
            builder.addComponent(components[guideIndex]);

            Guide guide = builder.createGuide();
            guide.setShouldCheckLocInWindow(false);
            // Requires the fragment's context to be an Activity, or the cast throws.
            guide.show((Activity) getContext());
        }
    }


    public interface GuideView {
        void onshow(int index);

        void onDimss(int index);
    }

    public void setGuideView(GuideView guideView){
        this.guideView = guideView;
    }


    public boolean prepareRequestData() {
        return prepareRequestData(false);
    }

    /**
     * 此处为 ViewPager 页面做需要的初始化
     *
     * @param forceUpdate 强制进行数据请求
     * @return true 加载数据
     */
    public boolean prepareRequestData(boolean forceUpdate) {
        boolean result = true;
        // For example, a page that is visible and initiated and has already loaded returns false
        // unless forceUpdate is true.
        if (getUserVisibleHint() && isViewInitiated && (!isDataLoaded || forceUpdate)) {
            //延时调用requestData
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            requestData();
                        }
                    },
                    50);
            // Set when the request is scheduled, not when it finishes, so calls within the 50 ms
            // delay do not schedule it twice.
            isDataLoaded = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Called through a Handler created on the scheduling thread, so it runs on that thread's
     * looper.
     */
    public abstract void requestData();

}
