package com.lorlaro.fiction.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlaro.fiction.R;

/** 节日倒计时 */
public class HolidayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday);
    }
}
