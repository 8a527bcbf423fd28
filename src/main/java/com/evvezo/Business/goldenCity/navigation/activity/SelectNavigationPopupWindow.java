/*
 * Popup that lists navigation apps by title. Tapping an entry builds an Intent for that app aimed
 * at the given lat/lon, starts it from the passed Activity, then closes the popup. The constructor
 * inflates the layout, wires the cancel, item-click and outside-touch closing, fills the list
 * through NavigationListAdapter, and sets size, focus, animation and background.
 */
package com.evvezo.Business.goldenCity.navigation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evvezo.Business.goldenCity.R;
import com.evvezo.Business.goldenCity.navigation.adapter.NavigationListAdapter;
import com.evvezo.Business.goldenCity.navigation.model.NavigationInfo;

import java.net.URISyntaxException;
import java.util.List;

public class SelectNavigationPopupWindow extends PopupWindow {

    private View mMenuView;
    private ListView navigationListView;
    private TextView btn_cancel;

    /**
     * list supplies both the adapter rows and the titles matched on click, so position indexes the
     * same list. The click listener captures lat and lon and concatenates them into each URI.
     */
    public SelectNavigationPopupWindow(final Activity context,
                                       final List<String> list, final double lat, final double lon) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.navigation_popwindow, null);
        navigationListView = (ListView) mMenuView.findViewById(R.id.navigation_list);
        btn_cancel = (TextView) mMenuView.findViewById(R.id.btn_cancel);
        // 取消button
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        navigationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the two exact titles below launch an app; null, empty or unmatched titles
                // fall through to dismiss.
                String title = list.get(position);
                if (title != null && !title.equals("")) {
                    if (title.equals("高德导航")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setPackage(NavigationInfo.gaode_package);
                        // The Amap navi URI takes lat and lon as separate parameters. setPackage
                        // limits the Intent to the Amap package.
                        intent.setData(Uri.parse("androidamap://navi?sourceApplication=goldcity&lat=" + lat + "&lon=" + lon + "&dev=1&style=2"));
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        context.startActivity(intent);
                    } else if (title.equals("百度地图")) {
                        Intent intent = null;
                        try {
                            // Intent.getIntent parses an intent: URI whose fragment names the
                            // bdapp scheme and the Baidu package. Coordinates are passed as
                            // "lat,lon" with coord_type gcj02.
                            intent = Intent.getIntent("intent://map/geocoder?" +
                                    "location=" + lat + "," + lon + "&coord_type=gcj02&" +
                                    "src=zhimengkeji|goldcity#Intent;" +
                                    "scheme=bdapp;" +
                                    "package=" + NavigationInfo.baidu_package +
                                    ";end");
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        context.startActivity(intent);
                    }
                }
                // Dismiss runs after every click, whether or not an app was started.
                dismiss();
            }
        });

        // With a null or empty list no adapter is set, so no rows appear and only the toast shows;
        // the window is still built.
        if (list != null && list.size() > 0) {
            NavigationListAdapter adapter = new NavigationListAdapter(context, list);
            navigationListView.setAdapter(adapter);
        } else {
            Toast.makeText(context, "请先安装导航", Toast.LENGTH_LONG).show();
        }

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AppTheme_AppBarOverlay);
        // A background drawable together with focusable lets the popup close on back press or
        // outside touches on older platform versions.
        ColorDrawable dw = new ColorDrawable(0xb0000000);// 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 点击弹出内容上方的区域时关闭窗体
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The top of pop_layout marks where the content begins. A touch released above it
                // dismisses the popup.
                int height = mMenuView.findViewById(R.id.pop_layout)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes the DOWN event, so this listener also receives the
                // ACTION_UP checked above.
                return true;
            }
        });
    }
}
