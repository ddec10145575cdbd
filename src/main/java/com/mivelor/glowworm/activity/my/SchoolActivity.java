/*
 * Lets the user pick a school by drilling down three levels parsed from the school.json asset with
 * Gson. A single RecyclerView shows one level at a time. The state field decides which list fills
 * the shared string list and which list a clicked position indexes. back moves up one level or
 * finishes at the top. Picking a school returns its name and id with result code SUCCESS.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.adapter.recyclerview.CommonAdapter;
import com.mivelor.glowworm.adapter.recyclerview.MultiItemTypeAdapter;
import com.mivelor.glowworm.adapter.recyclerview.base.ViewHolder;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.bean.School;
import com.mivelor.glowworm.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SchoolActivity extends BaseActivity {
    /**
     * Result code set by complete, which the caller checks alongside the extras "school" and
     * "schoolId".
     */
    public static final int SUCCESS = 222;

    private final int PROVINCE = 1;
    private final int CITY = 2;
    private final int SCHOOL = 3;
    /**
     * state is PROVINCE, CITY or SCHOOL. It decides what the list shows and which list a clicked
     * position indexes.
     */
    private int state = PROVINCE;
    /**
     * Top level of the parsed data; each entry carries its own city list.
     */
    private ArrayList<School> schoolList = new ArrayList<>();
    /**
     * cityBeanList and schoolBeanList hold the lists for the current city and school levels. They
     * are set when drilling down and nulled by back when leaving that level.
     */
    private List<School.CityBean> cityBeanList;
    private List<School.CityBean.SchoolBean> schoolBeanList;
    private Gson gson;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rv_city)
    RecyclerView mRvCity;

    private CommonAdapter mAdapter;

    /**
     * The one list behind the adapter. refreshList clears and refills it in place, so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    private ArrayList<String> strs;
    private LinearLayoutManager linearLayoutManager;
    private String schoolId;
    private String schoolName;


    /**
     * The caller chooses the request code; the result comes back with code SUCCESS.
     */
    public static void launch(BaseActivity context, int requestCode) {
        Intent intent = new Intent(context, SchoolActivity.class);

        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int initLayout() {
        MyApplication.exitApp.addActivity(this);

        return R.layout.activity_city;
    }

    @Override
    protected void initData() {
        mTvTitle.setText("选择学校");

        gson = new Gson();

        initSchoolData();
    }

    private void initSchoolData() {
        String city_str = FileUtil.readAssets(this, "school.json");
        // The TypeToken supplies the full ArrayList<School> type, which a plain class literal
        // cannot carry because of erasure. setView iterates the list this replaces, so the asset
        // must be loaded first, or the empty initial list is shown.
        schoolList = gson.fromJson(city_str, new TypeToken<ArrayList<School>>() {
        }.getType());
    }

    @Override
    protected void setView() {
        strs = new ArrayList<>();

        for (School school : schoolList) {
            strs.add(school.getName());
        }

        linearLayoutManager = new LinearLayoutManager(this);
        mRvCity.setLayoutManager(linearLayoutManager);
        mAdapter = new CommonAdapter<String>(this, R.layout.item_city, strs) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                // Each row shows only a name; the matching bean is found later by position.
                holder.setText(R.id.tv_item_city_name, s);
            }
        };

        mRvCity.setAdapter(mAdapter);
    }

    private void scrollTop() {
        // Reads the first visible row's top offset and places row 0 at that offset. For example,
        // if that row's top is at -40, row 0 starts 40 pixels above the list's edge. If no view is
        // found, nothing scrolls.
        int position = linearLayoutManager.findFirstVisibleItemPosition();

        View view = linearLayoutManager.findViewByPosition(position);

        if (view != null) {
            int top = view.getTop() ;
            linearLayoutManager.scrollToPositionWithOffset(0, top);
        }
    }

    @Override
    protected void setListener() {

        // Drill down: province -> city -> school
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position is valid for the current level because refreshList fills strs from that
                // same list in the same order.
                switch (state){
                    case PROVINCE:
                        cityBeanList = schoolList.get(position).getCity();
                        state = CITY;
                        refreshList();
                        break;

                    case CITY:
                        schoolBeanList = cityBeanList.get(position).getSchool();
                        state = SCHOOL;
                        refreshList();
                        break;

                    case SCHOOL:
                        // Name and id come from the same bean, then complete returns them.
                        schoolName = schoolBeanList.get(position).getName();
                        schoolId = schoolBeanList.get(position).getId();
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

    private void complete() {
        Intent intent = new Intent();
        intent.putExtra("school", schoolName);
        intent.putExtra("schoolId", schoolId);

        setResult(SUCCESS, intent);

        finish();
    }

    @OnClick(R.id.iv_title_back)
    public void back(){
        // Each level steps back one: PROVINCE closes the screen, CITY and SCHOOL drop their list
        // and redraw the level above from the list still held.
        switch (state){
            case PROVINCE:
                finish();
                break;

            case CITY:
                state = PROVINCE;
                cityBeanList = null;
                refreshList();
                break;

            case SCHOOL:
                state = CITY;
                schoolBeanList = null;
                refreshList();

                break;
        }
    }

    /**
     * Every branch clears strs, refills it from the list for the new state, notifies the adapter
     * and scrolls to the top; PROVINCE rebuilds from schoolList.
     */
    private void refreshList() {
        switch (state){
            case PROVINCE:
                strs.clear();

                for (School city : schoolList) {
                    strs.add(city.getName());
                }

                mAdapter.notifyDataSetChanged();

                scrollTop();
                break;

            case CITY:
                strs.clear();

                for (School.CityBean city : cityBeanList) {
                    strs.add(city.getName());
                }

                mAdapter.notifyDataSetChanged();
                scrollTop();
                break;

            case SCHOOL:
                strs.clear();

                for (School.CityBean.SchoolBean school : schoolBeanList) {
                    strs.add(school.getName());
                }

                mAdapter.notifyDataSetChanged();
                scrollTop();
                break;
        }
    }
}
