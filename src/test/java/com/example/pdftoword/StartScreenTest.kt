/*
 * Checks StartScreen: night mode starts off, the progress bar gives way to the start button within
 * five seconds of looper time, and the start button refuses with a toast until the privacy box is
 * checked, then leaves itself disabled and starts MainActivity.
 */
package com.example.pdftoword

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.example.pdftoword.databinding.ActivityStartScreenBinding
import com.example.pdftoword.ui.activities.MainActivity
import com.example.pdftoword.ui.activities.StartScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartScreenTest {
    @Before
    fun setUp() = startManifestProviders()

    @Test
    fun startButtonNeedsThePrivacyBoxThenOpensMain() {
        // Checked before StartScreen is created, so this reflects the mode set at app start.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        val activity = Robolectric.buildActivity(StartScreen::class.java).setup().get()
        // The first child of android.R.id.content is the root of the inflated layout, which the
        // binding wraps.
        val binding = ActivityStartScreenBinding.bind(activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })
        assertEquals(View.VISIBLE, binding.progressbar.visibility)
        // idleFor moves the main looper's clock five seconds on and runs the delayed posts that
        // become due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.GONE, binding.progressbar.visibility)
        assertEquals(View.VISIBLE, binding.startBtn.visibility)

        binding.startBtn.performClick()
        assertEquals("Please select privacy policy", ShadowToast.getTextOfLatestToast())
        // A refused click starts no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        binding.privacyPolicyCB.isChecked = true
        binding.startBtn.performClick()
        assertFalse(binding.startBtn.isEnabled)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
