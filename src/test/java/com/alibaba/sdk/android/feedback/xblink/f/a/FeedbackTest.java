/*
 * Drives the feedback screen's "add picture" chooser under Robolectric and checks which activity
 * each choice starts for a result. The helper choose finds the button by the text it shows, clicks
 * it, picks one item from the latest alert dialog and returns the next activity started for
 * result. The test calls it twice on the same screen, once for the camera item and once for the
 * album item.
 */
package com.alibaba.sdk.android.feedback.xblink.f.a;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;
import com.alibaba.sdk.android.feedback.util.l;
import com.mivelor.glowworm.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends AppTestCase {

    /** Taps "add picture" and the chooser's item; returns what it started. */
    private static IntentForResult choose(FeedbackActivity feedback, int item) {
        ArrayList<View> add = new ArrayList<>();
        // The button is found by its visible text, so no view id from the feedback library is
        // needed; get(0) throws if no view shows that text.
        feedback.getWindow().getDecorView().findViewsWithText(add, "添加图片", View.FIND_VIEWS_WITH_TEXT);
        click(add.get(0));
        // Item 0 leads to the camera and item 1 to the album, as the test below asserts.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
        return shadowOf(feedback).getNextStartedActivityForResult();
    }

    @Test
    public void feedbackChooserStartsCameraIntoItsFolderOrAlbum() {
        FeedbackAPI.openFeedbackActivity();
        Intent opened = shadowOf((Application) app()).getNextStartedActivity();
        // The feedback screen is built from the intent the API started, so it gets the same extras
        // the app passes.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, opened).setup().get();

        IntentForResult camera = choose(feedback, 0);
        assertEquals(4001, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera must write to a file: URI whose parent is the folder named by l.a, and that
        // folder must already exist when the intent goes out.
        File file = new File(photo.getPath());
        assertEquals("file", photo.getScheme());
        assertEquals(new File(l.a), file.getParentFile());
        assertTrue(file.getParentFile().isDirectory());

        IntentForResult album = choose(feedback, 1);
        assertEquals(4002, album.requestCode);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.intent.getData());
    }
}
