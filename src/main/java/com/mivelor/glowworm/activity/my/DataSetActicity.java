/*
 * Loads the profile into six string fields, lets dialogs and child screens change those fields,
 * and sends all text fields with one update request when save is tapped. Each change writes a
 * field and then calls showData(), so the screen always redraws from the fields and not from the
 * views. City and school come back through onActivityResult from their own screens. Head pictures
 * from the camera or album are stored as the local head file, shown, and then uploaded at once.
 */
package com.mivelor.glowworm.activity.my;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.api.ApiUpdateUserInfo;
import com.mivelor.glowworm.http.api.ApiUploadHead;
import com.mivelor.glowworm.http.api.ApiUserInfo;
import com.mivelor.glowworm.http.response.BaseRequestModel;
import com.mivelor.glowworm.http.response.UserModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.CamerUtils;
import com.mivelor.glowworm.utils.ImageLoader;
import com.mivelor.glowworm.utils.UiUtils;

import java.io.File;
import java.util.Locale;

/**
 * Personal data: shows the profile and edits nickname, sex, birthday, city, school and head photo.
 * The text fields are sent together by the save button; the head photo is uploaded when chosen.
 */
public class DataSetActicity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes tell onActivityResult which launched screen is returning, so all four must
     * differ.
     */
    private static final int REQUEST_CITY = 0x131;
    private static final int REQUEST_SCHOOL = 0x132;
    private static final int REQUEST_CAMERA = 0x133;
    private static final int REQUEST_ALBUM = 0x134;

    private ImageView ivHead;
    private TextView tvNickname, tvSex, tvBirthday, tvCity, tvSchool;
    /**
     * Working copy of the profile: it stays null until userInfo returns and is changed locally
     * until save() sends it.
     */
    private String userId, nickName, sex, birthday, city, school;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, DataSetActicity.class));
    }

    @Override
    protected int initLayout() {
        // The activity is registered with MyApplication.exitApp as a side effect of supplying the
        // layout.
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_data_set;
    }

    @Override
    protected void setView() {
        // userId must be read before showHead(), because the head file path is built from it.
        userId = AccountPref.getUserId(this);
        ivHead = findViewById(R.id.iv_data_head);
        tvNickname = findViewById(R.id.tv_data_nickname);
        tvSex = findViewById(R.id.tv_data_sex);
        tvBirthday = findViewById(R.id.tv_data_birthday);
        tvCity = findViewById(R.id.tv_data_city);
        tvSchool = findViewById(R.id.tv_data_school);
        // The local head picture is shown at once, without waiting for the network request.
        showHead();
        ApiUserInfo.getInstance().userInfo(userId, new ApiCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel response) {
                UserModel.DataBean data = response.getData();
                nickName = data.getNickName();
                sex = data.getSex();
                birthday = data.getBirthday();
                city = data.getCity();
                school = data.getSchool();
                // The profile arrives asynchronously, so any value the user picked before it
                // arrives is overwritten here.
                showData();
            }

            @Override
            public void onError(String code, String err_msg) {
                UiUtils.showToast(mContext, err_msg);
            }

            @Override
            public void onFailure() {
                // On either failure the fields stay null and the screen keeps the layout's own
                // text.
                UiUtils.showToast(mContext, "请检查网络连接");
            }
        });
    }

    @Override
    protected void setListener() {
        // Each id here needs a branch in onClick; a view left out of this list never reaches
        // onClick.
        int[] ids = {R.id.iv_title_back, R.id.rl_data_head, R.id.rl_data_nickname, R.id.rl_data_sex,
                R.id.rl_data_birthday, R.id.rl_data_city, R.id.rl_data_school, R.id.btn_data_save};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    private void showData() {
        tvNickname.setText(show(nickName));
        tvSex.setText(show(sex));
        tvBirthday.setText(show(birthday));
        tvCity.setText(show(city));
        tvSchool.setText(show(school));
    }

    /**
     * Both null and "" show the placeholder text, so an unset field and an empty field look the
     * same.
     */
    private static String show(String value) {
        return TextUtils.isEmpty(value) ? "未设置" : value;
    }

    private void showHead() {
        String path = new CamerUtils().getHeadPic(this, userId);
        // If no head file has been saved yet, ivHead keeps whatever image the layout gives it.
        if (new File(path).exists()) {
            ImageLoader.loadWithCircle(this, path, ivHead);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.rl_data_head) {
            new MaterialDialog.Builder(this)
                    .items("拍照", "相册")
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // Item 0 opens the camera and any other item opens the album; both
                            // results come back to onActivityResult.
                            if (position == 0) {
                                CamerUtils.takePhoto(DataSetActicity.this, REQUEST_CAMERA);
                            } else {
                                CamerUtils.choosePhoto(DataSetActicity.this, REQUEST_ALBUM);
                            }
                        }
                    })
                    .show();
        } else if (id == R.id.rl_data_nickname) {
            new MaterialDialog.Builder(this)
                    .title("昵称")
                    .input("请输入昵称", nickName, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            // The text is trimmed after the dialog checks it, so input made only
                            // of spaces is stored as "" and shows the placeholder.
                            nickName = input.toString().trim();
                            showData();
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else if (id == R.id.rl_data_sex) {
            new MaterialDialog.Builder(this)
                    .title("性别")
                    .items("男", "女")
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // The label text of the chosen item is stored, so the saved sex value
                            // is the text shown in the dialog.
                            sex = text.toString();
                            showData();
                        }
                    })
                    .show();
        } else if (id == R.id.rl_data_birthday) {
            // Starts from the stored "yyyy-MM-dd" date, or 2000-01-01 when there is none.
            int year = 2000, month = 0, day = 1;
            // The pattern ensures parseInt cannot fail and allows one-digit parts; for example
            // "1998-3-7" gives year 1998, month 2 and day 7. The month is made zero-based because
            // DatePickerDialog expects months 0–11.
            if (birthday != null && birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                String[] parts = birthday.split("-");
                year = Integer.parseInt(parts[0]);
                month = Integer.parseInt(parts[1]) - 1;
                day = Integer.parseInt(parts[2]);
            }
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int y, int m, int d) {
                    // The picker returns a zero-based month, so it is shifted back and padded:
                    // 1998, 2, 7 becomes "1998-03-07". Locale.US keeps the digits ASCII.
                    birthday = String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d);
                    showData();
                }
            }, year, month, day).show();
        } else if (id == R.id.rl_data_city) {
            // These screens are opened for a result; their replies are read in onActivityResult
            // under REQUEST_CITY and REQUEST_SCHOOL.
            CityActivity.launch(this, REQUEST_CITY);
        } else if (id == R.id.rl_data_school) {
            SchoolActivity.launch(this, REQUEST_SCHOOL);
        } else if (id == R.id.btn_data_save) {
            save();
        }
    }

    private void save() {
        // All six values go out together, in the order nickName, birthday, school, city, sex,
        // which is not the field order. Any field still null because the profile never loaded is
        // passed as null.
        ApiUpdateUserInfo.getInstance().updateUserInfo(userId, nickName, birthday, school, city, sex,
                new ApiCallback<BaseRequestModel>() {
                    @Override
                    public void onSuccess(BaseRequestModel response) {
                        UiUtils.showToast(mContext, "保存成功");
                    }

                    @Override
                    public void onError(String code, String err_msg) {
                        UiUtils.showToast(mContext, err_msg);
                    }

                    @Override
                    public void onFailure() {
                        UiUtils.showToast(mContext, "请检查网络连接");
                    }
                });
    }

    /**
     * Saves the chosen picture as the head file (which the home header also shows), then uploads it.
     */
    private void uploadHead(Bitmap bitmap) {
        // A null bitmap or a failed local save stops here, before anything is shown or uploaded.
        if (bitmap == null || !CamerUtils.saveHead(this, userId, bitmap)) {
            UiUtils.showToast(mContext, "读取图片失败");
            return;
        }
        // The head is reloaded from the file that was just saved, so it appears before the upload
        // finishes.
        showHead();
        // The picture is sent as a Base64 string of the bitmap, not as the file that was saved.
        ApiUploadHead.getInstance().upload(userId, CamerUtils.toBase64(bitmap), new ApiCallback<BaseRequestModel>() {
            @Override
            public void onSuccess(BaseRequestModel response) {
                UiUtils.showToast(mContext, "头像上传成功");
            }

            @Override
            public void onError(String code, String err_msg) {
                UiUtils.showToast(mContext, err_msg);
            }

            @Override
            public void onFailure() {
                UiUtils.showToast(mContext, "请检查网络连接");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // City and school need their screen's SUCCESS code and a non-null intent; the extras are
        // read by the keys "address" and "school".
        if (requestCode == REQUEST_CITY && resultCode == CityActivity.SUCCESS && data != null) {
            city = data.getStringExtra("address");
            showData();
        } else if (requestCode == REQUEST_SCHOOL && resultCode == SchoolActivity.SUCCESS && data != null) {
            school = data.getStringExtra("school");
            showData();
        } else if ((requestCode == REQUEST_CAMERA || requestCode == REQUEST_ALBUM) && resultCode == Activity.RESULT_OK) {
            // For camera and album only RESULT_OK is checked; data is passed unchecked to
            // getBitmap, which handles both sources.
            uploadHead(CamerUtils.getBitmap(this, data));
        }
    }
}
