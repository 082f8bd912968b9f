/*
 * Countdown that keeps the resend label disabled and shows the seconds left on each tick, then
 * restores the label's resend text, enables it and clears activity.timerActive when the countdown
 * ends.
 */
package com.garritia.garritia_app.ui.register

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView
import com.garritia.garritia_app.ViewIds

class ResendTimer(private val activity: RegisterActivity, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        activity.findViewById<TextView>(ViewIds.lblResend).text = "ارسال مجدد"
        activity.findViewById<TextView>(ViewIds.lblResend).isEnabled = true
        activity.findViewById<TextView>(ViewIds.lblResend).isClickable = true
        activity.timerActive = false
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds are floored, so 4500 ms left shows 4.
        activity.findViewById<TextView>(ViewIds.lblResend).text = "ارسال مجدد کد در " + (millisUntilFinished / 1000).toString() + " ثانیه "
        activity.findViewById<TextView>(ViewIds.lblResend).isEnabled = false
        activity.findViewById<TextView>(ViewIds.lblResend).isClickable = false
        // Set on every tick so the activity sees the countdown as running until onFinish clears
        // it.
        activity.timerActive = true

    }
}
