/*
 * Reports whether an app with the given package name is installed by scanning every installed
 * application and comparing names exactly.
 */
package app.rating;

import android.content.Context;
import android.content.pm.ApplicationInfo;

final class PackageChecker {
    static boolean isPackageInstalled(Context context, String target) {
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            if (app.packageName.equals(target)) return true;
        }
        return false;
    }
}
