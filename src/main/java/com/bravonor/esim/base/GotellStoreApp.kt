/*
 * Bootstraps the application process. While Android creates it, the Dagger component is built and
 * fills the activity and fragment injectors. onCreate then publishes the instance, installs logcat
 * and disk logging, registers push, opens the database and initialises the LPA interface. Push
 * registration is gated by shouldInit, so only the main process registers.
 */
package com.bravonor.esim.base

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.support.v4.app.Fragment

import com.blankj.utilcode.util.Utils
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.bravonor.esim.constants.Const
import com.bravonor.esim.di.component.DaggerAppComponent
import com.bravonor.esim.modle.db.DbCore
import com.bravonor.lpa.LPAInterface
import com.xiaomi.mipush.sdk.MiPushClient

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

class GotellStoreApp : DaggerApplication(), HasSupportFragmentInjector, HasActivityInjector {

    companion object {
        /**
         * Set first thing in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: GotellStoreApp
    }

    @Inject lateinit var activityAndroidInjector: DispatchingAndroidInjector<Activity>
    @Inject lateinit var fragmentSupportInjector: DispatchingAndroidInjector<Fragment>

    /**
     * DaggerApplication calls this during its own onCreate to build the component, which then
     * injects the two injector fields below.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent.builder().application(this).build()
    }

    override fun supportFragmentInjector() = fragmentSupportInjector

    override fun activityInjector() = activityAndroidInjector

    override fun onCreate() {
        super.onCreate()
        instance = this
        val formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(GotellStoreApp::class.java.simpleName).build()
        // Overriding isLoggable to return true lets every priority and tag through to logcat.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return true
            }
        })
        // A second adapter, so each Logger call is written to both logcat and disk.
        Logger.addLogAdapter(DiskLogAdapter())

        Utils.init(this)


        // Register push only in the main process
        if (shouldInit()){
            MiPushClient.registerPush(this,Const.APP_ID, Const.APP_KEY)
        }

        DbCore.init()
        DbCore.enableQueryBuilderLog()

        LPAInterface.init(this@GotellStoreApp,true)

    }

    private fun shouldInit(): Boolean {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val mainProcessName = packageName
        val myPid = android.os.Process.myPid()
        for (info in processInfos) {
            // Only the process whose pid is ours and whose name equals the package name passes;
            // other processes of the app fall through and return false.
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }
}
