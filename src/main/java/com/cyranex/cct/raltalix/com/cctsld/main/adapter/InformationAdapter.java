/*
 * Holds a list of strings for a list adapter; all view handling comes from AppsMyBaseAdapter
 * unchanged.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.adapter;

import android.content.Context;

import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import java.util.List;

/**
 * 信息适配器
 */
public class InformationAdapter extends AppsMyBaseAdapter<String> {
    public InformationAdapter(List<String> list, Context context) {
        super(list, context);
    }
}
