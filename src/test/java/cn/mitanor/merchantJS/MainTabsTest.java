/*
 * Drives the signed-in main screen through its four bottom tabs, then presses Back twice. The four
 * arrays are parallel and indexed by tab position, so index i pairs a fragment container, its
 * button, its icon view and the icon that tab shows when selected. After each click, assertShown
 * and the icon loop both check that only the chosen index is active.
 */
package cn.mitanor.merchantJS;

import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.mitanor.merchantJS.view.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J07: the four tabs, and Back twice to leave. */
public class MainTabsTest extends BackendTestBase {

    /**
     * All four arrays must keep the same tab order, because every check looks them up by one
     * shared index.
     */
    private static final int[] FRAGMENTS = {R.id.main_fragment, R.id.find_fragment, R.id.order_fragment, R.id.my_fragment};
    private static final int[] BUTTONS = {R.id.main_pager_btn, R.id.find_btn, R.id.order_btn, R.id.more_btn};
    private static final int[] ICONS = {R.id.receivables_image, R.id.bill_image, R.id.service_image, R.id.my_image};
    private static final int[] LIT = {R.mipmap.shouye_xuanzhong, R.mipmap.jingying_xuanzhong, R.mipmap.xiaoxi__xuanzhong, R.mipmap.wode__xuanzhong};

    private static void assertShown(MainActivity main, int tab) {
        FragmentManager fragments = main.getSupportFragmentManager();
        for (int i = 0; i < 4; i++) {
            // For tab 2, indexes 0, 1 and 3 must be hidden and index 2 shown.
            assertEquals(i != tab, fragments.findFragmentById(FRAGMENTS[i]).isHidden());
        }
    }

    @Test
    public void tabsShowTheirFragmentAndBackTwiceExits() {
        MainActivity main = signIn();
        assertShown(main, 0);
        for (int tab : new int[]{1, 2, 3, 0}) {
            main.findViewById(BUTTONS[tab]).performClick();
            // Clicks queue fragment transactions; running the pending ones first makes the hidden
            // state readable at once.
            main.getSupportFragmentManager().executePendingTransactions();
            assertShown(main, tab);
            for (int i = 0; i < 4; i++) {
                int icon = shadowOf(((ImageView) main.findViewById(ICONS[i])).getDrawable()).getCreatedFromResId();
                // An icon counts as lit only if its drawable was created from that tab's LIT
                // resource.
                assertEquals(i == tab, icon == LIT[i]);
            }
        }

        // The first Back only shows the toast and keeps the activity; the second one finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出示例商家端", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
