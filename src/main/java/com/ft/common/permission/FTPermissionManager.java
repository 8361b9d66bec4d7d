/*
 * Checks each requested permission and, if all are held, calls onGranted at once; otherwise it
 * attaches a new headless PermissionFragment holding the callback, asks through it, and lets its
 * onRequestPermissionsResult split the answers, remove itself and report. getInstance makes a
 * fresh manager per call that holds only the activity.
 */
package com.ft.common.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions for any activity. The result is caught by a headless fragment, so callers
 * need not forward onRequestPermissionsResult.
 */
public class FTPermissionManager {
    private static final String TAG = "FTPermissionFragment";
    private final Activity activity;

    private FTPermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static FTPermissionManager getInstance(Activity activity) {
        return new FTPermissionManager(activity);
    }

    public void requestPermissions(PermissionCallBack callBack, String... permissions) {
        // Any missing permission triggers a request for the whole list; an empty list stays all
        // granted and reports an empty onGranted.
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            callBack.onGranted(Arrays.asList(permissions));
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.callBack = callBack;
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        // Runs the add now so the fragment is attached before its requestPermissions call, which
        // needs an attached fragment.
        fm.executePendingTransactions();
        fragment.requestPermissions(permissions, 1);
    }

    public static class PermissionFragment extends Fragment {
        PermissionCallBack callBack;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
            // Each request's fragment removes itself before the callback runs.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callBack != null) {
                // onGranted only when nothing was refused and something was granted; empty results
                // go to onDenied with an empty list.
                if (denied.isEmpty() && !granted.isEmpty()) {
                    callBack.onGranted(granted);
                } else {
                    callBack.onDenied(denied);
                }
            }
        }
    }
}
