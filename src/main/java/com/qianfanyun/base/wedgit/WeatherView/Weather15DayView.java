/*
 * Lists forecast days top to bottom as plain text rows, one per entry, in list order.
 */
package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;

/** The forecast of up to 15 days: one row per day with its date, weather and temperature. */
public class Weather15DayView extends LinearLayout {
    public Weather15DayView(Context context) {
        this(context, null);
    }

    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<Weather15DayEntity.DataEntity> days) {
        // Removing the old rows first makes setData replace the list, so the row count equals
        // days.size(), whether that is 3 or 15.
        removeAllViews();
        for (Weather15DayEntity.DataEntity day : days) {
            TextView row = new TextView(getContext());
            row.setPadding(0, 12, 0, 12);
            // The fields are joined by two spaces, so date D, weather W and temperature T read as
            // "D  W  T".
            row.setText(day.getDate() + "  " + day.getWeather() + "  " + day.getTemperature());
            addView(row);
        }
    }
}
