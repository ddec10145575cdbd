/*
 * Edits a profile through every row of the data screen and then checks what the server stored.
 * Nickname, sex and birthday use dialogs. City and school start picker activities, which runPicker
 * builds, drives and answers back. After the save, a camera result is delivered as a bitmap extra.
 * The test waits for the upload toast and then for the home header to show a bitmap other than the
 * launcher icon.
 */
package com.mivelor.glowworm.activity.my;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;
import com.mivelor.glowworm.AppTestCase;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.pref.AccountPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DataSetTest extends AppTestCase {

    /** Runs the picker the screen started, and hands its result back. */
    private static void runPicker(DataSetActicity screen, Class<? extends Activity> type, String... names) {
        Intent asked = shadowOf(screen).getNextStartedActivity();
        Activity picker = PickersTest.pick(Robolectric.buildActivity(type, asked).setup().get(), names);
        shadowOf(screen).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void profileIsEditedSavedAndHeadShownOnHome() throws Exception {
        logIn("secret1");
        String userId = AccountPref.getUserId(app());
        // Seeding a nickname on the server lets the wait below prove that the screen loaded the
        // profile.
        post("updateUserInfo", "userId", userId, "nickName", "小明");
        DataSetActicity screen = Robolectric.buildActivity(DataSetActicity.class).setup().get();
        waitFor(() -> "小明".equals(text(screen, R.id.tv_data_nickname)));

        click(screen.findViewById(R.id.rl_data_nickname));
        dialog().getInputEditText().setText("小红");
        click(dialog().getActionButton(DialogAction.POSITIVE));
        click(screen.findViewById(R.id.rl_data_sex));
        clickRow(dialog().getRecyclerView(), "女");
        click(screen.findViewById(R.id.rl_data_birthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 4 becomes month 05 in the stored birthday.
        date.updateDate(2001, 4, 9);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(screen.findViewById(R.id.rl_data_city));
        runPicker(screen, CityActivity.class, "浙江省", "宁波市");
        click(screen.findViewById(R.id.rl_data_school));
        runPicker(screen, SchoolActivity.class, "四川省", "成都市", "四川大学");
        click(screen.findViewById(R.id.btn_data_save));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject profile = post("userInfo", "userId", userId).getAsJsonObject("data");
        // The city comes back as province and city joined, and the school as the school name
        // alone.
        assertEquals("小红 女 2001-05-09 浙江省宁波市 四川大学", profile.get("nickName").getAsString() + " "
                + profile.get("sex").getAsString() + " " + profile.get("birthday").getAsString() + " "
                + profile.get("city").getAsString() + " " + profile.get("school").getAsString());

        // A camera photo: saved as the head, uploaded, then loaded by the home header (not the launcher icon).
        click(screen.findViewById(R.id.rl_data_head));
        clickRow(dialog().getRecyclerView(), "拍照");
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        // The photo arrives as the "data" bitmap extra of a camera result, and the upload is
        // confirmed by its toast.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ImageView head = startMain().get().findViewById(R.id.iv_home_pic);
        // The check waits until the header holds a BitmapDrawable whose shadow description does
        // not mention ic_launcher.
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable
                && !shadowOf(((BitmapDrawable) head.getDrawable()).getBitmap()).getDescription().contains("ic_launcher"));
    }
}
