/*
 * Checks the navigation chooser popup: each row starts its app on the given destination and closes
 * the popup, the cancel button or a touch above the panel closes it, and an empty list only toasts
 * a request to install a navigation app.
 */
package com.evvezo.Business.goldenCity.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;

import com.evvezo.Business.goldenCity.R;
import com.evvezo.Business.goldenCity.navigation.activity.SelectNavigationPopupWindow;
import com.evvezo.Business.goldenCity.navigation.model.NavigationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectNavigationPopupWindowTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<String> titles = Arrays.asList("高德导航", "百度地图");

    private SelectNavigationPopupWindow show(List<String> list) {
        // Destination 30.5, 114.25; each launched intent's data must contain both numbers.
        SelectNavigationPopupWindow popup = new SelectNavigationPopupWindow(activity, list, 30.5, 114.25);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return popup;
    }

    @Test
    public void eachTitleStartsItsAppOnTheDestination() {
        // Expected package for each row position, in the same order as titles.
        String[] packages = {NavigationInfo.gaode_package, NavigationInfo.baidu_package};
        for (int i = 0; i < 2; i++) {
            SelectNavigationPopupWindow popup = show(titles);
            ListView list = popup.getContentView().findViewById(R.id.navigation_list);
            assertEquals(titles.get(i), list.getAdapter().getItem(i));
            list.performItemClick(null, i, i);
            // getNextStartedActivity also removes the intent from the queue, so each loop pass
            // reads its own launch.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(packages[i], intent.getPackage());
            assertTrue(intent.getDataString().contains("30.5") && intent.getDataString().contains("114.25"));
            assertFalse(popup.isShowing());
        }
    }

    @Test
    public void cancelOrATouchAboveThePanelClosesIt() {
        SelectNavigationPopupWindow popup = show(titles);
        popup.getContentView().findViewById(R.id.btn_cancel).performClick();
        assertFalse(popup.isShowing());
        popup = show(titles);
        // ACTION_UP at y = -1 lies just above the content view's top edge.
        popup.getContentView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, -1, 0));
        assertFalse(popup.isShowing());
    }

    @Test
    public void emptyListAsksToInstallNavigation() {
        // With no rows to offer, the popup is expected to toast instead.
        show(new ArrayList<String>());
        assertEquals("请先安装导航", ShadowToast.getTextOfLatestToast());
    }
}
