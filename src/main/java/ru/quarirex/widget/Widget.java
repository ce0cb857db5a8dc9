/*
 * Keeps a home-screen widget showing the days left until June 1, with the Russian word for day in
 * the matching plural form. onUpdate passes each widget id to updateAppWidget, which computes the
 * count from the current time, writes the text into a RemoteViews layout and pushes it to the
 * manager.
 */
package ru.quarirex.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Widget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        final int N = appWidgetIds.length;
        for (int i = 0; i < N; i++) {
            updateAppWidget(context, appWidgetManager, appWidgetIds[i]);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        Calendar today = Calendar.getInstance();
        // The target is midnight of June 1.
        Calendar summerStart = new GregorianCalendar(today.get(Calendar.YEAR), Calendar.JUNE, 1);

        // Once this year's June 1 midnight has passed, the target moves to next year.
        if (summerStart.getTimeInMillis() < today.getTimeInMillis()) {
            summerStart = new GregorianCalendar(today.get(Calendar.YEAR) + 1, Calendar.JUNE, 1);
        }

        // Integer division drops a partial day and the +1 counts it back; 36 hours before the
        // target gives 1 + 1 = 2.
        long days = (summerStart.getTimeInMillis() - today.getTimeInMillis()) / (24 * 60 * 60 * 1000) + 1;

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);

        // Russian plural form of the word "day"
        String dayString;
        // Numbers ending in 11 to 14 are tested first because they take дней even though they end
        // in 1 to 4: 112 gives дней, 21 gives день, 23 gives дня.
        if (11 <= days % 100 & days % 100 <= 14) {
            dayString = " дней";
        } else if (days % 10 == 1) {
            dayString = " день";
        } else if ((1 < days % 10) & (days % 10 < 5)) {
            dayString = " дня";
        } else {
            dayString = " дней";
        }

        views.setTextViewText(R.id.appwidget_text, "До Лета всего\n" + days + dayString + "!");
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
