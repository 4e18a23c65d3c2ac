/*
 * Extends the base Schedule with one extra flag recording whether notifications are active for the
 * schedule. The other six arguments are passed unchanged to the Schedule constructor.
 */
package com.obledor.com.bt.objects;

import com.obledor.android.core.model.network.objects.periodicity.Periodicity;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;

public class CustomScheduleObject extends Schedule {

    private boolean scheduleNotificationActive;

    /**
     * The flag parameter is a boxed Boolean but the field is a primitive boolean. Passing null
     * therefore throws NullPointerException when the value is unboxed on assignment.
     */
    public CustomScheduleObject(Periodicity periodicity, int repeats, boolean weekends, String initialDate, String finalDate, Integer lastDayOfMonth, Boolean scheduleNotificationActive) {
        super(periodicity, repeats, weekends, initialDate, finalDate, lastDayOfMonth);
        this.scheduleNotificationActive = scheduleNotificationActive;
    }

    public boolean isScheduleNotificationActive() {
        return scheduleNotificationActive;
    }

    public void setScheduleNotificationActive(boolean scheduleNotificationActive) {
        this.scheduleNotificationActive = scheduleNotificationActive;
    }
}
