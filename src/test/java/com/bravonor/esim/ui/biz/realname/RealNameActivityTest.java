/*
 * Exercises the real-name photo screen for the document type given in the "type" extra. Each slot
 * is filled by pick: tapping the slot opens PickImageDialog, and the camera or gallery choice
 * starts the picture selector for a result. The chosen picture is handed back with receiveResult.
 * The tests then check the previews, the submit checks for missing photos, the upload recorded by
 * TestSession with a retry after a network failure, and which slots a passport shows.
 */
package com.bravonor.esim.ui.biz.realname;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bravonor.esim.R;
import com.bravonor.esim.TestSession;
import com.bravonor.esim.modle.db.DbUtil;
import com.bravonor.esim.ui.dialog.PickImageDialog;
import com.bravonor.esim.ui.main.MainActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.bravonor.esim.TestSession.await;
import static com.bravonor.esim.TestSession.click;
import static com.bravonor.esim.TestSession.clickText;
import static com.bravonor.esim.TestSession.dialogText;
import static com.bravonor.esim.TestSession.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name photos: slots filled through PickImageDialog and the picker, then the upload to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {
    @Rule
    public final TestSession s = new TestSession();
    private RealNameActivity realName;

    @Before
    public void setUp() throws Exception {
        // Camera permission is granted before the screen is built, since one slot is filled
        // through the camera choice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Type 11 shows the reverse slot at full height, and the passport test uses that as its
        // reference.
        realName = Robolectric.buildActivity(RealNameActivity.class, new Intent().putExtra("type", 11)).setup().get();
    }

    /** Taps a slot, chooses the camera or the gallery in the dialog, and takes the picker's first picture. */
    private void pick(int slot, boolean camera, String picture) {
        click(realName, slot);
        // The dialog is shown through a fragment transaction. Running pending transactions
        // attaches it, so findFragmentByTag finds it at once.
        realName.getFragmentManager().executePendingTransactions();
        PickImageDialog dialog = (PickImageDialog) realName.getFragmentManager().findFragmentByTag(PickImageDialog.TAG);
        clickText(dialog.getView(), realName.getString(camera ? R.string.pick_image_camera : R.string.pick_image_gallery));
        // The dialog's choice starts the picker for a result. Its intent is reused both to build
        // the picker and to route the picker's result back.
        Intent request = shadowOf(realName).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup().get();
        clickText(picker.getWindow().getDecorView(), picture);
        // Feeding the picker's own result code and intent back mimics the platform returning from
        // the picker.
        shadowOf(realName).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Fills all three slots, with the camera for the reverse slot and the gallery for the other
     * two, so both dialog paths run.
     */
    private void pickAll() {
        pick(R.id.pic_front, false, "Red picture");
        pick(R.id.pic_reverse, true, "Take picture");
        pick(R.id.pic_hand, false, "Blue picture");
    }

    @Test
    public void threePhotosUploadAndOpenMain() throws Exception {
        pickAll();
        // the previews: the photo at the slot's size, and the blur over it
        ImageView front = realName.findViewById(R.id.pic_front);
        int width = realName.getResources().getDimensionPixelSize(R.dimen.pic_width);
        // The preview is expected to be decoded at the slot's pixel width rather than at the
        // picture's own size. Polling allows for the drawable arriving later.
        await(() -> front.getDrawable() instanceof BitmapDrawable && front.getDrawable().getIntrinsicWidth() == width);
        await(() -> ((ImageView) realName.findViewById(R.id.pic_hand_blur)).getDrawable() != null);
        click(realName, R.id.submit_btn);
        await(() -> realName.isFinishing());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("激活成功", next.getStringExtra("data"));
        // The stored id-validation result is expected to be 1004 once the upload succeeds.
        assertEquals(1004, DbUtil.INSTANCE.getUserHelper().query(realName.mDataManager.getCurrentUserId()).getIdValidateResult());
        String upload = s.lastUpload();
        // The upload is expected to carry the type field as the string "1" and one part per slot,
        // numbered from 0.
        assertTrue(upload, upload.contains("\"type\":\"1\"") && upload.contains("image_0") && upload.contains("image_1")
                && upload.contains("image_2"));
    }

    @Test
    public void missingPhotosAreAskedFor() throws Exception {
        click(realName, R.id.submit_btn);
        assertTrue(dialogText().contains("请选择照片"));
        pick(R.id.pic_front, false, "Red picture");
        click(realName, R.id.submit_btn);
        assertTrue(dialogText().contains("请上传完整照片"));
        // While photos are missing, no request may reach the backend, so nothing has been recorded
        // as uploaded.
        assertEquals("", s.lastUpload());
    }

    @Test
    public void retryAfterAFailedUploadSendsEachPhotoOnce() throws Exception {
        pickAll();
        // With the ping host property cleared, the first submit is expected to stop at the
        // network-unavailable dialog. Restoring TestSession's pingHost lets the second submit
        // through.
        System.setProperty("esim.ping_host", "");
        click(realName, R.id.submit_btn);
        await(() -> dialogText().contains("网络不可用"));
        System.setProperty("esim.ping_host", s.pingHost);
        click(realName, R.id.submit_btn);
        await(() -> realName.isFinishing());
        String upload = s.lastUpload();
        // Splitting on "image_" yields one more piece than there are occurrences. For example, "a
        // image_0 b image_1 c image_2 d" gives four pieces, so 3 means each photo was sent once,
        // with no duplicate parts left by the failed attempt.
        assertEquals(upload, 3, upload.split("image_").length - 1);
    }

    /** A passport has one photo slot: the hidden reverse and hand slots take no room on the screen. */
    @Test
    public void passportShowsOnlyTheFrontSlot() {
        RealNameActivity passport = Robolectric.buildActivity(RealNameActivity.class, new Intent().putExtra("type", 12)).setup().get();
        // Idling the main looper lets layout run, so the slot containers have measured heights to
        // compare.
        shadowOf(Looper.getMainLooper()).idle();
        int height = realName.getResources().getDimensionPixelSize(R.dimen.pic_height);
        // The type 11 screen serves as the reference: its reverse container has the full slot
        // height.
        assertEquals(height, ((View) realName.findViewById(R.id.pic_reverse).getParent()).getHeight());
        assertEquals(height, ((View) passport.findViewById(R.id.pic_front).getParent()).getHeight());
        assertEquals(0, ((View) passport.findViewById(R.id.pic_reverse).getParent()).getHeight());
        assertEquals(0, ((View) passport.findViewById(R.id.pic_hand).getParent()).getHeight());
    }
}
