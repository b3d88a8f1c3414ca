// Stand-in for the Baidu location SDK (not available): receiver of position fixes.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
