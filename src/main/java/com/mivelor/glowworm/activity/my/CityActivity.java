/*
 * Lets the user pick a location from a province, city and county hierarchy read from the city.json
 * asset, and returns the choice to the caller. One RecyclerView and one adapter serve every level:
 * state records the level, strs holds the names shown, and refreshList rebuilds strs from
 * cityList, cityBeanList or mCountyList to match state. Item clicks go down a level or finish
 * through complete, while the title back button goes up a level or closes the screen at the
 * province level. initData must load cityList before setView builds the first list, and setView
 * must create mAdapter before setListener uses it.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.adapter.recyclerview.CommonAdapter;
import com.mivelor.glowworm.adapter.recyclerview.MultiItemTypeAdapter;
import com.mivelor.glowworm.adapter.recyclerview.base.ViewHolder;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.bean.City;
import com.mivelor.glowworm.utils.AppLog;
import com.mivelor.glowworm.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity {
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;

    /**
     * Result code given to setResult when a choice is made; the request code is whatever the
     * caller passed to launch.
     */
    public static final int SUCCESS = 222;
    private Gson gson;
    //总的省的集合
    private ArrayList<City> cityList = new ArrayList<>();
    //当前列表显示的名称集合
    private ArrayList<String> strs;
    //下一级的市的集合
    private List<City.CityBean> cityBeanList;
    //县的集合
    private List<City.CityBean.CountyBean> mCountyList;
    //记录当前级别
    private int state = 1;
    private CommonAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Level values for state. PROVINCE is 1, matching the initial state, so the list starts at
     * provinces.
     */
    private final int PROVINCE = 1;
    private final int CITY = 2;
    private final int COUNTY = 3;
    private String provinceName, cityName, countyName, cityId;

    /**
     * Opens the picker for a result, so the caller gets SUCCESS with the address and cityId extras
     * under its own request code.
     */
    public static void launch(BaseActivity context, int code) {
        context.startActivityForResult(new Intent(context, CityActivity.class), code);
    }

    @Override
    protected int initLayout() {
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_city;
    }

    @Override
    protected void initData() {
        gson = new Gson();
        initCityData();
    }

    private void initCityData() {
        String city_str = FileUtil.readAssets(this, "city.json");
        // Replaces the empty default cityList with the provinces parsed from the asset text, each
        // City carrying its nested cities and counties.
        cityList =gson.fromJson(city_str, new TypeToken<ArrayList<City>>() {
        }.getType());
    }

    @Override
    protected void setView() {
        strs = new ArrayList<>();
        for(City city:cityList){
            strs.add(city.getName());
        }
        linearLayoutManager = new LinearLayoutManager(this);
        mRvCity.setLayoutManager(linearLayoutManager);
        mAdapter = new CommonAdapter<String>(this,R.layout.item_city,strs) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_item_city_name,item);
            }
        };
        mRvCity.setAdapter(mAdapter);
    }
    //滚动到顶部
    private void scrollTop(){
        // Reads the top offset of the first visible row and scrolls to row 0 with that offset;
        // when no row is laid out, as with an empty list, nothing moves.
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleItemView = linearLayoutManager.findViewByPosition(firstItem);
        if (firstVisibleItemView != null) {
            int itemHeight = firstVisibleItemView.getTop();
            linearLayoutManager.scrollToPositionWithOffset(0, itemHeight);
        }
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the list for the current state, because refreshList fills
                // strs from that same list in the same order.
                switch (state){
                    case PROVINCE:
                        cityBeanList = cityList.get(position).getCity();
                        state =CITY;
                        provinceName = cityList.get(position).getName();
                        AppLog.e("选择的省:"+provinceName);
                        refreshList();
                        break;
                    case CITY :
                        mCountyList = cityBeanList.get(position).getCounty();
                        state = COUNTY;
                        cityName = cityBeanList.get(position).getName();
                        // Choosing a city stores its counties, name and id, then finishes at once
                        // through complete.
                        cityId = cityBeanList.get(position).getId();
                        complete();
                        break;
                    case COUNTY:
                        countyName = mCountyList.get(position).getName();
                        cityId = mCountyList.get(position).getId();
                        complete();
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * When the province and city names match, the address is the province name alone, e.g. A and A
     * give A; otherwise they are joined, e.g. A and B give AB. cityId is the id stored by the last
     * click.
     */
    private void complete(){

        Intent intent = new Intent();
        intent.putExtra("address", provinceName.equals(cityName)?provinceName:provinceName+cityName);
        intent.putExtra("cityId",cityId);
        setResult(SUCCESS,intent);
        finish();
    }

    @OnClick(R.id.iv_title_back)
    public void back() {
        // Back goes up one level and drops the lower level's data; only at the province level does
        // it close the screen, and it sets no result.
        switch (state){
            case PROVINCE:
                finish();
                break;
            case CITY :
                state = PROVINCE;
                cityBeanList = null;
                cityName = "";
                refreshList();
                break;
            case COUNTY:
                state = CITY;
                mCountyList = null;
                refreshList();
                break;
        }
    }

    /**
     * strs is cleared and refilled rather than reassigned, then the adapter is notified and the
     * view returns to the top; the list for the new level must be non-null.
     */
    private void refreshList(){
        switch (state){
            case PROVINCE:
                strs.clear();
                for(City city:cityList){
                    strs.add(city.getName());
                }
                mAdapter.notifyDataSetChanged();
                scrollTop();
                break;
            case CITY :
                strs.clear();
                for(City.CityBean city:cityBeanList){
                    strs.add(city.getName());
                }
                mAdapter.notifyDataSetChanged();
                scrollTop();
                break;
            case COUNTY:
                strs.clear();
                for(City.CityBean.CountyBean cCounty:mCountyList){
                    strs.add(cCounty.getName());
                }
                mAdapter.notifyDataSetChanged();
                scrollTop();
                break;
        }
    }


}
