// Replacement for the unavailable com.zwy utility library (permission checker part).
package com.zwy.permissionchecker;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
