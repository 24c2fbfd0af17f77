package com.project.rico.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.project.rico.activity.create.VideoActivity;
import com.project.rico.base.fragment.BaseFragment;
import com.project.rico.connection.get.ConnectionGet;
import com.project.rico.connection.post.ConnectionPost;
import com.project.rico.model.content.ModelTab;
import com.project.rico.utils.ImageSaver;
import com.project.rico.utils.IntentManager;
import com.project.rico.utils.Util;
import com.project.rico.utils.UtilsLayout;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

/**
 * Base of every screen: the injected helpers, the loading dialog, the picture helpers shared by
 * the photo screens, and the server answers, which arrive in onSuccess.
 */
@EActivity
public class BaseActivity extends AppCompatActivity {

    @Bean
    protected UtilsLayout utilsLayout;
    @Bean
    protected Util util;
    @Bean
    protected ConnectionGet connectionGet;
    @Bean
    protected ConnectionPost connectionPost;
    @Bean
    protected IntentManager intentManager;

    protected ProgressDialog progressDialog;
    /**
     * Container whose BaseFragment takes the back key; 0 while the screen has none.
     */
    protected int idFrame;
    /**
     * File the camera writes the next picture to; "" when the picture comes from the gallery.
     */
    protected String pictureImagePath = "";
    /**
     * Folder of the scaled pictures, ending with a separator, the same one ImageSaver uses.
     */
    protected String documentPath;
    protected LatLng location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here and not cancellable, so only the request's answer or failure closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        // Ends with a separator so a bare file name can be appended, as openBackCamera and
        // uploadImage do.
        documentPath = new ImageSaver(this).getDirectory().getPath() + File.separator;
        if (savedInstanceState != null) {
            // Brings back the camera's target when the screen was recreated while the camera app
            // was open.
            pictureImagePath = savedInstanceState.getString("pictureImagePath", "");
        }
    }

    /**
     * Keeps the camera's file, so a picture taken while the screen was recreated is found.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pictureImagePath", pictureImagePath);
    }

    /**
     * A server answer; each screen handles the types it asked for.
     */
    public void onSuccess(Object object) {
    }

    public ModelTab makeTab(Fragment fragment, String title, int imageId) {
        return new ModelTab().setFragment(fragment).setTitle(title).setImageId(imageId);
    }

    /**
     * The file behind a picked image's content URI.
     */
    public String getPath(Uri uri) {
        return VideoActivity.getRealPathFromURI(this, uri);
    }

    /**
     * Scales the picture at path to at most 1024 pixels a side, saves it with ImageSaver and
     * returns the new file's name.
     */
    public String setBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample until the longer side fits. For example, 4000x3000 needs a sample of
        // 4, which gives 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1024) {
            options.inSampleSize *= 2;
        }
        // The second pass decodes the pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // The same name is returned so that uploadImage can find the file in documentPath.
        String fileName = Util.randomNumber().toString() + ".jpg";
        new ImageSaver(this).setFileName(fileName).save(bitmap);
        return fileName;
    }

    /**
     * Asks for the picture's source; both answer with request code 1.
     */
    public void selectImage(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Ambil Gambar")
                .setItems(new String[]{"Kamera", "Galeri"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera and any other item is the gallery, matching the
                        // order of the items above.
                        if (which == 0) {
                            openBackCamera();
                        } else {
                            // Cleared so the result handler can tell a gallery pick from a camera
                            // shot.
                            pictureImagePath = "";
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // Started from the given activity, so that activity's onActivityResult
                            // receives request code 1.
                            activity.startActivityForResult(intent, 1);
                        }
                    }
                }).show();
    }

    public void openBackCamera() {
        // The file is named before the camera runs and is kept by onSaveInstanceState, so the
        // result can find it.
        pictureImagePath = documentPath + Util.randomNumber().toString() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(pictureImagePath)));
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
        startActivityForResult(intent, 1);
    }

    public void uploadImage(String fileName, String position) {
        // fileName must name a file in documentPath, such as the one setBitmap returns.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), new File(documentPath + fileName));
        // The image goes in the form part named "image". name repeats the file name as plain text,
        // and position is sent as type.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", fileName, requestFile);
        RequestBody name = RequestBody.create(MultipartBody.FORM, fileName);
        RequestBody type = RequestBody.create(MultipartBody.FORM, position);
        connectionPost.goUploadImage(progressDialog, this, name, type, body);
    }

    @Override
    public void onBackPressed() {
        // When the frame holds no BaseFragment, idFrame 0 included, the default back handling runs
        // and leaves the screen.
        Fragment fragment = getSupportFragmentManager().findFragmentById(idFrame);
        // A BaseFragment takes the key entirely. Its default backPressed does nothing, so the
        // screen stays.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).backPressed();
        } else {
            super.onBackPressed();
        }
    }
}
