/*
 * Base for the app's activities: it wraps each context with Calligraphy, forces R.style.AppTheme
 * whenever the stored theme preference is disabled, and passes the application's AppComponent to
 * each subclass through inject right after super.onCreate. On Lollipop and later it also lays
 * content out under a transparent status bar.
 */
package com.sollaren.mobskin

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import com.sollaren.mobskin.utils.ThemePrefs
import com.sollaren.skinbeast.R
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

abstract class BaseActivity : android.support.v7.app.AppCompatActivity() {

    /**
     * Created on first access, so the preferences file is opened only once the theme check or a
     * subclass needs it.
     */
    val sharedPreferences: SharedPreferences by lazy {
        getSharedPreferences("MOBSKIN", Context.MODE_PRIVATE)
    }

    private val themePreference: ThemePrefs by lazy {
        ThemePrefs(sharedPreferences)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        // Runs on every getTheme call, so AppTheme is applied again with force=true each time
        // while the preference is disabled.
        if (!themePreference.isThemeEnabled()) {
            theme.applyStyle(R.style.AppTheme, true)
        }
        return theme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException unless the application object is a MobSkinApplication.
        val component = (application as MobSkinApplication).component
        inject(component)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            val decorView = window.decorView
            // Draw the layout behind a transparent status bar
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    protected abstract fun inject(component: AppComponent)

    /**
     * Plain findViewById with no caching, so the clear method below has nothing to clear.
     */
    open fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)
    open fun `_$_clearFindViewByIdCache`() {}

    override fun setContentView(view: View) {
        if (!themePreference.isThemeEnabled())
            setTheme(R.style.AppTheme)
        super.setContentView(view)
    }
}
