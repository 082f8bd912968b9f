/*
 * Runs the resend delay on lblResend. Each tick shows the remaining whole seconds and keeps the
 * label disabled and unclickable, and finishing restores the resend text and re-enables it. It
 * mirrors its state into AuthActivity.timerRunning, which showLoginForm reads before cancelling
 * it.
 */
package com.garritia.garritia_app.ui.auth

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView
import com.garritia.garritia_app.ViewIds

class ResendCountDownTimer(private val activity: AuthActivity, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        activity.findViewById<TextView>(ViewIds.lblResend).text = "ارسال مجدد"
        activity.findViewById<TextView>(ViewIds.lblResend).setEnabled(true)
        activity.findViewById<TextView>(ViewIds.lblResend).setClickable(true)
        activity.timerRunning = false
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {

        // Integer division truncates, so 59400 ms remaining shows 59.
        activity.findViewById<TextView>(ViewIds.lblResend).text = "ارسال مجدد کد در " + (millisUntilFinished / 1000).toString() + " ثانیه "
        activity.findViewById<TextView>(ViewIds.lblResend).setEnabled(false)
        activity.findViewById<TextView>(ViewIds.lblResend).setClickable(false)
        activity.timerRunning = true
    }

}
