/*
 * Gives page JavaScript two methods, marked with @JavascriptInterface, that open native screens.
 * Each builds an Intent from the activity returned by BeanUtil.getActivity() and starts
 * HolidayActivity or UserHomeActivity from that same activity.
 */
package com.lorlaro.fiction.view.call;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.lorlaro.fiction.activity.HolidayActivity;
import com.lorlaro.fiction.activity.UserHomeActivity;
import com.lorlaro.fiction.utils.BeanUtil;

public class ForrilyCalendarCall {
    @JavascriptInterface
    public void loadCountDown(){
        Intent intent = new Intent(BeanUtil.getActivity(), HolidayActivity.class);
        BeanUtil.getActivity().startActivity(intent);
    }

    @JavascriptInterface
    public void loadSetting(){
        Intent intent = new Intent(BeanUtil.getActivity(), UserHomeActivity.class);
        BeanUtil.getActivity().startActivity(intent);
    }
}
