/*
 * Shows a local picture before it is sent and lets the user choose whether the original goes out.
 * The send button returns RESULT_OK with the same "path" and the check box state as "isOri".
 * Leaving any other way sets no result, so the caller gets no data.
 */
package com.brivitra.jksh.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivitra.jksh.R;

import java.io.File;

/**
 * 图片预览: the picture of the extra "path" before it is sent; "isOri" returns whether the
 * original is to be sent.
 */
public class ImagePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        final String path = getIntent().getStringExtra("path");
        final CheckBox original = findViewById(R.id.cb_original);
        // Loaded straight from the file, so the extra has to name a readable local path.
        Glide.with(this).load(new File(path)).into((ImageView) findViewById(R.id.image));
        findViewById(R.id.btn_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("isOri", original.isChecked());
                intent.putExtra("path", path);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
