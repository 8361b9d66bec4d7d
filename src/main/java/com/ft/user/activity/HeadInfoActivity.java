/*
 * Lets the user replace their avatar: it shows the current image from the "headUrl" extra, and
 * tapping image_into checks camera and storage permissions and then opens a popup to take a photo
 * or pick one from the album. Both choices go through CropHeadIconActivity. The cropped file is
 * uploaded as multipart form data, and the returned path is loaded into imaPic and passed to the
 * presenter's updateUserInfo. When that request succeeds, the screen finishes with RESULT_OK. The
 * fields img, path and file carry the chosen image between the picker, crop and upload steps, and
 * img is kept across activity recreation.
 */
package com.ft.user.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.net.BaseNetBean;
import com.ft.common.net.InterceptorHelper;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;
import com.ft.user.presenter.HeadInfoPresent;
import com.ft.user.utils.CropImage;
import com.ft.user.utils.PicHelper;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The autofocus callback from Camera is implemented with an empty body, so it reacts to nothing.
 */
public class HeadInfoActivity extends BaseSLActivity<HeadInfoPresent> implements Camera.AutoFocusCallback{


    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.image_into)
    ImageView imageInto;
    @BindView(R2.id.ima_pic)
    ImageView imaPic;
    /**
     * Comes from the launching intent; when it is null or empty, imaPic keeps its layout image.
     */
    private String headUrl;

    /**
     * Tag passed to the presenter's update call; onRequestSuccess compares against it to decide
     * when to close.
     */
    private static String TAG_UPDATEUSERINFO="TAG_UPDATEUSERINFO";
    private PopupWindow window;
    /**
     * Request codes for onActivityResult: camera capture, album pick, and crop completion, in that
     * order.
     */
    private static final int TAG_CAMERA = 10;
    private static final int TAG_LOCAL = 11;
    private static final int TAG_COMPLETE = 12;
    /**
     * Target file the camera app writes into. It is saved in onSaveInstanceState so that the
     * TAG_CAMERA branch can still read its path if the activity is recreated while the camera is
     * open.
     */
    File img;
    String path;
    /**
     * Cropped image to upload; set in the TAG_COMPLETE branch just before aVoid() starts the
     * upload.
     */
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_head_info);
        ButterKnife.bind(this);
        // Restores the camera target path saved under "img", so a capture that finishes after
        // recreation still finds its file.
        if (savedInstanceState != null && savedInstanceState.getString("img") != null) {
            img = new File(savedInstanceState.getString("img"));
        }
        headUrl = getIntent().getStringExtra("headUrl");
        setTransparent(true);
        initView();

    }

    private void initView() {
        if (!TextUtils.isEmpty(headUrl)) {
            Logger.e("头像地址==" + headUrl);
            ImageLoader.load(headUrl).into(imaPic);

        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before a photo is taken, so the restore check in onCreate then finds no
        // key.
        if (img != null) {
            outState.putString("img", img.getAbsolutePath());
        }
    }

    @Override
    public void onAutoFocus(boolean b, Camera camera) {

    }


    @Override
    public HeadInfoPresent bindPresent() {
        return new HeadInfoPresent(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

        // Only the avatar update result closes the screen; an empty intent is returned with
        // RESULT_OK so the caller can tell that the avatar changed.
        if (tag.equals(TAG_UPDATEUSERINFO)){
            Intent intent=new Intent();
            setResult(RESULT_OK,intent);

            finish();
        }
    }






    @OnClick({R2.id.image_balck, R2.id.image_into})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Compares against R.id, while the annotation uses R2.id; both must refer to the same view
        // ids.
        if (id == R.id.image_balck) {
            finish();
        } else if (id == R.id.image_into) {
            checkPermission();
        }
    }
    String permissionInfo;
    private final int SDK_PERMISSION_REQUEST = 127;
    @TargetApi(Build.VERSION_CODES.M)
    public void checkPermission() {
        // Runtime permission checks only apply from API 23; older versions grant them at install
        // and go straight to the popup.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();

            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }


            // addPermission returns true when storage is already granted or a rationale should be
            // shown, and a note is then appended to permissionInfo. Otherwise it adds the
            // permission to the list itself, so the storage permission can appear in the list
            // twice.
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }

            // If anything is missing, the request is answered in onRequestPermissionsResult under
            // code 127; if nothing is missing, the popup opens at once.
            if (permissions.size() > 0) {

                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);

            } else {

                choosePhoto();

            }
        } else {

            choosePhoto();

        }
    }




    //添加未许可的权限
    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        //如果应用没有获得对应权限,则添加到列表中,准备批量申请
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            // Returns true without queuing when the user has denied this permission before and the
            // system suggests explaining why; otherwise the permission is queued and the result is
            // false.
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }
    //权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result decides. For example, with results [GRANTED, DENIED] for
        // camera and storage, the popup still opens; if the first is denied, a toast asks the user
        // to enable the permission in system settings.
        if (SDK_PERMISSION_REQUEST == requestCode && grantResults.length > 0) {
            switch (grantResults[0]) {
                case PackageManager.PERMISSION_GRANTED:
                    choosePhoto();
                    break;
                default:
                    ToastUtils.showMessageShort("如果您想使用与摄像头有关的功能，请到系统设置中手动开启权限。");
                    break;
            }
        }
    }


    //弹出本地拍照选框
    private void choosePhoto() {

        // Builds a full-screen, focusable popup with take, local and cancel entries; each entry
        // dismisses the window after acting.
        View view = LayoutInflater.from(this).inflate(R.layout.user_view_pop_chose_phote, null);
        final TextView take = view.findViewById(R.id.take);
        final TextView cancel = view.findViewById(R.id.cancel);
        TextView local = view.findViewById(R.id.local);
        final LinearLayout content = view.findViewById(R.id.content);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View inflate = LayoutInflater.from(this).inflate(R.layout.user_main, null);
        window.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
        local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Album pick: CropImage supplies the picker intent, and the chosen image returns
                // under TAG_LOCAL.
                Intent albumIntent = CropImage.getImageIntent();
                startActivityForResult(albumIntent, TAG_LOCAL);
                window.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent();
                intent2.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // Without mounted external storage, the camera is not launched and the popup stays
                // open.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    return;
                }

                File dir = getCacheDir(HeadInfoActivity.this, "photo");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // A millisecond timestamp in the name gives each capture its own file; the empty
                // file is created up front for the camera to write into.
                img = new File(dir, "IMG" + System.currentTimeMillis() + ".jpg");
                if (!img.exists()) {
                    try {
                        img.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                intent2.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(HeadInfoActivity.this, getPackageName() + ".provider", img));
                startActivityForResult(intent2, TAG_CAMERA);
                window.dismiss();
            }
        });
    }
    /**
     * Prefers the app's external cache directory, which is null when shared storage is
     * unavailable, and then falls back to internal cache; the named subdirectory is returned but
     * not created here.
     */
    private File getCacheDir(Context context, String name) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) cacheDir = context.getCacheDir();
        return new File(cacheDir, name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from the camera, album or crop screens are ignored.
        if (resultCode == RESULT_OK) {
            Intent intent = null;
            switch (requestCode) {
                case TAG_CAMERA:
                    // The camera writes to EXTRA_OUTPUT and may return no data intent, so the path
                    // is taken from img rather than from data.
                    path = img.getAbsolutePath();
                    intent = new Intent(this, CropHeadIconActivity.class);
                    intent.putExtra("path", path);
                    startActivityForResult(intent, TAG_COMPLETE);
                    break;

                case TAG_LOCAL:
                    // The album returns a content URI, which PicHelper converts to a file path for
                    // the crop screen.
                    path = PicHelper.getPath(this, data.getData());
                    intent = new Intent(this, CropHeadIconActivity.class);
                    intent.putExtra("path", path);
                    startActivityForResult(intent, TAG_COMPLETE);
                    break;
                case TAG_COMPLETE:
                    Logger.e("走了么");
                    // The crop screen returns its output as a URI in data; it is resolved to a
                    // path, stored in file, and then uploaded.
                    Uri output = data.getData();
                    Logger.e("走了么22");
                    path = PicHelper.getPath(HeadInfoActivity.this, output);
                    Logger.e("走了么22path==="+path);
                    file = new File(path);
                    aVoid();
                    break;
            }

        }
    }

    /**
     * Sends the file in a multipart part named "file", whose filename is the file's full path. The
     * full upload URL is passed to myUpload, and the header interceptor adds shared headers. The
     * call is enqueued and this method returns before the callback runs, so the returned string is
     * only the initial value, which aVoid ignores.
     */
    private String submitHead() throws IOException {
        Logger.e("000000000");

        MultipartBody.Builder build = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        build.addFormDataPart("file", file.toString(), imgBody);

        List<MultipartBody.Part> parts = build.build().parts();
        Logger.e("00000000000011111111");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(InterceptorHelper.getHeaderInterceptor())
                .build();
        Retrofit retrofit=new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .baseUrl("https://api.github.com/")
                .build();
        UserService service = retrofit.create(UserService.class);

        Call<ResponseBody> call =service .myUpload(
                        UserPath.BASEURL_UPFILE+"/auth/upload/uploadFile"
                        , parts);
        Logger.e("url=="+UserPath.BASEURL_UPFILE+"/auth/upload/uploadFile");
        final String[] res = {""};
        Logger.e("11111111111");
        // Retrofit on Android delivers these callbacks on the main thread, so the image and
        // presenter calls inside them touch the UI directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.e("response==" + response.toString());

                if (response != null) {
                    try {
                        // Reads the JSON body into BaseNetBean; getData() is a server-relative
                        // path shown with the HOST_RES prefix. A null body on an error response
                        // throws here and is caught below.
                        BaseNetBean baseNetBean = new Gson().fromJson(response.body().string(), BaseNetBean.class);
                        if (baseNetBean.getData() != null) {
                            Logger.e("res222==" + String.valueOf(baseNetBean.getData()));
                            String res = String.valueOf(baseNetBean.getData());

                            Logger.e("touurl==" + res);
                            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+res).into(imaPic);
                            // Only a non-empty path is sent to the presenter; its success comes
                            // back through onRequestSuccess, which finishes the screen.
                            if (!TextUtils.isEmpty(res))
                            mPresent.updateUserInfo(TAG_UPDATEUSERINFO,res);
                        }

                    } catch (Exception e) {
                        // Parse errors are printed and shown to the user; the screen stays open.
                        e.printStackTrace();
                        ToastUtils.showMessageShort("头像上传失败");
                    }
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("call==", t.toString());
                // Network failures only show a toast; the screen stays open so the user can try
                // again.
                ToastUtils.showMessageShort("头像上传失败");


            }
        });
        return res[0];
    }

    /**
     * Starts the upload and swallows the checked IOException from submitHead by printing it.
     */
    private void aVoid() {
        try {
            submitHead();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
