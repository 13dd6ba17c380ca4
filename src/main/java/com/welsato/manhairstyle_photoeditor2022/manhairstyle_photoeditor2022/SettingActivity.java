package com.welsato.manhairstyle_photoeditor2022.manhairstyle_photoeditor2022;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import app.ads.AdsActivity;

import editor.GalleryScanner;

import settings.ThemeHelper;

/**
 * Sets the theme mode ThemeHelper keeps. A change raises GalleryScanner.hasWarned, so the home
 * screen recreates itself in the new theme when it resumes.
 */
public class SettingActivity extends AdsActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);

        final ThemeHelper themeHelper = new ThemeHelper(this);
        CompoundButton themeSwitch = findViewById(R.id.theme_switch);
        // Checked before the listener is set, so showing the current mode is not a change.
        themeSwitch.setChecked(themeHelper.getThemeMode() == 1);
        themeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                themeHelper.setThemeMode(isChecked ? 1 : 0);
                GalleryScanner.hasWarned = true;
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
