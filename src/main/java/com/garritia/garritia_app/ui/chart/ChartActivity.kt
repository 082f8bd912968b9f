/*
 * Draws a bar chart of numeric values for the item whose "id" arrives in the launching intent.
 * onCreate injects a ChartPresenter, attaches this activity as its view and styles the chart. It
 * then asks the presenter to load data with the "TOKEN" string from the "User_data" preferences.
 * showData flattens a response of key-to-number maps into labelled bars, and refreshChart repeats
 * the load.
 */
package com.garritia.garritia_app.ui.chart

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ViewPortHandler
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.ActivityInjectorImpl
import com.garritia.garritia_app.di.ScreenFactory
import com.garritia.garritia_app.util.PrefsManager.getPrefs
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_chart.*

class ChartActivity : AppCompatActivity(), ChartView, OnChartValueSelectedListener {

    // Set by setupInjection; onCreate uses it right afterwards, so injection must come first.
    @Inject
    lateinit var presenter: ChartPresenter
    private val userDataPrefsName = "User_data"

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    private fun setupInjection() {
        ActivityInjectorImpl.builder()
                .setModule(ScreenFactory(this))
                .build()
                .inject(this)
    }

    private fun loadChartData() {
        //******************************************************************************** getting Id From Intent
        val id = intent.getStringExtra("id")
        // Without an "id" extra nothing is requested, and the chart keeps its no-data text.
        if (id != null) {
            //******************************************************************************** getting Preferences
            val preferences = getPrefs(applicationContext, userDataPrefsName)
            // A missing token falls back to an empty string, which is still passed to the
            // presenter.
            val token = preferences.getString("TOKEN", "")

            //******************************************************************************** Start Load Data
            presenter.loadData(token, id)
        }
    }

    private fun setupChart() {

        //******************************************************************************** config options
        val tf = Typeface.createFromAsset(assets, "fonts/IRANSans_FaNum.ttf")

        val xl = mChart.getXAxis()
        xl.setEnabled(true)
        xl.setPosition(XAxis.XAxisPosition.BOTTOM)
        xl.enableGridDashedLine(10F, 10F, 0F)
        xl.setAvoidFirstLastClipping(true)
        val leftAxis = mChart.axisLeft
        // The left axis is fixed to the range 0 through 105 instead of fitting the data. The right
        // axis is turned off below, so this is the only value axis.
        leftAxis.setAxisMaxValue(105f)
        leftAxis.setAxisMinValue(0f)
        xl.setTypeface(tf)
        leftAxis.setTypeface(tf)
        mChart.setBackgroundColor(Color.WHITE)
        mChart.setTouchEnabled(true)
        mChart.setTouchEnabled(true)
        mChart.setPinchZoom(false)
        mChart.setTouchEnabled(true)
        mChart.setDragEnabled(true)
        mChart.setScaleEnabled(true)
        // This comes after setPinchZoom(false) above, and later calls win, so pinch zoom ends up
        // enabled.
        mChart.setPinchZoom(true)
        val rightAxis = mChart.axisRight
        rightAxis.setEnabled(false)

        //******************************************************************************** config legends
        val l = mChart.getLegend()
        l.setEnabled(false)
        mChart.getAxisLeft().setDrawGridLines(false)
        mChart.getXAxis().setDrawGridLines(false)
        // These calls override the two lines above, which leaves grid lines on for the x axis and
        // both y axes.
        mChart.getXAxis().setDrawGridLines(true)
        mChart.getAxisLeft().setDrawGridLines(true)
        mChart.getAxisRight().setDrawGridLines(true)
        val mLegend = mChart.getLegend()
        mLegend.setEnabled(false)
        mLegend.setForm(Legend.LegendForm.CIRCLE)
        mLegend.setTextColor(Color.parseColor("#745374"))
        mLegend.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT)
        mLegend.setTypeface(tf)
        mChart.setDescriptionTypeface(tf)
        mChart.setDescription("")
        // This text shows until setData is called, which covers the wait for the first response
        // and the case of no "id".
        mChart.setNoDataText("در حال دریافت اطلاعات ...")
    }

    override fun onValueSelected(e: Entry?, dataSetIndex: Int, h: Highlight?) {
        TODO("not implemented")
    }

    override fun setLoading(show: Boolean) {
        progressBarMyPost.isRefreshing = show
    }

    companion object {
        /**
         * Lets code outside the class trigger a reload of the given activity's chart through the
         * private loadChartData.
         */
        @JvmStatic
        fun refreshChart(context: ChartActivity) {
            context.loadChartData()
        }
    }

    override fun showData(response: List<Map<String, String>>?) {

        val xVals = ArrayList<String>()
        val yVals = ArrayList<BarEntry>()
        // k is each bar's x index and keeps counting across all maps, so labels and entries stay
        // paired one to one. For example, [{"a":"3","b":"7"},{"c":"2"}] gives labels a, b, c and
        // bars (3, 0), (7, 1), (2, 2).
        var k = 0
        if (response != null) {
            for (data in response) {


                //******************************************************************************** loop
                for ((key, value) in data) {
                    xVals.add(key)
                    // A value that is not a valid number makes toFloat throw
                    // NumberFormatException, which aborts the whole update.
                    yVals.add(BarEntry(value.toFloat(), k))
                    k++
                }

                //******************************************************************************** finish loop

            }
        }


        //*********************************************************************************** config data
        val set1 = BarDataSet(yVals, "بازدیدها")
        set1.setColor(Color.parseColor("#745374"))
        set1.setDrawValues(true)
        set1.setValueTextSize(9f)
        set1.setValueFormatter(IntValueFormatter())
        set1.setValueTypeface(Typeface.createFromAsset(assets, "fonts/IRANSans_FaNum.ttf"))
        val dataSets = ArrayList<BarDataSet>()
        dataSets.add(set1)
        val data = BarData(xVals, dataSets)
        mChart.setData(data)
        // The bars grow upward over 420 ms, and invalidate then forces a redraw with the new data.
        mChart.animateY(420, Easing.EasingOption.Linear)
        mChart.invalidate()
    }

    inner class IntValueFormatter : ValueFormatter {
        override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
            // Truncates toward zero, so 7.9 is labelled "7" and -2.5 is labelled "-2".
            return value.toInt().toString()
        }
    }

    override fun onNothingSelected() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chart)
        setupInjection()
        presenter.attachView(this)
        // setupChart runs before the first load, so the styling is in place when showData sets
        // data.
        setupChart()
        loadChartData()
        progressBarMyPost.setOnRefreshListener(RefreshListener(this))
        imgBackView.setOnClickListener(BackClickListener(this))
    }

    override fun onDestroy() {
        // Clears pending requests so their handlers do not touch this activity's views after it is
        // gone.
        presenter.destroy()
        super.onDestroy()
    }

}
