/*
 * Robolectric tests of the profile screen opened from the mine tab avatar: editing the nickname
 * and location, replacing the avatar from the album or the camera, changing the phone number, the
 * WeChat binding, and cancelling the account. Each test starts from a fresh sign-in whose number
 * is kept in phone. profile() waits until the stored mobile equals it and then checks that the
 * masked number is shown. Screens started for a result are built by hand with Robolectric and
 * their results fed back with receiveResult, so the avatar flow goes profile, avatar screen, album
 * or camera, then crop, in that order.
 */
package com.ft.user;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.user.activity.BindWeChatActivity;
import com.ft.user.activity.CropHeadIconActivity;
import com.ft.user.activity.HeadInfoActivity;
import com.ft.user.activity.SettingsActivity;
import com.ft.user.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The profile, changing the phone number, the WeChat binding and cancelling the account: all from Mine › avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Set by signIn and used by profile() and masked() to recognise this user's screens.
     */
    private String phone;

    @Before
    public void signIn() throws Exception {
        signedOut();
        phone = login();
    }

    private Activity profile() throws Exception {
        Activity main = Account.mineTab();
        // Waiting for ACCESS_USERMOBILE to equal phone makes sure the account has loaded before
        // the avatar is tapped.
        assertTrue(idleUntil(() -> phone.equals(SharedPreferenceUtil.getString("ACCESS_USERMOBILE")), 10000));
        Activity info = Account.tap(main, R.id.iv_user);
        assertEquals(UserInfoActivity.class, info.getClass());
        // The profile shows the number masked: for example, 13800001234 appears as 138****1234.
        assertTrue(waitFor(info, masked(phone)));
        return info;
    }

    private static String masked(String phone) {
        // Keeps the first three characters and those from index 7 on, with four stars between
        // them, so 13800001234 gives 138****1234. A number shorter than 7 characters throws.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    @Test
    public void editTheNicknameAndTheLocation() throws Exception {
        Activity info = profile();
        info.findViewById(R.id.rela_nickName).performClick();
        // dialog() is expected to return the nickname dialog this click opened.
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.edit_nickName)).setText("Lin Yun");
        d.findViewById(R.id.btn_ok).performClick();
        // Polled rather than read once, since the stored name may arrive after the click; waitFor
        // then checks that the screen shows it too.
        assertTrue(idleUntil(() -> "Lin Yun".equals(SharedPreferenceUtil.getString("ACCESS_USERNAME")), 10000));
        assertTrue(waitFor(info, "Lin Yun"));

        info.findViewById(R.id.rela_selectAddr).performClick();
        // Gives the location picker time to appear before dialog() reads it.
        idle(200);
        // Confirming without scrolling takes the picker's default selection, which the checks
        // below expect to be 北京市-市辖区-朝阳区.
        tap(dialog().getWindow().getDecorView(), "确定");
        // Waiting for a non-empty value first keeps the equality check below from racing the save.
        assertTrue(idleUntil(() -> !SharedPreferenceUtil.getString("ACCESS_USEBLLCATION").isEmpty(), 10000));
        assertEquals("北京市-市辖区-朝阳区", SharedPreferenceUtil.getString("ACCESS_USEBLLCATION"));
        assertTrue(waitFor(info, "北京市-市辖区-朝阳区"));

        // The server kept the name: a fresh mine tab shows it.
        SharedPreferenceUtil.remove("ACCESS_USERNAME");
        // The name can only come from the server now, because the stored copy was just removed.
        assertTrue(waitFor(Account.mineTab(), "Lin Yun"));
    }

    @Test
    public void changeTheAvatarWithAPictureFromTheAlbum() throws Exception {
        Activity info = profile();
        // Kept to detect the change: the upload is done once ACCESS_USERACTOR differs from this
        // value.
        String before = SharedPreferenceUtil.getString("ACCESS_USERACTOR");
        info.findViewById(R.id.rela_touxiang).performClick();
        idle(200);
        // The avatar screen is started for a result, so it is built here from that intent, and its
        // result has to be handed back to info by hand later.
        ShadowActivity.IntentForResult toHead = shadowOf(info).getNextStartedActivityForResult();
        Activity head = Robolectric.buildActivity(HeadInfoActivity.class, toHead.intent).setup().get();
        // Granting these before the click keeps a permission request from standing in front of the
        // album choice.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(head, R.id.image_into);
        // The source choice appears in a popup window, where R.id.local picks the album.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.local).performClick();
        ShadowActivity.IntentForResult toAlbum = shadowOf(head).getNextStartedActivityForResult();

        // The album hands back a picture of the phone.
        File picture = new File(app().getCacheDir(), "album.png");
        // A 600x400 picture of a single colour, rgb(120,160,200), so any crop of it, and the
        // avatar drawn from it, keeps that colour at the centre.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(120, 160, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the file holds the colour exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries the file's Uri as its data, as an album pick does.
        shadowOf(head).receiveResult(toAlbum.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult toCrop = shadowOf(head).getNextStartedActivityForResult();
        Activity crop = Robolectric.buildActivity(CropHeadIconActivity.class, toCrop.intent).setup().get();
        // Tapping 完成 must end the crop screen with a result.
        tap(crop, "完成");
        assertTrue(crop.isFinishing());
        // The crop's result code and intent go to the avatar screen as if the system had returned
        // them.
        shadowOf(head).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(idleUntil(head::isFinishing, 10000));

        // In the same way, the avatar screen's result goes back to the profile, after which the
        // stored avatar must change.
        shadowOf(info).receiveResult(toHead.intent, shadowOf(head).getResultCode(), shadowOf(head).getResultIntent());
        assertTrue(idleUntil(() -> !before.equals(SharedPreferenceUtil.getString("ACCESS_USERACTOR")), 10000));
        String avatar = SharedPreferenceUtil.getString("ACCESS_USERACTOR");
        // Any http host, then /files/up/ and at least one more character.
        assertTrue(avatar, avatar.matches("http://[^/]+/files/up/.+"));
        // the profile draws the uploaded picture
        ImageView drawn = info.findViewById(R.id.iv_head);
        // The centre pixel is compared with the album colour within 10 per channel, which allows
        // for scaling and compression of the uploaded picture.
        assertTrue(idleUntil(() -> near(middle(drawn.getDrawable()), Color.rgb(120, 160, 200)), 10000));
    }

    /** The colour at the middle of a drawable as it draws (0 for none). */
    private static int middle(Drawable d) {
        // A missing drawable gives 0, which near() rejects because its alpha is not 255.
        if (d == null) return 0;
        // Drawables with no intrinsic size report a value of 0 or below and are drawn on a 50x50
        // bitmap instead.
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 50, d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 50,
                Bitmap.Config.ARGB_8888);
        // The bounds are saved and put back so that drawing here leaves the ImageView's own layout
        // of the drawable as it was.
        Rect was = d.copyBounds();
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        d.setBounds(was);
        // For a 600x400 drawable the pixel read is (300, 200).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static boolean near(int a, int b) {
        // Requires full opacity, then a difference under 10 in each channel: against red 120, a
        // red of 125 passes and 130 fails.
        return Color.alpha(a) == 255 && Math.abs(Color.red(a) - Color.red(b)) < 10 && Math.abs(Color.green(a) - Color.green(b)) < 10
                && Math.abs(Color.blue(a) - Color.blue(b)) < 10;
    }

    @Test
    public void changeThePhoneNumber() throws Exception {
        // The phone entry first shows the current masked number, and rela_update leads to the form
        // for a new one.
        Activity already = Account.tap(profile(), R.id.rela_phone);
        assertTrue(waitFor(already, masked(phone)));
        Activity update = Account.tap(already, R.id.rela_update);
        String newPhone = newPhone();
        ((EditText) update.findViewById(R.id.phone_text)).setText(newPhone);
        // The code is requested first, so smsCode(newPhone) has one to return.
        click(update, R.id.btn_getCode);
        ((EditText) update.findViewById(R.id.edit_code)).setText(smsCode(newPhone));
        update.findViewById(R.id.btn_next).performClick();
        assertTrue(idleUntil(update::isFinishing, 10000));
        // Both the form and the screen before it close once the change succeeds.
        assertTrue(already.isFinishing());

        Account.mineTab();
        // A fresh mine tab reloads the account; the stored mobile must become the new number while
        // the user stays signed in.
        assertTrue(idleUntil(() -> newPhone.equals(SharedPreferenceUtil.getString("ACCESS_USERMOBILE")), 10000));
        assertTrue(ToolBox.isLogIn());
    }

    @Test
    public void bindingWeChatIsUnavailable() throws Exception {
        Activity bind = Account.tap(profile(), R.id.rela_weixin);
        assertEquals(BindWeChatActivity.class, bind.getClass());
        // Counting the toasts before the click lets the check below pick out the one this click
        // shows.
        int toasts = ShadowToast.shownToastCount();
        bind.findViewById(R.id.image_ThridLogin).performClick();
        idle(300);
        // Exactly one new toast, the screen still open and the bound flag still false together
        // show that the binding was refused.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(bind.isFinishing());
        assertFalse(SharedPreferenceUtil.getBoolean("ACCESS_HASBINDWEIXIN"));
    }

    @Test
    public void cancelTheAccount() throws Exception {
        Activity cancel = Account.tap(profile(), R.id.rl_zhuxiao);
        // The title bar's right action opens a confirm dialog whose OK button carries out the
        // cancel.
        click(cancel, R.id.tv_right);
        dialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(idleUntil(cancel::isFinishing, 10000));
        assertFalse(ToolBox.isLogIn());
        assertEquals("", SharedPreferenceUtil.getString("ACCESS_USERID"));
        // After the cancel, the next screen started is the settings screen.
        assertEquals(SettingsActivity.class, target(nextStarted()));
    }

    /** The avatar screen is made again while the camera is in front (a turn of the phone): the photo still goes to the crop. */
    @Test
    public void aPhotoTakenWhileTheAvatarScreenWasRecreatedGoesToTheCrop() throws Exception {
        Activity info = profile();
        info.findViewById(R.id.rela_touxiang).performClick();
        idle(200);
        ShadowActivity.IntentForResult toHead = shadowOf(info).getNextStartedActivityForResult();
        // Kept as a controller so that the screen can be recreated below.
        ActivityController<HeadInfoActivity> head = Robolectric.buildActivity(HeadInfoActivity.class, toHead.intent).setup();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // External storage is reported as mounted so that the avatar screen can make a file for
        // the camera photo.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(head.get(), R.id.image_into);
        // R.id.take picks the camera in the source popup.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.take).performClick();
        ShadowActivity.IntentForResult toCamera = shadowOf(head.get()).getNextStartedActivityForResult();

        // Recreation comes between the camera start and its result, so the new instance must still
        // know where the photo goes.
        head.recreate();
        // The result carries no data, so the new instance can only use the photo path it kept.
        shadowOf(head.get()).callOnActivityResult(toCamera.requestCode, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult toCrop = shadowOf(head.get()).getNextStartedActivityForResult();
        assertEquals(CropHeadIconActivity.class.getName(), toCrop.intent.getComponent().getClassName());
        File photo = new File(toCrop.intent.getStringExtra("path"));
        // The file must exist and be named IMG, then digits, then .jpg.
        assertTrue(photo.getPath(), photo.isFile() && photo.getName().matches("IMG\\d+\\.jpg"));
    }
}
