/*
 * Empty activity with no behaviour beyond AppCompatActivity.
 */
package com.netease.nim.uikit.loop;

import androidx.appcompat.app.AppCompatActivity;

public class CameraActivity extends AppCompatActivity {
}
