/*
 * Shows navigation app names as single text rows, using the platform's simple_list_item_1 layout
 * over the given list.
 */
package com.evvezo.Business.goldenCity.navigation.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 导航应用列表，每行显示一个导航应用的名称
 */
public class NavigationListAdapter extends ArrayAdapter<String> {
    public NavigationListAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
