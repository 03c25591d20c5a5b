/*
 * Downloads a new APK with the system DownloadManager and, once that same download reports
 * success, opens the package installer on the file. start() packs an AppVersion into the intent;
 * onStartCommand reads it, replaces any earlier completion receiver with a new one, and only then
 * enqueues the download. The receiver acts only on the broadcast whose id equals downloadId. After
 * launching the installer, or on a failed download, the service stops itself, and onDestroy
 * unregisters any receiver that is still held.
 */
package com.bravonor.esim.service

import android.app.DownloadManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.support.v4.content.FileProvider
import android.widget.Toast
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.orhanobut.logger.Logger
import com.bravonor.esim.base.GotellStoreApp
import com.bravonor.esim.modle.bean.AppVersion
import java.io.File

class UpdateService : Service(){

    /**
     * Read from the start intent; startDownload dereferences it with !!, so a start intent without
     * the "app_version" extra throws there.
     */
    private var appVersion:AppVersion?=null
    /**
     * Non-null only while registered; it is set to null after each unregister so that a repeated
     * start or onDestroy never unregisters it twice.
     */
    private var receiver:BroadcastReceiver?=null
    /**
     * Holds the id returned by enqueue; -1L until the first download is queued.
     */
    private var downloadId:Long=-1L

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        appVersion=intent.getParcelableExtra("app_version")
        // A second start drops the earlier receiver and overwrites downloadId, so only the newest
        // download can trigger an install.
        receiver?.let { unregisterReceiver(it) }
        receiver=object :BroadcastReceiver(){
            override fun onReceive(context:Context, intent:Intent) {
                val id=intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1L)
                // ACTION_DOWNLOAD_COMPLETE is broadcast for every app's downloads, so any other id
                // is ignored and the receiver stays registered.
                if(id!=downloadId) return
                unregisterReceiver(this)
                receiver=null
                val dm=getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val cursor=dm.query(DownloadManager.Query().setFilterById(id))
                // A completion broadcast does not by itself mean success, so the status column is
                // read; a null cursor or no row counts as failure.
                val success=cursor!=null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))==DownloadManager.STATUS_SUCCESSFUL
                cursor?.close()
                if(!success){
                    stopSelf()
                    return
                }
                val mInstallIntent=Intent(Intent.ACTION_VIEW)
                // This must be the same path that startDownload targets with
                // setDestinationInExternalPublicDir.
                val apkFile= File(Environment.getExternalStorageDirectory().toString()+"/"+Environment.DIRECTORY_DOWNLOADS+"/gotellstore.apk")
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    val apkUri= FileProvider.getUriForFile(GotellStoreApp.instance,"com.bravonor.esim.zmi.provider",apkFile)
                    mInstallIntent.flags=Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                    mInstallIntent.setDataAndType(apkUri,"application/vnd.android.package-archive")
                }else{
                    mInstallIntent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                    mInstallIntent.setDataAndType(Uri.fromFile(apkFile),"application/vnd.android.package-archive")
                }
                startActivity(mInstallIntent)
                stopSelf()
            }
        }
        // The receiver is registered before startDownload enqueues, so a fast completion cannot
        // arrive unheard.
        registerReceiver(receiver,IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        startDownload()
        // If the process is killed, the service is not recreated, and the pending download then
        // has no listener.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        receiver?.let { unregisterReceiver(it) }
        receiver=null
        super.onDestroy()
    }

    private fun startDownload(){
        val downloadManager=getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request= DownloadManager.Request(Uri.parse(appVersion!!.url))
        Logger.d("app download url : ${appVersion!!.url}")
        request.setTitle(AppUtils.getAppName())
        request.setDescription("新版本下载中...")
        request.setMimeType("application/vnd.android.package-archive")
        val destFilename = Environment.getExternalStorageDirectory().toString()+"/"+Environment.DIRECTORY_DOWNLOADS+"/gotellstore.apk"
        var destFile=File(destFilename)
        // An older copy is removed first so that the new download is written to the fixed path
        // that the receiver opens.
        if(FileUtils.isFileExists(destFile)){
            FileUtils.deleteFile(destFile)
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"gotellstore.apk")
        request.allowScanningByMediaScanner()

        // The system notification is shown while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // The receiver compares the id from each completion broadcast against this value.
        downloadId=downloadManager.enqueue(request)
        Toast.makeText(applicationContext,"后台下载中...",Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Entry point for callers; the AppVersion must be Parcelable, because onStartCommand reads
         * it back with getParcelableExtra.
         */
        fun start(context: Context,appVersion: AppVersion){
            val intent=Intent(context,UpdateService::class.java)
            intent.putExtra("app_version",appVersion)
            context.startService(intent)
        }
    }
}
