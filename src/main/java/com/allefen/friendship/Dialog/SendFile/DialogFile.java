/*
 * Shows a panel where the user picks the gallery or the camera as the source of a file to send,
 * and reports that choice to the IChooseFile callback. On API 23 and above, the gallery button
 * first checks read permission: READ_MEDIA_IMAGES on API 33+, READ_EXTERNAL_STORAGE below that. If
 * the permission is missing, it is requested from the main activity with request code 6. The
 * camera button calls back straight away, with no permission check.
 */
package com.allefen.friendship.Dialog.SendFile;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.Setting;

public class DialogFile extends RelativeLayout {

    public DialogFile(Context context,IChooseFile iChooseFile) {
        super(context);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.rel_dialog_file, this, true);

        new Setting().setTypeFace((TextView) findViewById(R.id.txt_title));

        findViewById(R.id.txt_file).setOnClickListener(v -> {

        });
        findViewById(R.id.btnGallery).setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // When permission is missing, chooseFile is not called here. The grant result is
                // delivered to the main activity under request code 6, not to this view.
                if (checkPermissionRead())
                    iChooseFile.chooseFile();
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    ActivityCompat.requestPermissions(MainActivity.getGlobal(),
                            new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 6);
                else
                    ActivityCompat.requestPermissions(MainActivity.getGlobal(),
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 6);
            } else {
                iChooseFile.chooseFile();
            }
        });
        findViewById(R.id.btnCamera).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iChooseFile.chooseImageFromCamera();
            }
        });



    }
    /**
     * Returns true below API 23, where permissions are granted at install time. From API 23 up,
     * the result is true only if the version-specific media read permission is granted.
     */
    private boolean checkPermissionRead() {
        int permissionStatus = PackageManager.PERMISSION_GRANTED;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionStatus = MainActivity.getGlobal().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
            } else
                permissionStatus = MainActivity.getGlobal().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            return permissionStatus == PackageManager.PERMISSION_GRANTED;
        } else return true;
    }

    private boolean checkPermissionReadCamera() {
        int permissionStatus = PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionStatus = MainActivity.getGlobal().checkSelfPermission(Manifest.permission.CAMERA);
            return permissionStatus == PackageManager.PERMISSION_GRANTED;
        } else return true;
    }

}
