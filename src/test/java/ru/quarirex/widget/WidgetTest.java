/*
 * Places a widget through Robolectric's app widget manager shadow, reads its text view, and checks
 * that text against a countdown to the next June 1 computed here with Russian plural forms.
 */
package ru.quarirex.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.widget.TextView;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    @Test
    public void placedWidgetShowsDaysToJuneFirst() {
        var widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = widgets.createWidget(Widget.class, R.layout.widget);
        TextView text = widgets.getViewFor(id).findViewById(R.id.appwidget_text);
        LocalDate today = LocalDate.now(), june = today.withMonth(6).withDayOfMonth(1);
        // On June 1 itself or later, the target rolls to next year, so the count is never zero.
        if (!june.isAfter(today)) june = june.plusYears(1);
        long n = ChronoUnit.DAYS.between(today, june), d = n % 10, teen = n % 100 / 10;
        // Russian plural choice: n=21 gives d=1, teen=2, so "день"; n=23 gives "дня"; n=12 has
        // teen=1, so "дней".
        String word = teen != 1 && d == 1 ? "день" : teen != 1 && d > 1 && d < 5 ? "дня" : "дней";
        assertEquals("До Лета всего\n" + n + " " + word + "!", text.getText().toString());
    }
}
