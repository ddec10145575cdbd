/*
 * Shows the user's sign-in record. The total and continuous day counts arrive as intent extras and
 * are displayed as given, while signed dates are fetched from ApiSignInfo and marked on the
 * ExpCalendarView. A label shows the current year and month on open and then follows the
 * calendar's month changes.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.api.ApiSignInfo;
import com.mivelor.glowworm.http.response.CardModel;
import com.mivelor.glowworm.pref.AccountPref;

import java.util.Calendar;
import java.util.List;

import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthChangeListener;
import sun.bob.mcalendarview.views.ExpCalendarView;
import sun.bob.mcalendarview.vo.DateData;

public class PunchCardActicity extends BaseActivity {
    @BindView(R.id.tv_schedule_day)
    TextView tvScheduleDay;
    @BindView(R.id.tv_schedule_continuous)
    TextView tvScheduleContinuous;
    @BindView(R.id.ecv_schedule)
    ExpCalendarView ecv_schedule;
    @BindView(R.id.tv_schedule_mouth)
    TextView tvScheduleMouth;
    @BindView(R.id.tv_schedule_right)
    ImageView tvScheduleRight;
    @BindView(R.id.tv_schedule_left)
    ImageView tvScheduleLeft;

    /**
     * Both counts are passed as preformatted strings, and the screen is started without expecting
     * a result.
     */
    public static void launch(Context context, String days, String continuous) {

        Intent intent = new Intent(context, PunchCardActicity.class);

        intent.putExtra("days", days);

        intent.putExtra("continuous", continuous);

        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {

        MyApplication.exitApp.addActivity(this);

        return R.layout.activity_punch_card;
    }

    @Override
    protected void initData() {

        String days = getIntent().getStringExtra("days");

        String continuous = getIntent().getStringExtra("continuous");

        tvScheduleDay.setText(days);

        tvScheduleContinuous.setText(continuous);
        // The counts are shown from the extras straight away; the calendar marks appear only after
        // the request succeeds.
        getData();
    }

    private void getData() {

        // Only onSuccess acts: its list goes to setSchedule. onError and onFailure leave the
        // calendar unmarked.
        ApiSignInfo.getInstance().getSignInfo(AccountPref.getUserId(this), new ApiCallback<CardModel>() {
            @Override
            public void onSuccess(CardModel response) {

                List<CardModel.DataBean> data = response.getData();

                setSchedule(data);
            }

            @Override
            public void onError(String code, String err_msg) {

            }

            @Override
            public void onFailure() {

            }
        });

    }

    private void setSchedule(List<CardModel.DataBean> data) {


        for (CardModel.DataBean bean :
                data) {

            // signDate is split on "-" into year, month and day parts; a value with fewer than
            // three parts is skipped, and parts after the third are ignored.
            String[] split = bean.getSignDate().split("-");

            if (split.length > 2) {

                // Each part must be a plain integer, or Integer.parseInt throws
                // NumberFormatException.
                DateData dateData = new DateData(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));

                ecv_schedule.markDate(dateData);
            }


        }

    }

    @Override
    protected void setView() {

        // Calendar.MONTH is zero-based, hence the +1. Unlike the month-change listener, this does
        // not zero-pad, so March shows as "- 3" here.
        tvScheduleMouth.setText(Calendar.getInstance().get(Calendar.YEAR) + " - " + (Calendar.getInstance().get(Calendar.MONTH) + 1));

    }

    @Override
    protected void setListener() {
        ecv_schedule.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {

            }
        });


        ecv_schedule.setOnMonthChangeListener(new OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {

                // Months below 10 get a leading zero, so month 3 shows as "year - 03" and month 11
                // as "year - 11".
                if (month < 10) {

                    tvScheduleMouth.setText(year + " - 0" + month);

                } else {

                    tvScheduleMouth.setText(year + " - " + month);
                }

            }
        });

    }

    @OnClick(R.id.iv_title_back)
    public void back() {

        finish();
    }

    @OnClick(R.id.iv_title_share)
    public void share() {

    }
}
