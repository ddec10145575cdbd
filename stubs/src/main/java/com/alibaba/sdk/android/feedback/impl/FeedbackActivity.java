// Stand-in for the outside feedback SDK, written for this project.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.feedback.xblink.f.a.u;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Feedback screen: text, an optional picture, kept locally in files/feedback.txt. */
public class FeedbackActivity extends Activity {
    EditText text;
    TextView picture;
    u chooser;
    String picturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        text = new EditText(this);
        text.setHint("请输入反馈内容");
        text.setMinLines(4);
        picture = new TextView(this);
        Button add = new Button(this);
        add.setText("添加图片");
        Button submit = new Button(this);
        submit.setText("提交");
        root.addView(text);
        root.addView(add);
        root.addView(picture);
        root.addView(submit);
        setContentView(root);

        chooser = new u(this, new u.Callback() {
            @Override
            public void b() {
                picture.setText("等待图片…");
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooser.a();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            picture.setText("");
            return;
        }
        if (requestCode == 4001) {
            picturePath = chooser.f;
        } else if (requestCode == 4002 && data != null && data.getData() != null) {
            picturePath = data.getData().toString();
        }
        picture.setText(picturePath == null ? "" : "图片：" + picturePath);
    }

    void submit() {
        String content = text.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Feedback is only appended to a file in the app's private storage, and the picture is
        // kept only as a path or URI string. The real SDK's feedback screen sends feedback to its
        // service, but nothing here uploads anything.
        try (FileWriter w = new FileWriter(new File(getFilesDir(), "feedback.txt"), true)) {
            w.write(System.currentTimeMillis() + "\t" + FeedbackAPI.appKey + "\t"
                    + content.replace('\n', ' ') + "\t" + (picturePath == null ? "" : picturePath) + "\n");
        } catch (IOException e) {
            Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }
}
