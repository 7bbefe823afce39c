/*
 * Shows the picture named by the IMAGE_URI extra above a Cancel and a Done button. Cancel finishes
 * without setting a result, so the caller sees RESULT_CANCELED. Done copies the picture's bytes
 * unchanged to a new file in the folder named by IMAGE_SAVE_PATH and returns that file's Uri
 * string under edited_image with RESULT_OK. A missing source or folder, or a copy that throws,
 * finishes the same way Cancel does.
 */
package com.netease.nim.uikit.business.session.module.input.editimage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the picture editor (drawing, text, stickers on a photo): it shows the picture
 * (extra IMAGE_URI) and, on Done, hands back a copy saved under IMAGE_SAVE_PATH as
 * "edited_image"; Cancel leaves the picture as it was.
 */
public class IMGEditActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";
    public static final String RESULT_EDITED_IMAGE = "edited_image";

    private Uri source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null; the screen then shows no picture and Done returns no result.
        source = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setAdjustViewBounds(true);
        if (source != null) image.setImageURI(source);
        // Height 0 with weight 1 gives the picture all the height the button bar leaves.
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.END);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> finish());
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWithCopy());
        bar.addView(cancel);
        bar.addView(done);
        root.addView(bar, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void finishWithCopy() {
        String dir = getIntent().getStringExtra(EXTRA_IMAGE_SAVE_PATH);
        if (source == null || dir == null) {
            finish();
            return;
        }
        // The millisecond time stamp gives each copy its own name unless two are made in the same
        // millisecond; the .jpg name is used whatever the source format, since the bytes are
        // copied as they are.
        File out = new File(dir, "edited_" + System.currentTimeMillis() + ".jpg");
        // Both streams are closed on leaving the try block, also when the copy throws.
        try (InputStream in = getContentResolver().openInputStream(source); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while (in != null && (n = in.read(buf)) > 0) os.write(buf, 0, n);
        } catch (Exception e) {
            finish();
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_EDITED_IMAGE, Uri.fromFile(out).toString()));
        finish();
    }
}
