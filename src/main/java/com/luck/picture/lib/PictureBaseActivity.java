package com.luck.picture.lib;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the selector's own screens (the app keeps its floating window off them). */
public abstract class PictureBaseActivity extends AppCompatActivity {
}
