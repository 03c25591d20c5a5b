/*
 * Only captures LPAInterface.context, which may be null, when an instance is created.
 */
package com.bravonor.lpa.http.dp

import android.content.Context
import com.bravonor.lpa.LPAInterface

class Es9M2mApiWrapper {
    private val context: Context? = LPAInterface.context
}
