// Stand-in for the Baidu location SDK (not available): one position fix (Parcelable only, as the app passes it in intents).
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the city, address text and coordinates exist here and cross a parcel; the SDK's BDLocation
 * carries more of a fix, such as its location type and accuracy radius.
 */
public class BDLocation implements Parcelable {
    private final String city;
    private final String addrStr;
    private final double latitude;
    private final double longitude;

    BDLocation(String city, String addrStr, double latitude, double longitude) {
        this.city = city;
        this.addrStr = addrStr;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Address getAddress() {
        return new Address(addrStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(addrStr);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in.readString(), in.readString(), in.readDouble(), in.readDouble());
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
