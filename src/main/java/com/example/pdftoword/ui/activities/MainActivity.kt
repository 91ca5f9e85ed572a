/*
 * Hosts the app's main screen: it ties the toolbar, side drawer and bottom bar to one
 * NavController, loads PDF files through a view model once storage permission is settled, and runs
 * a flexible in-app update. onCreate runs the steps in order: it inflates the layout, sets up
 * navigation, passes callbacks for the saved tab and bottom-bar visibility, checks permission, and
 * then starts the update check. The update state lives in appUpdateManager and listener. The
 * listener is registered after the first check and unregistered in onDestroy, and onResume asks
 * again so a finished download still gets its restart prompt.
 */
package com.example.pdftoword.ui.activities

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.example.pdftoword.R
import com.example.pdftoword.ads.InterstitialAdMain
import com.example.pdftoword.databinding.ActivityMainBinding
import com.example.pdftoword.mvvm.viewmodel.FilesViewModel
import com.example.pdftoword.mvvm.viewmodel.FilesViewModelFactory
import com.example.pdftoword.utils.RateDialog
import com.example.pdftoword.utils.checkAndRequestPermissions
import com.example.pdftoword.utils.hasPermissions
import com.example.pdftoword.utils.openPrivacyPolicy
import com.example.pdftoword.utils.permissionDialog
import com.example.pdftoword.utils.sendEmail
import com.example.pdftoword.utils.setBottomNavigationVisibility
import com.example.pdftoword.utils.setSavedFile
import com.example.pdftoword.utils.shareApp
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.evtavo.office.remoteconfig.RemoteClient

class MainActivity : AppCompatActivity() {
    /**
     * The first access, in setContentView, inflates the layout; every later access reuses that
     * same view tree.
     */
    private val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    private var filesViewModel: FilesViewModel? = null
    /**
     * Counts bottom-bar navigations starting from 1. When interstitials are enabled, a tap made
     * while the counter is a multiple of 3 goes through an ad first. From 1, the first two taps
     * move it to 2 and then 3, so the third tap shows the ad, and after that every third tap does.
     */
    var adCounter = 1
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Reacts only when the install state reaches DOWNLOADED; other state changes are ignored.
     */
    private val listener = InstallStateUpdatedListener { installState ->
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            //CHECK THIS if AppUpdateType.FLEXIBLE, otherwise you can skip
            Log.d("TAG", "An update has been downloaded")
            snackBarForCompletedUpdate()
        }
    }
    /**
     * Assigned in initialization, so onBackPressed depends on onCreate having run first.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initialization()
        // Setting selectedItemId passes through the item-selected listener set in initialization,
        // so this switch to the saved tab also advances adCounter.
        setSavedFile { binding.bottomNav.selectedItemId = R.id.saved }
        setBottomNavigationVisibility {
            if (it) {
                binding.bottomNav.visibility = View.VISIBLE
            } else {
                binding.bottomNav.visibility = View.GONE
            }

        }
        // Runs after navigation is wired, so the exit paths below can close the app with the UI
        // already shown.
        checkPermission()
        initInAppUpdate()


    }

    private fun initialization() {

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController

        // Set up ActionBar with navController
        setSupportActionBar(binding.homeToolbar)
        // The graph's start destination is the top-level screen, so the toolbar shows the drawer
        // toggle there and an up arrow elsewhere; the fallback returns false when there is nowhere
        // to go up.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

        binding.homeToolbar.setupWithNavController(navController, appBarConfiguration)

        // Set up bottom navigation
        binding.bottomNav.setupWithNavController(navController)

        // navigationView for Rate Option and others
        binding.navigationView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.feedBack -> this.sendEmail()
                R.id.rating -> RateDialog(this).createDialog()
                R.id.privacyPolicy -> this.openPrivacyPolicy()
                R.id.shareApp -> this.shareApp()
            }
            binding.drawerLayout.closeDrawer(GravityCompat.START) // Close the drawer

            true
        }

        // Navbar onClick

        binding.bottomNav .setOnItemSelectedListener {
            // When the remote settings have not been loaded, this is null, and navigation goes
            // ahead without any ad.
            val remoteAdSettings = RemoteClient.remoteAdSettings
            if (remoteAdSettings != null) {
                if (remoteAdSettings.interstitialMainId.value) {
                    // On the ad path, both the navigation and the counter increment happen only
                    // inside the ad's completion callback.
                    if (adCounter % 3 == 0) {
                        InterstitialAdMain.getInstance().showInterstitialAdNew(this) {
                            NavigationUI.onNavDestinationSelected(it, navController)
                            adCounter++
                        }

                    } else {
                        NavigationUI.onNavDestinationSelected(it, navController)
                        adCounter++
                    }
                } else {
                    NavigationUI.onNavDestinationSelected(it, navController)
                    adCounter++
                }
            } else {
                NavigationUI.onNavDestinationSelected(it, navController)
                adCounter++
            }


            true
        }
        // Because this listener is set, tapping the current tab does not reach the item-selected
        // listener, so there is no ad, no navigation and no count.
        binding.bottomNav .setOnItemReselectedListener {
        }
    }

    override fun onBackPressed() {
        // Back on the home screen asks before leaving; on any other screen it follows normal back
        // navigation.
        when (navController.currentDestination?.id) {
            R.id.homeFragment -> showExitDialog()
            else -> super.onBackPressed()
        }
    }

    private fun showExitDialog() {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_sheet_dialog, null)
        val exitBtn = view.findViewById<Button>(R.id.exitBtn)
        val cancelBtn = view.findViewById<Button>(R.id.cancelBtn)
        exitBtn.setOnClickListener {
            dialog.dismiss()
            // Finishes this activity and every activity beneath it in the task.
            finishAffinity()
        }
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.setContentView(view)
        dialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Clearing first keeps items from being added twice if the menu is built again.
        menu?.clear() // Clears any existing menu items
        menuInflater.inflate(R.menu.toolbar_menu, menu)

        val menuItem: MenuItem? = menu?.findItem(R.id.ratingg)
        menuItem?.isVisible = true

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After showing the rating dialog, the item still goes to super, so the result comes from
        // the default handling.
        if (item.itemId == R.id.ratingg) {
            RateDialog(this).createDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun checkPermission() {
        if (!this.hasPermissions()) {
            permissionDialog({
                handlePermission()
            },
                {
                    finishAffinity()
                })
        } else {
            // When permission is already held, files load here only on API 29 and below; on later
            // releases nothing is loaded at this point.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                initViewModel()
            }
        }
    }

    // permission launcher
    private fun handlePermission() {
        // The callback reports whether every requested permission was granted; any denial closes
        // the app.
        checkAndRequestPermissions { allGranted ->
            if (allGranted) {
                initViewModel()
            } else {
                finishAffinity()
            }
        }
    }

    private fun initViewModel() {
        val factory = FilesViewModelFactory(this)
        // The provider is scoped to this activity, so it returns the same instance across
        // configuration changes, but the file load runs on every call.
        filesViewModel = ViewModelProvider(this, factory)[FilesViewModel::class.java]
        filesViewModel?.getAllPdfFiles(this)
    }
    private fun initInAppUpdate() {
        // Registering the listener right after the check means a download that has already started
        // still reports DOWNLOADED here.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        checkUpdate()
        appUpdateManager?.registerListener(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops update callbacks from reaching an activity that has been destroyed.
        appUpdateManager?.unregisterListener(listener)
    }

    private fun checkUpdate() {
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        Log.d("TAG", "Checking for updates")
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            // Checks that the platform will allow the specified type of update.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // Update available
                Log.d("TAG", "Update available")
                appUpdateManager?.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, MY_REQUEST_CODE)
            } else {
                Log.d("TAG", "No Update available")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers a download that finished while the activity was not in front, so the restart
        // prompt shows up when the user returns.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                snackBarForCompletedUpdate()
            }
        }
    }

    private fun snackBarForCompletedUpdate() {
        // The indefinite length keeps the prompt on screen until the user acts; RESTART calls
        // completeUpdate to install the downloaded update.
        Snackbar.make(
            binding.homeToolbar,
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction("RESTART") { appUpdateManager?.completeUpdate() }
            setActionTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.purple_200,
                    theme
                )
            )
            show()
        }
    }

    companion object {
        /**
         * Request code passed to startUpdateFlowForResult to identify the update flow's result.
         */
        const val MY_REQUEST_CODE = 100
    }


}
