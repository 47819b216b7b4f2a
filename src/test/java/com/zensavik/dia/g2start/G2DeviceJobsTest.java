package com.zensavik.dia.g2start;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lornerel.platform.imagepreview.ImagePreviewUtils;
import com.lornerel.platform.push.receiver.TPushReceiver;
import com.lornerel.push.service.receiver.TMessageReceiver;
import com.lornerel.push.service.receiver.TPushMessageReceiver;
import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.module.home.HomeActivity;
import com.zensavik.dia.scan.BarcodePicPreviewActivity;
import com.zensavik.dia.scan.BarcodeScanActivity;
import com.zensavik.dia.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * G2 jobs at devices: QR login with the camera's picture, image preview, a tapped push.
 */
public class G2DeviceJobsTest extends G2ServerTest {

    /** The picture the camera stand-in hands the scanner: a QR code of text, taller than the screen. */
    private static File qrPicture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 1000);
        Bitmap bitmap = Bitmap.createBitmap(400, 1000, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 1000; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void job60_scanQrCodeToLogInOnPc() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        settle();
        home.findViewById(R.id.ib_scan).performClick();
        Activity scan = follow(home);
        assertEquals(BarcodeScanActivity.class, scan.getClass());
        settle();
        scan.findViewById(R.id.ib_return).performClick();
        assertTrue(scan.isFinishing());
        Intent picture = new Intent(home, BarcodePicPreviewActivity.class).putExtra("pic_path", qrPicture("https://pc.example/qr?qrLoginUuid=uuid-42").getPath());
        BarcodePicPreviewActivity preview = launch(BarcodePicPreviewActivity.class, picture);
        settle();
        android.widget.ImageView back = preview.findViewById(R.id.ib_return);
        assertTrue(back.getDrawable() != null && back.getWidth() > 0 && back.getGlobalVisibleRect(new android.graphics.Rect()));
        answer("mdUser/qr/qrCheckConfirm", "{\"qrStatus\":2,\"qrStatusMsg\":\"扫码成功请确认是否登录\"}");
        assertEquals("识别", ((TextView) preview.findViewById(R.id.tv_submit)).getText().toString());
        Touch.tap(preview.findViewById(R.id.tv_submit));
        settle();
        Activity result = follow(preview);
        assertTrue(body(request("mdUser/qr/qrCheckConfirm")).contains("\"qrLoginUuid\":\"uuid-42\""));
        assertTrue(texts(result.getWindow().getDecorView()).contains("扫码成功请确认是否登录"));
        result.findViewById(R.id.tv_submit).performClick();
        assertTrue(body(request("mdUser/qr/qrLoginConfirm")).contains("uuid-42"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void job110_fullScreenImagePreview() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        ImagePreviewUtils.showImagePreview(home, Arrays.asList(server.url("/a.png").toString(), server.url("/b.png").toString(), server.url("/c.png").toString()), 1);
        Activity preview = follow(home);
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.tv_imagepreview_index)).getText().toString());
        android.widget.ImageView back = preview.findViewById(R.id.ib_imagepreview_black);
        assertTrue(back.getDrawable() != null);
        Touch.tap(back);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void job110_theCounterFollowsThePagesAfterAPause() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        ImagePreviewUtils.showImagePreview(home, Arrays.asList(server.url("/a.png").toString(), server.url("/b.png").toString(), server.url("/c.png").toString()), 0);
        Activity preview = follow(home);
        // a window over part of the screen pauses the preview without stopping it
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(preview);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(preview);
        ((androidx.viewpager.widget.ViewPager) preview.findViewById(R.id.imagepreview_viewpager)).setCurrentItem(2);
        settle();
        assertEquals("3/3", ((TextView) preview.findViewById(R.id.tv_imagepreview_index)).getText().toString());
    }

    @Test
    public void job111_tappedPushNotificationRoutedByPayload() throws Exception {
        RuntimeEnvironment.getApplication().registerReceiver(new TPushReceiver(), new IntentFilter(TPushMessageReceiver.RECEIVER_ACTION_NOTIFICATION_OPENED));
        Intent opened = new Intent(TMessageReceiver.ACTION_NOTIFICATION_OPENED)
                .putExtra(TMessageReceiver.EXTRA_TITLE, "请登录")
                .putExtra(TMessageReceiver.EXTRA_MAP, "{\"routingType\":\"inner_router_user_login\"}");
        new TMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);
        settle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
