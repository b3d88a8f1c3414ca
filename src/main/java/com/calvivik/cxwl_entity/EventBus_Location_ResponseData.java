/*
 * Pairs a Baidu SDK BDLocation with a LocationType tag naming one of three requesting places. The
 * constructor sets both fields, and setters can later replace either of them.
 */
package com.calvivik.cxwl_entity;

import com.baidu.location.BDLocation;

import java.io.Serializable;

public class EventBus_Location_ResponseData implements Serializable {
    public enum LocationType{
        HomePageGetLocation,CitySelectorGetLocation, SendDynamicGetLocation
    }
    private LocationType mLocationType;

    private BDLocation mBDLocation;

    /**
     * Stores both arguments as given. A null for either one is accepted here and only causes
     * trouble when a getter's caller uses it.
     */
    public EventBus_Location_ResponseData(LocationType locationType, BDLocation bdLocation) {
        this.mLocationType = locationType;
        this.mBDLocation = bdLocation;
    }

    public LocationType getLocationType() {
        return mLocationType;
    }

    public void setLocationType(LocationType locationType) {
        mLocationType = locationType;
    }

    public BDLocation getBDLocation() {
        return mBDLocation;
    }

    public void setBDLocation(BDLocation bDLocation) {
        mBDLocation = bDLocation;
    }
}
