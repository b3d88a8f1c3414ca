/*
 * Lets the user pick a city, either from the list built from the cities string array or from the
 * city that a location request started in onCreate reports. The location reply arrives through the
 * default EventBus at onLocation, which stores the city and shows it in the top text view. Tapping
 * a list row or that text view goes through pick, which hands the city back to the caller and
 * closes the screen. The subscription lasts from onCreate to onDestroy.
 */
package com.calvivik.cxwl_views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_entity.EventBus_Location_ResponseData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市选择：顶部为当前定位到的城市，下面是随应用提供的城市列表。
 * 选中后 setResult(3, intent["picked_city"]) 并关闭。
 */
public class CityPickerActivity extends Activity {
    /**
     * Passed to setResult instead of RESULT_OK, so a caller must check for 3 before reading the
     * picked_city extra.
     */
    private static final int RESULT_CITY = 3;
    private TextView mTvCurrent;
    /**
     * Stays null until a matching location event arrives, so a tap on the current-city text before
     * then does nothing.
     */
    private String mLocatedCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.citypicker);
        mTvCurrent = (TextView) findViewById(R.id.tv_citypicker_current);
        final ListView list = (ListView) findViewById(R.id.lv_citypicker);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.cities)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick((String) list.getItemAtPosition(position));
            }
        });
        mTvCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLocatedCity != null) pick(mLocatedCity);
            }
        });
        // Registering before the location request starts means a reply to that request finds this
        // subscriber already in place.
        EventBus.getDefault().register(this);
        AppContext.startLocation(EventBus_Location_ResponseData.LocationType.CitySelectorGetLocation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocation(EventBus_Location_ResponseData data) {
        // Only events tagged with this screen's location type are used. Events from other location
        // requests, or events without a location or city, leave both the text and mLocatedCity
        // unchanged.
        if (data.getLocationType() == EventBus_Location_ResponseData.LocationType.CitySelectorGetLocation
                && data.getBDLocation() != null && data.getBDLocation().getCity() != null) {
            mLocatedCity = data.getBDLocation().getCity();
            mTvCurrent.setText("当前定位：" + mLocatedCity);
        }
    }

    private void pick(String city) {
        setResult(RESULT_CITY, new Intent().putExtra("picked_city", city));
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
