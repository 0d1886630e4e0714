/*
 * Turns a timestamp string into the label shown for an info notification: today or yesterday text
 * plus HH:mm, or else dd/MM/yyyy HH:mm, in the device's default time zone. It returns "-" when the
 * input is null, fails to parse or parses to null.
 */
package it.renvalor.qauthenticator.common.utility

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils

import it.renvalor.qauthenticator.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ZZDateUtility {

    companion object{

        fun dateForInfoNotification(timeString : String?, context : Context) : String{
            if(timeString == null) return "-"
            val cal = Calendar.getInstance()
            // The input must carry milliseconds and, for Z, a numeric offset such as +0100.
            // Anything else raises ParseException and yields "-".
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ITALY)
            var date : Date?
            try {
                date = formatter.parse(timeString)
            } catch (e: ParseException) {
                return "-"
            }

            if(date == null) return "-"

            cal.timeInMillis = date.time
            if(DateUtils.isToday(cal.time.time)){
                return context.getString(R.string.today) + ", " + DateFormat.format("HH:mm", cal)
            }
            // Se aggiungendo un giorno la data cade oggi, la data era ieri
            val yest = cal.clone() as Calendar
            // Moving the copy forward one day tests for yesterday without changing cal, which
            // still holds the time printed below.
            yest.add(Calendar.DAY_OF_MONTH, 1)
            if (DateUtils.isToday(yest.time.time)) {
                return context.getString(R.string.yesterday) + ", " + DateFormat.format("HH:mm", cal)
            }
            return DateFormat.format("dd/MM/yyyy HH:mm", cal).toString()
        }
    }
}
