// Replacement for the unavailable com.zwy utility library (permission checker part): the page that asks the platform
// for the permissions TedPermission found missing and tells its listener the answer.
package com.zwy.permissionchecker;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

public class TedPermissionActivity extends Activity {

    static PermissionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("permissions"), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++)
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        PermissionListener l = listener;
        listener = null;
        finish();
        if (l == null) return;
        if (denied.isEmpty()) l.onPermissionGranted();
        else l.onPermissionDenied(denied);
    }
}
