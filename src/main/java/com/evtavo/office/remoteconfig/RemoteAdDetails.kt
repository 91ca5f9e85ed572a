/*
 * Wraps one boolean ad flag; a missing "value" key parses as false.
 */
package com.evtavo.office.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteAdDetails(
    @SerializedName(value = "value")
    val value: Boolean=false
)
