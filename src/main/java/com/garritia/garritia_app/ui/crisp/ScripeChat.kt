/*
 * Shows the fragment_crisp_dialog layout as its own screen, with its back image handled by a
 * ChatBackClickListener that is given this activity.
 */
package com.garritia.garritia_app.ui.crisp

import android.content.Context
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.garritia.garritia_app.R
import com.garritia.garritia_app.ViewIds

import io.github.inflationx.viewpump.ViewPumpContextWrapper

class ScripeChat : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        // ViewPump wraps the context before the activity uses it, so the layout inflated later in
        // onCreate goes through the wrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_crisp_dialog)
        val crispBack = findViewById<ImageView>(ViewIds.imgBackCrisp)
        crispBack.setOnClickListener(ChatBackClickListener(this))
    }
}
