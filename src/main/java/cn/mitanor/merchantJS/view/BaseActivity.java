package cn.mitanor.merchantJS.view;

/**
 * Base of the sign-in and settings screens; it has the same contract as the fakerti
 * BaseActivity, which does the work.
 */
public abstract class BaseActivity extends com.my.fakerti.base.activity.BaseActivity {
}
