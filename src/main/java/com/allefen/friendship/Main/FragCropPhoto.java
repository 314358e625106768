/*
 * Lets the user pick a photo from the gallery or the camera, compresses it in the background,
 * shows it, and hands the confirmed bitmap to the host's upload callback. onCreateView wires the
 * buttons and registers the permission launcher; picking or capturing returns through
 * onActivityResult, which queues an ImageCompressTask on a one-thread executor. Its listener
 * decodes the compressed file, shows it and sets isFileChoose, which switches the gallery button
 * to "confirm" and the camera button to "cancel". ConfirmImage then reads the bitmap back from the
 * ImageView and passes it, with realPath, to iFragProfileTalar's CropPhotoInterface.SendFile.
 */
package com.allefen.friendship.Main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.ImageCompresor.IImageCompressTaskListener;
import com.allefen.friendship.Setting.ImageCompresor.ImageCompressTask;
import com.allefen.friendship.Setting.ImageFilePath;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mFragment;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship._Core.respons.Avatar.avatar_list;
import com.allefen.friendship._Core.respons.ProfileTalar.profileFont;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FragCropPhoto extends mFragment {
    /**
     * Decoded from the first compressed file in the compression listener; fixPhoto uses it for the
     * "header" case.
     */
    Bitmap bitmapSend;
    /**
     * Set by ConfirmImage from the ImageView's current bitmap; fixPhoto uses it for the
     * "profilePic" case.
     */
    Bitmap circularBitmap;
    iFragProfileTalar iFragProfileTalar;
    ImageView ivCrop;
    boolean isCircle = true;
    private ActivityResultLauncher<String[]> activityResultLauncher;
    RelHeader relHeader;
    public static final int PICK_IMAGE_REQUEST_CODE = 1;
    public static final int PICK_IMAGE_FROM_CAMERA = 2;

    List<profileFont> profileList = new ArrayList<>();
    String chooseType, avatarPrice, headerPrice;

    List<avatar_list> serverAvatarList = new ArrayList<>();

    View parent;

    public FragCropPhoto() {
    }

    /**
     * The host callback may be null only through the no-argument constructor; mBackPressed checks
     * for that, but ConfirmImage does not.
     */
    public FragCropPhoto(iFragProfileTalar iFragProfileTalar, String chooseType, String avatarPrice, String headerPrice, List<profileFont> profileList) {
        this.iFragProfileTalar = iFragProfileTalar;
        this.chooseType = chooseType;
        this.avatarPrice = avatarPrice;
        this.headerPrice = headerPrice;
        this.profileList = profileList;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parent = inflater.inflate(R.layout._rel_set_profile, container, false);
        setHeader();
        // Registration happens during view creation, before the fragment is started, as the
        // AndroidX result API requires; registering later, for example inside a click handler,
        // would throw.
        getResultLauncher();
        ivCrop = parent.findViewById(R.id.ivCookieCutter);
        mLocalData.getAvatarTallar(getContext()).length();


        MainActivity.getGlobal().setHeaderAndFooter(false, "", false);
        parent.findViewById(R.id.crop).setOnClickListener(v -> {
            ConfirmImage();

        });
        // The same button has two roles: while no compressed photo is shown it opens the gallery,
        // and afterwards it confirms the photo.
        parent.findViewById(R.id.gallery).setOnClickListener(v -> {

            if (!isFileChoose) {
                choosePhotoFromGallery();
            } else {
                ConfirmImage();
            }
        });
        // Also two roles: take a picture, or, once a photo is shown, cancel it and reset the
        // buttons.
        parent.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!isFileChoose) {
                    dispatchTakePictureIntent();
                } else {
                    // Clearing isFileChoose returns both buttons to their picking roles; the
                    // transparent colour makes the ImageView hold a non-bitmap drawable, so a
                    // later ConfirmImage finds no bitmap.
                    isFileChoose = false;
                    ((TextView) parent.findViewById(R.id.gallery)).setText(MainActivity.getGlobal().getResources().getString(R.string.gallery));
                    parent.findViewById(R.id.gallery).setVisibility(View.GONE);
                    ivCrop.setImageResource(android.R.color.transparent);
                }
            }
        });

        return parent;
    }

    /**
     * Any failure to get a bitmap is treated as "nothing to crop": after a cancel the drawable is
     * a colour, the cast throws, cropped stays null, the progress is reset, the crop button
     * reappears and a snackbar asks for a photo.
     */
    private void ConfirmImage() {
        Bitmap cropped = null;
        try {
            cropped = ((BitmapDrawable) ivCrop.getDrawable()).getBitmap();
        } catch (Exception err) {

        }
        ((mProgress) parent.findViewById(R.id.progressGSV)).sendReq(parent.findViewById(R.id.crop));
        parent.findViewById(R.id.crop).setVisibility(View.GONE);
        this.circularBitmap = cropped;
        ivCrop.invalidate();

        if (this.circularBitmap != null) {
            // realPath is the original picked or captured file's path, not the compressed file
            // whose bitmap is sent.
            iFragProfileTalar.cropPhotoTalarInterface().SendFile(realPath, circularBitmap);
        } else {

            ((mProgress) parent.findViewById(R.id.progressGSV)).onSucceed();
            parent.findViewById(R.id.crop).setVisibility(View.VISIBLE);

            MainActivity.getGlobal().showSnackBar("reject", MainActivity.getGlobal().getString(R.string.crop_photo), 1500);
        }
    }

    public void setHeader() {
        MainActivity.getGlobal().setHeaderAndFooter(false, "", false);
        relHeader = new RelHeader(getContext(), false).setInfo("انتخاب عکس", "");
        ((RelativeLayout) parent.findViewById(R.id.header)).addView(relHeader);
        relHeader.ClickOnBack(this, v -> mBackPressed());
    }

    boolean showDialog;

    /**
     * Selects the bitmap and price by method name; any other name does nothing.
     */
    public void fixPhoto(String methodName) {

        switch (methodName) {
            case "header": {
                showDialog(bitmapSend, methodName, this.headerPrice);
                break;
            }
            case "profilePic": {
                showDialog(circularBitmap, methodName, this.avatarPrice);
                break;
            }
        }

    }

    public void showDialog(Bitmap bitmapSend, String methodName, String price) {


    }

    /**
     * With read access already granted, the picker opens at once; otherwise the launcher asks for
     * it, and its callback clicks the gallery button again to retry.
     */
    private void choosePhotoFromGallery() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkPermissionRead()) {
                Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("image/*");
                photoPickerIntent.setAction(Intent.ACTION_PICK);
                // The result arrives in onActivityResult under PICK_IMAGE_REQUEST_CODE.
                startActivityForResult(photoPickerIntent, PICK_IMAGE_REQUEST_CODE);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activityResultLauncher.launch(new String[]{
                            android.Manifest.permission.READ_MEDIA_IMAGES
                    });
                } else {
                    activityResultLauncher.launch(new String[]{
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                    });

                }

            }

        } else {

            Intent photoPickerIntent = new Intent();
            photoPickerIntent.setType("image/*");
            photoPickerIntent.setAction(Intent.ACTION_PICK);
            startActivityForResult(photoPickerIntent, PICK_IMAGE_REQUEST_CODE);

        }

    }

    /**
     * Returns true below API 23, where runtime permissions do not exist; from API 33 media images
     * need READ_MEDIA_IMAGES, older versions READ_EXTERNAL_STORAGE.
     */
    private boolean checkPermissionRead() {
        boolean isGranted = true;
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (MainActivity.getGlobal().checkSelfPermission(android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                }
            } else {
                if (MainActivity.getGlobal().checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                }

            }

        }
        return isGranted;
    }


    String currentPhotoPath;
    /**
     * Set in onActivityResult from the gallery URI or from currentPhotoPath, and read by
     * ConfirmImage.
     */
    String realPath;
    /**
     * Nothing is launched if no camera app resolves the intent or the temporary file cannot be
     * created.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(parent.getContext().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            if (photoFile != null) {
                // The authority string must match the FileProvider declared in the app manifest,
                // or getUriForFile throws; the camera app writes the full-size photo to this URI.
                photoURI = FileProvider.getUriForFile(getContext(),
                        "com.allefen.friendship.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, PICK_IMAGE_FROM_CAMERA);
            }
        }
    }


    /**
     * File.createTempFile inserts a unique number between prefix and suffix, so repeated captures
     * in the same second get different files in the app's private Pictures directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // SimpleDateFormat without a Locale follows the device locale, which may render non-ASCII
        // digits, so the timestamp goes through PersianToEnglish before it becomes part of the
        // file name.
        String imageFileName = "JPEG_" + setting.PersianToEnglish(timeStamp) + "_";
        File storageDir = MainActivity.getGlobal().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remembered so the camera branch of onActivityResult can find the file, because the
        // camera returns no data when EXTRA_OUTPUT is given.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    Uri photoURI;
    Uri imageUri;
    /**
     * True only between a finished compression and a cancel; it decides the roles of the gallery
     * and camera buttons.
     */
    public boolean isFileChoose = false;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the fragment unchanged.
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {

            realPath = ImageFilePath.getPath(MainActivity.getGlobal(), data.getData());

            Uri selectedImage = data.getData();

            ivCrop.setImageURI(selectedImage);

            // Compression needs a file path. If the DATA query yields no row, or throws, only
            // the raw preview remains and isFileChoose stays false. The cursor is closed either way.
            try (Cursor returnCursor = MediaStore.Images.Media.query(getActivity().getContentResolver(), selectedImage, new String[]{MediaStore.Images.ImageColumns.DATA})) {

                if (returnCursor != null && returnCursor.moveToFirst()) {
                    int column_index = returnCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                    String fileName = returnCursor.getString(column_index);

                    imageCompressTask = new ImageCompressTask(getContext(), fileName, iImageCompressTaskListener);
                    mExecutorService.execute(imageCompressTask);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICK_IMAGE_FROM_CAMERA && resultCode == Activity.RESULT_OK) {
            // The camera writes to the file made by createImageFile, so its path is used both for
            // realPath and as the compression input.
            File file = new File(currentPhotoPath);
            realPath = ImageFilePath.getPath(MainActivity.getGlobal(), Uri.fromFile(file));

            imageCompressTask = new ImageCompressTask(getContext(), currentPhotoPath, iImageCompressTaskListener);
            mExecutorService.execute(imageCompressTask);

        }


    }

    private ImageCompressTask imageCompressTask;
    /**
     * Results come from the compression task; hideMainDialogs runs first in both outcomes.
     */
    private final IImageCompressTaskListener iImageCompressTaskListener = new IImageCompressTaskListener() {
        @Override
        public void onComplete(List<File> compressed) {
            MainActivity.getGlobal().hideMainDialogs();
            // Assumes the task reports at least one file; only the first is used.
            File file = compressed.get(0);
            String imagePath = convertPersianNumbersToEnglish(file.getAbsolutePath());
            bitmapSend = BitmapFactory.decodeFile(imagePath);
            // Set before the bitmap check, so the buttons switch to confirm/cancel even if
            // decoding returned null.
            isFileChoose = true;

            if (bitmapSend != null) {
                ivCrop.setImageBitmap(bitmapSend);
            }
            if (imageUri != null) {
                ivCrop.setImageURI(imageUri);
            }

            parent.findViewById(R.id.gallery).setBackgroundResource(R.drawable.shape_green_btn_10);
            ((TextView) parent.findViewById(R.id.gallery)).setText(MainActivity.getGlobal().getResources().getString(R.string.Photo_confirmation));

            parent.findViewById(R.id.camera).setVisibility(View.VISIBLE);
            ((TextView) parent.findViewById(R.id.camera)).setText(MainActivity.getGlobal().getResources().getString(R.string.Cancelation));


        }

        @Override
        public void onError(Throwable error) {
            MainActivity.getGlobal().hideMainDialogs();
            MainActivity.getGlobal().showSnackBar("reject", MainActivity.getGlobal().getString(R.string.error4), 1500);
        }
    };


    /**
     * A single thread runs compressions one after another in submission order.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(1);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After shutdown, any further execute call is rejected, so no compression may be queued
        // once the fragment is destroyed.
        mExecutorService.shutdown();
    }
    /**
     * Maps each Persian digit U+06F0 to U+06F9 to the ASCII digit at the same offset and copies
     * every other character unchanged; for example U+06F5 gives 0x06F5 - 0x06F0 + 0x30 = 0x35,
     * which is '5'.
     */
    public static String convertPersianNumbersToEnglish(String persianNumbers) {
        StringBuilder englishNumbers = new StringBuilder();
        for (char c : persianNumbers.toCharArray()) {
            if (c >= 0x06F0 && c <= 0x06F9) {
                englishNumbers.append((char) (c - 0x06F0 + 0x0030));
            } else {
                englishNumbers.append(c);
            }
        }
        return englishNumbers.toString();
    }

    @Override
    public void mBackPressed() {
        super.mBackPressed();
        if(MainActivity.getGlobal().isShowDialog){
            MainActivity.getGlobal().HideMyRelDialog();
        }else {
            if (iFragProfileTalar != null) {
                iFragProfileTalar.OnBackPressedInFragCrop();
            }
        }
    }

    Setting setting = new Setting();

    /**
     * The callback treats the request as granted only when every requested permission was granted,
     * and an empty result map counts as granted.
     */
    public void getResultLauncher() {
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    boolean permissionGranted = true;
                    for (Boolean isGranted : result.values()) {
                        permissionGranted = permissionGranted && isGranted;
                    }
                    if (permissionGranted) {
                        // Simulating the click reruns choosePhotoFromGallery, which now passes the
                        // permission check and opens the picker.
                        parent.findViewById(R.id.gallery).callOnClick();
                    } else {
                        MainActivity.getGlobal().showSnackBar("warning", MainActivity.getGlobal().getString(R.string.not_permission), 1000);
                    }
                });
    }
}
