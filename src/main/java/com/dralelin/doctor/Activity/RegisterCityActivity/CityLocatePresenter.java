/*
 * Drives the province and city picker: it loads the bundled area data into two lists, attaches tap
 * handlers and starts a Baidu location client, all from the constructor. Each location fix with
 * positive latitude and longitude goes to the GeoCoder for reverse geocoding. The returned
 * province and city names are matched against the loaded data to select them, and the first match
 * also opens the hospital list. The location client is stopped after any reverse-geocode result,
 * or after ten fixes. selectedProvince, provinces and both adapters are package-visible so the
 * province and city click listeners can read and change them.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dralelin.doctor.R;
import com.dralelin.doctor.region.City;
import com.dralelin.doctor.region.CityAdapter;
import com.dralelin.doctor.region.Province;
import com.dralelin.doctor.region.ProvinceAdapter;
import com.dralelin.doctor.util.AreaResourceReader;
import com.dralelin.doctor.util.LogUtil;

import java.util.List;

public class CityLocatePresenter implements OnGetGeoCoderResultListener, Refreshable
{
    private static final String logTag = CityLocatePresenter.class.getCanonicalName();
    //当前选中的省份
    Province selectedProvince;

    private LocationClient locationClient;
    private MyLocationListener locationListener;
    private String cityJson = "";
    private GeoCoder geoCoder = null;
    /**
     * Counts location callbacks since the last reset; at 10 the client is stopped and the count
     * returns to zero.
     */
    private int locateCount = 0;
    /**
     * Set on the first geocode match so later matches only update the selection and do not open
     * the hospital list again.
     */
    private boolean hospitalListStarted = false;
    private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
    private String coordType = "gcj02";
    /**
     * Parsed Province objects; null is checked before loading and before matching.
     */
    List provinces;//经过解析后的数据

    SelectHospitalActivity activity;
    ProvinceAdapter provinceAdapter;
    CityAdapter cityAdapter;

    /**
     * The province data and the GeoCoder listener are set up before startLocate, because
     * reverse-geocode results read provinces and both adapters.
     */
    public CityLocatePresenter(SelectHospitalHost cityHost)
    {
        activity = cityHost.getSelectHospitalActivity();
        provinceAdapter = new ProvinceAdapter(activity);
        activity.province_list.setAdapter(provinceAdapter);
        cityAdapter = new CityAdapter(activity);
        activity.city_list.setAdapter(cityAdapter);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);


        loadProvinceData();
        activity.province_list.setOnItemClickListener(new ProvinceClickListener(this));
        activity.city_list.setOnItemClickListener(new CityClickListener(this));

        startLocate();
    }

    /**
     * A null parse result is skipped; otherwise the first province becomes the selected one and
     * fills the city list if it has any cities.
     */
    private void loadProvinceData()
    {
        cityJson = AreaResourceReader.readAreaText(activity);
        provinces = Province.parseProvinces(cityJson);
        if (provinces != null)
        {
            provinceAdapter.setData(provinces);
            if (((Province) provinces.get(0)).getCities() != null
                    && ((Province) provinces.get(0)).getCities().size() > 0)
            {
                cityAdapter.setData(((Province) provinces.get(0)).getCities());
            }
            showSelectedProvince(((Province) provinces.get(0)));
        }
    }

    //显示当前省份名称
    void showSelectedProvince(Province province)
    {
        selectedProvince = province;
        // Inserts the province name into the current_location format string.
        activity.current_position.setText(String.format(activity.getResources().getString(R.string.current_location), selectedProvince.getRegion().getName()));
    }

    //显示当前选中的城市和所属省份
    void showCity(int position)
    {
        // Joins the province and city names with no separator, e.g. province "A" and city "B" give
        // "AB", then formats that into current_location.
        String text = selectedProvince.getRegion().getName() + ((City) selectedProvince.getCities().get(position)).getRegion().getName();
        activity.current_position.setText(String.format(activity.getResources().getString(R.string.current_location), text));
    }

    //匹配到
    private void selectCity(int location, int provincePosition)
    {
        // The text is built from selectedProvince before it is reassigned below, so the caller
        // must already have set it to the matched province, as onGetReverseGeoCodeResult does.
        String text = selectedProvince.getRegion().getName() + ((City) selectedProvince.getCities().get(location)).getRegion().getName();
        activity.current_position.setText(String.format(activity.getResources().getString(R.string.current_location), text));
        // Then switches the city list to the matched province's cities and scrolls the province
        // list to its row.
        selectedProvince = (Province) this.provinces.get(provincePosition);
        cityAdapter.setData(selectedProvince.getCities());
        activity.province_list.setSelection(provincePosition);
    }

    /**
     * Builds a new client and resets the count; the listener is registered and the options are
     * applied before start().
     */
    private void startLocate()
    {
        locateCount = 0;
        // 定位初始化
        locationClient = new LocationClient(activity.getApplicationContext());
        locationListener = new MyLocationListener();
        locationClient.registerLocationListener(locationListener); // 注册监听函数

        configureLocation();

        locationClient.start();
        LogUtil.info(logTag, "initLocate");
    }

    private void configureLocation()
    {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(locationMode); //设置定位模式
        option.setCoorType(coordType);//设置返回的定位结果坐标系
        option.setScanSpan(1000);//设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true);//设置是否在stop的时候杀死定位进程
        option.setEnableSimulateGps(false);//设置是否需要过滤gps仿真结果
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setPriority(2);
        locationClient.setLocOption(option);
    }

    /**
     * Inner class so it can reach the presenter's geoCoder, locationClient and locateCount.
     */
    public class MyLocationListener implements BDLocationListener
    {
        @Override
        public void onReceiveLocation(BDLocation bdLocation)
        {
            LogUtil.info(logTag, "onReceiveLocation");
            locateCount++;
            if (bdLocation != null)
            {
                LogUtil.info("onReceiveLocation", bdLocation.getLatitude() + ":" + bdLocation.getLongitude());
                // A zero or negative coordinate is not geocoded, but the callback still counts
                // toward the limit of ten.
                if (bdLocation.getLatitude() > 0 && bdLocation.getLongitude() > 0)
                {
                    LatLng nowLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(nowLatLng));
                }
            }
            // After ten callbacks, matched or not, the client is stopped and the counter reset;
            // with the 1000 ms scan span set above, that is about ten requests.
            if (locateCount >= 10)
            {
                if (locationClient != null && locationClient.isStarted())
                {
                    locationClient.stop();
                }
                locateCount = 0;
            }
        }
    }

    /**
     * Forward geocoding is not used; the listener interface requires this method.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult)
    {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult)
    {
        //匹配城市
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.getAddressDetail() == null
                || reverseGeoCodeResult.getAddressDetail().city == null)
        {
            // With no usable address, only the location client is stopped.
            refreshData();
            return;
        }
        // Every "市" is removed from the city name before the exact equals comparison below; the
        // province name is compared unchanged.
        String newCity = reverseGeoCodeResult.getAddressDetail().city.replace("市", "");
        String newProvince = reverseGeoCodeResult.getAddressDetail().province;
        LogUtil.info("onGetReverseGeoCodeResult", newProvince + ":" + newCity);
        int provincePosition, cityPosition;
        if (this.provinces != null)
        {
            int provinceLength = provinces.size();
            // Linear search: the province is found by exact name, then the city within it; the
            // outer break stops at the first province with that name whether or not a city
            // matched.
            for (provincePosition = 0; provincePosition < provinceLength; provincePosition++)
            {
                LogUtil.info(logTag + "省：", ((Province) provinces.get(provincePosition)).getRegion().getName());
                if (((Province) provinces.get(provincePosition)).getRegion().getName().equals(newProvince))
                {
                    int cityLength = ((Province) provinces.get(provincePosition)).getCities().size();
                    List cities = ((Province) provinces.get(provincePosition)).getCities();
                    for (cityPosition = 0; cityPosition < cityLength; cityPosition++)
                    {
                        LogUtil.info(logTag + "市：", ((City) cities.get(cityPosition)).getRegion().getName());
                        if (((City) cities.get(cityPosition)).getRegion().getName().equals(newCity))
                        {
                            //和当前匹配，直接进入下一界面
                            selectedProvince = ((Province) provinces.get(provincePosition));
                            // Highlights the province row; selectCity then updates the header, the
                            // city list and the scroll position.
                            provinceAdapter.setSelectedPosition(provincePosition);
                            selectCity(cityPosition, provincePosition);
                            // A match opens the hospital list at once, but only for the first
                            // reverse-geocode result that matches.
                            if (!hospitalListStarted)
                            {
                                hospitalListStarted = true;
                                SelectHospitalActivity2.start(activity, selectedProvince, cityPosition);
                            }
                            LogUtil.info(logTag, "去跳转");
                            refreshData();
                            break;
                        }
                    }
                    break;
                }
            }
        }
        // Every path that reaches this point stops the location client, so one reverse-geocode
        // result ends locating even when nothing matched.
        refreshData();
    }

    /**
     * Stops location updates; the null check covers a client that was never created.
     */
    @Override
    public void refreshData()
    {
        if (locationClient != null)
        {
            locationClient.stop();
        }
    }
}
