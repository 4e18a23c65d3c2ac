// Stand-in for the obfuscated c.a service library's helper (not served by any registry): starts nothing.
package c.a;

import android.content.Context;

import java.util.Map;

public class ServiceHelper {

    private ServiceHelper() {
    }

    public static ServiceHelper init(Context context, String endpoint, int certificateResId, String password,
                                     LogLevel logLevel, Map<String, String> parameters) {
        return new ServiceHelper();
    }

    /** The stand-in has no service to start. */
    public void startPSService() {
    }
}
