// Stand-in for the Baidu location SDK (not available): a device stand-in that, after start(), reports one fix on the
// main looper, read from the system properties calvivik.location.city (default "深圳市"), calvivik.location.address,
// calvivik.location.lat and calvivik.location.lng.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation(System.getProperty("calvivik.location.city", "深圳市"),
                    System.getProperty("calvivik.location.address", "广东省深圳市福田区深南大道"),
                    Double.parseDouble(System.getProperty("calvivik.location.lat", "22.543")),
                    Double.parseDouble(System.getProperty("calvivik.location.lng", "114.058")));
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        main.removeCallbacks(report);
        main.post(report);
    }

    public void stop() {
        main.removeCallbacks(report);
    }
}
