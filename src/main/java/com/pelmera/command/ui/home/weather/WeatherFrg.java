/*
 * Shows current conditions and a multi-day forecast on one screen, with the forecast drawn as a
 * row of daily cards and as a high/low temperature line chart. initData first renders any JSON
 * cached in SpUtils under "YqWeatherBean" and "WeatherTrendEntity". It then asks the
 * WeatherPresenter built in createPresenter to load fresh data. The presenter calls back
 * onNowSuccess and onFutureSuccess, which cache the new JSON under the same keys and redraw
 * through showNowBean and showTrend. The injected view fields must be set before initData runs,
 * because both display methods write to them at once.
 */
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
 * Implements WeatherView so the presenter can pass raw response strings to it. Parsing and caching
 * are done here, not in the presenter.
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
     * Kept alongside the BasePresenter returned from createPresenter so initData can call the
     * weather-specific load methods. It is null until createPresenter has run.
     */
    private WeatherPresenter weatherPresenter;

    @Override
    protected BasePresenter createPresenter() {
        weatherPresenter = new WeatherPresenter(getContext(), this);
        return weatherPresenter;
    }

    /**
     * Background colours for the forecast cards, indexed by day: showTrend gives card i the colour
     * at index i.
     */
    final List<Integer> trendColors = new ArrayList<>();

    @Override
    public void initViews(View view) {
    }

    @Override
    public void initData(View view) {
        // Five colours are added, one per card. A forecast with more than five days would make
        // trendColors.get throw in showTrend.
        trendColors.add(getResources().getColor(R.color.weather_trend_01));
        trendColors.add(getResources().getColor(R.color.weather_trend_02));
        trendColors.add(getResources().getColor(R.color.weather_trend_03));
        trendColors.add(getResources().getColor(R.color.weather_trend_04));
        trendColors.add(getResources().getColor(R.color.weather_trend_05));
        // A cached "YqWeatherBean" is shown at once so the screen isn't blank while loadNowWeather
        // is pending.
        String cachedNowJson = (String) SpUtils.get(MyApp.context, "YqWeatherBean", "");
        if (!cachedNowJson.equals("")) {
            // The cached string is exactly what onNowSuccess stored, a single WeatherBean
            // serialized by Gson, so it is read back as one object rather than a list.
            WeatherBean cachedNow = new Gson().fromJson(cachedNowJson, WeatherBean.class);
            showNowBean(cachedNow);
            weatherPresenter.loadNowWeather();
        } else {
            weatherPresenter.loadNowWeather();
        }
        // The forecast cache follows the same pattern. The stored WeatherTrendEntity is drawn
        // first, then a new one is requested, and its result redraws the cards and the chart.
        String cachedTrendJson = (String) SpUtils.get(MyApp.context, "WeatherTrendEntity", "");
        if (!cachedTrendJson.equals("")) {
            WeatherTrendEntity cachedTrend = new Gson().fromJson(cachedTrendJson, WeatherTrendEntity.class);
            showTrend(trendColors, cachedTrend);
            weatherPresenter.loadFutureWeather();
        } else {
            weatherPresenter.loadFutureWeather();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_weather, container, false);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onNowSuccess(String response) {
        // The now-weather response is a JSON array, and only its first element is used. An empty
        // array makes get(0) throw before anything is cached or shown.
        List<WeatherBean> weatherBeans = new Gson().fromJson(response, new TypeToken<List<WeatherBean>>() {
        }.getType());
        // Only that first element is re-serialized and stored, which is the single-object form
        // that initData parses on the next start.
        String json = new Gson().toJson(weatherBeans.get(0), WeatherBean.class);
        SpUtils.put(MyApp.context, "YqWeatherBean", json);
        showNowBean(weatherBeans.get(0));
    }

    @Override
    public void onFutureSuccess(String response) {
        Log.i("gson", "futureSuccess: " + response);
        WeatherTrendEntity trendEntity = new Gson().fromJson(response, WeatherTrendEntity.class);
        // A response whose desc is not "OK" is dropped: nothing is cached, and the cards already
        // on screen stay. A null desc would throw here.
        if (trendEntity.getDesc().equals("OK")) {
            String json = new Gson().toJson(trendEntity, WeatherTrendEntity.class);
            SpUtils.put(MyApp.context, "WeatherTrendEntity", json);
            showTrend(trendColors, trendEntity);
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showNowBean(WeatherBean weatherBean) {
        // Temperature and humidity get unit suffixes. Wind direction, wind speed, pressure and
        // rainfall are shown exactly as the bean returns them.
        tvTemperature.setText(weatherBean.getTEMPERATURE() + "°");
        // This method fills no weather-type or range text, so those two views are hidden here.
        tvWeatherType.setVisibility(View.GONE);
        tvTemperatureRange.setVisibility(View.GONE);
        // The date comes from the device clock, not from the bean. It is formatted as
        // year-month-day, split on the dashes, and rejoined with 年, 月 and 日 after the year, month
        // and day.
        long timeMillis = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = simpleDateFormat.format(new Date(timeMillis));
        String[] dateParts = today.split("-");
        tvDate.setText(dateParts[0] + "年" + dateParts[1] + "月" + dateParts[2] + "日");
        tvHumidity.setText(weatherBean.getHUMIDITY() + "%");
        tvWindDirection.setText(weatherBean.getWINDDIRECTION());
        tvWindPower.setText(weatherBean.getWINDSPEED());
        tvPressure.setText(weatherBean.getPRESS());
        tvPrecipitation.setText(weatherBean.getRAINFALL());
    }

    /**
     * Fills the same views from a WeatherEntity. It reads the first HeWeather5 element and, for
     * the range and the date, that element's first daily forecast. A null entity leaves the screen
     * untouched, but an empty list at either level throws.
     */
    private void showNowEntity(WeatherEntity weatherEntity) {
        if (weatherEntity == null) {
            return;
        }
        tvTemperature.setText(weatherEntity.getHeWeather5().get(0).getNow().getTmp() + "°");
        tvWeatherType.setText(weatherEntity.getHeWeather5().get(0).getNow().getCond().getTxt());
        // The range puts the minimum before the maximum: a min of 12 and a max of 20 give
        // "12°~20°".
        tvTemperatureRange.setText(weatherEntity.getHeWeather5().get(0).getDaily_forecast().get(0).getTmp().getMin() + "°~" + weatherEntity.getHeWeather5().get(0).getDaily_forecast().get(0).getTmp().getMax() + "°");
        // The date must be dash-separated with at least three parts, or the dateParts[2] index throws.
        String date = weatherEntity.getHeWeather5().get(0).getDaily_forecast().get(0).getDate();
        String[] dateParts = date.split("-");
        tvDate.setText(dateParts[0] + "年" + dateParts[1] + "月" + dateParts[2] + "日");
        tvHumidity.setText(weatherEntity.getHeWeather5().get(0).getNow().getHum() + "%");
        tvWindDirection.setText(weatherEntity.getHeWeather5().get(0).getNow().getWind().getDir());
        // Wind scale gets the 级 suffix and precipitation gets mm, while pressure is shown with no
        // unit.
        tvWindPower.setText(weatherEntity.getHeWeather5().get(0).getNow().getWind().getSc() + "级");
        tvPressure.setText(weatherEntity.getHeWeather5().get(0).getNow().getPres());
        tvPrecipitation.setText(weatherEntity.getHeWeather5().get(0).getNow().getPcpn() + "mm");
    }

    /**
     * Rebuilds the forecast strip and the chart from scratch. It runs once for the cached entity
     * and again for each fresh result, so the old children are cleared first to keep cards from
     * being added twice.
     */
    private void showTrend(List<Integer> trendColors, WeatherTrendEntity weatherTrendEntity) {
        if (hsWeatherTrend.getChildCount() > 0) {
            hsWeatherTrend.removeAllViews();
        }
        // The strip starts with a separator, and each day adds its card followed by another
        // separator. So n days give 2n+1 children, and five days give 11.
        View firstSeparator = View.inflate(MyApp.context, R.layout.strip_crevice, null);
        hsWeatherTrend.addView(firstSeparator);
        List<WeatherTrendEntity.DataBean.ForecastBean> forecast = weatherTrendEntity.getData().getForecast();
        for (int i = 0; i < forecast.size(); i++) {
            View itemView = View.inflate(MyApp.context, R.layout.item_weather_trend, null);
            TextView tvTrendDate = itemView.findViewById(R.id.tv_trend_date);
            TextView tvTrendWeek = itemView.findViewById(R.id.tv_trend_week);
            ImageView ivTrendWeather = itemView.findViewById(R.id.tv_trend_weather);
            TextView tvTrendTemperature = itemView.findViewById(R.id.tv_trend_temperature);
            TextView tvTrendWind = itemView.findViewById(R.id.tv_trend_wind);
            // The wind text is the direction followed by characters 10 and 11 of fengli. substring
            // throws if fengli is shorter than 12 characters.
            String wind = forecast.get(i).getFengxiang() + forecast.get(i).getFengli().substring(10, 12);
            itemView.setBackgroundColor(trendColors.get(i));
            // For a date of length 8, dayText is characters 0 to 4 and weekday is characters 5 to
            // 7. A date shorter than three characters makes substring throw.
            String date = forecast.get(i).getDate();
            // the last three characters of the date hold the weekday
            String dayText = date.substring(0, date.length() - 3);
            String weekday = date.substring(date.length() - 3);
            // The first card shows a fixed label instead of its date. Later cards show the date
            // without the weekday.
            if (i == 0) {
                tvTrendDate.setText("今日");
            } else {
                tvTrendDate.setText(dayText);
            }
            tvTrendWeek.setText(weekday);
            // The card temperature is the parseFirstInt value of the high string and then of the
            // low string, each with a degree sign, separated by a slash.
            tvTrendTemperature.setText(GeometryUtils.parseFirstInt(forecast.get(i).getHigh()) + "°/" + GeometryUtils.parseFirstInt(forecast.get(i).getLow()) + "°");
            tvTrendWind.setText(" " + wind);
            View separator = View.inflate(MyApp.context, R.layout.strip_crevice, null);
            hsWeatherTrend.addView(itemView);
            hsWeatherTrend.addView(separator);
        }
        List<Entry> highEntries = new ArrayList<>();
        List<Entry> lowEntries = new ArrayList<>();
        // The five future-day labels read entries 0 to 4 by fixed index, so this part needs at
        // least five forecast entries, however many cards the loop above drew.
        String futureDate1 = forecast.get(0).getDate().substring(0, forecast.get(0).getDate().length() - 3);
        String futureDate2 = forecast.get(1).getDate().substring(0, forecast.get(1).getDate().length() - 3);
        String futureDate3 = forecast.get(2).getDate().substring(0, forecast.get(2).getDate().length() - 3);
        String futureDate4 = forecast.get(3).getDate().substring(0, forecast.get(3).getDate().length() - 3);
        String futureDate5 = forecast.get(4).getDate().substring(0, forecast.get(4).getDate().length() - 3);
        // The \r\n puts the weather type on a second line under the trimmed date.
        tvFutureWeather1.setText(futureDate1 + "\r\n" + forecast.get(0).getType());
        tvFutureWeather2.setText(futureDate2 + "\r\n" + forecast.get(1).getType());
        tvFutureWeather3.setText(futureDate3 + "\r\n" + forecast.get(2).getType());
        tvFutureWeather4.setText(futureDate4 + "\r\n" + forecast.get(3).getType());
        tvFutureWeather5.setText(futureDate5 + "\r\n" + forecast.get(4).getType());
        for (int i = 0; i < forecast.size(); i++) {
            // Both series use the same x value for each day, spaced 0.2 apart. Five days land at
            // 0, 0.2, 0.4, 0.6 and 0.8, so the high and low points of a day line up vertically.
            float x = i * 0.2f;
            highEntries.add(new Entry(x, GeometryUtils.parseFirstInt(forecast.get(i).getHigh())));
            lowEntries.add(new Entry(x, GeometryUtils.parseFirstInt(forecast.get(i).getLow())));
        }
        // set1 holds the highs and set2 the lows. They get the same calls and differ only in
        // colour, red for highs and blue for lows.
        LineDataSet set1 = new LineDataSet(highEntries, "High");
        set1.a(YAxis.AxisDependency.LEFT);
        set1.b(Color.RED);
        set1.c(Color.RED);
        set1.a(15f);
        set1.g(Color.RED);
        LineDataSet set2 = new LineDataSet(lowEntries, "Low");
        set2.a(YAxis.AxisDependency.LEFT);
        set2.b(Color.BLUE);
        set2.c(Color.BLUE);
        set2.a(15f);
        set2.g(Color.BLUE);
        List<f> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        com.github.mikephil.charting.data.j data = new com.github.mikephil.charting.data.j(dataSets);
        // The value formatter truncates each value toward zero and appends a degree sign, so 23.7
        // shows as 23° and -1.5 as -1°.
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
        // This axis formatter returns an empty string for every value, so no x position gets any
        // text.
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
        leftAxis.d(false);
        // With touch turned off, the user cannot pan or zoom the chart.
        chart.setTouchEnabled(false);
    }
}
