/*
 * Tests the feedback screen. The picture grid's first cell starts the picture selector for a
 * result, and the four chosen pictures come back through receiveResult. A log file written to
 * external storage is attached by ticking the checkbox. submit then types the title and
 * description and taps send. The upload recorded by TestSession is searched for its parts, and the
 * success dialog's button leads to MainActivity. Invalid input is answered by a dialog and sends
 * nothing.
 */
package com.bravonor.esim.ui.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.bravonor.esim.R;
import com.bravonor.esim.TestSession;
import com.bravonor.esim.ui.main.MainActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static com.bravonor.esim.TestSession.await;
import static com.bravonor.esim.TestSession.click;
import static com.bravonor.esim.TestSession.clickText;
import static com.bravonor.esim.TestSession.dialogText;
import static com.bravonor.esim.TestSession.nextStarted;
import static com.bravonor.esim.TestSession.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback: title and description rules, four pictures and the log, the upload at the backend stand-in, then main. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule
    public final TestSession s = new TestSession();
    private FeedbackActivity feedback;

    @Before
    public void setUp() throws Exception {
        feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }


    private void submit(String title, String description) {
        type(feedback, R.id.title, title);
        type(feedback, R.id.description, description);
        click(feedback, R.id.submit_text);
    }

    @Test
    public void feedbackWithFourPicturesAndTheLogArrivesThenMain() throws Exception {
        RecyclerView grid = feedback.findViewById(R.id.recycler);
        // While the grid is empty, cell 0 is the add cell, and tapping its picture view starts the
        // selector.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_picture).performClick();
        Intent request = shadowOf(feedback).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup().get();
        // Four pictures are tapped, then OK, which is expected to close the selector with the
        // choice.
        for (String picture : new String[]{"Red picture", "Green picture", "Blue picture", "Grey picture", "OK"}) {
            clickText(picker.getWindow().getDecorView(), picture);
        }
        shadowOf(feedback).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // With four pictures the grid is expected to show only them, without the cell for adding
        // more.
        assertEquals("four pictures and no add cell", 4, grid.getAdapter().getItemCount());
        File log = new File(Environment.getExternalStorageDirectory(), "logger/logs_0.csv");
        // The directory may not exist in fresh external storage, so it is created before the file
        // is written.
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "a log line".getBytes("UTF-8"));
        // The log is written before the checkbox is ticked, so the upload can include it as
        // feedback_log.
        click(feedback, R.id.checkBox);

        submit("无法启用", "点击启用后没有任何反应");
        await(() -> dialogText().contains("回到主页"));
        String upload = s.lastUpload();
        // The upload is expected to carry type "2", the first and last picture parts, the log and
        // the title text.
        for (String part : new String[]{"\"type\":\"2\"", "feedback_pic_0", "feedback_pic_3", "feedback_log", "无法启用"}) {
            assertTrue(upload, upload.contains(part));
        }
        clickText(null, "回到主页");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void titleAndDescriptionRules() throws Exception {
        // Each row holds a title, a description and the expected message. A two-character title is
        // under the three-character minimum, and a four-character description is under ten.
        String[][] cases = {{"", "", "请输入问题概要"}, {"无法", "", "问题概要不能少于3个字"},
                {"无法启用", "", "请输入问题描述"}, {"无法启用", "没有反应", "问题描述不能少于10个字"}};
        for (String[] c : cases) {
            submit(c[0], c[1]);
            assertTrue(c[2], dialogText().contains(c[2]));
        }
        // None of the rejected submits may have sent anything.
        assertEquals("", s.lastUpload());
    }
}
