/*
 * Starts the given activity class with a plain explicit intent from any Context.
 */
package qmap;

import android.content.Context;
import android.content.Intent;

public class ActivityUtils {
    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}
