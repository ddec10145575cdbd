/*
 * Collects free-text feedback and sends it, with the saved user id, through ApiSuggest. submit
 * trims the input: empty text only prompts, otherwise the keyboard is hidden and the request sent.
 * The field is cleared only on success, so after a server error or network failure the text stays
 * for another try.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.api.ApiSuggest;
import com.mivelor.glowworm.http.response.BaseRequestModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.UiUtils;

public class SuggestActicity extends BaseActivity {
    @BindView(R.id.et_suggest_desc)
    EditText etSuggestDesc;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SuggestActicity.class));
    }

    @Override
    protected int initLayout() {
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_suggest;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.iv_title_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_suggest_submit)
    public void submit() {
        // Trimming makes whitespace-only input count as empty, so it is never sent.
        String desc = etSuggestDesc.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            UiUtils.showToast(this, "请输入反馈信息");
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
            // Sends the trimmed text, not the raw field contents.
            ApiSuggest.getInstance().suggest(AccountPref.getUserId(this), desc, new ApiCallback<BaseRequestModel>() {
                @Override
                public void onSuccess(BaseRequestModel response) {
                    // Clearing here, and not before the request, keeps the typed text when sending
                    // fails.
                    etSuggestDesc.setText("");
                    UiUtils.showToast(SuggestActicity.this, "感谢您提出的宝贵意见");
                }

                @Override
                public void onError(String code, String err_msg) {
                    // Shows the server's message as given.
                    UiUtils.showToast(SuggestActicity.this, err_msg);
                }

                @Override
                public void onFailure() {
                    UiUtils.showToast(SuggestActicity.this, "网络连接错误,请稍后再试");
                }
            });
        }
    }
}
