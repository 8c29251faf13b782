package cn.jalmetia.wfenxiao.utils.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

/**
 * Takes a photo with the camera or picks one from the gallery, lets the user crop it to the
 * aspect ratio, and hands the result to onFinish. The host passes its onActivityResult calls to
 * dealPictureResult.
 */
public abstract class ClipPicture {
    private static final int FROM_GALLERY = 0;
    private static final int FROM_CAMERA = 1;

    private static final int REQUEST_GALLERY = 0x3a0;
    private static final int REQUEST_CAMERA = 0x3a1;
    private static final int REQUEST_CROP = 0x3a2;
    private static final int OUTPUT_SIZE = 300;

    private final Activity activity;
    private final Fragment fragment;
    private final int aspect;
    private final File cameraFile;
    private final File cropFile;

    /**
     * @param fragment the fragment that receives the results, or null for the activity
     * @param aspect   width and height of the crop ratio, 1 for a square
     */
    public ClipPicture(Activity activity, Fragment fragment, int aspect) {
        this.activity = activity;
        this.fragment = fragment;
        this.aspect = aspect;
        this.cameraFile = new File(activity.getExternalCacheDir(), "clip_camera.jpg");
        this.cropFile = new File(activity.getExternalCacheDir(), "clip_crop.png");
    }

    /**
     * @param from 1 for the camera, 0 for the gallery
     */
    public void clipPicture(int from) {
        if (from == FROM_CAMERA) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            start(intent, REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            start(intent, REQUEST_GALLERY);
        }
    }

    /**
     * Results of other requests, and cancelled ones, are ignored.
     */
    public void dealPictureResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                crop(Uri.fromFile(cameraFile));
                break;
            case REQUEST_GALLERY:
                if (data != null && data.getData() != null) {
                    crop(data.getData());
                }
                break;
            case REQUEST_CROP:
                Bitmap bitmap = BitmapFactory.decodeFile(cropFile.getPath());
                if (bitmap != null) {
                    onFinish(bitmap, cropFile, cropFile.getName());
                }
                break;
        }
    }

    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspect);
        intent.putExtra("aspectY", aspect);
        intent.putExtra("outputX", OUTPUT_SIZE);
        intent.putExtra("outputY", OUTPUT_SIZE);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        start(intent, REQUEST_CROP);
    }

    private void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * @param bitmap     the cropped picture
     * @param picture    the file it is stored in
     * @param cache_name that file's name
     */
    public abstract void onFinish(Bitmap bitmap, File picture, String cache_name);
}
