package com.pelmera.command.ui.home.weather;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.pelmera.command.R;
import com.pelmera.command.base.BaseFragment;
import com.pelmera.command.base.BasePresenter;
import com.pelmera.command.base.MyApp;
import com.pelmera.command.bean.WeatherBean;
import com.pelmera.command.bean.WeatherEntity;
import com.pelmera.command.bean.WeatherTrendEntity;
import com.pelmera.command.util.GeometryUtils;
import com.pelmera.command.util.SpUtils;
import com.github.mikephil.charting.b.d;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.c;
import com.github.mikephil.charting.d.b.f;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen with today's conditions and a five-day trend. Cached JSON is rendered first and then
 * replaced when the network responses arrive.
 */
public class WeatherFrg extends BaseFragment implements WeatherView {
    @InjectView(R.id.weather_address)
    TextView weatherAddress;
    @InjectView(R.id.tv_temperature)
    TextView tvTemperature;
    @InjectView(R.id.iv_weather_type)
    ImageView ivWeatherType;
    @InjectView(R.id.tv_weather_type)
    TextView tvWeatherType;
    @InjectView(R.id.tv_temperature_range)
    TextView tvTemperatureRange;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.tv_humidity)
    TextView tvHumidity;
    @InjectView(R.id.tv_wind_direction)
    TextView tvWindDirection;
    @InjectView(R.id.tv_wind_power)
    TextView tvWindPower;
    @InjectView(R.id.tv_pressure)
    TextView tvPressure;
    @InjectView(R.id.tv_precipitation)
    TextView tvPrecipitation;
    @InjectView(R.id.hs_weather_trend)
    LinearLayout hsWeatherTrend;
    @InjectView(R.id.chart)
    LineChart chart;
    @InjectView(R.id.tv_futureWeather1)
    TextView tvFutureWeather1;
    @InjectView(R.id.tv_futureWeather2)
    TextView tvFutureWeather2;
    @InjectView(R.id.tv_futureWeather3)
    TextView tvFutureWeather3;
    @InjectView(R.id.tv_futureWeather4)
    TextView tvFutureWeather4;
    @InjectView(R.id.tv_futureWeather5)
    TextView tvFutureWeather5;
    @InjectView(R.id.ll_futureWeather)
    LinearLayout llFutureWeather;
    /**
     * Typed reference so initData can call loadNowWeather and loadFutureWeather without casting
     * the base presenter.
     */
    private WeatherPresenter presenter2;

    @Override
    protected BasePresenter createPresenter() {
        presenter2 = new WeatherPresenter(getContext(), this);
        return presenter2;
    }

    /**
     * One background color per trend day, indexed by forecast position. A forecast with more than
     * five days throws IndexOutOfBoundsException in showTrend. Each initData call appends five
     * more, but indices 0 to 4 keep the same colors.
     */
    final List<Integer> trendColors = new ArrayList<>();

    @Override
    public void initViews(View view) {
    }

    /**
     * Colors must be filled before showTrend runs, since the cached trend below is drawn right
     * away. Both refreshes start whether or not a cache exists; the empty-string default means
     * nothing is cached.
     */
    @Override
    public void initData(View view) {
        trendColors.add(getResources().getColor(R.color.weather_trend_01));
        trendColors.add(getResources().getColor(R.color.weather_trend_02));
        trendColors.add(getResources().getColor(R.color.weather_trend_03));
        trendColors.add(getResources().getColor(R.color.weather_trend_04));
        trendColors.add(getResources().getColor(R.color.weather_trend_05));
        // A cached "YqWeatherBean" is shown at once so the screen isn't blank while loadNowWeather
        // is pending.
        String weatherEntity = (String) SpUtils.get(MyApp.context, "YqWeatherBean", "");
        if (!weatherEntity.equals("")) {
            WeatherBean weatherEntity1 = new Gson().fromJson(weatherEntity, WeatherBean.class);
            showNowBean(weatherEntity1);
            presenter2.loadNowWeather();
        } else {
            presenter2.loadNowWeather();
        }
        // The trend is cached only after a response with desc "OK", so a cached value has passed
        // that check.
        String weatherTrendEntity = (String) SpUtils.get(MyApp.context, "WeatherTrendEntity", "");
        if (!weatherTrendEntity.equals("")) {
            WeatherTrendEntity weatherTrendEntity1 = new Gson().fromJson(weatherTrendEntity, WeatherTrendEntity.class);
            showTrend(trendColors, weatherTrendEntity1);
            presenter2.loadFutureWeather();
        } else {
            presenter2.loadFutureWeather();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_weather, container, false);
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * The response is a JSON array. Only element 0 is stored and shown; an empty array throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onNowSuccess(String weatherBean) {
        List<WeatherBean> weatherBeans = new Gson().fromJson(weatherBean, new TypeToken<List<WeatherBean>>() {
        }.getType());
        String json = new Gson().toJson(weatherBeans.get(0), WeatherBean.class);
        SpUtils.put(MyApp.context, "YqWeatherBean", json);
        WeatherBean bean = weatherBeans.get(0);
        showNowBean(bean);
    }

    /**
     * A response whose desc is not "OK" is neither cached nor drawn, so the previous trend stays
     * on screen. A null desc throws NullPointerException.
     */
    @Override
    public void onFutureSuccess(String weatherTrendEntity) {
        Log.i("gson", "futureSuccess: " + weatherTrendEntity);
        WeatherTrendEntity weatherTrendEntity1 = new Gson().fromJson(weatherTrendEntity, WeatherTrendEntity.class);
        if (weatherTrendEntity1.getDesc().equals("OK")) {
            String json = new Gson().toJson(weatherTrendEntity1, WeatherTrendEntity.class);
            SpUtils.put(MyApp.context, "WeatherTrendEntity", json);
            showTrend(trendColors, weatherTrendEntity1);
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Renders the array response. The date comes from the device clock, not from the response.
     */
    private void showNowBean(WeatherBean weatherBean) {
        tvTemperature.setText(weatherBean.getTEMPERATURE() + "°");
        // This source fills neither the condition text nor the range. Nothing in this class makes
        // them visible again, so they stay hidden after the first call.
        tvWeatherType.setVisibility(View.GONE);
        tvTemperatureRange.setVisibility(View.GONE);
        long timeMillis = System.currentTimeMillis();
        // yyyy-MM-dd splits into exactly three parts, which are rejoined with 年, 月 and 日.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date(timeMillis));
        String[] arr0 = format.split("-");
        tvDate.setText(arr0[0] + "年" + arr0[1] + "月" + arr0[2] + "日");
        tvHumidity.setText(weatherBean.getHUMIDITY() + "%");
        tvWindDirection.setText(weatherBean.getWINDDIRECTION());
        tvWindPower.setText(weatherBean.getWINDSPEED());
        tvPressure.setText(weatherBean.getPRESS());
        tvPrecipitation.setText(weatherBean.getRAINFALL());
    }

    /**
     * Uses only the first element of the outer list and the first daily forecast. An empty list at
     * either level throws.
     */
    private void showNowEntity(WeatherEntity weatherEntity) {
        if (weatherEntity == null) {
            return;
        }
        tvTemperature.setText(weatherEntity.getHeWeather5().get(0).getNow().getTmp() + "°");
        tvWeatherType.setText(weatherEntity.getHeWeather5().get(0).getNow().getCond().getTxt());
        tvTemperatureRange.setText(weatherEntity.getHeWeather5().get(0).getDaily_forecast().get(0).getTmp().getMin() + "°~" + weatherEntity.getHeWeather5().get(0).getDaily_forecast().get(0).getTmp().getMax() + "°");
        // The date must be dash-separated with at least three parts, or the arr0[2] index throws.
        String s = weatherEntity.getHeWeather5().get(0).getDaily_forecast().get(0).getDate();
        String[] arr0 = s.split("-");
        tvDate.setText(arr0[0] + "年" + arr0[1] + "月" + arr0[2] + "日");
        tvHumidity.setText(weatherEntity.getHeWeather5().get(0).getNow().getHum() + "%");
        tvWindDirection.setText(weatherEntity.getHeWeather5().get(0).getNow().getWind().getDir());
        tvWindPower.setText(weatherEntity.getHeWeather5().get(0).getNow().getWind().getSc() + "级");
        tvPressure.setText(weatherEntity.getHeWeather5().get(0).getNow().getPres());
        tvPrecipitation.setText(weatherEntity.getHeWeather5().get(0).getNow().getPcpn() + "mm");
    }

    /**
     * Called for the cached trend and again for the network one, so old rows are cleared first to
     * avoid duplicates.
     */
    private void showTrend(List<Integer> trendColors, WeatherTrendEntity weatherTrendEntity) {
        if (hsWeatherTrend.getChildCount() > 0) {
            hsWeatherTrend.removeAllViews();
        }
        // A separator goes before the first day and after each day, so n days give 2n + 1 children
        // (5 days: 11).
        View inflate0 = View.inflate(MyApp.context, R.layout.strip_crevice, null);
        hsWeatherTrend.addView(inflate0);
        List<WeatherTrendEntity.DataBean.ForecastBean> fotecast = weatherTrendEntity.getData().getForecast();
        for (int i = 0; i < fotecast.size(); i++) {
            View inflate = View.inflate(MyApp.context, R.layout.item_weather_trend, null);
            TextView tvTrendDate = (TextView) inflate.findViewById(R.id.tv_trend_date);
            TextView tvTrendWeek = (TextView) inflate.findViewById(R.id.tv_trend_week);
            ImageView tvTrendWeather = (ImageView) inflate.findViewById(R.id.tv_trend_weather);
            TextView tvTrendTemperature = (TextView) inflate.findViewById(R.id.tv_trend_temperature);
            TextView tvTrendWind = (TextView) inflate.findViewById(R.id.tv_trend_wind);
            // Takes characters 10 and 11 of the wind-force string; shorter strings throw
            // StringIndexOutOfBoundsException.
            String s0 = fotecast.get(i).getFengxiang() + fotecast.get(i).getFengli().substring(10, 12);
            inflate.setBackgroundColor(trendColors.get(i));
            String date = fotecast.get(i).getDate();
            // the last three characters of the date hold the weekday
            String substring = date.substring(0, date.length() - 3);
            String substring1 = date.substring(date.length() - 3);
            // The first entry is labelled "今日" instead of its date text.
            if (i == 0) {
                tvTrendDate.setText("今日");
            } else {
                tvTrendDate.setText(substring);
            }
            tvTrendWeek.setText(substring1);
            tvTrendTemperature.setText(GeometryUtils.parseFirstInt(fotecast.get(i).getHigh()) + "°/" + GeometryUtils.parseFirstInt(fotecast.get(i).getLow()) + "°");
            tvTrendWind.setText(" " + s0);
            View inflate1 = View.inflate(MyApp.context, R.layout.strip_crevice, null);
            hsWeatherTrend.addView(inflate);
            hsWeatherTrend.addView(inflate1);
        }
        List<Entry> val1 = new ArrayList<>();
        List<Entry> val2 = new ArrayList<>();
        // Indexes 0 to 4 directly, so fewer than five forecast days throw
        // IndexOutOfBoundsException here.
        String substring = fotecast.get(0).getDate().substring(0, fotecast.get(0).getDate().length() - 3);
        String substring1 = fotecast.get(1).getDate().substring(0, fotecast.get(1).getDate().length() - 3);
        String substring2 = fotecast.get(2).getDate().substring(0, fotecast.get(2).getDate().length() - 3);
        String substring3 = fotecast.get(3).getDate().substring(0, fotecast.get(3).getDate().length() - 3);
        String substring4 = fotecast.get(4).getDate().substring(0, fotecast.get(4).getDate().length() - 3);
        tvFutureWeather1.setText(substring + "\r\n" + fotecast.get(0).getType());
        tvFutureWeather2.setText(substring1 + "\r\n" + fotecast.get(1).getType());
        tvFutureWeather3.setText(substring2 + "\r\n" + fotecast.get(2).getType());
        tvFutureWeather4.setText(substring3 + "\r\n" + fotecast.get(3).getType());
        tvFutureWeather5.setText(substring4 + "\r\n" + fotecast.get(4).getType());
        for (int i = 0; i < fotecast.size(); i++) {
            // Both series share the same x positions so each day's high and low line up: 0, 0.2,
            // 0.4, 0.6 and 0.8 for five days.
            float i1 = i * 0.2f;
            val1.add(new Entry(i1, GeometryUtils.parseFirstInt(fotecast.get(i).getHigh())));
            val2.add(new Entry(i1, GeometryUtils.parseFirstInt(fotecast.get(i).getLow())));
        }
        LineDataSet set1 = new LineDataSet(val1, "High");
        set1.a(YAxis.AxisDependency.LEFT);
        set1.b(Color.RED);
        set1.c(Color.RED);
        set1.a(15f);
        set1.g(Color.RED);
        LineDataSet set2 = new LineDataSet(val2, "Low");
        set2.a(YAxis.AxisDependency.LEFT);
        set2.b(Color.BLUE);
        set2.c(Color.BLUE);
        set2.a(15f);
        set2.g(Color.BLUE);
        List<f> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        com.github.mikephil.charting.data.j data = new com.github.mikephil.charting.data.j(dataSets);
        // Values are cast to int, which truncates toward zero: 23.7 shows "23°" and -3.5 shows
        // "-3°".
        data.a(new com.github.mikephil.charting.b.f() {
            @Override
            public String a(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.f.j viewPortHandler) {
                return (int) value + "°";
            }
        });
        chart.setData(data);
        chart.getLegend().d(false);
        c description = new c();
        description.a("");
        chart.setDescription(description);
        chart.invalidate();
        // X labels are blanked because the five text views above already carry each day's date and
        // condition.
        d formatter = new d() {

            @Override
            public String a(float v, com.github.mikephil.charting.components.a axis) {
                return "";
            }
        };
        XAxis xAxis = chart.getXAxis();
        xAxis.a(0);
        xAxis.b(false);
        xAxis.a(0.3f);
        xAxis.a(formatter);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.a(true);
        leftAxis.e(true);
        leftAxis.b(false);
        leftAxis.c(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.d(false);
        YAxis leftAxis0 = chart.getAxisLeft();
        leftAxis0.d(false);
        // The chart is display-only; touch, zoom and highlight are off.
        chart.setTouchEnabled(false);
    }
}
