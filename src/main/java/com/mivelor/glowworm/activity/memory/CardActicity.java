/*
 * Shows a card screen whose button submits a punch-in for the current user through ApiCard, using
 * the card value passed to launch. isCheck blocks a second request while one is outstanding and is
 * cleared by every callback. On success it opens PunchCardActicity, records the card through
 * WordHelper.saveCard, and closes itself.
 */
package com.mivelor.glowworm.activity.memory;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.activity.my.PunchCardActicity;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.api.ApiCard;
import com.mivelor.glowworm.http.response.BaseRequestModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.UiUtils;
import com.mivelor.glowworm.word.WordHelper;

public class CardActicity extends BaseActivity {

    private String card;
    private WordHelper instance;

    /**
     * card travels as the "card" extra and is read back in initData.
     */
    public static void launch(Context context,String card) {
        Intent intent = new Intent(context, CardActicity.class);
        intent.putExtra("card",card);
        context.startActivity(intent);
    }


    @Override
    protected int initLayout() {
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_card;
    }

    @Override
    protected void initData() {
        // WordHelper is fetched here so the success callback can call saveCard on it.
        instance = WordHelper.getInstance(this);
        card = getIntent().getStringExtra("card");
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * True while a punch-in request is in flight; every callback resets it so the button works
     * again.
     */
    private boolean isCheck = false;
    @OnClick(R.id.button2)
    public void card () {
        if (!isCheck){
            isCheck = true;
            ApiCard.getInstance().setCard(AccountPref.getUserId(this), "1",card, new ApiCallback<BaseRequestModel>() {
                @Override
                public void onSuccess(BaseRequestModel response) {
                    UiUtils.showToast("打卡成功");
                    isCheck = false;
                    // PunchCardActicity is started before finish, so the user lands there rather
                    // than on the previous screen.
                    PunchCardActicity.launch(mContext,"0","0");
                    instance.saveCard();
                    finish();
                }

                @Override
                public void onError(String code, String err_msg) {
                    UiUtils.showToast("打卡失败");
                    isCheck = false;
                }

                @Override
                public void onFailure() {
                    UiUtils.showToast("请检查网络");
                    isCheck = false;
                }
            });
        }
    }

    @OnClick(R.id.iv_title_back)
    public void back () {
        finish();
    }

}
