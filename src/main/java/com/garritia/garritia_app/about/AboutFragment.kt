/*
 * Shows a web page in the fragment's WebView and wires the fragment to an injected presenter.
 * onCreate builds an injector that fills the presenter field, and onCreateView inflates the
 * layout. onViewCreated attaches and then detaches the presenter before configuring and loading
 * the WebView, and onDestroyView calls the presenter's destroy before the base class tears the
 * view down. The WebView setup must come after inflation, because the synthetic webView reference
 * is resolved through the fragment's view.
 */
package com.garritia.garritia_app.about

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.garritia.garritia_app.R
import com.garritia.garritia_app.di.component.FragmentInjectorImpl
import com.garritia.garritia_app.di.AppModule
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_about.*

class AboutFragment : Fragment(), AboutView {
    // Set by initDependencies during onCreate; any read before that throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var presenter: AboutPresenter
    private lateinit var rootView: View

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val setting = webView.settings
        setting.javaScriptEnabled = true;
        // Cached content is used whenever it exists, even if expired, and the network is used only
        // when nothing is cached.
        setting.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        setting.setSupportZoom(true);
        setting.builtInZoomControls = true;
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        setting.displayZoomControls = false;
        setting.javaScriptCanOpenWindowsAutomatically = true;
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Keep every followed link inside this WebView
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
            }
        }
        // Called from every onViewCreated, so a recreated view loads this page again, from cache
        // when available.
        webView.loadUrl("https://app-site.example/blog/?mobile=true")

    }

    fun newInstance() = AboutFragment()

    private fun initDependencies() {
        val injector = FragmentInjectorImpl.builder()
            .setModule(AppModule())
            .build()
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view callback, so onViewCreated and onDestroyView find the presenter
        // already set.
        initDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        rootView = inflater.inflate(R.layout.fragment_about, container, false)
        return rootView
    }

    override fun onDestroyView() {
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        presenter.detachView()
        setupWebView()
    }

    companion object

}
