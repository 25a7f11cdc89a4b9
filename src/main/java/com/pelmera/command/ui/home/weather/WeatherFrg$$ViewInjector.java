/*
 * Binds each view field of a WeatherFrg to the view with its layout id, and clears those fields
 * again. inject finds every view in the given source, casts it to the field's declared type and
 * stores it on the target. reset sets the same fields back to null. The fields in WeatherFrg are
 * package-private, so this class can assign them directly only because it is in the same package.
 */
package com.pelmera.command.ui.home.weather;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmera.command.R;

/**
 * The type bound lets one injector serve WeatherFrg and any subclass of it, because every
 * assignment touches only fields declared on WeatherFrg.
 */
public class WeatherFrg$$ViewInjector<T extends com.pelmera.command.ui.home.weather.WeatherFrg> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // One local view is reused for every lookup. Each pair of calls first fetches the view for
        // an id from source and then casts it, so a widget of the wrong type in the layout fails
        // on the cast for that field.
        View view;
        // ButterKnife's findRequiredView does not leave a field null when the id is absent. It
        // fails with an error that quotes the description string, which here names weatherAddress.
        view = finder.findRequiredView(source, R.id.weather_address, "field 'weatherAddress'");
        target.weatherAddress = finder.castView(view, R.id.weather_address, "field 'weatherAddress'");
        view = finder.findRequiredView(source, R.id.tv_temperature, "field 'tvTemperature'");
        target.tvTemperature = finder.castView(view, R.id.tv_temperature, "field 'tvTemperature'");
        view = finder.findRequiredView(source, R.id.iv_weather_type, "field 'ivWeatherType'");
        target.ivWeatherType = finder.castView(view, R.id.iv_weather_type, "field 'ivWeatherType'");
        view = finder.findRequiredView(source, R.id.tv_weather_type, "field 'tvWeatherType'");
        target.tvWeatherType = finder.castView(view, R.id.tv_weather_type, "field 'tvWeatherType'");
        view = finder.findRequiredView(source, R.id.tv_temperature_range, "field 'tvTemperatureRange'");
        target.tvTemperatureRange = finder.castView(view, R.id.tv_temperature_range, "field 'tvTemperatureRange'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_humidity, "field 'tvHumidity'");
        target.tvHumidity = finder.castView(view, R.id.tv_humidity, "field 'tvHumidity'");
        view = finder.findRequiredView(source, R.id.tv_wind_direction, "field 'tvWindDirection'");
        target.tvWindDirection = finder.castView(view, R.id.tv_wind_direction, "field 'tvWindDirection'");
        view = finder.findRequiredView(source, R.id.tv_wind_power, "field 'tvWindPower'");
        target.tvWindPower = finder.castView(view, R.id.tv_wind_power, "field 'tvWindPower'");
        view = finder.findRequiredView(source, R.id.tv_pressure, "field 'tvPressure'");
        target.tvPressure = finder.castView(view, R.id.tv_pressure, "field 'tvPressure'");
        view = finder.findRequiredView(source, R.id.tv_precipitation, "field 'tvPrecipitation'");
        target.tvPrecipitation = finder.castView(view, R.id.tv_precipitation, "field 'tvPrecipitation'");
        // hsWeatherTrend and llFutureWeather are cast to the LinearLayout type of their fields,
        // and chart to a LineChart. The layout must use those classes, or subclasses of them, at
        // these ids.
        view = finder.findRequiredView(source, R.id.hs_weather_trend, "field 'hsWeatherTrend'");
        target.hsWeatherTrend = finder.castView(view, R.id.hs_weather_trend, "field 'hsWeatherTrend'");
        view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
        target.chart = finder.castView(view, R.id.chart, "field 'chart'");
        view = finder.findRequiredView(source, R.id.tv_futureWeather1, "field 'tvFutureWeather1'");
        target.tvFutureWeather1 = finder.castView(view, R.id.tv_futureWeather1, "field 'tvFutureWeather1'");
        view = finder.findRequiredView(source, R.id.tv_futureWeather2, "field 'tvFutureWeather2'");
        target.tvFutureWeather2 = finder.castView(view, R.id.tv_futureWeather2, "field 'tvFutureWeather2'");
        view = finder.findRequiredView(source, R.id.tv_futureWeather3, "field 'tvFutureWeather3'");
        target.tvFutureWeather3 = finder.castView(view, R.id.tv_futureWeather3, "field 'tvFutureWeather3'");
        view = finder.findRequiredView(source, R.id.tv_futureWeather4, "field 'tvFutureWeather4'");
        target.tvFutureWeather4 = finder.castView(view, R.id.tv_futureWeather4, "field 'tvFutureWeather4'");
        view = finder.findRequiredView(source, R.id.tv_futureWeather5, "field 'tvFutureWeather5'");
        target.tvFutureWeather5 = finder.castView(view, R.id.tv_futureWeather5, "field 'tvFutureWeather5'");
        view = finder.findRequiredView(source, R.id.ll_futureWeather, "field 'llFutureWeather'");
        target.llFutureWeather = finder.castView(view, R.id.ll_futureWeather, "field 'llFutureWeather'");
    }

    /**
     * reset undoes inject field by field, and every field that inject assigns is set to null here.
     * A field added to inject needs a matching line here so the two lists stay in step.
     */
    @Override
    public void reset(T target) {
        target.weatherAddress = null;
        target.tvTemperature = null;
        target.ivWeatherType = null;
        target.tvWeatherType = null;
        target.tvTemperatureRange = null;
        target.tvDate = null;
        target.tvHumidity = null;
        target.tvWindDirection = null;
        target.tvWindPower = null;
        target.tvPressure = null;
        target.tvPrecipitation = null;
        target.hsWeatherTrend = null;
        target.chart = null;
        target.tvFutureWeather1 = null;
        target.tvFutureWeather2 = null;
        target.tvFutureWeather3 = null;
        target.tvFutureWeather4 = null;
        target.tvFutureWeather5 = null;
        target.llFutureWeather = null;
    }
}
