/*
 * Lets the user pick a mode coded "1" to "4". Codes "1" to "3" map to the three radio buttons, and
 * "4" means a custom sort chosen in CustomActicity. The incoming mode and sort are kept as a
 * baseline, while select and sort hold the pending choice, which row clicks and onActivityResult
 * change. back and save compare the pending choice with the baseline and finish at once when
 * nothing changed. Otherwise they open a dialog whose confirm button calls saveMemory, which sends
 * the choice to ApiSetPattern and, on success, stores a sort in AccountPref and finishes.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.constant.ConstantValue;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.api.ApiSetPattern;
import com.mivelor.glowworm.http.response.BaseRequestModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.UiUtils;

public class PatternSetActicity extends BaseActivity {
    @BindView(R.id.rb_pattern_tongue)
    RadioButton rbPatternTongue;
    @BindView(R.id.rb_pattern_know)
    RadioButton rbPatternKnow;
    @BindView(R.id.rb_pattern_pedant)
    RadioButton rbPatternPedant;
    @BindView(R.id.tv_select_custom)
    TextView tvSelectCustom;
    /**
     * memoryModel and memorySort hold the values passed in by launch and stay unchanged after
     * initData; they are the baseline for spotting unsaved changes.
     */
    private String memoryModel;
    private String memorySort;
    /**
     * The last dialog built by back or save. saveMemory's callbacks dismiss it, which relies on
     * saveMemory being called only from a dialog's confirm button, after this field has been
     * assigned.
     */
    private MaterialDialog show;
    /**
     * select holds the pending mode code "1" to "4". sort holds the pending custom sort and only
     * counts when select is "4".
     */
    private String sort, select;

    /**
     * Starts the screen for a result with request code 203, passing the current mode and sort as
     * string extras.
     */
    public static void launch(BaseActivity context, String memoryModel, String memorySort) {

        Intent intent = new Intent(context, PatternSetActicity.class);

        intent.putExtra("memoryModel", memoryModel);

        intent.putExtra("memorySort", memorySort);

        context.startActivityForResult(intent, 203);

    }

    @Override
    protected int initLayout() {

        // Registers the activity with MyApplication.exitApp before returning the layout id.
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_pattern_set;
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();

        memoryModel = intent.getStringExtra("memoryModel");

        memorySort = intent.getStringExtra("memorySort");

        // Starting the pending choice equal to the baseline makes back and save see no change
        // until the user picks something.
        select = memoryModel;

        sort = memorySort;

    }

    @Override
    protected void setView() {


        // Only these four codes mark a control; any other value leaves every radio button
        // unchecked and the custom label unchanged.
        if ("1".equals(memoryModel)) {

            rbPatternTongue.setChecked(true);

        } else if ("2".equals(memoryModel)) {

            rbPatternKnow.setChecked(true);

        } else if ("3".equals(memoryModel)) {

            rbPatternPedant.setChecked(true);

        } else if ("4".equals(memoryModel)) {

            tvSelectCustom.setText("(选中)");

        }
    }

    @Override
    protected void setListener() {

    }


    @OnClick(R.id.iv_title_back)
    public void back() {

        // A changed sort only counts in custom mode. For example, baseline "2" with select "2"
        // finishes at once whatever sort holds, while baseline "4" with select "4" finishes only
        // if memorySort equals sort.
        if (memoryModel.equals(select)) {

            if (!"4".equals(memoryModel)) {

                finish();

                return;

            } else {

                if (memorySort.equals(sort)) {

                    finish();

                    return;

                }
            }

        }



        // Unsaved-changes dialog: confirm saves and finishes on success, while cancel finishes
        // without saving.
        show = new MaterialDialog.Builder(this)
                .title("提示")
                .content("您有未保存的设置，是否保存？")
                .positiveText("保存")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        saveMemory();
                    }

                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        finish();
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_title_save)
    public void save(){

        // Same no-change check as back, so an unchanged choice closes the screen without a
        // request.
        if (memoryModel.equals(select)) {

            if (!"4".equals(memoryModel)) {

                finish();

                return;

            } else {
                if (memorySort.equals(sort)) {

                    finish();

                    return;

                }
            }

        }

        // This dialog has no negative callback, so cancelling keeps the activity open with the
        // pending choice intact.
        show = new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定更换模式")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        saveMemory();
                    }

                })
                .show();

    }


    private void saveMemory() {

        // Sends the user id, pending mode and pending sort. The activity finishes only on success;
        // an error shows the server message and dismisses the dialog, and onFailure does nothing.
        ApiSetPattern.getInstance().save(AccountPref.getUserId(this), select,sort , new ApiCallback<BaseRequestModel>() {
            @Override
            public void onSuccess(BaseRequestModel response) {

                UiUtils.showToast("保存成功");

                // For modes "1" to "3" the stored sort is that mode's ConstantValue; for "4" it is
                // the sort returned from CustomActicity.
                if ("1".equals(select)){

                    AccountPref.putMemorySort(PatternSetActicity.this,ConstantValue.PATTERN_TONGUE);

                }else if ("2".equals(select)) {

                    AccountPref.putMemorySort(PatternSetActicity.this,ConstantValue.PATTERN_KNOW);

                }else if ("3".equals(select)){

                    AccountPref.putMemorySort(PatternSetActicity.this,ConstantValue.PATTERN_PEDANT);

                }else if ("4".equals(select)){

                    AccountPref.putMemorySort(PatternSetActicity.this,sort);
                }

                finish();

                show.dismiss();

            }

            @Override
            public void onError(String code, String err_msg) {

                UiUtils.showToast(err_msg);

                show.dismiss();
            }

            @Override
            public void onFailure() {

            }
        });

    }

    @OnClick({R.id.ll_pattern_tongue, R.id.ll_pattern_know, R.id.ll_pattern_pedant, R.id.ll_pattern_custom})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ll_pattern_tongue:

                // Each row checks its own button and unchecks the other two by hand, keeping
                // exactly one checked, and it clears the custom marker.
                rbPatternTongue.setChecked(true);

                rbPatternKnow.setChecked(false);

                rbPatternPedant.setChecked(false);

                tvSelectCustom.setText("");

                select = "1";


                break;

            case R.id.ll_pattern_know:

                rbPatternTongue.setChecked(false);

                rbPatternKnow.setChecked(true);

                rbPatternPedant.setChecked(false);

                tvSelectCustom.setText("");

                select = "2";

                break;

            case R.id.ll_pattern_pedant:

                rbPatternTongue.setChecked(false);

                rbPatternKnow.setChecked(false);

                rbPatternPedant.setChecked(true);

                tvSelectCustom.setText("");

                select = "3";

                break;

            case R.id.ll_pattern_custom:

                // This row does not change select. select becomes "4" only when a matching result
                // arrives in onActivityResult. The baseline memorySort is passed, not the pending
                // sort.
                CustomActicity.launch(PatternSetActicity.this, memorySort);

                break;

            default:
                break;
        }
    }


    // Custom sort chosen in CustomActicity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request 201 with result 202 is handled; any other pair leaves the pending choice
        // and the controls unchanged.
        if (201 == requestCode && 202 == resultCode) {


            select = "4";

            sort = data.getStringExtra("memorySort");

            rbPatternTongue.setChecked(false);

            rbPatternKnow.setChecked(false);

            rbPatternPedant.setChecked(false);

            tvSelectCustom.setText("(选中)");

        }
    }
}
