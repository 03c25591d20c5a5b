/*
 * Android JobService subclass that receives the job scheduler's start and stop callbacks with
 * their JobParameters.
 */
package com.bravonor.lpa.service

import android.app.job.JobParameters
import android.app.job.JobService

class NotificationJobService : JobService() {
    override fun onStopJob(params: JobParameters?): Boolean {
        TODO("not implemented")
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        TODO("not implemented")
    }

}
