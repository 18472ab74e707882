// Stand-in for the support library's permission check, under the name the app's code calls
// (the support library is not served on Maven Central): the context's real permission state.
package android.support.a.b;

import android.content.Context;
import android.os.Process;

public class c {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
